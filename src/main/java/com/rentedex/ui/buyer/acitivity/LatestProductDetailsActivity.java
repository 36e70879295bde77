/*
 * Shows one product's details screen. The product id comes from the launching intent and is sent
 * to the server, and the reply fills the image pager, the variant list, the reviews and the store
 * block. The parsed reply is kept in detailsModel, which the click handlers read later. Guest
 * users get a sign-up prompt instead of rating, liking or contacting the seller. Sharing downloads
 * the first product image, saves it to the media store and offers a list of apps. A submitted
 * rating reloads the details so the new values appear.
 */
package com.rentedex.ui.buyer.acitivity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.rentedex.AppClass;
import com.rentedex.R;
import com.rentedex.databinding.ActivityLatestProductDetailsBinding;
import com.rentedex.databinding.CustomRatingDialogBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.adapter.MyImageAdapter;
import com.rentedex.ui.buyer.adapter.ReviewAdapter;
import com.rentedex.ui.buyer.adapter.SubProductsAdapter;
import com.rentedex.ui.buyer.model.LatestProductDetailsModel;
import com.rentedex.ui.buyer.model.LikeUnLikeModel;
import com.rentedex.ui.buyer.model.Product_images;
import com.rentedex.ui.buyer.model.Reviews;
import com.rentedex.ui.buyer.model.Sub_products;
import com.rentedex.ui.buyer.model.WhatsAppTraficModel;
import com.rentedex.ui.seller.model.RatingModel;
import com.rentedex.utility.CommonDialogs;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks: onCreate registers this activity as the listener on several views, and
 * onClick switches on the clicked view's id.
 */
