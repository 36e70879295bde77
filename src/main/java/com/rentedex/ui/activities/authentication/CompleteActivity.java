/*
 * Collects the details still missing after a social sign-in and submits them to the server as a
 * buyer or seller registration. onCreate binds the layout, builds the Google client, copies the
 * intent extras into the form and wires the two tab toggles and two submit buttons. Choosing the
 * seller tab sets isSeller, refills the seller form from the same extras and loads the cities for
 * the spinner, whose selection sets city_id. Each submit runs its form's checks in order, and if
 * all pass it calls API_Social. The response then stores the session and opens the buyer
 * dashboard, or shows an activation or merge dialog. Leaving through the toolbar arrow signs out
 * of the provider recorded in the session, and onStop and the back key log out of Facebook.
 */
package com.rentedex.ui.activities.authentication;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.ActivityCompleteBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.pojo.ResendModel;
import com.rentedex.ui.activities.authentication.pojo.SignInModel;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.seller.adapter.SpinnerCityListAdapter;
import com.rentedex.ui.seller.model.CityData;
import com.rentedex.ui.seller.model.City_master;
import com.rentedex.widgets.MessageDialog;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * One onClick serves both submit buttons and both tab toggles. The connection-failure callback is
 * required because googleSetUp registers this activity with enableAutoManage.
 */
