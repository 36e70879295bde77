/*
 * Lets a new user register as a buyer or a seller from one screen that switches between two forms.
 * The tab clicks switch the visible form and set isSeller. That flag decides which preview gets a
 * chosen profile image and which payload the sign-up call builds. A profile photo comes from the
 * camera or the gallery through a bottom sheet. onActivityResult stores its path in the shared
 * path fields, compresses it off the main thread and previews it with Glide. The register buttons
 * run a chain of checks, and only when all of them pass does API_SignUp send a multipart request
 * whose success dialog leads to sign-in. The terms links open a dialog whose WebView shows HTML
 * fetched from a CMS endpoint.
 */
package com.rentedex.ui.activities.authentication.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.AppClass;
import com.rentedex.R;
import com.rentedex.databinding.ActivitySignUpBinding;
import com.rentedex.databinding.CustomDialogTermsPolicyBinding;
import com.rentedex.databinding.CustomerCameraLayoutBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.pojo.RegistrationModel;
import com.rentedex.ui.buyer.model.BuyerCMSModel;
import com.rentedex.ui.seller.adapter.SpinnerCityAdapter;
import com.rentedex.ui.seller.model.CityData;
import com.rentedex.ui.seller.model.City_master;
import com.rentedex.widgets.MessageDialog;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = SignUpActivity.class.getSimpleName();
    /**
     * Set in onCreate before init runs. Every form view is reached through its includeBuyer or
     * includeSeller sub-binding.
     */
    ActivitySignUpBinding mBinder;
    /**
     * Reassigned each time profile_pic_dialog opens, so it only refers to the views of the most
     * recent bottom sheet.
     */
    CustomerCameraLayoutBinding mCameraBinder;
    // Camera , Gallery variables
    final int CAMERA = 0, GALLERY = 1;
    // for permission
    String[] permission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };
    /**
     * The two profile fields hold file-system paths of the chosen image, and null means no image.
     * Seller validation refuses a null profile_seller, while a buyer may register without an
     * image. cameraPath holds the target file of the capture that is currently pending.
     */
    String profile_path_buyer, profile_seller, cameraPath;
    /**
     * Holds the most recently parsed city response. Each successful fetch replaces it.
     */
    CityData cityData;
    /**
     * Cleared and refilled on every fetch. setCitySpinner then inserts a placeholder at index 0
     * into this same list, so a spinner position equals a list index.
     */
    ArrayList<City_master> cityDataList = new ArrayList<>();
    /**
     * Set by the tab clicks and by the profile-image taps. It decides where an image result is
     * previewed and whether API_SignUp sends the seller or the buyer payload. It starts false, so
     * the buyer payload is used until something sets it.
     */
    boolean isSeller;
    /**
     * Starts at 0, which is also the placeholder's id, so 0 means no city chosen.
     * validationFieldSeller rejects it.
     */
    private int city_id;

    // To Start activity
    public static void launch(Activity from, boolean finish) {
        // With finish true, the new task is cleared, so SignUpActivity becomes its only activity
        // and Back cannot return to the caller. Otherwise the screen is pushed on top of the
        // caller.
        if (finish) {
            Intent intent = new Intent(from, SignUpActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            from.startActivity(intent);
            from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            // Both branches apply the same fade animation right after starting the activity.
            from.startActivity(new Intent(from, SignUpActivity.class));
            from.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before init, because init reaches every view through mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_sign_up);
        init();
    }

    /**
     * Wires all the click targets to onClick and attaches the email feedback listeners to both
     * forms. It also gives both terms links the same underlined text.
     */
    private void init() {
        //Add Click Listeners

        mBinder.tvSeller.setOnClickListener(this);
        mBinder.tvBuyer.setOnClickListener(this);
        mBinder.tvSignIn.setOnClickListener(this);
        mBinder.includeSeller.btnSellerRegister.setOnClickListener(this);
        mBinder.includeBuyer.btnBuyerRegister.setOnClickListener(this);
        mBinder.includeBuyer.ivBuyerProfile.setOnClickListener(this);
        mBinder.includeSeller.ivSellerProfile.setOnClickListener(this);

        //EMAIL VALIDATION

        mBinder.includeBuyer.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check runs only when focus leaves the field. Invalid text gets an error and
                // hides the tick, and valid text shows the tick.
                if (!hasFocus) {
                    if (!isValidEmail(mBinder.includeBuyer.etEmail.getText().toString())) {
                        mBinder.includeBuyer.etEmail.setError(getResources().getString(R.string.val_email_valid));
                        mBinder.includeBuyer.imgValidity.setVisibility(View.INVISIBLE);
                    } else {
                        mBinder.includeBuyer.imgValidity.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mBinder.includeBuyer.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // While typing, an invalid value only hides the tick and never shows it. The tick
                // reappears only on the next focus loss with a valid address.
                if (!isValidEmail(s.toString())) {
                    mBinder.includeBuyer.imgValidity.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // terms text
        String sellerTerms = getResources().getString(R.string.tv_terms);
        // One SpannableString is built and used for both forms' terms links.
        SpannableString content = new SpannableString(sellerTerms);
        // Underlines the whole text, from index 0 to its length.
        content.setSpan(new UnderlineSpan(), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // for buyer
        mBinder.includeBuyer.tvTerms.setText(content);
        // The buyer link opens the buyer CMS terms through onClick.
        mBinder.includeBuyer.tvTerms.setOnClickListener(this);

        // for seller
        mBinder.includeSeller.tvSellerTerms.setText(content);
        // The seller link opens the seller CMS terms through onClick.
        mBinder.includeSeller.tvSellerTerms.setOnClickListener(this);

        //EMAIL VALIDATION
        mBinder.includeSeller.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Same focus-loss rule as the buyer email field, applied to the seller form's own
                // field and tick.
                if (!hasFocus) {
                    if (!isValidEmail(mBinder.includeSeller.etEmail.getText().toString())) {
                        mBinder.includeSeller.etEmail.setError(getResources().getString(R.string.val_email_valid));
                        mBinder.includeSeller.imgValidity.setVisibility(View.INVISIBLE);
                    } else {
                        mBinder.includeSeller.imgValidity.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        mBinder.includeSeller.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // As on the buyer form, typing can hide the tick but never shows it.
                if (!isValidEmail(s.toString())) {
                    mBinder.includeSeller.imgValidity.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
    }


    //api to get city List
    private void apigetCityList() {
        // GETs the city list. The progress bar spans the request, and an error shows the server
        // message in a snackbar. This runs on every seller-tab click, so the list is fetched again
        // each time.
        NetworkCall.with(SignUpActivity.this)
                .setEndPoint("common/getcitylist")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int status, JSONObject jsonObjectData, String message) {
                        hideProgressBar();

                        Gson gsonBuilder = new GsonBuilder().create();
                        // The whole response object is mapped to CityData. Its city_master list
                        // becomes the spinner source.
                        cityData = gsonBuilder.fromJson(jsonObjectData.toString(), CityData.class);

                        // Clearing first stops repeated fetches from piling up duplicates. It also
                        // drops the placeholder that the previous setCitySpinner call inserted.
                        cityDataList.clear();
                        cityDataList.addAll(cityData.getCity_master());

                        // An empty response leaves the spinner without a new adapter. No
                        // placeholder is inserted and city_id stays where it was.
                        if (cityDataList.size() > 0) {
                            setCitySpinner(cityDataList);
                        }

                    }

                    @Override
                    public void onError(int status, String message) {
                        hideProgressBar();
                        showErrorSnackBar(message);

                    }
                })
                .makeGetCall();
    }

    /*Set Spinner For City*/
    @SuppressLint("ResourceType")
    private void setCitySpinner(final ArrayList<City_master> cityDataList) {
        // Builds a placeholder row with city id 0, labelled from R.string.city through the
        // Arabic-name setter. It mutates the list passed in, which is the cityDataList field
        // itself.
        City_master city_master = new City_master();
        city_master.setCity_name_arabic(getResources().getString(R.string.city));
        city_master.setCity_id(0);
        // Index 0 is the placeholder. For example, with three cities from the server the list
        // holds four: position 0 gives city_id 0 and position 2 gives the second server city.
        cityDataList.add(0, city_master);
        SpinnerCityAdapter adapter = new SpinnerCityAdapter(getApplicationContext(), cityDataList);
        mBinder.includeSeller.spinnerCity.setAdapter(adapter);
        // The listener reads the same list the adapter was given, so a position maps straight to
        // its City_master.
        mBinder.includeSeller.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Picking the placeholder sets city_id back to 0, which seller validation rejects.
                // The next line casts the spinner's first child to TextView, so the adapter's row
                // view has to be a TextView.
                city_id = cityDataList.get(position).getCity_id();
                ((TextView) parent.getChildAt(0)).setTextColor(Color.WHITE);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id for every listener that init registered.
        switch (view.getId()) {
            case R.id.tvSeller:
                // The two tabs swap their filled and bordered drawables and their text colours to
                // mark the seller tab as selected. The seller form is then shown and the buyer
                // form hidden.
                mBinder.tvBuyer.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_half_curve_border_right_white));
                mBinder.tvSeller.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_half_curve_left_white));
                mBinder.tvBuyer.setTextColor(ContextCompat.getColor(this, R.color.white));
                mBinder.tvSeller.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                mBinder.includeBuyer.llBuyer.setVisibility(View.GONE);
                mBinder.includeSeller.llSeller.setVisibility(View.VISIBLE);

                //api to get city
                apigetCityList();
                // The city request has already started asynchronously when the flag is set. Its
                // response fills the spinner later.
                isSeller = true;
                break;
            case R.id.tvBuyer:
                // Mirror of the seller case: the buyer tab gets the filled style and the buyer
                // form becomes visible.
                mBinder.tvBuyer.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_half_curve_right_white));
                mBinder.tvSeller.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.button_half_curve_border_left_white));
                mBinder.tvBuyer.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                mBinder.tvSeller.setTextColor(ContextCompat.getColor(this, R.color.white));
                mBinder.includeBuyer.llBuyer.setVisibility(View.VISIBLE);
                mBinder.includeSeller.llSeller.setVisibility(View.GONE);
                isSeller = false;
                break;
            case R.id.ivBuyerProfile:
                // Set before the sheet opens, so the image result is previewed on the form whose
                // picture was tapped.
                isSeller = false;
                profile_pic_dialog();
                break;
            case R.id.ivSellerProfile:
                isSeller = true;
                profile_pic_dialog();
                break;

            // Both register buttons only validate. API_SignUp picks its payload from isSeller, not
            // from which button was pressed.
            case R.id.btnBuyerRegister:
                validationFieldBuyer();
                break;
            case R.id.btnSellerRegister:
                validationFieldSeller();
                break;
            case R.id.tvSignIn:
                // Passing true clears the task, so this screen is not kept behind sign-in.
                SignInActivity.launch(this, true);
                break;
            // The flag chooses the buyer CMS endpoint here and the seller endpoint below.
            case R.id.tvTerms:
                showPopupForTermsSeller(false);
                break;
            case R.id.tvSellerTerms:
                showPopupForTermsSeller(true);
                break;
            default:
                break;
        }

    }

    // popup for terms and conditions
    private void showPopupForTermsSeller(boolean isSeller) {
        // Builds a full dialog with a close button and a WebView. The WebView is filled
        // asynchronously by one of the two CMS calls.
        final Dialog dialog = new Dialog(SignUpActivity.this);
        // Requesting the no-title feature has to happen before setContentView on the dialog.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // This local mBinder shadows the activity field. Inside this method the name refers to the
        // dialog layout, not the sign-up form.
        CustomDialogTermsPolicyBinding mBinder = DataBindingUtil.inflate(LayoutInflater.from(SignUpActivity.this), R.layout.custom_dialog_terms_policy, null, false);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setWindowAnimations(R.style.dialog_window_animations_overshoot);
        // Back and outside taps do not close the dialog, so the close icon is the only way out.
        dialog.setCancelable(false);
        dialog.setContentView(mBinder.getRoot());


        // popup
        mBinder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        //show data from cms
        if (isSeller) {
            // The dialog shows before the response arrives, so the WebView stays empty until
            // onSuccess loads the HTML.
            API_CMS_Seller(mBinder.webView);
        } else {
            API_CMS_Buyer(mBinder.webView);
        }


        //Display Dialog
        dialog.show();
    }

    // api to get cms page buyer
    private void API_CMS_Buyer(WebView webView) {
        // GETs the buyer terms and loads the terms HTML into the given WebView once the response
        // arrives. Errors only show a snackbar, leaving the dialog open with an empty view.
        NetworkCall.with(SignUpActivity.this)
                .setEndPoint("common/cmspagesbuyer")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int status, JSONObject jsonObjectData, String message) {
                        hideProgressBar();
                        BuyerCMSModel buyerCMSModel;
                        Gson gsonBuilder = new GsonBuilder().create();
                        // The response is mapped to BuyerCMSModel, and only its
                        // terms-and-conditions value is displayed.
                        buyerCMSModel = gsonBuilder.fromJson(jsonObjectData.toString(), BuyerCMSModel.class);
                        // With WebBrowser installed, links tapped in the terms stay inside this
                        // WebView and toggle the progress bar.
                        webView.setWebViewClient(new WebBrowser());
                        webView.getSettings().setLoadsImagesAutomatically(true);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        // The HTML string is loaded with a null base URL, UTF-8 encoding and no
                        // history URL.
                        webView.loadDataWithBaseURL(null, buyerCMSModel.getTermsconditions().getValue(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onError(int status, String message) {
                        hideProgressBar();
                        showErrorSnackBar(message);

                    }
                })
                .makeGetCall();
    }


    // api to get cms page seller
    private void API_CMS_Seller(WebView webView) {
        // Identical to API_CMS_Buyer except for the endpoint. The seller response is also parsed
        // with BuyerCMSModel and read through getTermsconditions.
        NetworkCall.with(SignUpActivity.this)
                .setEndPoint("common/cmspagesseller")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int status, JSONObject jsonObjectData, String message) {
                        hideProgressBar();

                        BuyerCMSModel buyerCMSModel;
                        Gson gsonBuilder = new GsonBuilder().create();
                        buyerCMSModel = gsonBuilder.fromJson(jsonObjectData.toString(), BuyerCMSModel.class);
                        webView.setWebViewClient(new WebBrowser());
                        webView.getSettings().setLoadsImagesAutomatically(true);
                        webView.getSettings().setJavaScriptEnabled(true);
                        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                        webView.loadDataWithBaseURL(null, buyerCMSModel.getTermsconditions().getValue(), "text/html", "UTF-8", null);
                    }

                    @Override
                    public void onError(int status, String message) {
                        hideProgressBar();
                        showErrorSnackBar(message);

                    }
                })
                .makeGetCall();
    }


    // profile Pic Dialog
    void profile_pic_dialog() {

        // Opens a cancellable bottom sheet with camera and gallery buttons. Each open inflates a
        // fresh layout into mCameraBinder.
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        mCameraBinder = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.customer_camera_layout, null, false);
        dialog.setContentView(mCameraBinder.getRoot());
        dialog.setCancelable(true);

        // The window background is made transparent, so only the sheet layout's own drawing is
        // visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Clicks Listener

        // Camera button click
        mCameraBinder.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If any permission in the array is missing, it only asks for them and does not
                // open the camera. The user has to tap again after granting.
                if (!hasPermissionsGranted(permission)) {
                    checkPermission();
                } else {
                    displayCamera();
                }

                // The sheet is hidden in both branches, whether the camera opened or a permission
                // prompt was shown.
                dialog.hide();
            }
        });


        //clicking the list of Gallery items
        mCameraBinder.btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate as the camera button. The picker opens only when all three permissions
                // are already granted.
                if (!hasPermissionsGranted(permission)) {
                    checkPermission();
                } else {
                    getGalleryImages();
                }
                dialog.hide();
            }
        });
        dialog.show();
    }

    //for Gallery Intent
    void getGalleryImages() {
        // Picks from external image storage. The result comes back to onActivityResult with the
        // GALLERY request code.
        Intent intent = new Intent(Intent.ACTION_PICK);
        // The picker offers every image; the result is recompressed to JPEG.
        intent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, GALLERY);
    }

    void checkPermission() {
        // Before API 23 this requests nothing, because permissions are granted at install time
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request code 2909 is the one onRequestPermissionsResult matches.
            requestPermissions(permission, 2909);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The flag follows grantResults[0], which answers the first entry of the permission array,
        // write external storage. Nothing here reopens the camera or gallery after a grant.
        switch (requestCode) {
            case 2909:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    AppClass.mStorePermissions = true;
                } else {
                    Log.e("Permission", "Denied");
                    AppClass.mStorePermissions = false;
                }
                break;
        }
    }

    //get image result
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled. A cancelled capture or pick leaves both path fields
        // unchanged, so an earlier image stays chosen.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Both path fields take the capture file chosen in displayCamera only now that the
                // camera has returned a photo. The Compressor output file is not kept: the preview
                // reloads the path, and sign-up uploads that same path.
                case CAMERA:
                    profile_path_buyer = cameraPath;
                    profile_seller = cameraPath;

                    if (!isSeller) {
                        // Compressor re-encodes the capture as JPEG at quality 60 on the io
                        // scheduler. The callbacks run on the main thread, so Glide and the
                        // snackbar touch views there.
                        new Compressor(this)
                                .setQuality(60)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFileAsFlowable(new File(profile_path_buyer))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File file) {
                                        Glide
                                                .with(SignUpActivity.this)
                                                .load(profile_path_buyer)
                                                .apply(new RequestOptions()
                                                        .placeholder(R.drawable.ic_edit_profile_placeholder))
                                                .apply(RequestOptions.circleCropTransform())
                                                .into(mBinder.includeBuyer.ivBuyerProfile);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // Failure clears only the buyer path. The next buyer
                                        // registration then sends no image.
                                        throwable.printStackTrace();
                                        showErrorSnackBar("Can not load image");
                                        profile_path_buyer = null;
                                    }
                                });
                    } else {
                        // Seller captures also compress the file at profile_path_buyer; both
                        // path fields hold the same capture file, so this is the seller's image
                        // too, and the preview then loads profile_seller.
                        new Compressor(this)
                                .setQuality(60)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFileAsFlowable(new File(profile_path_buyer))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File file) {
                                        Glide
                                                .with(SignUpActivity.this)
                                                .load(profile_seller)
                                                .apply(new RequestOptions()
                                                        .placeholder(R.drawable.ic_edit_profile_placeholder))
                                                .apply(RequestOptions.circleCropTransform())
                                                .into(mBinder.includeSeller.ivSellerProfile);
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        // Clearing profile_seller makes validationFieldSeller
                                        // demand a new image before it calls API_SignUp.
                                        throwable.printStackTrace();
                                        showErrorSnackBar("Can not load image");
                                        profile_seller = null;
                                    }
                                });
                    }


                    break;
                case GALLERY:
                    // Gallery results set both path fields from one lookup, so whichever form
                    // registers later finds the same image. A provider that gives no file path
                    // gives no image.
                    final Uri uri = data.getData();
                    // The same URI is resolved twice, so both fields hold the same path, or both
                    // are null.
                    profile_path_buyer = getRealPathFromURI(uri);
                    profile_seller = getRealPathFromURI(uri);
                    // Only the buyer field is tested, which is enough because both lookups return
                    // the same value. A null path skips compression and the preview entirely.
                    if (profile_path_buyer == null) {
                        showErrorSnackBar("Can not load image");
                        break;
                    }

                    if (!isSeller) {
                        new Compressor(this)
                                .setQuality(60)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFileAsFlowable(new File(profile_path_buyer))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File file) {
                                        // uri is final so the callback can capture it. Any
                                        // exception from the Glide call is caught and only
                                        // printed.
                                        if (uri != null) {
                                            try {
                                                mBinder.includeBuyer.ivBuyerProfile.setVisibility(View.VISIBLE);
                                                Glide
                                                        .with(SignUpActivity.this)
                                                        .load(profile_path_buyer)
                                                        .apply(new RequestOptions()
                                                                .placeholder(R.drawable.ic_edit_profile_placeholder))
                                                        .apply(RequestOptions.circleCropTransform())
                                                        .into(mBinder.includeBuyer.ivBuyerProfile);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        showErrorSnackBar("Can not load image");
                                        // As with the camera, a failed compression drops the image
                                        // from the next buyer registration.
                                        profile_path_buyer = null;
                                    }
                                });
                    } else {
                        new Compressor(this)
                                .setQuality(60)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFileAsFlowable(new File(profile_path_buyer))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Consumer<File>() {
                                    @Override
                                    public void accept(File file) {
                                        if (uri != null) {
                                            try {
                                                // The seller preview is made visible before Glide
                                                // loads profile_seller into it.
                                                mBinder.includeSeller.ivSellerProfile.setVisibility(View.VISIBLE);
                                                Glide
                                                        .with(SignUpActivity.this)
                                                        .load(profile_seller)
                                                        .apply(new RequestOptions()
                                                                .placeholder(R.drawable.ic_edit_profile_placeholder))
                                                        .apply(RequestOptions.circleCropTransform())
                                                        .into(mBinder.includeSeller.ivSellerProfile);

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }, new Consumer<Throwable>() {
                                    @Override
                                    public void accept(Throwable throwable) {
                                        throwable.printStackTrace();
                                        showErrorSnackBar("Can not load image");
                                        // A null seller path blocks seller registration until
                                        // another image is chosen.
                                        profile_seller = null;
                                    }
                                });
                    }

                    break;
                default:
                    break;
            }
        }
    }

    // check permission
    private boolean hasPermissionsGranted(String[] permissions) {
        // Returns false at the first permission that is not granted and true only when every entry
        // passes. An empty array returns true.
        for (String permission1 : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission1) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    //display camera
    private void displayCamera() {
        Intent intentLoadNewImage;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The capture is aborted with a toast when this app-named folder on external storage
            // cannot be created. The photo itself is created in
            // getExternalFilesDir(DIRECTORY_PICTURES), not in this folder.
            File file = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
            try {
                if (!file.exists() && !file.mkdirs()) {
                    Toast.makeText(this, R.string.str_storage_error, Toast.LENGTH_LONG).show();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file name is "IMG_" plus a yyyyMMdd_HHmmss stamp plus "_". createTempFile then
            // appends random digits and ".png", so two captures within the same second still get
            // distinct files.
            String TIMESTAMP = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String imageFileName = "IMG_" + TIMESTAMP + "_";
            File storageDir =
                    getExternalFilesDir(Environment.DIRECTORY_PICTURES);

            try {
                File photoFile =
                        File.createTempFile(
                                imageFileName,  /* prefix */
                                ".png",         /* suffix */
                                storageDir      /* directory */
                        );

                // FileProvider needs this authority string to match a provider declared for the
                // app, or getUriForFile throws.
                Uri imageUri = FileProvider.getUriForFile(
                        this,
                        "com.rentedex.fileprovider",
                        photoFile);

                intentLoadNewImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intentLoadNewImage.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);


                // The path is kept before the camera starts, because the intent result carries no
                // path; onActivityResult takes it for both forms once a photo was taken.
                cameraPath = photoFile.getAbsolutePath();
                try {

                    // When no camera app handles the intent, the exception is only printed.
                    // cameraPath is already set, but it is copied only on a RESULT_OK callback.
                    startActivityForResult(intentLoadNewImage, CAMERA);
                } catch (ActivityNotFoundException ex) {
                    ex.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();

            }
        } else {
            // The pre-N branch writes straight into the app-named folder, with the current epoch
            // milliseconds plus ".png" as the name.
            File file = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
            try {
                // The mkdirs result is not checked on this branch, so the capture is attempted
                // even if the folder is missing.
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            File photoFile = new File(file, new Date().getTime() + ".png");
            Uri imageUri = Uri.fromFile(photoFile);
            intentLoadNewImage = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            intentLoadNewImage.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraPath = photoFile.getAbsolutePath();
            try {
                startActivityForResult(intentLoadNewImage, CAMERA);
            } catch (ActivityNotFoundException ex) {
                ex.printStackTrace();
            }
        }

    }

    // Select Media From Gallery
    public String getRealPathFromURI(Uri contentUri) {
        // Asks the resolver for the DATA column of the URI and returns the first row's value. It
        // returns null when the query yields no cursor, and the cursor is closed in finally even
        // on the return path.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            try {
                int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                return cursor.getString(column_index);
            } finally {
                cursor.close();
            }
        } else
            return null;
    }

    // validation Field BUYER
    private void validationFieldBuyer() {
        // The checks run in order, and the first failure focuses its field and shows its message.
        // The buyer profile image is optional and is not checked.
        String name = mBinder.includeBuyer.etName.getText().toString().trim();
        String email = mBinder.includeBuyer.etEmail.getText().toString().trim();
        String password = mBinder.includeBuyer.etPassword.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            mBinder.includeBuyer.etName.requestFocus();
            showErrorSnackBar(getString(R.string.val_name));
        } else if (TextUtils.isEmpty(email)) {
            mBinder.includeBuyer.etEmail.requestFocus();
            showErrorSnackBar(getString(R.string.val_email));
        } else if (!isValidEmail(email)) {
            mBinder.includeBuyer.etEmail.requestFocus();
            showErrorSnackBar(getString(R.string.val_email_valid));
        } else if (TextUtils.isEmpty(password)) {
            mBinder.includeBuyer.etPassword.requestFocus();
            showErrorSnackBar(getString(R.string.val_password));
        } else if (password.trim().length() < 6) {
            mBinder.includeBuyer.etPassword.requestFocus();
            showErrorSnackBar(getString(R.string.validation_customer_password_max));
        } else {
            API_SignUp();
        }

    }

    // validation Field SELLER
    private void validationFieldSeller() {
        String storeName = mBinder.includeSeller.etStoreName.getText().toString().trim();
        String sellerName = mBinder.includeSeller.etSellerName.getText().toString().trim();
        String email = mBinder.includeSeller.etEmail.getText().toString().trim();
        String password = mBinder.includeSeller.etPassword.getText().toString().trim();

        // The image is checked first and focuses no field, so a seller without a picture sees only
        // this message even when the text fields are empty.
        if (profile_seller == null) {
            showErrorSnackBar(getString(R.string.validation_select_local_image));
        } else if (TextUtils.isEmpty(storeName)) {
            mBinder.includeSeller.etStoreName.requestFocus();
            showErrorSnackBar(getString(R.string.val_store_name));
        } else if (TextUtils.isEmpty(sellerName)) {
            mBinder.includeSeller.etSellerName.requestFocus();
            showErrorSnackBar(getString(R.string.val_seller_name));
        } else if (TextUtils.isEmpty(email)) {
            mBinder.includeSeller.etEmail.requestFocus();
            showErrorSnackBar(getString(R.string.val_email));
        } else if (!isValidEmail(email)) {
            mBinder.includeSeller.etEmail.requestFocus();
            showErrorSnackBar(getString(R.string.val_email_valid));
        } else if (TextUtils.isEmpty(password)) {
            mBinder.includeSeller.etPassword.requestFocus();
            showErrorSnackBar(getString(R.string.val_password));
        } else if (password.trim().length() < 6) {
            mBinder.includeSeller.etPassword.requestFocus();
            showErrorSnackBar(getString(R.string.validation_customer_password_max));
        } else if (mBinder.includeSeller.etContact.getText().toString().trim().equalsIgnoreCase("")) {
            mBinder.includeSeller.etContact.requestFocus();
            showErrorSnackBar(getString(R.string.validation_empty_mobile_no));
        } else if (mBinder.includeSeller.etContact.getText().toString().trim().length() < 9) {
            mBinder.includeSeller.etContact.requestFocus();
            showErrorSnackBar(getString(R.string.validation_invalid_mobile_no));
        } else if (mBinder.includeSeller.etContact.getText().toString().trim().length() > 9) {
            mBinder.includeSeller.etContact.requestFocus();
            showErrorSnackBar(getString(R.string.validation_invalid_mobile_no));
        } else if (String.valueOf(city_id) == null || String.valueOf(city_id).equalsIgnoreCase("0")) {
            showErrorSnackBar(getString(R.string.validation_empty_city));
        } else {
            API_SignUp();
        }

    }

    // api to call API for SIGN_UP
    private void API_SignUp() {
        // Builds text parts and an optional file part from isSeller and posts them to the
        // registration endpoint. The field values are read again here, untrimmed except for the
        // contact number.
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, File> files = new HashMap<>();

        if (isSeller) {
            params.put("fullname", mBinder.includeSeller.etSellerName.getText().toString());
            params.put("store_name", mBinder.includeSeller.etStoreName.getText().toString());
            params.put("email", mBinder.includeSeller.etEmail.getText().toString());
            params.put("password", mBinder.includeSeller.etPassword.getText().toString());
            // device_id carries the current FirebaseInstanceId token.
            params.put("device_id", FirebaseInstanceId.getInstance().getToken());
            params.put("city_id", String.valueOf(city_id));
            params.put("device_type", "A");
            params.put("user_type", "S");
            // The stored contact is the text of R.string._971 followed by the trimmed digits from
            // the field.
            params.put("contact_number", getResources().getString(R.string._971) +mBinder.includeSeller.etContact.getText().toString().trim());
            if (profile_seller != null) {
                // The image is sent only when a path is held. Validation has already required it
                // for sellers.
                files.put("profile_image", new File(profile_seller));
            }
        } else {
            params.put("fullname", mBinder.includeBuyer.etName.getText().toString());
            params.put("email", mBinder.includeBuyer.etEmail.getText().toString());
            params.put("password", mBinder.includeBuyer.etPassword.getText().toString());
            params.put("device_id", FirebaseInstanceId.getInstance().getToken());
            // Buyers send an empty city_id and no store name or contact number.
            params.put("city_id", "");
            params.put("device_type", "A");
            params.put("user_type", "B");

            if (profile_path_buyer != null) {
                files.put("profile_image", new File(profile_path_buyer));
            }
        }

        // The text parameters and the files map go into one request sent with makeCall, unlike the
        // GET fetches above.
        NetworkCall.with(SignUpActivity.this).setRequestParams(params).setEndPoint("common/registration").setFiles(files)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int status, JSONObject jsonObjectData, String message) {
                        hideProgressBar();
                        RegistrationModel registrationModel = null;
                        Gson gsonBuilder = new GsonBuilder().create();
                        registrationModel = gsonBuilder.fromJson(jsonObjectData.toString(), RegistrationModel.class);
                        // A reply delivered to onSuccess can still report getSuccess false. In
                        // that case only its message is shown and the user stays on the form.
                        if (!registrationModel.getSuccess()) {
                            showErrorSnackBar(registrationModel.getMessage());
                        } else {
                            // On success, a message dialog with a transparent window shows the
                            // server message. Its OK button opens sign-in with the task cleared
                            // and then dismisses the dialog.
                            final MessageDialog dialog = new MessageDialog(SignUpActivity.this, getString(R.string.account_successfully), registrationModel.getMessage(), true);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    SignInActivity.launch(SignUpActivity.this, true);
                                    dialog.dismiss();
                                }
                            });
                            dialog.show();
                        }


                    }

                    @Override
                    public void onError(int status, String message) {
                        hideProgressBar();
                        showErrorSnackBar(message);


                    }
                })
                .makeCall();
    }


    // shows the progress bar while pages load in the webview
    private class WebBrowser extends WebViewClient {
        /**
         * Both URL-loading overloads load the link in the same WebView and return true, so
         * navigation never leaves the dialog. Each load shows the progress bar.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            //show your progress
            showProgressBar();
            return true;
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The LOLLIPOP-and-up overload takes the URL from the request, and the older string
            // overload covers the rest.
            view.loadUrl(request.getUrl().toString());
            showProgressBar();
            return true;
        }

        @Override
        public void onPageFinished(WebView view, final String url) {
            System.out.println("on finish");
            // Every finished page hides the progress bar, including the initial HTML loaded by the
            // CMS calls.
            hideProgressBar();
        }
    }


}
