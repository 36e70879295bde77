/*
 * Lets a seller edit their full name, store name, contact number and profile picture, with the
 * fields prefilled from the session's stored user. Tapping the picture opens a bottom sheet
 * offering camera or gallery; either one first needs the storage and camera permissions, and the
 * picked image's file path is kept in profile_path. Submitting validates the two names, then sends
 * the text fields and any chosen image in one request to common/editprofile. On success the
 * returned user and flags replace those in the session, and two seconds later the screen switches
 * to ManageProductFragment. Camera results depend on displayCamera having stored cameraPath before
 * the capture activity starts.
 */
package com.rentedex.ui.seller.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.AppClass;
import com.rentedex.R;
import com.rentedex.databinding.CustomerCameraLayoutBinding;
import com.rentedex.databinding.FragmentEditProfileSellerBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.seller.activity.EditProfileSellerActivity;
import com.rentedex.ui.activities.authentication.pojo.SignInModel;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class EditProfileSellerFragment extends BaseFragment implements View.OnClickListener {

    /**
     * View binding created in onCreateView; every click handler, the validation and the request
     * read their values from it, so none of them may run before the view exists.
     */
    FragmentEditProfileSellerBinding mBinder;
    /**
     * Replaced by a fresh binding each time the picture dialog opens.
     */
    CustomerCameraLayoutBinding mCameraBinder;
    /**
     * profile_path stays null until an image comes back from the gallery or camera, and only a
     * non-null value adds a file part to the upload; cameraPath holds the capture target between
     * starting the camera and its result.
     */
    String profile_path, cameraPath;
    /**
     * All three must be granted before either image source opens; the same array is what
     * checkPermission requests.
     */
    String[] permission = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    boolean isFromProduct;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Lets this fragment take part in the host activity's options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) getActivity().findViewById(R.id.tvTitle)).setText(R.string.complete_profile);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_edit_profile_seller, container, false);

        // The email is only displayed; it is not among the values API_Edit_Profile sends.
        mBinder.etEmail.setText(session.getUser().getEmail());
        mBinder.etSellerName.setText(session.getUser().getFullname());
        mBinder.etStoreName.setText(session.getUser().getStore_name());
        mBinder.etContact.setText(session.getUser().getContact_number());


        // The placeholder shows while the stored image loads or when none is set, and the circle
        // crop gives the round avatar.
        Glide.with(this).load(session.getUser().getProfile_image())
                .apply(new RequestOptions().placeholder(R.drawable.ic_circle_placeholder))
                .apply(RequestOptions.circleCropTransform())
                .into(mBinder.ivSellerProfile);


        mBinder.btnSubmitSeller.setOnClickListener(this);
        mBinder.ivSellerProfile.setOnClickListener(this);

        return mBinder.getRoot();
    }

    /**
     * Looks up a drawable by name in this app's package; Resources.getIdentifier yields 0 when no
     * drawable has that name.
     */
    public int getImage(String imageName) {

        return this.getResources().getIdentifier(imageName, "drawable", mContext.getPackageName());
    }

    private void API_Edit_Profile() {

        // Values are trimmed, so a name typed as "  Ann  " is sent as "Ann".
        HashMap<String, String> map = new HashMap<>();
        map.put("fullname", mBinder.etSellerName.getText().toString().trim());
        map.put("store_name", mBinder.etStoreName.getText().toString().trim());
        map.put("contact_number", mBinder.etContact.getText().toString().trim());

        HashMap<String, File> files = new HashMap<>();
        // Without a newly picked image the request carries no profile_image part, so the text
        // fields can be saved on their own.
        if (profile_path != null) {
            files.put("profile_image", new File(profile_path));
        }

        NetworkCall.with(mContext)
                .setHeaders(session.getToken())
                .setRequestParams(map)
                .setEndPoint("common/editprofile")
                .setFiles(files)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int responseCode, JSONObject responseObject, String body) {
                        hideProgressBar();
                        // The whole response body is parsed as a sign-in result, so the server is
                        // expected to answer with the same user shape as at sign-in.
                        SignInModel signInModelModel = new GsonBuilder().create().fromJson(responseObject.toString(), SignInModel.class);
                        session.setUser(signInModelModel.getUser());
                        session.setKeyIsMerge(signInModelModel.getIs_merge());
                        session.setKeyUserRegistered(signInModelModel.getIs_user_registered());
                        session.setKeyEmailVerified(signInModelModel.getIs_email_verified());

                        // The snackbar below shows at once, while the switch to the product list
                        // waits 2000 ms, giving the message time to be read before the screen
                        // changes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // A screen left within the delay has nothing to switch.
                                if (!isAdded()) {
                                    return;
                                }
                                // Replaces whatever is in frameLayoutNavigationScreen, so the host
                                // activity's layout must contain that container.
                                getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.frameLayoutNavigationScreen, new ManageProductFragment()).commit();
                            }
                        }, 2000);

                        showSnackBar(signInModelModel.getMessage());
                    }

                    @Override
                    public void onError(int responseCode, String responseErrorBody) {
                        // Failure only removes the progress bar; the entered values stay in the
                        // fields for another try.
                        hideProgressBar();
                    }
                }).makeCall();
    }

    /**
     * Checks the store name before the seller name, so only one error is shown per tap; the
     * request starts only when both are non-blank after trimming.
     */
    private void validationFieldSeller() {
        String storeName = mBinder.etStoreName.getText().toString().trim();
        String sellerName = mBinder.etSellerName.getText().toString().trim();
        if (TextUtils.isEmpty(storeName)) {
            mBinder.etStoreName.setError(getString(R.string.val_store_name));
            mBinder.etStoreName.requestFocus();
            // A watcher is added on every failed submit, and any edit to the field clears the
            // error message.
            mBinder.etStoreName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mBinder.etStoreName.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } else if (TextUtils.isEmpty(sellerName)) {
            mBinder.etSellerName.setError(getString(R.string.val_name));
            mBinder.etSellerName.requestFocus();
            mBinder.etSellerName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mBinder.etSellerName.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
        } else {
            API_Edit_Profile();
        }
    }


    @Override
    public void onClick(View view) {
        // Both the submit button and the profile picture route through this one listener, told
        // apart by view id.
        switch (view.getId()) {
            case R.id.btnSubmitSeller:

                validationFieldSeller();
                break;
            case R.id.ivSellerProfile:
                profile_pic_dialog();
                break;
        }
    }

    void profile_pic_dialog() {
        // A new dialog and binding are built on each tap, so nothing from an earlier dialog
        // carries over.
        BottomSheetDialog dialog = new BottomSheetDialog(mContext);
        mCameraBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.customer_camera_layout, null, false);
        dialog.setContentView(mCameraBinder.getRoot());
        dialog.setCancelable(true);
        // The transparent window background lets the layout's own background show instead of the
        // default sheet colour.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCameraBinder.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When any permission is missing this only asks for it; the result handler opens
                // nothing, so the user has to tap the source again once it is granted.
                if (!hasPermissionsGranted(permission)) {
                    checkPermission();
                } else {
                    displayCamera();
                }
                // The dialog hides whichever branch ran, including when only a permission request
                // was made.
                dialog.hide();
            }
        });
        mCameraBinder.btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    void getGalleryImages() {

        Intent i = new Intent(Intent.ACTION_PICK);
        // Offers every image.
        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Request code 100 is what onActivityResult matches to treat the result as a gallery pick.
        startActivityForResult(i, 100);
    }

    void checkPermission() {
        // Before Android M permissions are granted at install time, so nothing is requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permission, 2909);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 2909:
                // An interrupted request delivers no results
                if (grantResults.length == 0) {
                    break;
                }
                // Only the first result, the write-storage permission, decides the stored flag;
                // the others are not read here.
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "Granted");
                    AppClass.mStorePermissions = true;
                } else if (grantResults[0] == PackageManager.PERMISSION_DENIED) {
                    Log.e("Permission", "Denied");
                    AppClass.mStorePermissions = false;
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the result code first, so cancelled or failed pickers and captures change
        // neither profile_path nor the picture.
        switch (resultCode) {
            case Activity.RESULT_OK:
                if (requestCode == 100) {
                    Uri selectedImageUri = data.getData();
                    // The content Uri is turned into a file path because the upload needs a File;
                    // the path is null when the query finds nothing.
                    profile_path = getRealPathFromURI(selectedImageUri);
                    if (selectedImageUri != null && requestCode == 100) {
                        try {
                            mBinder.ivSellerProfile.setVisibility(View.VISIBLE);
                            Glide.with(this).load(profile_path)
                                    .apply(new RequestOptions().placeholder(R.drawable.ic_edit_profile_placeholder))
                                    .apply(RequestOptions.circleCropTransform())
                                    .into(mBinder.ivSellerProfile);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                } else if (requestCode == 200) {
                    // The camera writes straight to the file chosen in displayCamera and returns
                    // no Uri, so the path kept before launch becomes profile_path and is loaded.
                    profile_path = cameraPath;
                    try {
                        Glide.with(this).load(profile_path)
                                .apply(new RequestOptions().placeholder(R.drawable.ic_edit_profile_placeholder))
                                .apply(RequestOptions.circleCropTransform())
                                .into(mBinder.ivSellerProfile);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    /**
     * Returns false at the first permission not granted and true only when all pass; an empty
     * array yields true.
     */
    private boolean hasPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(mContext, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Chooses a target file before starting the camera and keeps its path in cameraPath, because
     * the capture result carries no image data when EXTRA_OUTPUT is given.
     */
    private void displayCamera() {
        Uri imageUri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Creates an app-named folder in the external storage root and stops with a toast if
            // it can't be made, although on this branch the photo itself goes to the app's own
            // pictures folder.
            File storageDir = new File(Environment.getExternalStorageDirectory(), this.getResources().getString(R.string.app_name));

            try {
                if (!storageDir.exists()) {
                    if (!storageDir.mkdirs()) {
                        Toast.makeText(mContext, R.string.str_storage_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String timeStamp =
                    new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
            String imageFileName = "IMG_" + timeStamp + "_";
            File storageDir1 = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            try {
                File imageFile = File.createTempFile(imageFileName, ".png", storageDir1);
                imageUri = FileProvider.getUriForFile(
                        mContext,
                        "com.rentedex.fileprovider",
                        imageFile);
                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Set only after the temp file exists; profile_path keeps its earlier value until
                // a photo is taken.
                cameraPath = imageFile.getAbsolutePath();
                try {
                    // Request code 200 marks the result as a camera capture in onActivityResult.
                    startActivityForResult(takePictureIntent, 200);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            File storageDir = new File(Environment.getExternalStorageDirectory(), this.getResources().getString(R.string.app_name));
            try {
                // On older versions the result of mkdirs is not checked, and the photo is written
                // straight into this folder through a plain file Uri.
                storageDir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            File photo = null;
            // The file is named by the current time in milliseconds, so a value of 1700000000000
            // gives 1700000000000.png.
            photo = new File(storageDir, (new Date()).getTime() + ".png");
            imageUri = Uri.fromFile(photo);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraPath = photo.getAbsolutePath();
            try {
                startActivityForResult(takePictureIntent, 200);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public String getRealPathFromURI(Uri contentUri) {
        // Reads the MediaStore DATA column, which holds the file's path on disk, from the first
        // row the provider returns.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
        // A null cursor, such as from a provider that can't answer the query, yields a null path
        // and so no image upload.
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else
            return null;
    }

    /**
     * Opens the seller's edit-profile screen in its activity, as a fragment can't be started on its
     * own. When isClearTop is true the new task clears the current one, so back navigation does
     * not return to fromActivity; otherwise it stacks on top.
     */
    public static void launch(Activity fromActivity, boolean isClearTop) {

        // Both branches open the same activity with the same fade transition; only the task flags
        // differ.
        if (isClearTop) {
            Intent intent = new Intent(fromActivity, EditProfileSellerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // No-animation suppresses the default window transition, leaving the fade set just
            // after as the only one seen.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            fromActivity.startActivity(intent);
            fromActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {

            Intent intent = new Intent(fromActivity, EditProfileSellerActivity.class);
            fromActivity.startActivity(intent);
            fromActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
}
