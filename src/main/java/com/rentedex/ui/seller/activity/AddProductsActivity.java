/*
 * Runs the seller screen for creating a product or editing an existing one: name, description,
 * category, a weight-or-quantity stock type, four image slots and a list of stock rows. onCreate
 * reads the edit flags from the intent and starts requests for the categories and the
 * prevented-word list. In edit mode it also requests the product's details, and the category
 * spinner is selected from whichever of the category and detail replies comes second. Camera or
 * gallery images pass a permission check, are compressed, and land in the slot held in
 * imagePosition. Save validates the form, builds stock JSON from mListOrg, and posts fields plus
 * image files to one add/edit endpoint.
 */
package com.rentedex.ui.seller.activity;

import android.Manifest;
import android.app.Activity;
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
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.rentedex.AppClass;
import com.rentedex.R;
import com.rentedex.databinding.ActivityAddProductsBinding;
import com.rentedex.databinding.CustomerCameraLayoutBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.seller.adapter.AddStockAdapter;
import com.rentedex.ui.seller.adapter.ProductCategoryAdapter;
import com.rentedex.ui.seller.adapter.ProductImageAdapter;
import com.rentedex.ui.seller.model.AddProductModel;
import com.rentedex.ui.seller.model.AllCategories_Model;
import com.rentedex.ui.seller.model.Category_list;
import com.rentedex.ui.seller.model.DeleteProductData;
import com.rentedex.ui.seller.model.ImageDeleteModel;
import com.rentedex.ui.seller.model.PreventwordListModel.PreventwordListModel;
import com.rentedex.ui.seller.model.ProductDetailsModel;
import com.rentedex.ui.seller.model.Product_attribute_list;
import com.rentedex.ui.seller.model.Product_images;
import com.rentedex.widgets.MessageDialog;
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
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for the add-stock text and the save button; the toolbar, image
 * slots, stock rows and dialogs use their own listeners.
 */
public class AddProductsActivity extends BaseActivity implements View.OnClickListener {

    Activity mActivity;
    ActivityAddProductsBinding mBinder;
    private ProductCategoryAdapter modelAdapter;
    private AddStockAdapter mStockAdapter;
    private CustomerCameraLayoutBinding mCameraBinder;
    /**
     * Request code for the camera intent; onActivityResult uses it, together with GALLERYCODE, to
     * tell the two image sources apart.
     */
    private final int CAMERACODE = 1001;
    private final int GALLERYCODE = 1002;
    /**
     * Camera: the file path handed to the camera app, set before the launch so the result handler
     * can find the photo. Gallery: the path resolved from the picked URI. Set to null when
     * compression fails.
     */
    private String imagePath;
    /**
     * isEdit and product_id come from intent extras in getBundle; without extras they stay false
     * and 0, which is add mode.
     */
    private boolean isEdit;
    private int product_id;
    private int postion;
    private AllCategories_Model mModel;
    /**
     * Id of the chosen category as a string, sent as category_id; it is set by the category
     * spinner listener or by the details reply.
     */
    private String category_ids;
    private ProductDetailsModel mProductModel;
    /**
     * "W" for weight or "Q" for quantity; sent as product_type and passed to the stock adapter,
     * and it changes when the type spinner changes.
     */
    private String attribute;
    /**
     * Slot index of the last tapped empty image slot; the camera or gallery result is stored into
     * this slot when it comes back.
     */
    private int imagePosition;
    /**
     * Always four slots once setArrayListData runs. In each slot, id is a server image id or 0,
     * image is the value from the details reply, and imageUpload is a newly picked local file.
     */
    private ArrayList<Product_images> arrImageList;
    private ProductImageAdapter imageAdapter;
    private AddProductModel addProductModel;
    private Product_attribute_list stockModel;
    /**
     * mList backs the stock adapter. mListOrg holds the same row objects plus rows marked deleted,
     * and stock_list is built from it. Edits made through the adapter therefore show in both
     * lists.
     */
    ArrayList<Product_attribute_list> mList = new ArrayList<Product_attribute_list>();
    ArrayList<Product_attribute_list> mListOrg = new ArrayList<Product_attribute_list>();
    private PreventwordListModel preventwordListModel;
    /**
     * All three must be granted before either picker opens; hasPermissionsGranted checks every
     * entry.
     */
    String[] permission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    /**
     * Records which button asked, so that after the permission prompt onRequestPermissionsResult
     * opens the matching picker.
     */
    private boolean isCamera = false;
    /**
     * Last blocked word found in the description; shown again when save is refused.
     */
    private String prevented_word = "";
    DeleteProductData deleteProductData;
    /**
     * Cleared by the description watcher or by chechkForSIngleWord when a blocked word is found;
     * validation refuses to save while it is false.
     */
    private Boolean isDescriptionValid = true;