public class LatestProductDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Binding for the screen's layout, created first in onCreate; every later view access goes
     * through it.
     */
    ActivityLatestProductDetailsBinding mBinder;
    /**
     * Id as a string, read on normal launches; productId below holds the int id from notification
     * launches, and isFromNotification picks which one is sent.
     */
    String product_id;
    SubProductsAdapter subProductsAdapter;
    /**
     * Stays null until the first successful details load and is replaced on each reload. The
     * store, like, share and WhatsApp clicks check it before acting.
     */
    LatestProductDetailsModel detailsModel;
    /**
     * Backing list handed to subProductsAdapter; it is cleared and refilled in place so the
     * adapter keeps the same list object.
     */
    ArrayList<Sub_products> sub_products = new ArrayList<>();
    ReviewAdapter mReviewAdapter;
    /**
     * Backing list of mReviewAdapter, refilled in place the same way as sub_products.
     */
    ArrayList<Reviews> mReviewList = new ArrayList<>();
    /**
     * Number of product images, set after a load and used in the pager's "current / total" label.
     */
    private int imageCount;
    /**
     * Storage permission that must be granted before sharing; the same array is passed to
     * requestPermissions.
     */
    String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Written by the Glide callback in getBitmap and read straight after in getImageUri.
     */
    private Bitmap shareBitmap;
    /**
     * Set in sendMessage and read later inside the permission listener's callback, so it has to be
     * a field.
     */
    String formattedNumber = null;
    String formatNo = null;
    private int productId;
    private int position;
    /**
     * Also changes the toolbar back button, which opens the dashboard instead of just finishing.
     */
    private boolean isFromNotification = false;

    /**
     * Looks up a phone number in the contacts and returns a contact _ID for it. The value starts
     * as a random int, so when no contact matches, that random number is returned.
     */
    public static int getContactIDFromNumber(String contactNumber, Context context) {
        // The number becomes a path segment of the filter URI, so characters such as "+" or spaces
        // are encoded first.
        String UriContactNumber = Uri.encode(contactNumber);
        int phoneContactID = new Random().nextInt();
        Cursor contactLookupCursor = context.getContentResolver().query(Uri.withAppendedPath
                        (ContactsContract.PhoneLookup.CONTENT_FILTER_URI, UriContactNumber),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME,
                        ContactsContract.PhoneLookup._ID},
                null, null, null);
        // If several contacts match, each row overwrites the previous one, so the id from the last
        // row is returned.
        while (contactLookupCursor.moveToNext()) {
            phoneContactID = contactLookupCursor.getInt(contactLookupCursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        contactLookupCursor.close();
        return phoneContactID;
    }
    private boolean from_latest_product_fragment = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the setup calls below, which all reach views through mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_latest_product_details);
        // Both adapters are created before getBundle starts the network call, because the success
        // callback notifies them.
        setupRecycler();
        setupReviewRecycler();
        getBundle();
        mBinder.llStore.setOnClickListener(this);
        setUpToolbar();
        mBinder.ivWhatsAppTraffic.setOnClickListener(this);
        mBinder.llLike.setOnClickListener(this);
        mBinder.btnRateNow.setOnClickListener(this);
        mBinder.ivShare.setOnClickListener(this);
        mBinder.tvViewAll.setOnClickListener(this);
        // Updates the image counter during scrolling. It reads getCurrentItem rather than the
        // callback's position, so with 4 images on the second page it shows "2 / 4".
        mBinder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mBinder.imgCount.setText(String.valueOf(mBinder.pager.getCurrentItem() + 1) + " / " + imageCount);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Sets up the vertical review list over mReviewList. Nested scrolling is off so the list does
     * not scroll on its own inside the page, and removals animate for 1000 ms.
     */
    private void setupReviewRecycler() {
        mReviewAdapter = new ReviewAdapter(mReviewList, this, glideLoader);
        mBinder.rvReviews.setLayoutManager(new LinearLayoutManager(this));
        mBinder.rvReviews.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator mItemAnimator = new DefaultItemAnimator();
        mItemAnimator.setRemoveDuration(1000);
        mBinder.rvReviews.setItemAnimator(mItemAnimator);
        mBinder.rvReviews.setAdapter(mReviewAdapter);
    }

    /**
     * Accepts two launch shapes. A notification launch has from_notification plus an int
     * product_id. Any other launch has a string product_id and a position. If from_notification is
     * present but false, no id is read.
     */
    public void getBundle() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("from_notification")) {
                isFromNotification = mBundle.getBoolean("from_notification");
                if (isFromNotification) {
                    productId = mBundle.getInt("product_id");
                }
            } else if (mBundle.containsKey("product_id")) {
                position = mBundle.getInt("position");
                product_id = mBundle.getString("product_id");
            }
        }
        // Called whatever extras were found; with none, the request still goes out with product_id
        // left null.
        API_LatestProductDetails();
    }

    private void setupRecycler() {
        // Clicks pass the tapped index as position, which indexes detailsModel's variant list;
        // that list has the same order as sub_products after a load.
        subProductsAdapter = new SubProductsAdapter(sub_products, this) {
            @Override
            public void onItemClick(int position, int subproduct_id) {
                // Logs the price of the tapped variant.
                Log.e("Product Price", detailsModel.getSub_products().get(position).getSub_product_price() + "");
                // For example, a variant priced 120 shows "120 " followed by the price_aed string.
                mBinder.tvProductsPrice.setText(detailsModel.getSub_products().get(position).getSub_product_price() + " " + getString(R.string.price_aed));
            }
        };
        // Variants scroll sideways; fixed size lets the list skip re-measuring itself when its
        // contents change.
        mBinder.rvProductsAttribute.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinder.rvProductsAttribute.setNestedScrollingEnabled(false);
        mBinder.rvProductsAttribute.setHasFixedSize(true);
        RecyclerView.ItemAnimator mItemAnimator = new DefaultItemAnimator();
        mItemAnimator.setRemoveDuration(1000);
        mBinder.rvProductsAttribute.setItemAnimator(mItemAnimator);
        mBinder.rvProductsAttribute.setAdapter(subProductsAdapter);
    }

    /**
     * Fetches the product details and refreshes every section of the screen from the reply. It
     * runs on first open and again after a rating is submitted.
     */
    private void API_LatestProductDetails() {
        String TOKEN = "";
        HashMap<String, String> mHashMap = new HashMap<>();
        // Guests send user_id "0" and an empty token; signed-in users send their own id and
        // session token.
        if (session.getFlagFromKey("ic_guest_user")) {
            mHashMap.put("user_id", "0");
        } else {
            mHashMap.put("user_id", String.valueOf(session.getUser().getId()));
            TOKEN = session.getToken();
        }
        if (isFromNotification) {
            mHashMap.put("product_id", String.valueOf(productId));
        } else {
            mHashMap.put("product_id", product_id);
        }
        NetworkCall.with(this)
                .setHeaders(TOKEN)
                .setRequestParams(mHashMap)
                .setEndPoint("buyer/buyerproductdetails")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int code, JSONObject responseData, String message) {
                        hideProgressBar();
                        Gson mGson = new GsonBuilder().create();
                        // Gson maps the whole response object onto the model, so field names must
                        // match the reply's keys.
                        detailsModel = mGson.fromJson(responseData.toString(), LatestProductDetailsModel.class);
                        // Only the exact string "Y" shows the liked icon; any other value shows
                        // the unliked one.
                        if (detailsModel.getIs_like().equals("Y")) {
                            mBinder.ivUnLike.setImageDrawable(ContextCompat.getDrawable(LatestProductDetailsActivity.this, R.drawable.ic_like));
                        } else {
                            mBinder.ivUnLike.setImageDrawable(ContextCompat.getDrawable(LatestProductDetailsActivity.this, R.drawable.ic_dis_like));
                        }
                        mBinder.tvProductRating.setText(String.valueOf(detailsModel.getProduct_rate()));
                        mBinder.tvProductName.setText(detailsModel.getProduct_name());
                        mBinder.tvProductsLikeCount.setText(detailsModel.getLikes() + " " + getString(R.string.likes));
                        mBinder.tvProductDescription.setText(String.valueOf(detailsModel.getProduct_description()));
                        mBinder.included.title.setText(detailsModel.getProduct_name());
                        mBinder.tvProductsCategory.setText(detailsModel.getProduct_category());
                        mBinder.tvStoreName.setText(detailsModel.getStore_name());
                        mBinder.tvStoreRating.setText(detailsModel.getSeller_avg_rate().toString());
                        // Shows the first variant's price, matching the variant marked selected
                        // further down; with no variants the price text is left as it was.
                        if (detailsModel.getSub_products().size() > 0) {
                            mBinder.tvProductsPrice.setText(detailsModel.getSub_products().get(0).getSub_product_price() + " " + getString(R.string.price_aed));
                        }
                        // The cast works because Gson builds List fields as ArrayList by default.
                        mBinder.pager.setAdapter(new MyImageAdapter(LatestProductDetailsActivity.this, (ArrayList<Product_images>) detailsModel.getProduct_images()));
                        imageCount = detailsModel.getProduct_images().size();
                        // Set once here because the pager listener only updates the label while
                        // scrolling; with 3 images it reads "1 / 3".
                        mBinder.imgCount.setText(String.valueOf(mBinder.pager.getCurrentItem() + 1) + " / " + imageCount);
                        // The placeholder stays until the store image loads.
                        Glide.with(LatestProductDetailsActivity.this).load(detailsModel.getStore_image()).apply(new RequestOptions().placeholder(R.drawable.latest_product)).into(mBinder.ivStoreImage);
                        sub_products.clear();
                        sub_products.addAll(detailsModel.getSub_products());
                        // Marks the first variant selected so the highlight matches the price
                        // shown above.
                        if (sub_products != null && sub_products.size() > 0) sub_products.get(0).setSelected(true);
                        subProductsAdapter.notifyDataSetChanged();

                        if (sub_products.size() > 0) {
                            mBinder.rvProductsAttribute.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.rvProductsAttribute.setVisibility(View.GONE);
                        }

                        mReviewList.clear();
                        mReviewList.addAll(detailsModel.getReviews());
                        mReviewAdapter.notifyDataSetChanged();
                        // "View all" becomes visible after any successful load, even when there
                        // are no reviews.
                        mBinder.tvViewAll.setVisibility(View.VISIBLE);
                        if (detailsModel.getReviews().size() > 0) {
                            mBinder.rvReviews.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.rvReviews.setVisibility(View.GONE);
                        }

                    }

                    @Override
                    public void onError(int code, String message) {
                        hideProgressBar();
                        // On failure only the variant list is hidden; the other sections keep
                        // whatever they showed before.
                        mBinder.rvProductsAttribute.setVisibility(View.GONE);

                    }
                }).makeCall();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnRateNow:
                // OnPositiveClick only dismisses; OnNegativeClick opens sign-in.
                if (session.getFlagFromKey("ic_guest_user")) {
                    mDialogs.showAlertDialogWithOptions(getResources().getString(R.string.guest_user),
                            getString(R.string.message_guest_user),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.signup),
                            new CommonDialogs.OnMultipleButtonClickListener() {
                                @Override
                                public void OnPositiveClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void OnNegativeClick(DialogInterface dialog) {
                                    SignInActivity.launch(LatestProductDetailsActivity.this, true);
                                }
                            });
                } else {
                    showRatingPopUp();
                }
                break;
            case R.id.ivShare:
                // Without storage permission this tap only asks for it; the user has to tap again
                // once it is granted.
                if (!hasPermissionsGranted(permission)) {
                    checkPermission();
                } else if (detailsModel != null && !detailsModel.getProduct_images().isEmpty()) {
                    // Only the first product image is shared, once the details have come.
                    getBitmap(detailsModel.getProduct_images().get(0).getImage());
                }
                break;
            case R.id.ivWhatsAppTraffic:
                if (session.getFlagFromKey("ic_guest_user")) {
                    mDialogs.showAlertDialogWithOptions(getResources().getString(R.string.guest_user),
                            getString(R.string.message_guest_user),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.signup),
                            new CommonDialogs.OnMultipleButtonClickListener() {
                                @Override
                                public void OnPositiveClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void OnNegativeClick(DialogInterface dialog) {
                                    SignInActivity.launch(LatestProductDetailsActivity.this, true);
                                }
                            });
                } else {
                    // The traffic call and the WhatsApp message start together; the message does
                    // not wait for the server's answer.
                    if (detailsModel != null) {
                        API_WhatsAppTraffic();
                        sendMessage();
                    }
                }
                break;
            case R.id.llLike:
                if (session.getFlagFromKey("ic_guest_user")) {
                    mDialogs.showAlertDialogWithOptions(getResources().getString(R.string.guest_user),
                            getString(R.string.message_guest_user),
                            getResources().getString(R.string.cancel),
                            getResources().getString(R.string.signup),
                            new CommonDialogs.OnMultipleButtonClickListener() {
                                @Override
                                public void OnPositiveClick(DialogInterface dialog) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void OnNegativeClick(DialogInterface dialog) {
                                    SignInActivity.launch(LatestProductDetailsActivity.this, true);
                                }
                            });
                } else {
                    if (detailsModel != null) {
                        // The server's is_like decides what is sent; the icon and count are only
                        // changed once the server answers.
                        if (detailsModel.getIs_like().equalsIgnoreCase("Y")) {
                            // The local like flag is set right away, but the is_like string that
                            // drives the next tap changes only when API_LikeUnLike succeeds.
                            detailsModel.setLike(false);
                            API_LikeUnLike(String.valueOf(detailsModel.getProduct_id()), "N");
                        } else {
                            detailsModel.setLike(true);
                            API_LikeUnLike(String.valueOf(detailsModel.getProduct_id()), "Y");
                        }
                    }
                }
                break;
            case R.id.llStore:
                if (detailsModel != null) {
                    Intent intent = new Intent(this, StoreDetailsActivity.class);
                    // The store screen is opened with the seller's id from the loaded details.
                    intent.putExtra("seller_id", detailsModel.getSeller_id());
                    startActivity(intent);
                }
                break;
            case R.id.tvViewAll:
                Intent intent = new Intent(this, RatingReviewActivity.class);
                // Sends the product id as a string to the full review list screen.
                intent.putExtra("product_id", String.valueOf(detailsModel.getProduct_id()));
                startActivity(intent);
        }
    }


    /**
     * Lists every app that accepts an ACTION_SEND of any type and shows their labels in its own
     * dialog instead of the system chooser. The tapped row's index maps back into shareApps, so
     * the two lists must stay in the same order.
     */
    private void shareProduct(Uri uri) {
        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
        intent.setType("*/*");
        // This text is replaced with the real message after an app is picked.
        intent.putExtra(Intent.EXTRA_TEXT, "text");
        if (uri != null) {
            intent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        List<ResolveInfo> shareApps = getPackageManager().queryIntentActivities(intent, 0);
        final List<String> appNames = new ArrayList<String>();
        for (ResolveInfo info : shareApps) {
            appNames.add(info.loadLabel(getPackageManager()).toString());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Complete Action using...");
        builder.setItems(appNames.toArray(new CharSequence[appNames.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                ResolveInfo resolveInfo = shareApps.get(item);
                // One specific package gets only the store link as text; every other app gets a
                // subject plus "name, description link".
                if (resolveInfo.activityInfo.packageName.equals("com.facebook.katana")) {
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.rentedex");
                } else {
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, detailsModel.getProduct_name().concat(",").concat(" ").concat(detailsModel.getProduct_description()).concat(" ").concat("https://play.google.com/store/apps/details?id=com.rentedex"));
                }
                // Limits the intent to the picked app so it opens directly.
                intent.setPackage(resolveInfo.activityInfo.packageName);
                startActivity(intent);
            }
        });
        builder.create().show();
    }

    /**
     * Messages the seller on WhatsApp. An empty contact shows an error; otherwise the number is
     * formatted, contact permissions are requested, and the send intent is built once they are
     * granted.
     */
    private void sendMessage() {
        Log.e("Contact Number", detailsModel.getSeller_contact());
        if (detailsModel.getSeller_contact().equalsIgnoreCase("")) {
            showErrorDialog(getResources().getString(R.string.seller_number_error));
        } else {
            // Formats the number for display; the contact lookup below uses this formatted form.
            formattedNumber = PhoneNumberUtils.formatNumber(detailsModel.getSeller_contact());
            // formatNo keeps the digits alone, so "+971 50 123 4567" becomes "971501234567".
            formatNo = PhoneNumberUtils.stripSeparators(formattedNumber).replace("+", "");
            Dexter.withActivity(this)
                    .withPermissions(
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.WRITE_CONTACTS)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check if all permissions are granted
                            if (report.areAllPermissionsGranted()) {
                                // Looks up the contact for the seller's number, then checks
                                // whether it has a WhatsApp raw contact. The first branch also
                                // sets the conversation component.
                                if (hasWhatsapp(String.valueOf(getContactIDFromNumber(formattedNumber, getApplicationContext())))) {
                                    try {
                                        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                                        sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_whatsapp_msg));
                                        // The jid extra names the chat as the plain digits
                                        // followed by "@s.whatsapp.net".
                                        sendIntent.putExtra("jid", formatNo.trim() + "@s.whatsapp.net");
                                        sendIntent.setPackage("com.whatsapp");
                                        startActivity(sendIntent);
                                    } catch (Exception e) {
                                        // Any failure, such as the app not being installed so the
                                        // activity cannot be found, ends in an error dialog.
                                        showErrorDialog(getResources().getString(R.string.whatsapp_error));
                                    }
                                } else {
                                    // Same send as above but without the explicit component, so
                                    // the package resolves the activity itself.
                                    try {
                                        Intent sendIntent = new Intent(Intent.ACTION_MAIN);
                                        sendIntent.setAction(Intent.ACTION_SEND);
                                        sendIntent.setType("text/plain");
                                        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_whatsapp_msg));
                                        sendIntent.putExtra("jid", formatNo + "@s.whatsapp.net");
                                        sendIntent.setPackage("com.whatsapp");
                                        startActivity(sendIntent);
                                    } catch (Exception e) {
                                        showErrorDialog(getResources().getString(R.string.whatsapp_error));
                                    }
                                }

                            } else {
                                // check for permanent denial of any permission
                                if (report.isAnyPermissionPermanentlyDenied()) {
                                    // permission is denied permanently, navigate user to app settings
                                    showPermissionSettingDialog(getResources().getString(R.string.storage_permission));
                                } else if (!report.areAllPermissionsGranted()) {
                                    // Reached when some permission was denied but none
                                    // permanently; the same settings dialog is shown.
                                    showPermissionSettingDialog(getResources().getString(R.string.storage_permission));
                                }
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(
                                List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system prompt without showing a rationale
                            // of its own.
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        }
    }


    /**
     * Returns true if the contact has at least one raw contact whose account type is
     * "com.whatsapp". The id and account type are bound as selection arguments rather than put
     * into the SQL text. A null cursor gives false.
     */
    public boolean hasWhatsapp(String contactId) {
        boolean hadWhatsapp = false;
        final String[] projection = {ContactsContract.RawContacts._ID};
        final String selection =
                ContactsContract.RawContacts.CONTACT_ID + " = ? AND "
                        + ContactsContract.RawContacts.ACCOUNT_TYPE + " IN (?)";

        final String[] selectionArgs = {contactId, "com.whatsapp"};

        final Cursor cursor = getContentResolver().query(
                ContactsContract.RawContacts.CONTENT_URI,
                projection, selection, selectionArgs, null);

        if (cursor != null) {
            // moveToNext is true only if at least one row exists, so this is an existence check.
            hadWhatsapp = cursor.moveToNext();

            cursor.close();
        }
        return hadWhatsapp;
    }

    /**
     * Shows a cancellable alert titled with the app name whose single OK button closes it.
     */
    private void showErrorDialog(String message) {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        mAlertDialog.setTitle(getResources().getString(R.string.app_name));
        mAlertDialog.setCancelable(true);
        mAlertDialog.setMessage(message);
        mAlertDialog.setPositiveButton(getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog mDialog = mAlertDialog.create();
        mDialog.show();
    }


    /**
     * Shows the back arrow. A notification launch goes to the buyer dashboard; any other launch
     * just finishes this screen.
     */
    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isFromNotification) {
                   BuyerDashboardActivity.launch(LatestProductDetailsActivity.this, false);
                } else{
                    finish();
                }
            }
        });
    }

    /**
     * Reports a WhatsApp contact for this seller and stores the count the server returns in the
     * session. It uses the session token without a guest check, so callers must have ruled out
     * guests first.
     */
    private void API_WhatsAppTraffic() {
        HashMap<String, String> mHashMap = new HashMap<>();
        String TOKEN = session.getToken();
        mHashMap.put("seller_id", String.valueOf(detailsModel.getSeller_id()));
        NetworkCall.with(this)
                .setHeaders(TOKEN)
                .setRequestParams(mHashMap)
                .setEndPoint("buyer/whatsapptraffic")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int code, JSONObject responseData, String message) {
                        hideProgressBar();
                        Gson mGson = new GsonBuilder().create();
                        WhatsAppTraficModel mTraficModel = mGson.fromJson(responseData.toString(), WhatsAppTraficModel.class);
                        // The server count is stored as a string in the session.
                        session.setWhatsappTraffivCount(String.valueOf(mTraficModel.getWhatsapp_traffic_count()));
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideProgressBar();
                    }
                }).makeCall();
    }

    /**
     * Sends the wanted like state ("Y" or "N") for a product. The screen is updated only from the
     * server's reply, so the icon and count always show the server's values.
     */
    private void API_LikeUnLike(String productId, String isLike) {
        HashMap<String, String> mHashMap = new HashMap<>();
        String TOKEN = session.getToken();
        mHashMap.put("product_id", productId);
        mHashMap.put("is_like", isLike);
        NetworkCall.with(this)
                .setHeaders(TOKEN)
                .setEndPoint("buyer/likedislike")
                .setRequestParams(mHashMap)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onSuccess(int code, JSONObject responseData, String message) {
                        hideProgressBar();
                        Gson mGson = new GsonBuilder().create();
                        LikeUnLikeModel mLikeModel = mGson.fromJson(responseData.toString(), LikeUnLikeModel.class);
                        // A reply whose body code is "300" shows the server message as an error
                        // and leaves the like state unchanged.
                        if (responseData.optString("code").equalsIgnoreCase("300")) {
                            try {
                                // A missing message key throws JSONException, which is only
                                // printed.
                                showErrorSnackBar(responseData.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Keeps the model in step with the server, so the next tap sends the
                            // opposite value.
                            detailsModel.setIs_like(mLikeModel.getIs_like());
                            if (mLikeModel.getIs_like().equals("Y")) {
                                mBinder.ivUnLike.setImageDrawable(ContextCompat.getDrawable(LatestProductDetailsActivity.this, R.drawable.ic_like));
                            } else {
                                mBinder.ivUnLike.setImageDrawable(ContextCompat.getDrawable(LatestProductDetailsActivity.this, R.drawable.ic_dis_like));
                            }
                            mBinder.tvProductsLikeCount.setText(mLikeModel.getTotal_like_count() + " " + getString(R.string.likes));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideProgressBar();
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }

    /**
     * Shows the rating dialog. It cannot be cancelled by tapping outside, so only its two buttons
     * close it.
     */
    public void showRatingPopUp() {
        AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(this);
        CustomRatingDialogBinding mPopUpRating = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_rating_dialog, null, false);
        mAlertDialog.setView(mPopUpRating.getRoot());
        mAlertDialog.setCancelable(false);
        final AlertDialog mDialog = mAlertDialog.create();
        mPopUpRating.tvButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mPopUpRating.tvButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String mComment = mPopUpRating.edtComment.getText().toString().trim();
                // A zero rating only shows a toast and keeps the dialog open.
                if (mPopUpRating.ratingExperience.getRating() == 0) {
                    showToastShort(getString(R.string.rate_store));
                } else {
                    hideSoftKeyboard();
                    mDialog.dismiss();
                    // The comment is trimmed and may be empty; only the star rating is required.
                    API_Rating(mPopUpRating.ratingExperience.getRating(), mPopUpRating.edtComment.getText().toString().trim());
                }
            }
        });
        mDialog.show();
    }

    /**
     * Submits the star rating and comment for the loaded product. The float is sent as a string,
     * so 4 stars go as "4.0".
     */
    private void API_Rating(float rating, String comment) {
        HashMap<String, String> mHashMap = new HashMap<>();
        String TOKEN = session.getToken();
        mHashMap.put("rating", String.valueOf(rating));
        mHashMap.put("comment", comment);
        mHashMap.put("product_id", String.valueOf(detailsModel.getProduct_id()));
        NetworkCall.with(this)
                .setHeaders(TOKEN)
                .setEndPoint("buyer/submitrating")
                .setRequestParams(mHashMap)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int code, JSONObject responseData, String message) {
                        hideSoftKeyboard();
                        hideProgressBar();
                        Gson mGson = new GsonBuilder().create();
                        RatingModel mRatingModel = mGson.fromJson(responseData.toString(), RatingModel.class);
                        showSnackBar(mRatingModel.getMessage());
                        // Saves the seller's new average rating in the session under "avg_rating".
                        session.storeDataByKey("avg_rating", String.valueOf(mRatingModel.getSeller_avg_rating()));
                        // Reloads the details so the new rating and review appear on this screen.
                        API_LatestProductDetails();
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideSoftKeyboard();
                        hideProgressBar();
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }

    /**
     * Saves shareBitmap to the shared media store with the title "Title" and passes the returned
     * content URI to the share dialog. Each share adds another image to the gallery.
     */
    public void getImageUri(Context inContext) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage writes the bitmap itself and returns the new entry's URI as a string.
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), shareBitmap, "Title", null);
        Uri uri = Uri.parse(path);
        shareProduct(uri);
    }

    /**
     * Loads through this screen, so the request is paused while it is stopped and dropped once it
     * is destroyed; the result flows into getImageUri and then the share dialog.
     */
    public void getBitmap(String PATH) {
        // Decodes the image to a Bitmap instead of showing it in a view, because it is needed as a
        // file to share.
        Glide.with(this)
                .asBitmap()
                .load(PATH)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        shareBitmap = resource;
                        getImageUri(LatestProductDetailsActivity.this);
                    }
                });
    }

    /**
     * Returns false at the first permission that is not granted; an empty array counts as all
     * granted.
     */
    private boolean hasPermissionsGranted(String[] permissions) {
        for (String permission : permissions)
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        return true;
    }

    void checkPermission() {
        // Runtime requests exist only from API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 2909 is the one matched in onRequestPermissionsResult. On older
            // versions permissions are granted at install time, so hasPermissionsGranted already
            // passes there.
            requestPermissions(permission, 2909);
        }
    }

    /**
     * Records the storage result in the app-wide AppClass.mStorePermissions flag. Only the first
     * result is read because only one permission is requested. It does not start the share itself.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2909:
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    Log.e("Permission", "Granted");
                    AppClass.mStorePermissions = true;
                } else {
                    Log.e("Permission", "Denied");
                    AppClass.mStorePermissions = false;
                }
                break;
        }
    }

}
