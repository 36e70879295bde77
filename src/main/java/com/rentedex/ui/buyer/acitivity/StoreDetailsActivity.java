/*
 * Shows one seller's store and lets a buyer act on it. A seller id from the launching intent
 * drives a request to "common/storedetails", whose reply fills the header, the follow buttons and
 * a product list. Follow, unfollow, rating and messaging share one click handler, and each first
 * checks the session's guest flag so that guests are offered sign-in instead. Follow, like and
 * rating each go through NetworkCall to their own endpoint and then update views, session data or
 * the adapter from the parsed reply. mModel, filled by the details call, is shared state that the
 * follow snackbars and the messaging path read later.
 */
package com.rentedex.ui.buyer.acitivity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.design.widget.Snackbar;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.ActivityStoreDetailsBinding;
import com.rentedex.databinding.CustomStoreRatingDialogBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.adapter.StoreProductsAdapter;
import com.rentedex.ui.buyer.model.FollowUnFolllowModel;
import com.rentedex.ui.buyer.model.LikeUnLikeModel;
import com.rentedex.ui.buyer.model.Product;
import com.rentedex.ui.buyer.model.StoreDetailsModel;
import com.rentedex.ui.seller.model.RatingModel;
import com.rentedex.utility.CommonDialogs;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Set to this activity in onCreate before getBundle and setupRecycler run, because the request
     * builder, adapter and layout manager all take it as their context.
     */
    Activity mActivity;
    ActivityStoreDetailsBinding mBinder;
    StoreProductsAdapter mStoreAdapter;
    /**
     * Stays null until the store-details request succeeds; onClick's messaging branch and the
     * follow snackbars both depend on it being loaded.
     */
    StoreDetailsModel mModel;
    /**
     * Read from the "seller_id" intent extra and reused by the follow and rating requests; it
     * stays null when the intent carries no extras.
     */
    String seller_id;
    /**
     * The same list instance is handed to the adapter, so the details reply must append to it and
     * notify rather than swap in a new list.
     */
    ArrayList<Product> mList = new ArrayList<>();
    /**
     * formattedNumber and formatNo are set in sendMessage before the permission check and read
     * later inside the permission callback, so they are kept as fields rather than locals.
     */
    String formattedNumber = null;
    String formatNo = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must exist before getBundle, setupRecycler and setUpToolbar, since all three
        // reach views through mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_store_details);
        mActivity = this;
        getBundle();
        setupRecycler();
        setUpToolbar();
        mBinder.tvRateNow.setOnClickListener(this);
        mBinder.tvFollowing.setOnClickListener(this);
        mBinder.tvFollow.setOnClickListener(this);
        mBinder.ivWhatsAppTraffic.setOnClickListener(this);
    }

    private void setupRecycler() {
        // Anonymous adapter subclass. An item tap opens LatestProductDetailsActivity with the row
        // position and product id. A like tap forwards the row position to API_LikeUnLike so the
        // reply can update that same row.
        mStoreAdapter = new StoreProductsAdapter(mList, mActivity, mActivity, mDialogs) {
            @Override
            public void onItemClick(int position, String id) {
                Intent i = new Intent(mContext, LatestProductDetailsActivity.class);
                i.putExtra("position", position);
                i.putExtra("product_id", id);
                startActivity(i);
            }

            @Override
            public void onLikeClick(int position, String isLike, String id) {
                API_LikeUnLike(String.valueOf(id), isLike, position);
            }
        };
        mBinder.rvProducts.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvProducts.setNestedScrollingEnabled(true);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Removal animations are stretched to 1000 ms, one second, instead of the animator's
        // default.
        animator.setRemoveDuration(1000);
        mBinder.rvProducts.setItemAnimator(animator);
        mBinder.rvProducts.setAdapter(mStoreAdapter);
    }

    public void getBundle() {
        // With no extras no request is sent, so the screen keeps its empty layout and mModel stays
        // null.
        if (getIntent().getExtras() != null) {
            seller_id = getIntent().getExtras().getString("seller_id");
            API_Store_Details(seller_id);
        }
    }

    /**
     * Builds the details request. Guests send an empty token and user_id "0". Signed-in users send
     * their token and numeric id, which lets the reply's is_follow reflect this user.
     */
    private void API_Store_Details(String seller_id) {
        final HashMap<String, String> mParam = new HashMap<>();
        mParam.put("seller_id", seller_id);
        String token = "";
        if (session.getFlagFromKey("ic_guest_user")) {
            token = "";
            mParam.put("user_id", "0");
        } else {
            token = session.getToken();
            mParam.put("user_id", String.valueOf(session.getUser().getId()));
        }
        NetworkCall.with(mActivity)
                .setHeaders(token)
                .setEndPoint("common/storedetails")
                .setRequestParams(mParam)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int code, JSONObject response, String body) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        mModel = gson.fromJson(response.toString(), StoreDetailsModel.class);
                        mBinder.included.title.setText(mModel.getSeller().getStore_name());
                        // Appends to whatever mList already holds, then notifies the adapter so
                        // the rows appear.
                        mList.addAll(mModel.getProduct());
                        mStoreAdapter.notifyDataSetChanged();
                        // An empty product array, for example, leaves the size at 0, so the list
                        // is hidden and tvDataNotFound is shown in its place.
                        if (mList.size() > 0) {
                            mBinder.rvProducts.setVisibility(View.VISIBLE);
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                        } else {
                            mBinder.rvProducts.setVisibility(View.GONE);
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        }
                        // Glide shows the seller_detail drawable while the store image loads.
                        Glide.with(mActivity).load(mModel.getSeller().getStore_image()).apply(new RequestOptions().placeholder(R.drawable.seller_detail)).into(mBinder.ivStoreImage);
                        mBinder.tvStoreName.setText(mModel.getSeller().getStore_name());
                        mBinder.tvSellerCity.setText(mModel.getSeller().getCity());
                        mBinder.tvSellerRating.setText(mModel.getSeller().getSeller_avg_rate());
                        // Only the exact string "Y" shows the Following button; any other value,
                        // "N" included, shows Follow. Exactly one of the two is visible at a time.
                        if (mModel.getSeller().getIs_follow().equals("Y")) {
                            mBinder.tvFollowing.setVisibility(View.VISIBLE);
                            mBinder.tvFollow.setVisibility(View.GONE);
                        } else {
                            mBinder.tvFollowing.setVisibility(View.GONE);
                            mBinder.tvFollow.setVisibility(View.VISIBLE);
                        }
                        // A total of 12, for example, becomes "12 " followed by the tv_products
                        // string.
                        mBinder.tvSellerProducts.setText(mModel.getSeller().getTotal_product_count() + " " + getString(R.string.tv_products));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // On failure the list is hidden and mModel stays null, so the messaging
                        // button later does nothing.
                        hideProgressBar();
                        mBinder.rvProducts.setVisibility(View.GONE);
                    }
                }).makeCall();
    }

    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon relaunches the buyer dashboard with the flag true rather than
                // finishing this activity.
                BuyerDashboardActivity.launch(StoreDetailsActivity.this, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // All four cases start with the same guest check. For a guest, OnPositiveClick only
        // dismisses the dialog and OnNegativeClick opens SignInActivity. Only signed-in users
        // reach the real action.
        switch (v.getId()) {
            case R.id.tvFollowing:
                if (session.getFlagFromKey("ic_guest_user")) {
                    mDialogs.showAlertDialogWithOptions(getResources().getString(R.string.guest_user), getString(R.string.message_guest_user), getResources().getString(R.string.cancel), getResources().getString(R.string.signup), new CommonDialogs.OnMultipleButtonClickListener() {
                        @Override
                        public void OnPositiveClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void OnNegativeClick(DialogInterface dialog) {
                            SignInActivity.launch(StoreDetailsActivity.this, true);

                        }
                    });
                } else {
                    // The Following button is visible only while the user follows the store, so
                    // tapping it sends "N" to unfollow.
                    API_FollowUnFollow("N");
                }
                break;

            case R.id.tvFollow:
                if (session.getFlagFromKey("ic_guest_user")) {
                    mDialogs.showAlertDialogWithOptions(getResources().getString(R.string.guest_user), getString(R.string.message_guest_user), getResources().getString(R.string.cancel), getResources().getString(R.string.signup), new CommonDialogs.OnMultipleButtonClickListener() {
                        @Override
                        public void OnPositiveClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void OnNegativeClick(DialogInterface dialog) {
                            SignInActivity.launch(StoreDetailsActivity.this, true);

                        }
                    });
                } else {
                    // Tapping Follow sends "Y"; the buttons swap only after the server's reply
                    // arrives.
                    API_FollowUnFollow("Y");
                }
                break;

            case R.id.tvRateNow:
                if (session.getFlagFromKey("ic_guest_user")) {
                    mDialogs.showAlertDialogWithOptions(getResources().getString(R.string.guest_user), getString(R.string.message_guest_user), getResources().getString(R.string.cancel), getResources().getString(R.string.signup), new CommonDialogs.OnMultipleButtonClickListener() {
                        @Override
                        public void OnPositiveClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void OnNegativeClick(DialogInterface dialog) {
                            SignInActivity.launch(StoreDetailsActivity.this, true);

                        }
                    });
                } else {
                    // Opens the star dialog; the rating is sent only from the dialog's positive
                    // button.
                    showRatingPopUp();
                }
                break;

            case R.id.ivWhatsAppTraffic:
                if (session.getFlagFromKey("ic_guest_user")) {
                    mDialogs.showAlertDialogWithOptions(getResources().getString(R.string.guest_user), getString(R.string.message_guest_user), getResources().getString(R.string.cancel), getResources().getString(R.string.signup), new CommonDialogs.OnMultipleButtonClickListener() {
                        @Override
                        public void OnPositiveClick(DialogInterface dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void OnNegativeClick(DialogInterface dialog) {
                            SignInActivity.launch(StoreDetailsActivity.this, true);

                        }
                    });
                } else if (mModel != null) {
                    // Skipped until the store details have loaded.
                    sendMessage();
                }
                break;
        }
    }

    /**
     * PackageManager throws NameNotFoundException for a package that is not installed, so the
     * catch turns that into false and a successful lookup into true.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    private void sendMessage() {
        // Logs the seller's raw number before it is checked or formatted.
        Log.e("Contact Number", mModel.getSeller().getSeller_contact_number());
        // The dialog shows only for an exact empty string. onClick calls this only once the store
        // details call has succeeded and mModel is loaded.
        if (mModel.getSeller().getSeller_contact_number().equalsIgnoreCase("")) {
            showErrorDialog(getResources().getString(R.string.seller_number_error));
        } else {
            // formattedNumber keeps any '+' and is used for the contacts lookup. formatNo keeps
            // the digits alone because the "jid" extra expects bare digits, e.g.
            // "+971 50 123 4567" becomes "971501234567".
            formattedNumber = PhoneNumberUtils.formatNumber(mModel.getSeller().getSeller_contact_number());
            formatNo = PhoneNumberUtils.stripSeparators(formattedNumber).replace("+", "");
            // READ_CONTACTS and WRITE_CONTACTS are requested together, and the listener receives
            // one report covering both.
            Dexter.withActivity(this)
                    .withPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // Contacts are queried only when both permissions are granted. Any
                            // denial goes to the settings dialog below.
                            if (report.areAllPermissionsGranted()) {
                                // formattedNumber is resolved to a contact id through PhoneLookup,
                                // and hasWhatsapp then checks that contact for a "com.whatsapp"
                                // raw contact. When one exists, the intent names the Conversation
                                // component explicitly. Otherwise only the package is set and the
                                // system chooses the target activity inside it.
                                if (hasWhatsapp(String.valueOf(getContactIDFromNumber(formattedNumber, getApplicationContext())))) {
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_MAIN);
                                        intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
                                        // Replaces ACTION_MAIN with ACTION_SEND while keeping the
                                        // explicit component set just above.
                                        intent.setAction(Intent.ACTION_SEND);
                                        intent.setType("text/plain");
                                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_whatsapp_msg));
                                        intent.putExtra("jid", formatNo.trim() + "@s.whatsapp.net");//phone number without "+" prefix
                                        intent.setPackage("com.whatsapp");
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        showErrorDialog(getResources().getString(R.string.whatsapp_error));
                                    }
                                } else {
                                    // Same send intent without an explicit component, so it relies
                                    // on the package name alone to reach the app.
                                    try {
                                        Intent intent = new Intent(Intent.ACTION_MAIN);
                                        intent.setAction(Intent.ACTION_SEND);
                                        intent.setType("text/plain");
                                        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.str_whatsapp_msg));
                                        intent.putExtra("jid", formatNo.trim() + "@s.whatsapp.net");//phone number without "+" prefix
                                        intent.setPackage("com.whatsapp");
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        showErrorDialog(getResources().getString(R.string.whatsapp_error));
                                    }
                                }

                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                showPermissionSettingDialog(getResources().getString(R.string.storage_permission));
                            } else if (!report.areAllPermissionsGranted()) {
                                showPermissionSettingDialog(getResources().getString(R.string.storage_permission));
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // Continues straight to the system prompt without showing any extra
                            // rationale first.
                            token.continuePermissionRequest();
                        }
                    }).check();

        }

    }

    /**
     * URL-encodes the number, appends it to PhoneLookup's filter URI and reads the _ID column.
     * When several contacts match, the loop keeps the last one's id. When none match, it returns
     * the value drawn from new Random().nextInt().
     */
    public static int getContactIDFromNumber(String contactNumber, Context context) {
        String UriContactNumber = Uri.encode(contactNumber);
        int phoneContactID = new Random().nextInt();
        Cursor contactLookupCursor = context.getContentResolver().query(Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, UriContactNumber),
                new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME, ContactsContract.PhoneLookup._ID}, null, null, null);
        // getColumnIndexOrThrow throws IllegalArgumentException if _ID were missing from the
        // projection, which is why _ID is listed there.
        while (contactLookupCursor.moveToNext()) {
            phoneContactID = contactLookupCursor.getInt(contactLookupCursor.getColumnIndexOrThrow(ContactsContract.PhoneLookup._ID));
        }
        contactLookupCursor.close();
        return phoneContactID;
    }

    /**
     * Returns true when at least one raw contact both belongs to the given contact id and has
     * account type "com.whatsapp". A null cursor returns false.
     */
    public boolean hasWhatsapp(String id) {
        boolean hasWhatsApp = false;
        String[] projection = new String[]{ContactsContract.RawContacts._ID};
        // Expands to "contact_id = ? AND account_type IN (?)", and the two placeholders are bound
        // in order from selectionArgs.
        String selection = ContactsContract.RawContacts.CONTACT_ID + " = ? AND "
                + ContactsContract.RawContacts.ACCOUNT_TYPE
                + " IN (?)";
        // The id arrives as a string because getContactIDFromNumber's int result is passed through
        // String.valueOf before it reaches here.
        String[] selectionArgs = new String[]{id, "com.whatsapp"};
        ContentResolver cr = getContentResolver();
        Cursor cursor = cr.query(ContactsContract.RawContacts.CONTENT_URI, projection, selection, selectionArgs, null);
        if (cursor != null) {
            hasWhatsApp = cursor.moveToNext();
            cursor.close();
        }
        return hasWhatsApp;
    }

    /**
     * Cancelable alert titled with the app name and a single OK button, shared by the
     * missing-number, messaging-failure and other error paths in sendMessage.
     */
    private void showErrorDialog(String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getResources().getString(R.string.app_name));
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setPositiveButton(getResources().getString(android.R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Not cancelable, so only its two buttons close it. The negative button just dismisses. The
     * positive button with zero stars shows a toast and keeps the dialog open. Any other value is
     * sent and the dialog closes, so 3.5 stars, for example, becomes API_Rating(3.5f).
     */
    public void showRatingPopUp() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final CustomStoreRatingDialogBinding mPopUpRating = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.custom_store_rating_dialog, null, false);
        builder.setView(mPopUpRating.getRoot());
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();

        mPopUpRating.tvButtonNegative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        mPopUpRating.tvButtonPositive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopUpRating.ratingExperience.getRating() == 0) {
                    showToastShort(getString(R.string.rate_store));
                } else {
                    hideSoftKeyboard();
                    API_Rating(mPopUpRating.ratingExperience.getRating());
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * foloow carries "Y" to follow or "N" to unfollow, and seller_id comes from the intent extra
     * read in getBundle.
     */
    private void API_FollowUnFollow(String foloow) {
        final HashMap<String, String> mParam = new HashMap<>();
        mParam.put("seller_id", String.valueOf(seller_id));
        mParam.put("is_follow", foloow);

        NetworkCall.with(mActivity)
                .setHeaders(session.getToken())
                .setEndPoint("buyer/followunfollow")
                .setRequestParams(mParam)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int code, JSONObject response, String body) {
                        hideProgressBar();
                        FollowUnFolllowModel mModel;
                        Gson gson = new GsonBuilder().create();
                        mModel = gson.fromJson(response.toString(), FollowUnFolllowModel.class);
                        // A "code" of "300" in the body is treated as a failure even though
                        // onSuccess ran: the server's message is shown and the buttons stay as
                        // they were.
                        if (response.optString("code").equalsIgnoreCase("300")) {
                            try {
                                showErrorSnackBar(response.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The buttons follow the server's is_follow rather than the value that
                            // was sent.
                            if (mModel.getIs_follow().equals("Y")) {
                                mBinder.tvFollowing.setVisibility(View.VISIBLE);
                                mBinder.tvFollow.setVisibility(View.GONE);
                                // The local mModel shadows the field, so
                                // StoreDetailsActivity.this.mModel is needed to reach the loaded
                                // store name.
                                final Snackbar snackbar = Snackbar.make(mBinder.getRoot(), getString(R.string.following_msg) + " " + StoreDetailsActivity.this.mModel.getSeller().getStore_name(), Snackbar.LENGTH_SHORT);
                                snackbar.setAction(getResources().getString(R.string.ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        snackbar.dismiss();
                                    }
                                });
                                snackbar.show();
                            } else {
                                final Snackbar snackbar = Snackbar.make(mBinder.getRoot(), getString(R.string.unfollwoing_msg) + " " + StoreDetailsActivity.this.mModel.getSeller().getStore_name(), Snackbar.LENGTH_SHORT);
                                snackbar.setAction(getResources().getString(R.string.undo), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Undo follows the store again by sending "Y", which runs
                                        // this whole flow a second time, snackbar and broadcast
                                        // included.
                                        API_FollowUnFollow("Y");
                                        snackbar.dismiss();
                                    }
                                });
                                snackbar.show();
                                mBinder.tvFollowing.setVisibility(View.GONE);
                                mBinder.tvFollow.setVisibility(View.VISIBLE);
                            }
                            // Both outcomes store the following count and broadcast "follow_count"
                            // locally so other screens can refresh their counts.
                            session.setFollowingCount(String.valueOf(mModel.getFollowing_count()));
                            Intent i = new Intent("follow_count");
                            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(i);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgressBar();
                        showErrorSnackBar(msg);
                    }
                }).makeCall();
    }

    /**
     * Posts the product id and the like flag from the adapter. position is captured by the
     * listener so the matching row can be updated once the reply arrives.
     */
    private void API_LikeUnLike(String id, String likeunlike, int position) {
        final HashMap<String, String> mParam = new HashMap<>();
        mParam.put("product_id", id);
        mParam.put("is_like", likeunlike);
        NetworkCall.with(mActivity)
                .setHeaders(session.getToken())
                .setEndPoint("buyer/likedislike")
                .setRequestParams(mParam)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onSuccess(int code, JSONObject response, String body) {
                        hideProgressBar();
                        LikeUnLikeModel mModel;
                        Gson gson = new GsonBuilder().create();
                        mModel = gson.fromJson(response.toString(), LikeUnLikeModel.class);
                        // As in the follow call, a body code of "300" shows the server's message
                        // and leaves the row untouched.
                        if (response.optString("code").equalsIgnoreCase("300")) {
                            try {
                                showErrorSnackBar(response.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Passes the server's is_like, not the requested value, so the row
                            // shows what the server recorded.
                            mStoreAdapter.changeLikeStatus(position, mModel.getIs_like());
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgressBar();
                        showErrorSnackBar(msg);
                    }
                }).makeCall();
    }

    /**
     * The float is sent as its String.valueOf form, so a four-star rating goes out as "4.0",
     * together with seller_id from the intent.
     */
    private void API_Rating(float rating) {
        final HashMap<String, String> mParam = new HashMap<>();
        mParam.put("rating", String.valueOf(rating));
        mParam.put("seller_id", String.valueOf(seller_id));
        NetworkCall.with(this)
                .setHeaders(session.getToken())
                .setEndPoint("buyer/submitratingstore")
                .setRequestParams(mParam)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int code, JSONObject response, String body) {
                        // Hidden again here because the request may finish while the keyboard is
                        // still up.
                        hideSoftKeyboard();
                        hideProgressBar();
                        RatingModel mModel;
                        Gson gson = new GsonBuilder().create();
                        mModel = gson.fromJson(response.toString(), RatingModel.class);
                        // A body code of "300" shows the server's message, and avg_rating in the
                        // session stays unchanged.
                        if (response.optString("code").equalsIgnoreCase("300")) {
                            try {
                                showErrorSnackBar(response.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            final Snackbar snackbar = Snackbar.make(mBinder.getRoot(), mModel.getMessage(), Snackbar.LENGTH_SHORT);
                            snackbar.setAction(getResources().getString(R.string.ok), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    snackbar.dismiss();
                                }
                            });
                            snackbar.show();
                            // Stores the seller's new average in the session under "avg_rating" as
                            // a string; this screen's tvSellerRating keeps the value from the
                            // details call.
                            session.storeDataByKey("avg_rating", String.valueOf(mModel.getSeller_avg_rating()));
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideSoftKeyboard();
                        hideProgressBar();
                        showErrorSnackBar(msg);
                    }
                }).makeCall();
    }
}