    /**
     * With shouldClearTop, NEW_TASK plus CLEAR_TASK start this screen in a fresh task and finish
     * the activities already there. Both branches use the same fade transition and pass no extras,
     * so the screen opens in add mode.
     */
    public static void launch(Activity activity, boolean shouldClearTop) {

        if (shouldClearTop) {
            Intent intent = new Intent(activity, AddProductsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            activity.startActivity(new Intent(activity, AddProductsActivity.class));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any step below touches mBinder.
        mBinder = DataBindingUtil.setContentView(AddProductsActivity.this, R.layout.activity_add_products);
        mActivity = AddProductsActivity.this;
        // Must run before the isEdit checks below, because those depend on the extras it reads.
        getBundle();
        // Until this reply arrives preventwordListModel is null. The description watcher then
        // checks nothing and chechkForSIngleWord passes.
        API_PREVENT_WORDS();
        // Matches spinner position 0 (weight) before the spinner reports a selection;
        // setupRecycler hands this value to the stock adapter.
        attribute = "W";
        mBinder.etProductName.setFilters(new InputFilter[]{spacialCharacterFilter});
        arrImageList = new ArrayList<>();
        // Fills the four empty slots before the adapter is built. The details reply later writes
        // into these same objects by index.
        setArrayListData();
        // Four columns, so the four slots sit in one row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(AddProductsActivity.this, 4);
        mBinder.rvImageList.setLayoutManager(mLayoutManager);
        imageAdapter = new ProductImageAdapter(arrImageList, this) {
            @Override
            public void onItemClick(int position, boolean isAddClick) {

                // A tap on an empty slot opens the picker and remembers the slot; any other tap
                // goes to removing the slot's image.
                if (isAddClick) {
                    imagePosition = position;
                    profile_pic_dialog();

                } else {

                    // A slot holding a server image (id > 0) is removed through the server and
                    // cleared only on success. A slot holding only a new local file is not on the
                    // server yet, so it is cleared here.
                    if (isEdit && arrImageList.get(position).getId() > 0) {
                        API_ImageDelete(position, String.valueOf(arrImageList.get(position).getId()));
                    } else {
                        arrImageList.get(position).setId(0);
                        arrImageList.get(position).setImageUpload(null);
                        imageAdapter.notifyDataSetChanged();
                    }
                }

            }
        };
        mBinder.rvImageList.setAdapter(imageAdapter);
        mBinder.tvAddStock.setOnClickListener(this);
        API_All_Categories();
        setUpToolbar(false);
        modelSpinnerAttribute();
        mBinder.btnSave.setOnClickListener(this);

        if (isEdit) {
            setUpToolbar(true);
            API_ProductDetails();
            // In edit mode the stock type is locked to the value the details reply selects.
            mBinder.spinnerAttribute.setClickable(false);
            mBinder.spinnerAttribute.setEnabled(false);
            setupRecycler();

        }
        // Adds one blank stock row so the list is never empty at start. In edit mode the details
        // reply clears both lists and fills them with the server rows.
        setupRecycler();

        // On each change, every prevented word is checked against the lowercased description. A
        // match is the word at the start followed by a space or one of . , ? !, the word at the
        // end after a space, or the word inside the text after a space. The first match shows the
        // error, records the word, marks the description invalid and stops. Example: with the word
        // "free", "Get free stuff" contains " free " and is blocked.
        mBinder.etProductDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (preventwordListModel != null) {
                    for (int i = 0; i < preventwordListModel.getPreventwordList().size(); i++) {
                        // Start check: only the space form trims the word. Example: "free. great"
                        // starts with "free." and matches.
                        if (mBinder.etProductDescription.getText().toString().toLowerCase().startsWith(preventwordListModel.getPreventwordList().get(i).toLowerCase().trim().concat(" ")) ||
                                mBinder.etProductDescription.getText().toString().toLowerCase().startsWith(preventwordListModel.getPreventwordList().get(i).toLowerCase().concat(".")) ||
                                mBinder.etProductDescription.getText().toString().toLowerCase().startsWith(preventwordListModel.getPreventwordList().get(i).toLowerCase().concat(",")) ||
                                mBinder.etProductDescription.getText().toString().toLowerCase().startsWith(preventwordListModel.getPreventwordList().get(i).toLowerCase().concat("?")) ||
                                mBinder.etProductDescription.getText().toString().toLowerCase().startsWith(preventwordListModel.getPreventwordList().get(i).toLowerCase().concat("!"))) {
                            showErrorSnackBar(getString(R.string.you_are_not_allowed_to_add_word).concat(" ").concat(preventwordListModel.getPreventwordList().get(i)));
                            prevented_word = preventwordListModel.getPreventwordList().get(i);
                            isDescriptionValid = false;
                            return;
                        } else {
                            // End check: the word must follow a space, so "carefree" does not
                            // match "free" but "buy free" does.
                            if (mBinder.etProductDescription.getText().toString().toLowerCase().endsWith(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().trim()) ||
                                    mBinder.etProductDescription.getText().toString().toLowerCase().endsWith(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().concat(".")) ||
                                    mBinder.etProductDescription.getText().toString().toLowerCase().endsWith(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().concat(",")) ||
                                    mBinder.etProductDescription.getText().toString().toLowerCase().endsWith(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().concat("?")) ||
                                    mBinder.etProductDescription.getText().toString().toLowerCase().endsWith(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().concat("!"))) {
                                showErrorSnackBar(getString(R.string.you_are_not_allowed_to_add_word).concat(" ").concat(preventwordListModel.getPreventwordList().get(i)));
                                prevented_word = preventwordListModel.getPreventwordList().get(i);
                                isDescriptionValid = false;
                                return;
                            } else {
                                if (mBinder.etProductDescription.getText().toString().toLowerCase().contains(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().trim().concat(" ")) ||
                                        mBinder.etProductDescription.getText().toString().toLowerCase().contains(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().concat(".")) ||
                                        mBinder.etProductDescription.getText().toString().toLowerCase().contains(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().concat(",")) ||
                                        mBinder.etProductDescription.getText().toString().toLowerCase().contains(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().concat("?")) ||
                                        mBinder.etProductDescription.getText().toString().toLowerCase().contains(" " + preventwordListModel.getPreventwordList().get(i).toLowerCase().concat("!"))) {
                                    showErrorSnackBar(getString(R.string.you_are_not_allowed_to_add_word).concat(" ").concat(preventwordListModel.getPreventwordList().get(i)));
                                    mBinder.etProductDescription.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mBinder.etProductDescription.getText().toString().length())});
                                    prevented_word = preventwordListModel.getPreventwordList().get(i);
                                    isDescriptionValid = false;
                                    return;
                                } else {
                                    // Reached for each word that does not match, so after a full
                                    // pass with no match the field has no filters and the
                                    // description is valid.
                                    mBinder.etProductDescription.setFilters(new InputFilter[]{});
                                    isDescriptionValid = true;
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The four slots fix the four upload keys in API_AddProducts and the four indexes that
     * validation reads in add mode.
     */
    private void setArrayListData() {
        for (int i = 0; i < 4; i++) {

            Product_images image = new Product_images();
            image.setId(0);
            image.setImageUpload(null);
            arrImageList.add(image);
        }
    }

    /**
     * Bottom sheet with camera and gallery buttons. Each button sets isCamera before the
     * permission check, then opens its picker at once if every permission is already granted, or
     * asks for them. The sheet closes in both cases.
     */
    void profile_pic_dialog() {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        mCameraBinder = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.customer_camera_layout, null, false);
        dialog.setContentView(mCameraBinder.getRoot());
        dialog.setCancelable(true);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mCameraBinder.btnCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCamera = true;

                if (!hasPermissionsGranted(permission)) {
                    checkPermission();

                } else {
                    displayCamera();
                }

                dialog.dismiss();
            }
        });
        mCameraBinder.btnGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isCamera = false;

                if (!hasPermissionsGranted(permission)) {
                    checkPermission();
                } else {
                    getGalleryImages();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The picked image returns as a content URI under GALLERYCODE; getRealPathFromURI turns it
     * into a file path.
     */
    void getGalleryImages() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, GALLERYCODE);
    }

    /**
     * From API 24 (N) a file URI cannot be handed to another app, so the photo goes to a temp file
     * in the app's external Pictures directory, shared through the FileProvider authority as a
     * content URI. Older versions pass a file URI in an app-named folder on external storage. Both
     * branches store imagePath before launching. If no camera app exists, the exception is logged
     * and nothing else happens.
     */
    private void displayCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // This app-named folder is created here, but the photo itself is written to storageDir
            // below; a failed mkdirs shows a toast and stops before any file is made.
            File dir_image = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));

