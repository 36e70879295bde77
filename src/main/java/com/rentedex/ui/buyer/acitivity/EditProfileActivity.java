/*
 * Profile editor. onCreate fills the form from the session user, and the photo tap opens a bottom
 * sheet offering the camera or the gallery. A picked picture's local path is kept in newImagePath
 * and previewed. Save checks the name, then posts it, plus the photo only when one was picked, to
 * common/editprofile. The request codes CAMERA and GALLERY tie each picker to onActivityResult.
 * The camera writes into a file made beforehand, whose path is read back from cameraPath, not from
 * the result.
 */
package com.rentedex.ui.buyer.acitivity;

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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivityEditProfileBinding;
import com.rentedex.databinding.CustomerCameraLayoutBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.pojo.SignInModel;
import com.rentedex.ui.activities.authentication.pojo.User;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Buyer profile edit: name and an optional new photo (camera or gallery), saved through
 * "common/editprofile"; the returned user replaces the session user and the screen closes with
 * RESULT_OK. The email is shown read-only.
 */
public class EditProfileActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult.
     */
    final int CAMERA = 0;
    final int GALLERY = 1;
    /**
     * All three must be granted before either picker opens.
     */
    String[] permission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    ActivityEditProfileBinding mBinder;
    /**
     * Kept in a field so onPause can dismiss it.
     */
    BottomSheetDialog dialog;
    /** Local file of a newly picked photo; null while the stored photo is kept. */
    String newImagePath;
    /**
     * Set in openCamera before the camera starts; read when the CAMERA result arrives.
     */
    String cameraPath;

    public static void launch(Activity activity, boolean clearAll) {
        Intent intent = new Intent(activity, EditProfileActivity.class);
        if (clearAll) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile);
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(this);
        mBinder.included.title.setText(R.string.edt_profile);
        // Requires a stored session user; the form is filled straight from it.
        User user = session.getUser();
        mBinder.etName.setText(user.getFullname());
        mBinder.etEmail.setText(user.getEmail());
        glideLoader.loadImageCircle(user.getProfile_image(), mBinder.ivProfile);
        mBinder.ivProfile.setOnClickListener(this);
        mBinder.btnSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves the back, photo and save views, chosen by view id.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivProfile:
                showPhotoDialog();
                break;
            case R.id.btnSave:
                String name = mBinder.etName.getText().toString().trim();
                // A name that is empty after trimming blocks the save and marks the field.
                if (TextUtils.isEmpty(name)) {
                    mBinder.etName.setError(getString(R.string.val_name));
                    mBinder.etName.requestFocus();
                } else {
                    hideSoftKeyboard();
                    API_Edit_Profile(name);
                }
                break;
        }
    }

    private void showPhotoDialog() {
        // A new sheet is made on each tap and replaces the one held in the field.
        dialog = new BottomSheetDialog(this);
        final CustomerCameraLayoutBinding mCameraBinder = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.customer_camera_layout, null, false);
        dialog.setContentView(mCameraBinder.getRoot());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // One listener serves both buttons and tells them apart by view identity.
        View.OnClickListener pick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Without every permission this tap only asks for them; the user taps again.
                if (!hasPermissionsGranted()) {
                    ActivityCompat.requestPermissions(EditProfileActivity.this, permission, 2909);
                } else if (view == mCameraBinder.btnCamera) {
                    openCamera();
                } else {
                    startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY);
                }
            }
        };
        mCameraBinder.btnCamera.setOnClickListener(pick);
        mCameraBinder.btnGallery.setOnClickListener(pick);
        dialog.show();
    }

    private boolean hasPermissionsGranted() {
        // Returns false at the first permission not granted.
        for (String p : permission) {
            if (ActivityCompat.checkSelfPermission(this, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private void openCamera() {
        try {
            // createTempFile puts a unique number between the prefix and the suffix, so captures
            // never overwrite one another.
            File image = File.createTempFile("IMG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            cameraPath = image.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // The authority must match a FileProvider declared for the app, or getUriForFile
            // throws IllegalArgumentException.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.rentedex.fileprovider", image));
            startActivityForResult(intent, CAMERA);
        } catch (IOException | ActivityNotFoundException e) {
            showErrorSnackBar(getString(R.string.str_storage_error));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick keeps whatever photo was chosen before.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == CAMERA) {
            // With EXTRA_OUTPUT the result Intent may carry no data, so the path saved before
            // capture is used.
            path = cameraPath;
        } else if (requestCode == GALLERY && data != null && data.getData() != null) {
            // A gallery content URI is turned into a file path; if it cannot be, path stays null.
            path = getRealPathFromURI(data.getData());
        }
        // A null path leaves newImagePath and the preview unchanged.
        if (path != null) {
            newImagePath = path;
            glideLoader.loadImageCircle(newImagePath, mBinder.ivProfile);
        }
    }

    private String getRealPathFromURI(Uri contentUri) {
        String res = null;
        // Only the DATA column, the file path, is asked for.
        Cursor cursor = getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            // An empty result leaves res null.
            if (cursor.moveToFirst()) {
                res = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
            // The cursor is closed whenever the query returned one.
            cursor.close();
        }
        return res;
    }

    private void API_Edit_Profile(String name) {
        HashMap<String, String> params = new HashMap<>();
        params.put("fullname", name);
        HashMap<String, File> files = new HashMap<>();
        // With no new photo, the request carries only the name.
        if (newImagePath != null) {
            files.put("profile_image", new File(newImagePath));
        }
        NetworkCall.with(this)
                .setHeaders(session.getToken())
                .setEndPoint("common/editprofile")
                .setRequestParams(params)
                .setFiles(files)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        // The reply has the same shape as a sign-in reply, so it is read as a
                        // SignInModel.
                        SignInModel signInModel = new GsonBuilder().create().fromJson(response.toString(), SignInModel.class);
                        // As in the seller's edit screen, the returned user and its flags replace
                        // the session's, so the drawer shows the new name and photo.
                        session.setUser(signInModel.getUser());
                        session.setKeyIsMerge(signInModel.getIs_merge());
                        session.setKeyUserRegistered(signInModel.getIs_user_registered());
                        session.setKeyEmailVerified(signInModel.getIs_email_verified());
                        showToastShort(signInModel.getMessage());
                        // Lets a caller that started this screen for a result know the session
                        // user changed.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The sheet is dismissed when the screen leaves the foreground, so it is not left open
        // over a paused activity.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