public class CompleteActivity extends BaseActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * The buyerComplete and sellerComplete members are the two form layouts inside this screen;
     * the tab clicks show one and hide the other.
     */
    ActivityCompleteBinding mBinder;
    /**
     * getBundle fills these from intent extras. A value whose key is missing stays null, and
     * social_id, social_type and ProfileImage are then sent to the server as null.
     */
    String FullName, UserEmail, ProfileImage, social_type, social_id, storeName;

    /**
     * Starts false, so the getBundle call in onCreate fills the buyer form. The tab clicks set it
     * before refilling the form, and API_Social reads it to pick which form's fields and which
     * parameters to send.
     */
    boolean isSeller;
    /**
     * The list is reused across loads: it is cleared and refilled on each successful city
     * response, and setCitySpinner inserts a placeholder at index 0, so spinner positions match
     * list indexes.
     */
    ArrayList<City_master> cityDataList = new ArrayList<>();
    CityData cityData;
    /**
     * 0 means no city is chosen. The spinner placeholder carries id 0, and validationFieldSeller
     * rejects 0 before any network call.
     */
    private int city_id = 0;

    /**
     * Built in googleSetUp and used by signOut, which checks isConnected before signing out of
     * Google.
     */
    private GoogleApiClient mGoogleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before getBundle runs, because getBundle writes straight into the
        // bound views.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_complete);
        googleSetUp();
        // isSeller is still false here, so name, email and image go into the buyer form only. The
        // seller form is filled later, when its tab is clicked.
        getBundle();
        mBinder.buyerComplete.btnSubmitBuyer.setOnClickListener(this);
        mBinder.sellerComplete.btnSubmitSeller.setOnClickListener(this);
        mBinder.llBtnBuyer.setOnClickListener(this);
        mBinder.llBtnSeller.setOnClickListener(this);
        setUpToolbar();
        // The check runs when focus leaves the field. An invalid address shows the error and hides
        // the validity icon, and a valid one shows the icon.
        mBinder.buyerComplete.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if (!isValidEmail(mBinder.buyerComplete.etEmail.getText().toString())) {
                        mBinder.buyerComplete.etEmail.setError(getResources().getString(R.string.val_email_valid));
                        mBinder.buyerComplete.imgValidity.setVisibility(View.INVISIBLE);
                    } else {
                        mBinder.buyerComplete.imgValidity.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // While the user types, an invalid address hides the icon at once. A valid one does not
        // bring the icon back until focus leaves, through the focus listener above.
        mBinder.buyerComplete.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isValidEmail(s.toString())) {
                    mBinder.buyerComplete.imgValidity.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });

        // This relies on getBundle having already run, which set UserEmail. A provider-supplied
        // address locks the buyer email field; the seller email field stays editable.
        if (!TextUtils.isEmpty(UserEmail)) {
            mBinder.buyerComplete.etEmail.setEnabled(false);
        }
        // Only the store name and seller name fields get the inherited spacialCharacterFilter.
        // setFilters replaces the whole filter array each field had.
        mBinder.sellerComplete.etStoreName.setFilters(new InputFilter[]{spacialCharacterFilter});
        mBinder.sellerComplete.etSellerName.setFilters(new InputFilter[]{spacialCharacterFilter});

    }

    /**
     * The toolbar back arrow signs out of the provider before it finishes, so going back this way
     * leaves no provider session behind.
     */
    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signOut();
                finish();
            }
        });
        mBinder.included.title.setText(R.string.complete_profile);
    }

    /**
     * This runs whenever the activity leaves the foreground, not only when it closes, so the
     * Facebook login is dropped even when another app covers the screen.
     */
    @Override
    protected void onStop() {
        super.onStop();
        LoginManager.getInstance().logOut();
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the Facebook logout follows.
        super.onBackPressed();
        LoginManager.getInstance().logOut();
    }

    /**
     * Each extra is copied only when its key is present; otherwise the field keeps its earlier
     * value. Which form receives name, email, image and store name depends on isSeller at the
     * moment of the call. For example, with FullName "A", a seller-tab click writes "A" into the
     * seller name field and overwrites anything typed there. social_type and social_id are stored
     * the same way in either mode.
     */
    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            if (bundle.containsKey("FullName")) {
                FullName = bundle.getString("FullName");
                if (isSeller) {
                    mBinder.sellerComplete.etSellerName.setText(FullName);
                } else {
                    mBinder.buyerComplete.etName.setText(FullName);
                }
            }
            if (bundle.containsKey("email")) {
                UserEmail = bundle.getString("email");
                if (isSeller) {
                    mBinder.sellerComplete.etEmail.setText(UserEmail);
                } else {
                    mBinder.buyerComplete.etEmail.setText(UserEmail);
                }
            }

            if (bundle.containsKey("ProfileImage")) {
                ProfileImage = bundle.getString("ProfileImage");
                if (isSeller) {
                    Glide.with(this).load(ProfileImage).apply(new RequestOptions()
                            .placeholder(R.drawable.ic_complete_profile_placeholder))
                            .apply(RequestOptions.circleCropTransform()).into(mBinder.sellerComplete.ivSellerProfile);
                } else {
                    Glide.with(this).load(ProfileImage).apply(new RequestOptions()
                            .placeholder(R.drawable.ic_complete_profile_placeholder))
                            .apply(RequestOptions.circleCropTransform()).into(mBinder.buyerComplete.ivBuyerProfile);
                }
            }
            if (bundle.containsKey("social_type")) {
                social_type = bundle.getString("social_type");
            }
            if (bundle.containsKey("social_id")) {
                social_id = bundle.getString("social_id");
            }

            // The store name only reaches the form in seller mode, because the buyer form has no
            // store field.
            if (bundle.containsKey("storeName")) {
                storeName = bundle.getString("storeName");
                if (isSeller) {
                    mBinder.sellerComplete.etStoreName.setText(storeName);
                }
            }
        }
    }


    /**
     * Neither branch puts extras on the intent, so getBundle finds nothing to prefill. With
     * clearStack, NEW_TASK plus CLEAR_TASK removes every activity already in the task, so going
     * back from this screen leaves the task.
     */
    public static void launch(Activity activity, boolean clearStack) {
        if (clearStack) {
            Intent i = new Intent(activity, CompleteActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(i);
            // The fade transition is applied in both branches, right after startActivity, as
            // overridePendingTransition requires.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            activity.startActivity(new Intent(activity, CompleteActivity.class));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public void onClick(View v) {
        // The switch dispatches on view id. Both submit cases only validate; the network call
        // happens inside the validation method once every check passes.
        switch (v.getId()) {
            case R.id.btnSubmitBuyer:
                validationFieldBuyer();
                break;
            case R.id.btnSubmitSeller:
                validationFieldSeller();
                break;
            // The buyer tab highlights its own label and underline, greys out the seller ones,
            // shows the buyer form and hides the seller form.
            case R.id.llBtnBuyer:
                mBinder.viewBuyerPink.setBackgroundColor(ContextCompat.getColor(this, R.color.textColor));
                mBinder.viewSeller.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray));
                mBinder.tvBuyer.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                mBinder.tvSeller.setTextColor(ContextCompat.getColor(this, R.color.textPrimary));
                mBinder.buyerComplete.llBuyer.setVisibility(View.VISIBLE);
                mBinder.sellerComplete.llSeller.setVisibility(View.GONE);
                isSeller = false;
                // The form is refilled after the flag changes, so the extras land in the form that
                // is now visible.
                getBundle();
                break;
            case R.id.llBtnSeller:
                mBinder.viewBuyerPink.setBackgroundColor(ContextCompat.getColor(this, R.color.light_gray));
                mBinder.viewSeller.setBackgroundColor(ContextCompat.getColor(this, R.color.textColor));
                mBinder.tvBuyer.setTextColor(ContextCompat.getColor(this, R.color.textPrimary));
                mBinder.tvSeller.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                mBinder.buyerComplete.llBuyer.setVisibility(View.GONE);
                mBinder.sellerComplete.llSeller.setVisibility(View.VISIBLE);
                // The flag is set before the refill and before the city request, because getBundle
                // and, later, API_Social both read it.
                isSeller = true;
                getBundle();
                // Cities are fetched again on every seller-tab click; the response handler clears
                // the old list first, so entries do not pile up.
                apigetCityList();
                break;

        }
    }

    /**
     * Loads the city list and fills the city spinner with it.
     */
    private void apigetCityList(){

        // A GET with no parameters. The progress bar is shown in onPreExecute and hidden in both
        // the success and the error callback.
        NetworkCall.with(this).setEndPoint("common/getcitylist")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int responseCode, JSONObject result, String message) {

                        // set cityList in model data
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        // The whole response object is mapped onto CityData, and its city_master
                        // list supplies the spinner entries.
                        cityData = gson.fromJson(result.toString(), CityData.class);
                        cityDataList.clear();
                        cityDataList.addAll(cityData.getCity_master());
                        // An empty list leaves the spinner as it was, so city_id keeps whatever
                        // value it had, 0 if nothing was ever selected.
                        if(cityDataList.size()>0){
                            setCitySpinner(cityDataList);
                        }
                    }

                    @Override
                    public void onError(int responseCode, String errorMessage) {

                        hideProgressBar();
                        showErrorSnackBar(errorMessage);

                    }
                })
                .makeGetCall();

    }

    /**
     * Puts a placeholder entry with id 0 first, then binds the list to the city spinner.
     */
    private void setCitySpinner(final ArrayList<City_master> cityDataList) {
        City_master city_master = new City_master();
        city_master.setCity_name_arabic(getResources().getString(R.string.city));
        city_master.setCity_id(0);
        // This inserts into the caller's list, which is the cityDataList field, so position 0 in
        // the spinner is the placeholder with id 0. The next load clears the list before
        // refilling, so the placeholder is never doubled.
        cityDataList.add(0,city_master);
        SpinnerCityListAdapter spinnerCityAdapter = new SpinnerCityListAdapter(getApplicationContext(), cityDataList);
        mBinder.sellerComplete.spinnerCity.setAdapter(spinnerCityAdapter);
        mBinder.sellerComplete.spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The position indexes the same list the adapter shows. Position 0 gives city_id
                // 0, which fails validation. Position 2 gives the id of the second real city.
                city_id = cityDataList.get(position).getCity_id();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * The checks run in this order: store name, owner name, email present, email valid, contact
     * present, contact length, contact not blank, city chosen. Only the first failure is reported.
     * A field failure sets an error, moves focus there and adds a watcher that clears the error on
     * the next edit. TextUtils.isEmpty does not trim, so a single space passes the empty checks
     * for names and email.
     */
    private void validationFieldSeller() {
        String StoreName = mBinder.sellerComplete.etStoreName.getText().toString();
        String ownerName = mBinder.sellerComplete.etSellerName.getText().toString();
        String ownerEmail = mBinder.sellerComplete.etEmail.getText().toString();
        String contactNumber = mBinder.sellerComplete.etContact.getText().toString();
        if (TextUtils.isEmpty(StoreName)) {
            mBinder.sellerComplete.etStoreName.setError(getString(R.string.val_store_name));
            mBinder.sellerComplete.etStoreName.requestFocus();
            // The watcher clears the store name error as soon as its text changes, whatever the
            // new text is.
            mBinder.sellerComplete.etStoreName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.sellerComplete.etStoreName.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (TextUtils.isEmpty(ownerName)) {
            mBinder.sellerComplete.etSellerName.setError(getString(R.string.val_name));
            mBinder.sellerComplete.etSellerName.requestFocus();
            mBinder.sellerComplete.etSellerName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.sellerComplete.etSellerName.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (TextUtils.isEmpty(ownerEmail)) {
            // An empty email gets the "required" message. The format message comes from the next
            // branch, so the user sees one message at a time.
            mBinder.sellerComplete.etEmail.setError(getString(R.string.val_email));
            mBinder.sellerComplete.etEmail.requestFocus();
            mBinder.sellerComplete.etEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.sellerComplete.etEmail.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else if (!isValidEmail(ownerEmail)) {
            mBinder.sellerComplete.etEmail.setError(getString(R.string.val_email_valid));
            mBinder.sellerComplete.etEmail.requestFocus();
            mBinder.sellerComplete.etEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.sellerComplete.etEmail.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else if (TextUtils.isEmpty(contactNumber)) {
            mBinder.sellerComplete.etContact.setError(getString(R.string.val_mobile));
            mBinder.sellerComplete.etContact.requestFocus();
            mBinder.sellerComplete.etContact.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.sellerComplete.etContact.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (mBinder.sellerComplete.etContact.length() < 9 || mBinder.sellerComplete.etContact.length() > 9) {
            mBinder.sellerComplete.etContact.setError(getString(R.string.val_atleast_char_phone));
            mBinder.sellerComplete.etContact.requestFocus();
            mBinder.sellerComplete.etContact.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.sellerComplete.etContact.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (mBinder.sellerComplete.etContact.getText().toString().trim().equalsIgnoreCase("")) {
            mBinder.sellerComplete.etContact.requestFocus();
            showErrorSnackBar(getString(R.string.validation_empty_mobile_no));

        } else if (String.valueOf(city_id).equalsIgnoreCase("0")) {
            showErrorSnackBar(getString(R.string.validation_empty_city));
        } else {
            // Seller submit sends is_merge "N", is_provided_by_user "Y" and user_type "S".
            // social_id and social_type come from the extras.
            API_Social(social_id, social_type, "N", "Y", "S");
        }
    }

    /*calling social_api*/
    private void API_Social(final String socialId, final String social_type, final String isMerge
            , final String isProvidedByUser, final String user_type) {
        // Parameters are built from whichever form isSeller selects, so the user_type argument and
        // the visible form match only when the call comes from the matching validation method or
        // from the merge retry.
        HashMap<String, String> params = new HashMap<>();
        if (isSeller) {
            params.put("social_id", socialId);
            // device_id is the current Firebase instance token, and device_type is always "A".
            params.put("device_id", FirebaseInstanceId.getInstance().getToken());
            params.put("device_type", "A");
            params.put("store_name", mBinder.sellerComplete.etStoreName.getText().toString().trim());
            params.put("social_type", social_type);
            params.put("fullname", mBinder.sellerComplete.etSellerName.getText().toString().trim());
            params.put("email", mBinder.sellerComplete.etEmail.getText().toString().trim());
            params.put("is_provided_by_user", isProvidedByUser);
            params.put("is_merge", isMerge);
            params.put("user_type", user_type);
            params.put("city_id", String.valueOf(city_id));
            params.put("profile_image", ProfileImage);
            // The typed digits are trimmed and then appended to the string resource _971. A
            // nine-character entry is sent as that prefix followed by those nine characters.
            params.put("contact_number", getResources().getString(R.string._971) + mBinder.sellerComplete.etContact.getText().toString().trim());
        } else {
            params.put("social_id", socialId);
            params.put("device_id", FirebaseInstanceId.getInstance().getToken());
            params.put("device_type", "A");
            params.put("social_type", social_type);
            params.put("fullname", mBinder.buyerComplete.etName.getText().toString().trim());
            params.put("email", mBinder.buyerComplete.etEmail.getText().toString().trim());
            params.put("is_provided_by_user", isProvidedByUser);
            params.put("is_merge", isMerge);
            params.put("user_type", user_type);
            params.put("profile_image", ProfileImage);

        }
        // POST through makeCall with the parameter map, whereas the city list uses makeGetCall
        // without parameters.
        NetworkCall.with(this).setRequestParams(params).setEndPoint("common/sociallogin")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int responseCode, JSONObject result, String message) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        // The whole response is mapped onto SignInModel. Then the string flags
                        // is_user_registered, is_email_verified and is_merge choose the outcome,
                        // compared with equals against "N".
                        final SignInModel model = gson.fromJson(result.toString(), SignInModel.class);
                        // "N" means the server has just created the account: the session is filled
                        // in and the buyer dashboard opens with a cleared stack, for sellers too.
                        if (model.getIs_user_registered().equals("N")) {
                            session.setUser(model.getUser());
                            session.setLoggedIn(true);
                            session.setToken(model.getToken());
                            session.setKeyIsMerge(model.getIs_merge());
                            session.setKeyUserRegistered(model.getIs_user_registered());
                            session.setKeyEmailVerified(model.getIs_email_verified());
                            // Both branches open the same dashboard. An expired subscription ("Y",
                            // any case) also marks the session as a guest user first.
                            if(model.getUser().getIs_subscription_expired().equalsIgnoreCase("Y")){
                                session.setIsGuestUser(true);
                                BuyerDashboardActivity.launch(CompleteActivity.this, true);
                            }else {
                                BuyerDashboardActivity.launch(CompleteActivity.this, true);
                            }
                            // The subscription flag and the two product counts are stored after
                            // the launch call, converted with toString.
                            session.setIsSubscriptionExpired(model.getUser().getIs_subscription_expired());
                            session.setProductAllowedToAdd(model.getUser().getProduct_allowed_to_add().toString());
                            session.setProductAddedByUser(model.getUser().getProduct_added_by_user().toString());
                        } else {
                            // Registered but unverified: nothing is stored in the session. The
                            // dialog offers a resend and an OK that only closes it.
                            if (model.getIs_email_verified().equals("N")) {
                                final MessageDialog dialog = new MessageDialog(CompleteActivity.this, getString(R.string.account_activation)
                                        , getString(R.string.account_activication_link_msg), false);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                // Resend mails the confirmation to the address now in the visible
                                // form, which isSeller picks, not to the address first received
                                // from the provider, and then closes the dialog.
                                dialog.setNegativeButton(getString(R.string.resent), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        /*Call api of resent in email */
                                        API_Resend((isSeller ? mBinder.sellerComplete.etEmail : mBinder.buyerComplete.etEmail).getText().toString().trim());
                                        dialog.dismiss();

                                    }
                                });
                                dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else if (model.getIs_merge().equals("N")) {
                                final MessageDialog dialog = new MessageDialog(CompleteActivity.this, getString(R.string.merge)
                                        , getString(R.string.merger_msg), true);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                dialog.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The retry's response passes through this same handler,
                                        // so it can end in any of the outcomes above.
                                        API_Social(socialId, social_type, "Y", "Y", user_type);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                session.setUser(model.getUser());
                                session.setLoggedIn(true);
                                session.setToken(model.getToken());
                                // In this path the merge key is taken from is_social_found, not
                                // from is_merge.
                                session.setKeyIsMerge(model.getIs_social_found());
                                session.setKeyUserRegistered(model.getIs_user_registered());
                                session.setKeyEmailVerified(model.getIs_email_verified());
                                if(model.getUser().getIs_subscription_expired().equalsIgnoreCase("Y")){
                                    session.setIsGuestUser(true);
                                    BuyerDashboardActivity.launch(CompleteActivity.this, true);
                                }else {
                                    BuyerDashboardActivity.launch(CompleteActivity.this, true);
                                }
                                session.setIsSubscriptionExpired(model.getUser().getIs_subscription_expired());
                                session.setProductAllowedToAdd(model.getUser().getProduct_allowed_to_add().toString());
                                session.setProductAddedByUser(model.getUser().getProduct_added_by_user().toString());

                            }

                        }

                    }

                    // A failed request only hides the progress bar and shows the server's message.
                    // The session and the form stay as they are.
                    @Override
                    public void onError(int responseCode, String errorMessage) {
                        hideProgressBar();
                        showErrorSnackBar(errorMessage);

                    }
                }).makeCall();
    }


    /**
     * Only three checks, in order: name present, email present, email valid. A buyer gives no
     * phone or city. If all pass, API_Social runs with is_merge "N", is_provided_by_user "Y" and
     * user_type "B". As on the seller side, each failure adds a watcher that clears its field's
     * error on the next edit.
     */
    private void validationFieldBuyer() {
        String ownerName = mBinder.buyerComplete.etName.getText().toString();
        String ownerEmail = mBinder.buyerComplete.etEmail.getText().toString();

        if (TextUtils.isEmpty(ownerName)) {
            mBinder.buyerComplete.etName.setError(getString(R.string.val_name));
            mBinder.buyerComplete.etName.requestFocus();
            mBinder.buyerComplete.etName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.buyerComplete.etName.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (TextUtils.isEmpty(ownerEmail)) {
            mBinder.buyerComplete.etEmail.setError(getString(R.string.val_email));
            mBinder.buyerComplete.etEmail.requestFocus();
            // An empty email shows the "required" message. The format message comes only from the
            // next branch.
            mBinder.buyerComplete.etEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.buyerComplete.etEmail.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (!isValidEmail(ownerEmail)) {
            mBinder.buyerComplete.etEmail.setError(getString(R.string.val_email_valid));
            mBinder.buyerComplete.etEmail.requestFocus();
            mBinder.buyerComplete.etEmail.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.buyerComplete.etEmail.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else {
            // In buyer mode the request carries only the buyer form's name and email, plus the
            // social and device fields.
            API_Social(social_id, social_type, "N", "Y", "B");
        }
    }

    /**
     * POSTs only the email to common/resendconfirmationmail. On success the response is parsed
     * into ResendModel, and nothing is shown beyond hiding the progress bar. Errors are shown in a
     * snackbar.
     */
    private void API_Resend(String toEmail) {

        HashMap<String, String> params = new HashMap<>();
        params.put("email", toEmail);

        NetworkCall.with(this).setRequestParams(params).setEndPoint("common/resendconfirmationmail")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int responseCode, JSONObject result, String message) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        ResendModel model = gson.fromJson(result.toString(), ResendModel.class);


                    }

                    @Override
                    public void onError(int responseCode, String errorMessage) {
                        hideProgressBar();
                        showErrorSnackBar(errorMessage);
                    }
                })
                .makeCall();
    }

    /**
     * The login type chooses which provider to sign out of: "G" for Google and "F" for Facebook.
     * Any other value does nothing. Google is signed out of only while its client is connected.
     */
    public void signOut() {
        // The Google branch needs a live connection. If the client never connected, a "G" session
        // skips both branches and nothing is signed out.
        if (session.getLoginType().equals("G") && mGoogleApiClient.isConnected()) {
            Auth.GoogleSignInApi.signOut(mGoogleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {

                        }
                    });
        } else if (session.getLoginType().equals("F")) {
            // The Facebook SDK is initialised here before LoginManager is used.
            FacebookSdk.sdkInitialize(this);
            LoginManager.getInstance().logOut();
        }

    }

    /**
     * Requests the default sign-in with email. enableAutoManage connects and disconnects the
     * client with this activity's lifecycle and sends unresolved failures to onConnectionFailed.
     */
    private void googleSetUp() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this, this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    /**
     * Failures are ignored here. Afterwards isConnected stays false, so signOut does not attempt
     * the Google sign-out.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }
}