//If File is not present create directory
            try {
                if (!dir_image.exists()) {
                    if (dir_image.mkdirs()) {
                    } else {
                        Toast.makeText(AddProductsActivity.this, R.string.str_storage_error, Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());

            String imageFileName = "IMG_" + timeStamp + "_";
            File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File file_image;
            try {
                // createTempFile adds its own unique part between the prefix and ".png", so two
                // photos taken in the same second get different names.
                file_image = File.createTempFile(imageFileName, ".png", storageDir);

                Uri photoUri = FileProvider.getUriForFile(this, "com.rentedex.fileprovider", file_image);

                Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                imagePath = file_image.getAbsolutePath();
                try {
                    startActivityForResult(cameraIntent, CAMERACODE);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {

            File dir_image = new File(Environment.getExternalStorageDirectory(), getResources().getString(R.string.app_name));

//If File is not present create directory
            try {
                if (!dir_image.exists()) {
                    dir_image.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Names the file by the current epoch milliseconds, so each capture gets a new name.
            File file_image = new File(dir_image, new Date().getTime() + ".png");
            Uri file_uri = Uri.fromFile(file_image);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, file_uri);
            imagePath = file_image.getAbsolutePath();
            try {
                startActivityForResult(intent, CAMERACODE);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();


            }
        }
    }

    /* display camera ends*/

    /*  Permission check*/
    private boolean hasPermissionsGranted(String[] permissions) {
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Requests the runtime permissions on API 23+.
     */
    void checkPermission() {
        // Below API 23 nothing is requested here and no result callback follows, so the picker
        // does not open from this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(permission, 2909);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this request code is handled; it matches the code passed to requestPermissions in
        // checkPermission.
        if (requestCode == 2909) {
            // The picker goes on only once storage and camera are all granted, as the buttons ask.
            if (hasPermissionsGranted(permission)) {
                Log.e("Permission", "Granted");
                // The outcome is also stored in AppClass.mStorePermissions, shared outside this
                // screen.
                AppClass.mStorePermissions = true;
                if (isCamera) {
                    displayCamera();
                } else {
                    getGalleryImages();
                }
            } else {
                Log.e("Permission", "Denied");
                AppClass.mStorePermissions = false;

            }

        }
    }

    /*permission chek ends*/
    private void getBundle() {
        // Missing extras keep the defaults, so a bare launch opens the add form.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isEdit = extras.getBoolean("isEdit");
            postion = extras.getInt("position");
            product_id = extras.getInt("product_id");
        }
    }

    /**
     * Puts one new blank row object into both lists, then builds the adapter with the current
     * attribute. Because mList and mListOrg share row objects, values typed into a row are seen by
     * getAttributeData.
     */
    private void setupRecycler() {
        stockModel = new Product_attribute_list();
        mList.add(stockModel);
        mListOrg.add(stockModel);
        mStockAdapter = new AddStockAdapter(attribute, mList, mActivity) {
            @Override
            public void onItemDeleteClick(int position) {


                // Asks for confirmation before a stock row is removed.
                final MessageDialog dialog = new MessageDialog(AddProductsActivity.this, getString(R.string.str_delete), getString(R.string.str_delete_message), false);

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {

                        // Rows with no attribute, price or quantity are dropped outright; any
                        // other row stays in mListOrg marked "Y" so the server is told to delete
                        // it. The position indexes mList; the same row object is found in mListOrg.
                        if (mList.get(position).getSub_product_attribute().isEmpty()
                                && mList.get(position).getSub_product_price().isEmpty()
                                && mList.get(position).getSub_product_quantity().isEmpty()) {
                            // remove(Object) finds the row by equals; a row with no values has
                            // nothing to tell the server, so it is dropped from the payload too.
                            mListOrg.remove(mList.get(position));

                        } else {

                            mList.get(position).setIs_deleted("Y");
                        }
                        // Removed from mList only after the flag is set, since position indexes
                        // mList. Example: rows [A blank, B from server]; deleting B sets it to
                        // "Y", hides it, and the next save sends B with is_delete "Y".
                        mList.remove(position);
                        mStockAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
                dialog.show();


            }
        };

        // The stock list does not handle nested scrolling itself.
        mBinder.rvAddStock.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvAddStock.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Slows the remove animation to one second, so a deleted row visibly leaves.
        itemAnimator.setRemoveDuration(1000);
        mBinder.rvAddStock.setItemAnimator(itemAnimator);
        mBinder.rvAddStock.setAdapter(mStockAdapter);

    }


    /**
     * Position 0 is weight ("W") and position 1 is quantity ("Q"). The weight field on bound rows
     * is capped at 10 characters for weight and 6 for quantity. Rows without a bound holder get no
     * filter here, and the adapter is told the new attribute and redrawn. In edit mode, the
     * setSelection call in the details reply goes through this listener.
     */
    private void modelSpinnerAttribute() {

        ArrayList<String> list = new ArrayList<>();
        list.add(getString(R.string.weight));
        list.add(getString(R.string.quantitiy));

        ProductCategoryAdapter attributeAdapter = new ProductCategoryAdapter(list, this);
        mBinder.spinnerAttribute.setAdapter(attributeAdapter);
        mBinder.spinnerAttribute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position == 1) {
                    attribute = "Q";
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(6);
                    for (int i = 0; i < mList.size(); i++) {
                        // findViewHolderForAdapterPosition returns null for rows not laid out,
                        // hence the null checks.
                        AddStockAdapter.ViewHolder viewHolder = (AddStockAdapter.ViewHolder) mBinder.rvAddStock.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null && viewHolder.mAddStockBinding != null) {
                            viewHolder.mAddStockBinding.etWeight.setFilters(FilterArray);
                        }
                    }

                    mStockAdapter.changeAttribute(attribute);
                    mStockAdapter.notifyDataSetChanged();
                } else {
                    attribute = "W";
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(10);
                    for (int i = 0; i < mList.size(); i++) {
                        AddStockAdapter.ViewHolder viewHolder = (AddStockAdapter.ViewHolder) mBinder.rvAddStock.findViewHolderForAdapterPosition(i);
                        if (viewHolder != null && viewHolder.mAddStockBinding != null) {
                            viewHolder.mAddStockBinding.etWeight.setFilters(FilterArray);
                        }
                    }

                    mStockAdapter.changeAttribute(attribute);
                    mStockAdapter.notifyDataSetChanged();
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);

        // The delete action appears only in edit mode, because only then is there a product_id to
        // delete.
        if (isEdit) {
            menu.findItem(R.id.action_delete).setVisible(true);
        } else {
            menu.findItem(R.id.action_delete).setVisible(false);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_delete:
                // mProductModel is set only after the details reply arrives; until then delete
                // does nothing.
                if (mProductModel == null) {
                    break;
                }
                // The dialog text joins the message with the product name from the details reply.
                SpannableString productName = new SpannableString(mProductModel.getProduct_name());
                productName.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.textColor)), 0, productName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                final MessageDialog dialog = new MessageDialog(mActivity, getString(R.string.alert_title), getString(R.string.str_deleteproduct_msg) + " " + productName, false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog12, int which) {
                        dialog.dismiss();
                    }
                });
                dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog1, int which) {

                        // Sends the product_id from the intent extras; the screen closes only if
                        // the delete succeeds.
                        API_Delete_Products(String.valueOf(product_id));
                        dialog.dismiss();


                    }
                });
                dialog.show();
                break;
            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);

        }

        return true;
    }

    /**
     * Fetches categories with the session token and no parameters. Success fills the category
     * spinner. An error only hides the progress bar, which leaves the spinner empty and
     * category_ids unset unless the details reply set it.
     */
    private void API_All_Categories() {
        NetworkCall mCall = NetworkCall.with(mActivity).setHeaders(session.getToken()).setEndPoint("common/getcategory").setResponseListener(new RetrofitResponseListener() {
            @Override
            public void onPreExecute() {
                showProgressBar();

            }

            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                hideProgressBar();

                Gson mGson = new GsonBuilder().create();
                mModel = mGson.fromJson(response.toString(), AllCategories_Model.class);
                modelSpinnerCategory(mModel.getCategory_list());
            }

            @Override
            public void onError(int statusCode, String msg) {
                hideProgressBar();


            }
        });
        mCall.makeEmptyRequestCall();
    }

    /**
     * Names are added in list order, so a spinner position maps straight back to category_list for
     * the id.
     */
    private void modelSpinnerCategory(final List<Category_list> category_list) {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < category_list.size(); i++) {

            list.add(category_list.get(i).getName());
        }
        modelAdapter = new ProductCategoryAdapter(list, this);
        mBinder.spinnerCategory.setAdapter(modelAdapter);
        // When the product's details came first, its category is selected again on the new adapter.
        if (mProductModel != null) {
            for (int i = 0; i < category_list.size(); i++) {
                if (category_list.get(i).getId().equals(mProductModel.getCategory_id())) {
                    mBinder.spinnerCategory.setSelection(i);
                }
            }
        }
        // Each selection turns the position back into an id, so category_ids always matches the
        // visible item after a change.
        mBinder.spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                category_ids = String.valueOf(category_list.get(position).getId());

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * The back arrow finishes the screen. The title depends on the mode, and the toolbar becomes
     * the action bar so that onCreateOptionsMenu's items appear in it.
     */
    private void setUpToolbar(boolean isEdit) {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (isEdit) {

            mBinder.included.title.setText(R.string.edit_product_title);
        } else {
            mBinder.included.title.setText(R.string.manage_product);
        }
        setSupportActionBar(mBinder.included.toolbar);


    }

    /**
     * Builds the request fields, stock_list and image files, then posts them as one call. Edit
     * mode adds product_id and, for each slot with a new file, the slot's server id when it has
     * one, so that image is replaced. Slots with no new file send nothing, which leaves their
     * server images as they are. Add mode sends every picked file and product_image_id1 "-1".
     */
    private void API_AddProducts() {
        HashMap<String, File> mMapImage = new HashMap<>();
        HashMap<String, String> map = new HashMap<>();
        map.put("category_id", category_ids);
        map.put("product_name", mBinder.etProductName.getText().toString().trim());
        map.put("product_description", mBinder.etProductDescription.getText().toString().trim());
        map.put("product_type", attribute);
        // getAttributeData runs again here; validation already confirmed it returns a non-empty
        // array.
        map.put("stock_list", getAttributeData().toString());

        if (isEdit) {
            map.put("product_id", String.valueOf(product_id));
            if (arrImageList.size() > 0) {
                if (arrImageList.size() > 0 && arrImageList.get(0).getImageUpload() != null) {
                    // Example: slot index 1 had server id 57 and a new photo was picked, so
                    // product_image_id2=57 and product_image2 is sent; a new photo in an empty
                    // slot sends only the file key.
                    if (arrImageList.get(0).getId() > 0) {
                        map.put("product_image_id1", String.valueOf(arrImageList.get(0).getId()));
                    }

                    File imagefile = arrImageList.get(0).getImageUpload();
                    // A file that no longer exists on disk is skipped; only its id key, if any,
                    // goes out.
                    if (imagefile.exists()) {
                        mMapImage.put("product_image1", imagefile.getAbsoluteFile());
                    }

                }


                if (arrImageList.size() > 1 && arrImageList.get(1).getImageUpload() != null) {
                    if (arrImageList.get(1).getId() > 0) {
                        map.put("product_image_id2", String.valueOf(arrImageList.get(1).getId()));
                    }

                    File imagefile = arrImageList.get(1).getImageUpload();
                    if (imagefile.exists()) {
                        mMapImage.put("product_image2", imagefile.getAbsoluteFile());
                    }
                }

                if (arrImageList.size() > 2 && arrImageList.get(2).getImageUpload() != null) {
                    if (arrImageList.get(2).getId() > 0) {
                        map.put("product_image_id3", String.valueOf(arrImageList.get(2).getId()));
                    }

                    File imagefile = arrImageList.get(2).getImageUpload();
                    if (imagefile.exists()) {
                        mMapImage.put("product_image3", imagefile.getAbsoluteFile());
                    }
                }

                if (arrImageList.size() > 3 && arrImageList.get(3).getImageUpload() != null) {
                    if (arrImageList.get(3).getId() > 0) {
                        map.put("product_image_id4", String.valueOf(arrImageList.get(3).getId()));
                    }

                    File imagefile = arrImageList.get(3).getImageUpload();
                    if (imagefile.exists()) {
                        mMapImage.put("product_image4", imagefile.getAbsoluteFile());
                    }
                }

            } else {
                map.put("product_image_id1", "-1");
            }
        } else {
            // In add mode a slot has only its default id of 0 or a picked file, so files alone are
            // sent; the null check on each slot keeps an empty slot from adding a key.
            if (arrImageList.size() > 0) {
                for (int i = 0; i < arrImageList.size(); i++) {
                    File imagefile = arrImageList.get(i).getImageUpload();
                    switch (i) {
                        case 0:
                            if (arrImageList.get(0).getImageUpload() != null) {

                                mMapImage.put("product_image1", imagefile.getAbsoluteFile());
                            }
                            break;

                        case 1:
                            if (arrImageList.get(1).getImageUpload() != null) {
                                mMapImage.put("product_image2", imagefile.getAbsoluteFile());
                            }
                            break;

                        case 2:
                            if (arrImageList.get(2).getImageUpload() != null) {
                                mMapImage.put("product_image3", imagefile.getAbsoluteFile());
                            }
                            break;

                        case 3:
                            if (arrImageList.get(3).getImageUpload() != null) {
                                mMapImage.put("product_image4", imagefile.getAbsoluteFile());
                            }
                            break;
                    }
                }
                map.put("product_image_id1", "-1");
            }
        }


        NetworkCall mCall = NetworkCall.with(mActivity).setRequestParams(map).setHeaders(session.getToken()).setEndPoint("seller/selleraddeditproduct").setFiles(mMapImage).setResponseListener(new RetrofitResponseListener() {
            @Override
            public void onPreExecute() {
                showProgressBar();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                hideProgressBar();

                Gson mGson = new GsonBuilder().create();
                addProductModel = mGson.fromJson(response.toString(), AddProductModel.class);

                // The subscription and product-count values from the reply are copied into the
                // session.
                session.setIsSubscriptionExpired(addProductModel.getIs_subscription_expired());
                session.setProductAllowedToAdd(addProductModel.getProduct_allowed_to_add().toString());
                session.setProductAddedByUser(addProductModel.getProduct_added_by_user().toString());
                // Closing is delayed 2.5 seconds so the success message has time to show.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 2500);

                showSnackBar(addProductModel.getMessage());
            }

            @Override
            public void onError(int statusCode, String msg) {
                hideProgressBar();
                showErrorSnackBar(msg);
            }
        });
        mCall.makeCall();
    }

    /**
     * Asks for the product by product_id and fills the form. Server images go into the first slots
     * in order, keeping their ids. The category is selected if that spinner already has an
     * adapter. The type spinner selection fires the attribute listener, and both stock lists are
     * replaced with the same server row objects.
     */
    private void API_ProductDetails() {
        HashMap<String, String> map = new HashMap<>();
        map.put("product_id", String.valueOf(product_id));
        NetworkCall mCall = NetworkCall.with(this).setHeaders(session.getToken()).setRequestParams(map).setEndPoint("seller/sellerproductdetails").setResponseListener(new RetrofitResponseListener() {
            @Override
            public void onPreExecute() {
                showProgressBar();

            }

            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                hideProgressBar();

                Gson mGson = new GsonBuilder().create();
                mProductModel = mGson.fromJson(response.toString(), ProductDetailsModel.class);
                mBinder.etProductName.setText(mProductModel.getProduct_name());
                // String.valueOf turns a null description into the text "null".
                mBinder.etProductDescription.setText(String.valueOf(mProductModel.getProduct_description()));

                for (int i = 0; i < mProductModel.getProduct_images().size(); i++) {

                    arrImageList.get(i).setId(mProductModel.getProduct_images().get(i).getId());
                    arrImageList.get(i).setImage(mProductModel.getProduct_images().get(i).getImage());

                }
                imageAdapter.notifyDataSetChanged();
                for (int i = 0; i < mProductModel.getCategory_list().size(); i++) {
                    if (mProductModel.getCategory_list().get(i).getId().equals(mProductModel.getCategory_id())) {
                        // category_ids is set here as well, so the right id is sent even if the
                        // spinner never reports this selection.
                        category_ids = "";
                        category_ids = String.valueOf(mProductModel.getCategory_list().get(i).getId());
                        mBinder.spinnerCategory.setSelection(i);
                        break;
                    }

                }


                if (mProductModel.getProduct_type().equalsIgnoreCase("W")) {
                    mBinder.spinnerAttribute.setSelection(0);
                } else {
                    mBinder.spinnerAttribute.setSelection(1);
                }
                // Both lists get the same row objects, so adapter edits and delete flags reach the
                // stock_list payload.
                mList.clear();
                mListOrg.clear();
                mList.addAll(mProductModel.getProduct_attribute_list());
                mListOrg.addAll(mProductModel.getProduct_attribute_list());
                mStockAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(int statusCode, String msg) {
                hideProgressBar();
                showErrorSnackBar(msg);
            }
        });
        mCall.makeCall();
    }

    /**
     * Deletes one server image. The slot is cleared only after success; on error the slot keeps
     * its image and the message is shown. No progress is shown at the start, yet both outcomes
     * hide it.
     */
    private void API_ImageDelete(final int postion, String product_image_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("product_id", String.valueOf(product_id));
        map.put("product_image_id", String.valueOf(product_image_id));
        NetworkCall mCall = NetworkCall.with(this).setHeaders(session.getToken()).setRequestParams(map).setEndPoint("seller/sellerproductimagedelete").setResponseListener(new RetrofitResponseListener() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                hideProgressBar();

                Gson mGson = new GsonBuilder().create();
                // The upload file, id and server image URL are reset, so the slot shows empty.
                arrImageList.get(postion).setImage(null);
                arrImageList.get(postion).setImageUpload(null);
                arrImageList.get(postion).setId(0);
                imageAdapter.notifyDataSetChanged();
                ImageDeleteModel model = mGson.fromJson(response.toString(), ImageDeleteModel.class);

            }

            @Override
            public void onError(int statusCode, String msg) {
                hideProgressBar();
                showErrorSnackBar(msg);

            }
        });
        mCall.makeCall();
    }

    /**
     * On success the session counters are refreshed from the reply and the screen closes; on error
     * only the progress bar is hidden, with no message.
     */
    private void API_Delete_Products(String product_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("product_id", product_id);
        NetworkCall mCall = NetworkCall.with(mActivity).setRequestParams(map).setHeaders(session.getToken()).setEndPoint("seller/sellerdeleteproduct").setResponseListener(new RetrofitResponseListener() {
            @Override
            public void onPreExecute() {
                showProgressBar();

            }

            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                hideProgressBar();

                Gson mGson = new GsonBuilder().create();
                deleteProductData = mGson.fromJson(response.toString(), DeleteProductData.class);
                session.setIsSubscriptionExpired(deleteProductData.getIs_subscription_expired());
                session.setProductAllowedToAdd(deleteProductData.getProduct_allowed_to_add().toString());
                session.setProductAddedByUser(deleteProductData.getProduct_added_by_user().toString());

                finish();

            }

            @Override
            public void onError(int statusCode, String msg) {
                hideProgressBar();
            }
        });
        mCall.makeCall();
    }


    /**
     * Handles the two views that register this activity as their listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tvAddStock:
                // When the loop reaches the last row with every live row passing, a new blank row
                // goes into both lists and the list scrolls to it. Example: [A attribute "2",
                // price "100"; B deleted with an empty attribute] passes, and a third row is
                // added. With mListOrg empty the loop never runs and no row is added.
                for (int i = 0; i < mListOrg.size(); i++) {

                    // A new stock row may be added only when every live row has an attribute and a
                    // price, neither being "0". Rows marked deleted are skipped by these checks.
                    if (TextUtils.isEmpty(mListOrg.get(i).getSub_product_attribute()) && !mListOrg.get(i).getIs_deleted().equalsIgnoreCase("Y")) {
                        showErrorSnackBar(getString(R.string.attribute_error_msg));
                        return;
                    } else if (TextUtils.isEmpty(mListOrg.get(i).getSub_product_price()) && !mListOrg.get(i).getIs_deleted().equalsIgnoreCase("Y")) {
                        showErrorSnackBar(getString(R.string.price_error_msg));
                        return;
                    } else if (mListOrg.get(i).getSub_product_attribute().equals("0") && !mListOrg.get(i).getIs_deleted().equalsIgnoreCase("Y")) {
                        showErrorSnackBar(getString(R.string.attribute_valid_msg_1));
                        return;
                    } else if (mListOrg.get(i).getSub_product_price().equals("0") && !mListOrg.get(i).getIs_deleted().equalsIgnoreCase("Y")) {
                        showErrorSnackBar(getString(R.string.price_error_msg_1));
                        return;
                    } else {
                        if (i == mListOrg.size() - 1) {
                            stockModel = new Product_attribute_list();
                            mList.add(stockModel);
                            mListOrg.add(stockModel);
                            mStockAdapter.notifyDataSetChanged();
                            mBinder.rvAddStock.scrollToPosition(mList.size() - 1);
                            return;
                        }
                    }
                }

                break;

            case R.id.btnSave:
                validation();

                break;

        }
    }

    /**
     * Checks run in order, and the first failure shows its message and stops: name, then
     * description, then an image. Add mode needs a newly picked file in one of the four slots;
     * edit mode also accepts a server image through hasImage. Next come the stock rows, which
     * getAttributeData has already reported. Last come the prevented-word state and the whole-text
     * check, and only then is the request sent.
     */
    private void validation() {

        String name = mBinder.etProductName.getText().toString().trim();
        String description = mBinder.etProductDescription.getText().toString().trim();

        if (!isEdit) {
            if (TextUtils.isEmpty(name)) {

                mBinder.etProductName.requestFocus();
                showErrorSnackBar(getString(R.string.val_product_name));
            } else if (TextUtils.isEmpty(description)) {
                mBinder.etProductDescription.requestFocus();
                showErrorSnackBar(getString(R.string.val_product_des));
            } else if (arrImageList.get(0).getImageUpload() == null && arrImageList.get(1).getImageUpload() == null && arrImageList.get(2).getImageUpload() == null && arrImageList.get(3).getImageUpload() == null) {
                mBinder.etProductName.requestFocus();
                showErrorSnackBar(getString(R.string.please_select_image));
            } else if (getAttributeData().length() == 0) {
                return;
            } else {
                if (isDescriptionValid) {

                    if (chechkForSIngleWord()) {
                        API_AddProducts();
                    }
                } else {
                    showErrorSnackBar(getString(R.string.you_are_not_allowed_to_add_word).concat(" ").concat(prevented_word));
                }
            }
        } else {
            if (TextUtils.isEmpty(name)) {

                mBinder.etProductName.requestFocus();
                showErrorSnackBar(getString(R.string.val_product_name));
            } else if (TextUtils.isEmpty(description)) {
                mBinder.etProductDescription.requestFocus();
                showErrorSnackBar(getString(R.string.val_product_des));
            } else if (!hasImage()) {
                mBinder.etProductName.requestFocus();
                showErrorSnackBar(getString(R.string.please_select_image));
            } else if (getAttributeData().length() == 0) {
                return;
            } else {
                if (isDescriptionValid) {
                    if (chechkForSIngleWord()) {
                        API_AddProducts();
                    }
                } else {
                    showErrorSnackBar(getString(R.string.you_are_not_allowed_to_add_word).concat(" ").concat(prevented_word));
                }
            }
        }

    }

    /**
     * Only RESULT_OK is handled; a cancelled camera or gallery leaves the slot unchanged. Both
     * sources compress the image to JPEG at quality 60 on an io thread and deliver the file on the
     * main thread into slot imagePosition.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CAMERACODE:
                    new Compressor(this)
                            .setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .compressToFileAsFlowable(new File(imagePath))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    // A slot's server id is kept when a new file is set, so the
                                    // save sends it as the image to replace; an empty slot stays
                                    // at 0.
                                    if (arrImageList.get(imagePosition).getId() > 0) {
                                        arrImageList.get(imagePosition).setId(arrImageList.get(imagePosition).getId());
                                    } else {
                                        arrImageList.get(imagePosition).setId(0);
                                    }
                                    arrImageList.get(imagePosition).setImageUpload(file);
                                    imageAdapter.notifyDataSetChanged();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    // On failure the slot is not touched and imagePath is cleared.
                                    showErrorSnackBar("Can not load image");
                                    imagePath = null;


                                }
                            });
                    break;

                case GALLERYCODE:
                    // The content URI is resolved to a file path for the compressor. A provider
                    // that returns no cursor or no path gives no image.
                    imagePath = getRealPathFromURI(data.getData());
                    if (imagePath == null) {
                        showErrorSnackBar("Can not load image");
                        break;
                    }
                    new Compressor(this)
                            .setQuality(60)
                            .setCompressFormat(Bitmap.CompressFormat.JPEG)
                            .compressToFileAsFlowable(new File(imagePath))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<File>() {
                                @Override
                                public void accept(File file) {
                                    if (arrImageList.get(imagePosition).getId() > 0) {
                                        arrImageList.get(imagePosition).setId(arrImageList.get(imagePosition).getId());
                                    } else {
                                        arrImageList.get(imagePosition).setId(0);
                                    }
                                    arrImageList.get(imagePosition).setImageUpload(file);
                                    imageAdapter.notifyDataSetChanged();
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) {
                                    throwable.printStackTrace();
                                    showErrorSnackBar("Can not load image");
                                    imagePath = null;


                                }
                            });
                    break;
            }
        }
    }

    /**
     * Reads the DATA column from the first row of the query. A null cursor returns null; a null
     * column value also yields null.
     */
    public String getRealPathFromURI(Uri contentUri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } else return null;


    }

    /**
     * Builds the stock_list payload from mListOrg, deleted rows included. On the first invalid row
     * it shows an error and returns an empty array, which validation() takes as a refusal.
     */
    private JSONArray getAttributeData() {
        JSONArray jsonArray = new JSONArray();

        try {
            for (int i = 0; i < mListOrg.size(); i++) {
                if (TextUtils.isEmpty(mListOrg.get(i).getSub_product_attribute()) && !mListOrg.get(i).getIs_deleted().equalsIgnoreCase("Y")) {
                    showErrorSnackBar(getString(R.string.attribute_error_msg));
                    return new JSONArray();
                } else if (TextUtils.isEmpty(mListOrg.get(i).getSub_product_price()) && !mListOrg.get(i).getIs_deleted().equalsIgnoreCase("Y")) {
                    showErrorSnackBar(getString(R.string.price_error_msg));
                    return new JSONArray();
                } else if (mListOrg.get(i).getSub_product_attribute().equals("0") && !mListOrg.get(i).getIs_deleted().equalsIgnoreCase("Y")) {
                    showErrorSnackBar(getString(R.string.attribute_valid_msg_1));
                    return new JSONArray();

                } else if (mListOrg.get(i).getSub_product_price().equals("0") && !mListOrg.get(i).getIs_deleted().equalsIgnoreCase("Y")) {
                    showErrorSnackBar(getString(R.string.price_error_msg_1));
                    return new JSONArray();
                } else {
                    JSONObject jsonObject = new JSONObject();
                    // Rows without a server id send an empty id string. Example row:
                    // {"id":"","product_attribute":"500","stock":"10","price":"20","is_delete":"N"}.
                    jsonObject.put("id", mListOrg.get(i).getSub_product_id() == null ? "" : mListOrg.get(i).getSub_product_id());
                    jsonObject.put("product_attribute", mListOrg.get(i).getSub_product_attribute());
                    jsonObject.put("stock", mListOrg.get(i).getSub_product_quantity());
                    jsonObject.put("price", mListOrg.get(i).getSub_product_price());
                    // An empty deleted flag is sent as "N"; rows marked at deletion are sent as
                    // "Y".
                    jsonObject.put("is_delete", mListOrg.get(i).getIs_deleted().equals("") ? "N" : mListOrg.get(i).getIs_deleted());

                    jsonArray.put(jsonObject);
                }
            }

        } catch (JSONException e) {
            // On a JSON failure the rows built so far are returned.
            e.printStackTrace();
        }
        return jsonArray;
    }

    /**
     * Fetches the prevented-word list with the session token. If the request fails, the model
     * stays null and no word is ever blocked.
     */
    private void API_PREVENT_WORDS() {
        NetworkCall mCall = NetworkCall.with(mActivity).setHeaders(session.getToken()).setEndPoint("common/getpreventword").setResponseListener(new RetrofitResponseListener() {
            @Override
            public void onPreExecute() {
                showProgressBar();
            }

            @Override
            public void onSuccess(int statusCode, JSONObject response, String msg) {
                hideProgressBar();
                Gson mGson = new GsonBuilder().create();
                preventwordListModel = mGson.fromJson(response.toString(), PreventwordListModel.class);


            }

            @Override
            public void onError(int statusCode, String msg) {
                hideProgressBar();

            }
        });
        mCall.makeEmptyRequestCall();
    }

    /** Whether some slot holds an image, from the server or newly picked. */
    private boolean hasImage() {
        for (Product_images image : arrImageList) {
            if (image.getImage() != null || image.getImageUpload() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Blocks a description that, ignoring case, is exactly one prevented word, bare or followed by
     * one of . , ? ! (for example "FREE!" against "free"). The text is not trimmed, so a leading
     * space avoids the match. Each non-matching word sets the flag back to true; with no list
     * loaded the result is true.
     */
    private boolean chechkForSIngleWord() {

        if (preventwordListModel != null) {
            for (int i = 0; i < preventwordListModel.getPreventwordList().size(); i++) {
                if (mBinder.etProductDescription.getText().toString().equalsIgnoreCase(preventwordListModel.getPreventwordList().get(i).toLowerCase().trim()) ||
                        mBinder.etProductDescription.getText().toString().equalsIgnoreCase(preventwordListModel.getPreventwordList().get(i).toLowerCase().concat(".")) ||
                        mBinder.etProductDescription.getText().toString().equalsIgnoreCase(preventwordListModel.getPreventwordList().get(i).toLowerCase().concat(",")) ||
                        mBinder.etProductDescription.getText().toString().equalsIgnoreCase(preventwordListModel.getPreventwordList().get(i).toLowerCase().concat("?")) ||
                        mBinder.etProductDescription.getText().toString().equalsIgnoreCase(preventwordListModel.getPreventwordList().get(i).toLowerCase().concat("!"))) {
                    showErrorSnackBar(getString(R.string.you_are_not_allowed_to_add_word).concat(" ").concat(preventwordListModel.getPreventwordList().get(i)));
                    isDescriptionValid = false;
                    return isDescriptionValid;
                } else {
                    isDescriptionValid = true;
                }
            }
        } else {
            isDescriptionValid = true;
        }
        return isDescriptionValid;
    }
}
