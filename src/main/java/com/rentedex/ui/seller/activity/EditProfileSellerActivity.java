/*
 * Lets a signed-in seller edit their store name, seller name, contact number, city and profile
 * photo, and sends them to the common/editprofile endpoint. onCreate fills the form from the
 * session user and starts the city-list request; that response fills the spinner, whose selection
 * listener sets city_id. Tapping the photo opens a camera-or-gallery bottom sheet, and
 * onActivityResult compresses the chosen image and leaves its path in profile_path. Submit runs
 * validationFieldSeller, which either shows the first failing field's error or calls
 * API_Edit_Profile. A successful reply replaces the session user, then either closes this screen
 * or opens the buyer dashboard after a delay.
 */
package com.rentedex.ui.seller.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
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
import android.os.Handler;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.AppClass;
import com.rentedex.R;
import com.rentedex.databinding.ActivityEditProfileSellerBinding;
import com.rentedex.databinding.CustomerCameraLayoutBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.pojo.SignInModel;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.seller.adapter.SpinnerCityListAdapter;
import com.rentedex.ui.seller.model.CityData;
import com.rentedex.ui.seller.model.City_master;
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

public class EditProfileSellerActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = EditProfileSellerActivity.class.getSimpleName();

    /**
     * Binding for the main layout, set in onCreate. Every form read and write goes through it.
     */
    ActivityEditProfileSellerBinding mBinder;
    /**
     * Binding for the bottom sheet's camera and gallery buttons. It is inflated again each time
     * profile_pic_dialog runs.
     */
    CustomerCameraLayoutBinding mCameraBinder;
    /**
     * profile_path holds either the session's stored image value or a local file path from the
     * camera or gallery. Only a value without "http" is sent as a file. cameraPath is the file the
     * camera app was told to write to.
     */
    String profile_path, cameraPath;
    /**
     * Kept as a field so that onPause can dismiss the sheet.
     */
    BottomSheetDialog dialog;
    boolean isFromProduct;
    /**
     * Request codes passed to startActivityForResult and matched in the switch in
     * onActivityResult.
     */
    final int CAMERA = 0;
    final int GALLERY = 1;
    /**
     * Both the camera and gallery buttons need every one of these to be granted before they act.
     * Otherwise they request the whole set.
     */
    String[] permission = new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
    /**
     * Id of the selected spinner row. Zero means the placeholder row or no selection yet, and
     * validation rejects it.
     */
    private int city_id;
    /**
     * Spinner index of the row matching the user's saved city. It keeps its default of 0 when no
     * row matches.
     */
    private int cityPos;
    CityData cityData;
    /**
     * Filled by the city-list response. setCitySpinner then inserts a placeholder row at index 0,
     * so spinner positions line up with this list.
     */
    ArrayList<City_master> cityDataList = new ArrayList<>();
     /**
      * Read from the launching intent. It decides whether a successful save closes this screen or
      * opens the buyer dashboard.
      */
     boolean isFromProfile;

    /**
     * With isClearTop true, the new-task and clear-task flags discard the existing task, so this
     * screen becomes the only one in it. With false, it is pushed on the current stack. Both paths
     * use a fade transition.
     */
    public static void launch(Activity activity, boolean isClearTop) {
        if (isClearTop) {
            Intent intent = new Intent(activity, EditProfileSellerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            activity.startActivity(new Intent(activity, EditProfileSellerActivity.class));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be bound before setUpToolbar and the field setters below touch mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile_seller);
        setUpToolbar();
        Bundle b= getIntent().getExtras();
        if(b!=null&&b.containsKey("isFromProfile"))
        {
            isFromProfile= b.getBoolean("isFromProfile");
        }
        // Runs asynchronously. The spinner stays empty until the response arrives, so city_id
        // stays 0 until a row is selected.
        apigetCityList();
        // Starts from the stored image value. The submit only uploads a file once a new local
        // image replaces it.
        profile_path = session.getUser().getProfile_image();
        mBinder.etEmail.setText(session.getUser().getEmail());
        mBinder.etSellerName.setText(session.getUser().getFullname());
        mBinder.etStoreName.setText(session.getUser().getStore_name());
        // A stored number loses its first four characters before display. On submit,
        // API_Edit_Profile puts a fixed string resource in front of the digits the user leaves in
        // the field.
        if (!session.getUser().getContact_number().isEmpty()) {
            String contact = session.getUser().getContact_number().substring(4);
            mBinder.etContact.setText(contact);
        } else {
            mBinder.etContact.setText("");
        }
        // Shows the stored photo cropped to a circle, with a placeholder while loading.
        Glide.with(this)
                .load(session.getUser().getProfile_image())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_circle_placeholder))
                .apply(RequestOptions.circleCropTransform())
                .into(mBinder.ivSellerProfile);
        mBinder.btnSubmitSeller.setOnClickListener(this);
        mBinder.ivSellerProfile.setOnClickListener(this);
    }

    /**
     * Reads the FromManageProduct extra into isFromProduct when the launching intent carries it. A
     * missing bundle or key leaves the field false.
     */
    public void getBundle() {
        Bundle b = getIntent().getExtras();
        if (null != b) {
            if (b.containsKey("FromManageProduct")) {
                isFromProduct = b.getBoolean("FromManageProduct");
            }
        }
    }

    /**
     * Fetches cities with a GET to common/getcitylist, showing the progress bar while it runs.
     */
    private void apigetCityList() {
        final NetworkCall networkCall = NetworkCall.with(this);
        networkCall
                .setEndPoint("common/getcitylist")
                .setResponseListener(new RetrofitResponseListener() {

                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int responseCode, JSONObject responseBody, String message) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        // The whole response body is parsed as CityData, and its city_master list
                        // supplies the rows.
                        cityData = gson.fromJson(responseBody.toString(), CityData.class);

                        // Appends rather than replaces, so a second call would add the cities
                        // again after the earlier rows.
                        cityDataList.addAll(cityData.getCity_master());
                        // An empty list leaves the spinner without an adapter, so no selection
                        // ever sets city_id.
                        if (cityDataList.size() > 0) {
                            setCitySpinner(cityDataList);
                        }
                    }


                    @Override
                    public void onError(int responseCode, String message) {
                        hideProgressBar();
                        showErrorSnackBar(message);
                    }
                })
                .makeGetCall();
    }

    /**
     * The parameter is the cityDataList field itself as passed in, so the placeholder lands in the
     * shared list that the selection listener reads.
     */
    private void setCitySpinner(ArrayList<City_master> cityDataList) {

        // Placeholder row shown first, labelled with the "city" string and given id 0. Validation
        // treats id 0 as no city chosen.
        City_master cityMaster = new City_master();
        cityMaster.setCity_name_arabic(getResources().getString(R.string.city));
        cityMaster.setCity_id(0);
        cityDataList.add(0, cityMaster);
        mBinder.spinnerCity.setAdapter(new SpinnerCityListAdapter(getApplicationContext(), cityDataList));

        // Matches the user's saved city against each row's Arabic name, ignoring case. When
        // several rows match, the last one wins; with no match, cityPos keeps its earlier value.
        for (int i = 0; i < cityDataList.size(); i++) {
            if (session.getUser().getCity() != null) {

                if (session.getUser().getCity().equalsIgnoreCase(cityDataList.get(i).getCity_name_arabic()))
                    cityPos = i;
            }
        }
        // Setting the selection fires onItemSelected, which copies that row's id into city_id. A
        // returning user therefore passes the city check without touching the spinner.
        mBinder.spinnerCity.setSelection(cityPos);
        mBinder.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // Positions index cityDataList directly, which is valid because the adapter was
                // built from this same list with the placeholder at 0.
                city_id = cityDataList.get(position).getCity_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Looks up a drawable resource id by name in this app's package. Resources.getIdentifier
     * returns 0 when no such drawable exists.
     */
    public int getImage(String imageName) {

        return this.getResources().getIdentifier(imageName, "drawable", this.getPackageName());
    }


    /**
     * Sends the form as request parameters to common/editprofile with the session token as
     * headers. The photo goes as a file only when profile_path is a local path.
     */
    private void API_Edit_Profile()
    {
        HashMap<String, String> params = new HashMap<>();
        params.put("fullname", mBinder.etSellerName.getText().toString().trim());
        params.put("store_name", mBinder.etStoreName.getText().toString().trim());
        // The contact sent is the fixed string resource followed by the digits in the field. This
        // pairs with the four characters removed in onCreate.
        params.put("contact_number", getResources().getString(R.string._971) + mBinder.etContact.getText().toString().trim());
        // Always sent, even as "0", but validationFieldSeller only calls this method after
        // rejecting 0.
        params.put("city_id",String.valueOf(city_id));

        HashMap<String, File> files = new HashMap<>();
        // A value containing "http" is treated as the already stored remote image and is not
        // uploaded. Only camera or gallery paths go in the files map.
        if(!profile_path.contains("http"))
        {
            if (profile_path != null) {
                files.put("profile_image", new File(profile_path));
            }
        }

        NetworkCall.with(this)
                .setHeaders(session.getToken())
                .setRequestParams(params)
                .setEndPoint("common/editprofile")
                .setFiles(files)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int responseCode, JSONObject responseBody, String message) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        // The reply has the same shape as the sign-in response. The session's user
                        // and flags are overwritten with the server's copy, so other screens see
                        // the edited profile.
                        SignInModel signInModel = gson.fromJson(responseBody.toString(), SignInModel.class);
                        session.setUser(signInModel.getUser());
                        session.setKeyIsMerge(signInModel.getIs_merge());
                        session.setKeyUserRegistered(signInModel.getIs_user_registered());
                        session.setKeyEmailVerified(signInModel.getIs_email_verified());
                        // Launched from the profile screen, this one simply closes. Otherwise the
                        // user is sent, after 2000 ms, to the buyer dashboard as a fresh task,
                        // which also removes this screen.
                        if (isFromProfile)
                        {
                            finish();
                        }
                        else
                        {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    BuyerDashboardActivity.launch(EditProfileSellerActivity.this, true);
                                }
                            }, 2000);
                        }
                        // Shown right after finish or scheduling, so it may only be visible during
                        // the two-second delay.
                        showSnackBar(signInModel.getMessage());


                    }

                    // Errors only hide the progress bar. No message is shown and the form keeps
                    // its contents, so the user can submit again.
                    @Override
                    public void onError(int responseCode, String message) {
                        hideProgressBar();
                    }
                })
                .makeCall();

    }

    /**
     * Shows the back arrow, which closes the screen without saving, and sets the title.
     */
    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinder.included.title.setText(getString(R.string.edt_profile));
    }

    /**
     * Checks in a fixed order and stops at the first failure, so only one error is shown per tap.
     * Field errors set an inline error, move focus, and add a watcher that clears the error on the
     * next edit.
     */
    private void validationFieldSeller() {
        String storeName = mBinder.etStoreName.getText().toString().trim();
        String sellerName = mBinder.etSellerName.getText().toString().trim();
        String contact = mBinder.etContact.getText().toString().trim();


        // A null path comes from a failed compression or from a gallery item with no file path.
        // The user must pick another image before saving.
        if (profile_path == null) {
            showErrorSnackBar(getString(R.string.validation_select_local_image));

        } else if (TextUtils.isEmpty(storeName)) {
            mBinder.etStoreName.setError(getString(R.string.val_store_name));
            mBinder.etStoreName.requestFocus();
            // A new watcher is added on every failed attempt. Repeated failures stack watchers,
            // each of which only clears the error.
            mBinder.etStoreName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.etStoreName.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (TextUtils.isEmpty(sellerName)) {
            mBinder.etSellerName.setError(getString(R.string.val_name));
            mBinder.etSellerName.requestFocus();
            mBinder.etSellerName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.etSellerName.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (TextUtils.isEmpty(contact)) {
            mBinder.etContact.setError(getString(R.string.vla_contactno));
            mBinder.etContact.requestFocus();
            mBinder.etContact.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.etContact.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (contact.length() < 9 || contact.length() > 9) {
            mBinder.etContact.setError(getString(R.string.val_atleast_char_phone));
            mBinder.etContact.requestFocus();
            mBinder.etContact.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.etContact.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (mBinder.etContact.getText().toString().trim().equalsIgnoreCase("")) {
            mBinder.etContact.requestFocus();
            showErrorSnackBar(getString(R.string.validation_empty_mobile_no));
        } else if (String.valueOf(city_id) == null || String.valueOf(city_id).equalsIgnoreCase("0")) {
            showErrorSnackBar(getString(R.string.validation_empty_city));
        } else {
            API_Edit_Profile();
        }
    }

    @Override
    public void onClick(View v) {
        // Routes the two registered views: the photo opens the image source sheet, and the submit
        // button starts validation.
        switch (v.getId()) {
            case R.id.ivSellerProfile: {
                profile_pic_dialog();
            }
            break;
            case R.id.btnSubmitSeller: {
                validationFieldSeller();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * Builds a new cancelable bottom sheet each time, with a transparent window background so the
     * layout's own shape shows. Each button re-checks permissions on every tap.
     */
    void profile_pic_dialog() {
        dialog = new BottomSheetDialog(this);
        mCameraBinder = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.customer_camera_layout, null, false);
        dialog.setContentView(mCameraBinder.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCameraBinder.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without every permission, the tap only requests them and the sheet stays open.
                // The user has to tap again after granting.
                if (!hasPermissionsGranted(permission)) {
                    checkPermission();
                } else {
                    displayCamera();
                    dialog.hide();
                }

            }
        });
        mCameraBinder.btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasPermissionsGranted(permission)) {
                    checkPermission();
                } else {
                    getGalleryImages();
                    dialog.hide();
                }

            }
        });
        dialog.show();
    }

    void getGalleryImages() {

        // ACTION_PICK on the external images collection, limited to image types. The result
        // arrives with request code GALLERY.
        Intent liveMediaIntent = new Intent(Intent.ACTION_PICK);
        liveMediaIntent.setDataAndType(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(liveMediaIntent, GALLERY);

    }

    void checkPermission()
    {
        // The runtime request is made only on API 23 and above. Request code 2909 is the one
        // matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            requestPermissions(permission, 2909);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 2909 is handled. The shared AppClass flag follows the first result in the
        // array, which is WRITE_EXTERNAL_STORAGE as ordered in the permission field.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick or capture, are ignored and leave
        // profile_path as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case CAMERA: {
                    // The capture is recompressed to JPEG at quality 60 off the main thread. The
                    // preview is loaded from the original file, and profile_path is then switched
                    // to the compressed copy, which is what gets uploaded. A cancelled capture
                    // never gets here, so profile_path keeps the earlier image.
                    profile_path = cameraPath;
                    new Compressor(this)
                            .setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .compressToFileAsFlowable(new File(profile_path))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    try {
                                        Glide.with(EditProfileSellerActivity.this)
                                                .load(profile_path)
                                                .apply(new RequestOptions()
                                                        .placeholder(R.drawable.ic_edit_profile_placeholder))
                                                .apply(RequestOptions.circleCropTransform())
                                                .into(mBinder.ivSellerProfile);
                                        // From here on profile_path points at the compressed JPEG,
                                        // which is the file API_Edit_Profile uploads.
                                        profile_path = file.getPath();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    showErrorSnackBar("Can not load image");
                                    // Clearing the path makes validationFieldSeller refuse to
                                    // submit until a new image is chosen.
                                    profile_path = null;
                                }
                            });
                    break;
                }
                case GALLERY: {
                    // data is dereferenced without a check. A RESULT_OK from the picker is
                    // expected to carry the chosen item's URI.
                    Uri uri = data.getData();
                    // The gallery URI is turned into a file path through the MediaStore DATA
                    // column, because the compressor and the upload both need a File. A provider
                    // that gives no file path gives no image.
                    profile_path = getRealPathFromURI(uri);
                    if (profile_path == null) {
                        showErrorSnackBar("Can not load image");
                        break;
                    }
                    new Compressor(this)
                            .setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .compressToFileAsFlowable(new File(profile_path))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    // The preview loads profile_path, which at this point is still
                                    // the original gallery file. The compressed copy replaces it
                                    // on the following line.
                                    if (uri != null) {
                                        try {
                                            mBinder.ivSellerProfile.setVisibility(View.VISIBLE);
                                            Glide.with(EditProfileSellerActivity.this)
                                                    .load(profile_path)
                                                    .apply(new RequestOptions()
                                                            .placeholder(R.drawable.ic_edit_profile_placeholder))
                                                    .apply(RequestOptions.circleCropTransform())
                                                    .into(mBinder.ivSellerProfile);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    profile_path = file.getPath();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    showErrorSnackBar("Can not load image");
                                    // As with the camera path, a null here blocks submission until
                                    // another image is picked.
                                    profile_path = null;
                                }
                            });
                    break;
                }
            }
        }
    }

    /**
     * Returns false at the first permission not granted and true only when all of them are
     * granted. An empty array returns true.
     */
    private boolean hasPermissionsGranted(String[] permissions)
    {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void displayCamera() {

        // From API 24 (N) the capture target is a temp file in the app's external pictures
        // directory, shared through a FileProvider URI. On older versions a plain file URI in a
        // folder named after the app is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            File picsDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
            try {
                if (!picsDir.exists()) {
                    // If the app-named folder cannot be created, the capture is abandoned with a
                    // storage error toast.
                    if (!picsDir.mkdirs()) {
                        Toast.makeText(this, R.string.str_storage_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The prefix is "IMG_" plus the current time in yyyyMMdd_HHmmss format. createTempFile
            // adds a unique part and the ".png" suffix, so two captures in the same second still
            // get different files.
            String imageFileName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss",
                    Locale.getDefault()).format(new Date()) + "_";
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File image = null;
            try {
                image = File.createTempFile(
                        imageFileName,  /* prefix */
                        ".png",         /* suffix */
                        storageDir      /* directory */);
                // The authority string must match a provider declared in the app manifest.
                // Otherwise getUriForFile throws and the camera does not open.
                Uri photoUri = FileProvider.getUriForFile(this, "com.rentedex.fileprovider",
                        image);
                Intent pictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                pictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // The path is kept before the camera starts because ACTION_IMAGE_CAPTURE writes
                // to the given output and returns no path in the result.
                cameraPath = image.getAbsolutePath();
                try {
                    // If no camera app handles the intent, the exception is only logged.
                    // cameraPath is already set, but no result will arrive.
                    startActivityForResult(pictureIntent, CAMERA);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        } else {
            File picsDir = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));
            try {
                picsDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The file name is the current time in epoch milliseconds plus ".png", placed in the
            // app-named folder on external storage.
            File file = new File(picsDir, new Date().getTime() + ".png");
            Uri outputFileUri = Uri.fromFile(file);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraPath = file.getAbsolutePath();
            try {
                startActivityForResult(intent, CAMERA);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Queries the content URI for the MediaStore DATA column and reads the first row. It returns
     * null when the resolver gives back no cursor, and the cursor is closed after reading.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String res = null;
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            res = cursor.getString(column_index);
            cursor.close();
        }
        return res;
    }

}
