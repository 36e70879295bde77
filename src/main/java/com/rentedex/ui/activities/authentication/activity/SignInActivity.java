/*
 * Runs the sign-in screen. It supports email and password login against the "common/login"
 * endpoint, and Google and Facebook sign-in, which both feed their profile data into one
 * "common/sociallogin" request. Results from the Google picker and the Facebook SDK come back
 * through onActivityResult, which hands them to the Facebook callback manager and, for request
 * code RC_SIGN_IN, to handleSignInResult. The public profile fields are shared state: the provider
 * callbacks write them, and API_Social and the completion screen read them. A successful server
 * response stores the user, token and flags in the session and opens the buyer dashboard, while
 * unverified or unregistered accounts go to a resend dialog or a completion screen instead.
 */
package com.rentedex.ui.activities.authentication.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.rentedex.R;
import com.rentedex.databinding.ActivityLoginBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.CompleteActivity;
import com.rentedex.ui.activities.authentication.pojo.ResendModel;
import com.rentedex.ui.activities.authentication.pojo.SignInModel;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.utility.Logger;
import com.rentedex.widgets.MessageDialog;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.GsonBuilder;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This screen is used to show the sign in functionality of the application
 *
 */

public class SignInActivity extends BaseActivity implements View.OnClickListener,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code for the Google sign-in intent started in signIn. onActivityResult compares
     * against it to send the returned data to handleSignInResult rather than treating it as a
     * Facebook result.
     */
    private static final int RC_SIGN_IN = 7;
    /**
     * Set in init to this activity, then used as the context for screen launches and for every
     * NetworkCall made here.
     */
    Activity mActivity;
    private ActivityLoginBinding mBinder;
    /**
     * Created in initFbLogin. The Facebook login callback registered in setUpFBLogin is attached
     * to this instance, and it only fires because onActivityResult forwards results to it.
     */
    private CallbackManager callbackManager;
    /**
     * Holds the latest Facebook token: read once after a successful login, then kept current by
     * the tracker created in setUpFBLogin.
     */
    private AccessToken accessToken;
    private GoogleApiClient mGoogleApiClient;
    private AccessTokenTracker accessTokenTracker;
    /**
     * The profile fields start as empty strings so an unset value adds nothing to the fullname
     * string rather than the text "null". They are not cleared between attempts, so a value from
     * an earlier Google or Facebook login stays until overwritten.
     */
    public String UserFirstName = "";
    public String UserLastName = "";
    public String UserEmail = "";
    public String ProfileImage = "";
    public String SocialId = "";
    public String SocialType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and setOnListener, because both reach the views
        // through mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_login);
        init();
        setOnListener();
    }

    private void init() {
        mActivity = SignInActivity.this;
        // Email format is checked only when the field loses focus, so no error appears mid-typing.
        // The tick image is shown only when isValidEmail accepts the text.
        mBinder.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (!isValidEmail(mBinder.etEmail.getText().toString())) {
                        mBinder.etEmail.setError(getResources().getString(R.string.val_email_valid));
                        mBinder.imgValidity.setVisibility(View.INVISIBLE);
                    } else {
                        mBinder.imgValidity.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // While typing, the tick is only ever hidden, never shown. Once the text turns invalid it
        // stays hidden until the next focus loss re-checks the address.
        mBinder.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!isValidEmail(s.toString())) {
                    mBinder.imgValidity.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The Facebook SDK is initialised here, before any click can reach LoginManager in
        // onClick. The Google client is also built here, once per onCreate.
        initFbLogin();
        initGoogleLogin();
    }

    ///********************************************************************************************///
    ///////**************************************INITIALIZATION************************************///
    ///********************************************************************************************///

    /**
     * This is the static launcher of class
     *
     * @param activity       instance of the activity from which we're gone through
     * @param isBackRequired if true, the screen is started in a new task and the existing task is cleared
     */
    public static void launch(Activity activity, boolean isBackRequired) {
        // With true, NEW_TASK plus CLEAR_TASK removes every activity already in the task, so back
        // cannot return to the caller. With false, the screen is pushed on top of the caller.
        if (isBackRequired) {
            Intent intent = new Intent(activity, SignInActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            // Replaces the system transition with a fade. The NO_ANIMATION flag above suppresses
            // the default animation for the cleared-task launch.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            Intent intent = new Intent(activity, SignInActivity.class);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    ///********************************************************************************************///
    ///////***********************************COMMON CALLING METHODS*********************************///
    ///********************************************************************************************///

    /**
     * This method is used to set on click listener on the found ids.
     */
    private void setOnListener() {
        mBinder.tvFacebook.setOnClickListener(this);
        mBinder.tvGoogle.setOnClickListener(this);
        mBinder.btnSignIn.setOnClickListener(this);
        mBinder.tvForgetPassword.setOnClickListener(this);
        mBinder.tvSignUp.setOnClickListener(this);
        mBinder.tvLoginAsGuest.setOnClickListener(this);
    }

    /**
     * This method initializes the facebook login widgets.
     */
    private void initFbLogin() {
        // The SDK must be initialised before CallbackManager and LoginManager are used;
        // callbackManager is the instance onActivityResult feeds.
        FacebookSdk.sdkInitialize(this);
        callbackManager = CallbackManager.Factory.create();
    }

    /**
     * This method initializes the google login widgets.
     */
    private void initGoogleLogin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        // enableAutoManage ties the client's connect and disconnect to this activity's lifecycle
        // and reports connection failures to onConnectionFailed on this activity.
        mGoogleApiClient = new GoogleApiClient.Builder(this).enableAutoManage(this,
                SignInActivity.this).addApi(Auth.GOOGLE_SIGN_IN_API, gso).build();
    }

    /**
     * This method is used for facebook SDK calling and getting data from it.
     */
    private void setUpFBLogin() {
        // Runs on each Facebook button click, after logInWithReadPermissions has started the flow.
        // The callback fires when the login result comes back through callbackManager in
        // onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.d("Success", "Login");
                        // The tracker keeps accessToken in step with any later token change once
                        // startTracking below begins delivering updates.
                        accessTokenTracker = new AccessTokenTracker() {
                            @Override
                            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken,
                                                                       AccessToken currentAccessToken) {
                                accessToken = currentAccessToken;
                            }
                        };
                        accessToken = AccessToken.getCurrentAccessToken();
                        // SocialId and login type "F" are set only when a current token exists.
                        // Otherwise SocialId keeps whatever value it held before.
                        if (accessToken != null) {
                            SocialId = accessToken.getUserId();
                            session.setLoginType("F");
                        }
                        accessTokenTracker.startTracking();
                        // The Graph "me" request runs asynchronously with the fields set below,
                        // and its onCompleted callback is what sends the profile to the server.
                        GraphRequest request = GraphRequest.newMeRequest(accessToken,
                                new GraphRequest.GraphJSONObjectCallback() {
                                    @Override
                                    public void onCompleted(JSONObject object,
                                                            GraphResponse response) {
                                        Log.v("SignInActivity", response.toString());
                                        try {
                                            // optString gives an empty string when the email field
                                            // is absent, but getString throws JSONException for a
                                            // missing first or last name. In that case the catch
                                            // is taken and API_Social is never called.
                                            UserEmail = "" + object.optString("email");
                                            UserFirstName = object.getString("first_name");
                                            UserLastName = object.getString("last_name");
                                            SocialType = "F";
                                            Logger.Error("Facebook Email : " + object.optString("email"));
                                            // The first social request always goes out with
                                            // is_merge and is_provided_by_user set to "N". The
                                            // merge dialog in API_Social re-sends with "Y".
                                            API_Social(SocialId, SocialType, ProfileImage, "N", "N",
                                                    UserEmail, "");
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                        Bundle parameters = new Bundle();
                        // Comma-separated list of profile fields the Graph request asks to return.
                        // Only email, first_name and last_name are read in onCompleted.
                        parameters.putString("fields", "id,name,email,gender,birthday,first_name,last_name");
                        request.setParameters(parameters);
                        request.executeAsync();
                    }

                    @Override
                    public void onCancel() {
                        Toast.makeText(SignInActivity.this, "onCancel", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Toast.makeText(SignInActivity.this, error.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Get facebook profile picture for a given facebook User ID
     * @param userId Facebook user ID
     * @return URL of user's facebook profile picture, or an empty string if it could not be built
     */
    private String getFacebookProfilePicture(String userId){
        // Starts empty so the method returns an empty string if building the URL throws.
        String imagePath = "";
        try {
            // Builds the large-size picture address from the Graph host and the given user id.
            // toString returns that same text.
            URL imageURL = new URL("https://graph.facebook.com/" + userId + "/picture?type=large");
            imagePath = imageURL.toString();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        Log.e("FBProfile : ", imagePath);
        return imagePath;
    }


    ///********************************************************************************************///
    ///////******************************DEFAULT LISTENERS AND CALLING*******************************///
    ///********************************************************************************************///

    /**
     * {@inheritDoc}
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is handed to the Facebook callback manager first, whatever its request
        // code. Only RC_SIGN_IN results are also parsed as Google sign-in results.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // Extracts the Google sign-in outcome from the returned intent data.
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
    }

    /**
     * This is the handler for the fetched information after
     * google login and redirect the user accordingly
     *
     * @param result This is the object of the result which we get after user sign in with google.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        // A failed or cancelled Google sign-in does nothing: no message, no server call.
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if(acct != null) {
                Log.e("TOKENG+1", acct.getId() + ">>");
                UserEmail = acct.getEmail();
                // ProfileImage is overwritten only when the account has a photo. Otherwise it
                // keeps its earlier value, which may come from a previous login.
                if(acct.getPhotoUrl() != null) {
                    Logger.Error("GOOGLE IMAGE : " + acct.getPhotoUrl().toString());
                    ProfileImage = acct.getPhotoUrl().toString();
                }
                session.setLoginType("G");
                if (!TextUtils.isEmpty(acct.getDisplayName())) {
                    // Splits the display name on single spaces. "Ann Lee" gives first "Ann" and
                    // last "Lee", and "Ann" sets only the first name. "Ann Marie Lee" has three
                    // parts, so only "Ann" is set and UserLastName keeps its prior value.
                    String splitted[] = acct.getDisplayName().split(" ");
                    if (splitted.length > 0) {
                        UserFirstName = splitted[0];
                        if (splitted.length == 2) {
                            UserLastName = splitted[1];
                        }
                    }
                }
                Logger.Error("Google ID : " + acct.getId());
                Logger.Error("Google Email : " + acct.getEmail());
                SocialId = acct.getId();
                SocialType = "G";
                // Google uses the same social endpoint and the same initial "N" merge flags as the
                // Facebook path.
                API_Social(SocialId, SocialType, ProfileImage, "N", "N", UserEmail, "");
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        // Dispatches clicks from the six views registered in setOnListener by their ids.
        switch (v.getId()) {
            case R.id.tvGoogle:
                signIn();
                break;
            case R.id.tvForgetPassword:
                ForgetPasswordActivity.launch(mActivity, false);
                break;
            case R.id.tvFacebook:
                // Starts the Facebook login asking for the email permission. The callback that
                // handles the outcome is registered right after, in setUpFBLogin.
                LoginManager.getInstance().logInWithReadPermissions(this,
                        Arrays.asList("email"));
                setUpFBLogin();
                break;
            case R.id.btnSignIn:
                validationLogin();
                break;
            case R.id.tvSignUp:
                SignUpActivity.launch(mActivity, false);
                break;
            case R.id.tvLoginAsGuest:
                // Marks the session as a guest before opening the dashboard. The true argument
                // matches the cleared-task launch used after a real login.
                session.setFlageFromKey("ic_guest_user", true);
                BuyerDashboardActivity.launch(SignInActivity.this, true);
                break;
        }
    }

    /**
     * This method is used for the google sign in.
     */
    private void signIn() {
        // The picker result returns to onActivityResult tagged with RC_SIGN_IN.
        Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient);
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    /**
     * The Listener interface for receiving connection failure events.
     * The class that is interested in processing a connection failure
     * event implements this interface, and the object created
     * with that class is registered with a component using the
     * component's addOnConnectionFailedListener method. When
     * the connection failure event occurs, that object's appropriate
     * method is invoked.
     *
     * @param connectionResult This is the object of the connection result.
     */
    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    ///********************************************************************************************///
    ///////**************************************SERVER CALLING************************************///
    ///********************************************************************************************///

    private void validationLogin() {
        // Checks run on trimmed text in this order: empty email, email format, empty password,
        // then password shorter than 6 characters. Only the first failing check is reported, and
        // focus moves to its field.
        String email = mBinder.etEmail.getText().toString().trim();
        String password = mBinder.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            mBinder.etEmail.requestFocus();
            showErrorSnackBar(getString(R.string.val_email));
        } else if (!isValidEmail(email)) {
            mBinder.etEmail.requestFocus();
            showErrorSnackBar(getString(R.string.val_email_valid));
        } else if (TextUtils.isEmpty(password)) {
            mBinder.etPassword.requestFocus();
            showErrorSnackBar(getString(R.string.val_password));
        } else if (password.trim().length() < 6) {
            mBinder.etPassword.requestFocus();
            showErrorSnackBar(getString(R.string.validation_customer_password_max));
        } else {
            API_SignIn();
        }
    }

    private void API_SignIn() {
        HashMap<String, String> params = new HashMap<>();
        // The request reads the field text again without trimming, so surrounding spaces that
        // passed validation are sent as typed.
        params.put("email", mBinder.etEmail.getText().toString());
        params.put("password", mBinder.etPassword.getText().toString());
        // Sends the Firebase instance token when one exists, otherwise the literal text "null".
        // getToken is called twice, once for the check and once for the value.
        params.put("device_id", FirebaseInstanceId.getInstance().getToken() != null ? FirebaseInstanceId.getInstance().getToken() : "null");
        // Device type "A" is sent with both the email and the social login requests.
        params.put("device_type", "A");

        NetworkCall.with(mActivity)
                .setRequestParams(params)
                .setEndPoint("common/login")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        // The progress bar is shown before the request and hidden first thing in
                        // both onSuccess and onError.
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String body) {
                        hideProgressBar();
                        // The guest flag is cleared for any response that reaches onSuccess,
                        // before the code in the body is checked.
                        session.setFlageFromKey("ic_guest_user", false);
                        SignInModel mSignInModel = new GsonBuilder().create().fromJson(response.toString(), SignInModel.class);
                        // Success is decided by the code field in the body, not by statusCode. Any
                        // code other than 200 shows the server's message.
                        if (mSignInModel.getCode() == 200) {

                            // Only a verified email ("Y") stores the session and opens the
                            // dashboard. Any other value shows the activation dialog with a resend
                            // option.
                            if (mSignInModel.getIs_email_verified().equals("Y")) {
                                session.setUser(mSignInModel.getUser());
                                session.setLoggedIn(true);
                                session.setToken(mSignInModel.getToken());
                                // The login type is set to empty for email login, unlike "G" and
                                // "F" for the social paths.
                                session.setLoginType("");
                                session.setKeyIsMerge(mSignInModel.getIs_merge());
                                session.setKeyUserRegistered(mSignInModel.getIs_user_registered());
                                session.setKeyEmailVerified(mSignInModel.getIs_email_verified());

                                // Both branches open the dashboard. An expired subscription ("Y",
                                // case-sensitive here) additionally marks the session as a guest.
                                if (mSignInModel.getUser().getIs_subscription_expired().equals("Y")) {
                                    session.setIsGuestUser(true);
                                    BuyerDashboardActivity.launch(mActivity, true);
                                } else {
                                    BuyerDashboardActivity.launch(mActivity, true);
                                }
                                // These session writes run in the same callback right after the
                                // dashboard launch is requested. They finish before the new
                                // activity is created.
                                session.setIsSubscriptionExpired(mSignInModel.getUser().getIs_subscription_expired());
                                session.setProductAllowedToAdd(mSignInModel.getUser().getProduct_allowed_to_add().toString());
                                session.setProductAddedByUser(mSignInModel.getUser().getProduct_added_by_user().toString());
                            } else {
                                // Shown for an account whose email is not verified. The resend
                                // button triggers a confirmation mail for the address currently in
                                // the email field.
                                MessageDialog dialog = new MessageDialog(SignInActivity.this, getString(R.string.account_activation), getString(R.string.account_activation_msg), false);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setNegativeButton(getString(R.string.resent), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // API_Resend reads the email field at click time, so
                                        // editing the field before pressing resend changes the
                                        // address used.
                                        API_Resend();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        mBinder.etEmail.requestFocus();
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            showErrorSnackBar(mSignInModel.getMessage());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideProgressBar();
                        showErrorSnackBar(errorMessage);
                    }
                })
                .makeCall();
    }

    private void API_Resend() {
        HashMap<String, String> params = new HashMap<>();
        // Only the untrimmed email field text is sent; the password is not needed for a resend.
        params.put("email", mBinder.etEmail.getText().toString());
        NetworkCall.with(mActivity)
                .setRequestParams(params)
                .setEndPoint("common/resendconfirmationmail")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String body) {
                        hideProgressBar();
                        ResendModel mResendModel = new GsonBuilder().create().fromJson(response.toString(), ResendModel.class);
                        // Whatever message the server returns is shown in the dialog. The body's
                        // status is not checked here.
                        MessageDialog dialog = new MessageDialog(SignInActivity.this, getString(R.string.account_activation), mResendModel.getMessage(), true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                mBinder.etEmail.requestFocus();
                                dialog.dismiss();
                            }
                        });
                        dialog.show();

                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideProgressBar();
                        showErrorSnackBar(errorMessage);
                    }
                })
                .makeCall();
    }

    private void API_Social(String SocialId, String SocialType, String image, String is_merge, String is_provided_by_user, String Email, String UserType) {
        HashMap<String, String> params = new HashMap<>();
        params.put("social_id", SocialId);
        // Unlike API_SignIn, the Firebase token is put in as returned, with no substitute when it
        // is null.
        params.put("device_id", FirebaseInstanceId.getInstance().getToken());
        params.put("device_type", "A");
        params.put("social_type", SocialType);
        // The full name is built from the shared fields, so a first name "Ann" with an empty last
        // name is sent as "Ann " with a trailing space.
        params.put("fullname", UserFirstName + " " + UserLastName);
        params.put("email", Email);
        params.put("is_provided_by_user", is_provided_by_user);
        params.put("is_merge", is_merge);
        params.put("profile_image", image);
        params.put("user_type", UserType);

        NetworkCall.with(mActivity)
                .setRequestParams(params)
                .setEndPoint("common/sociallogin")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String body) {
                        hideProgressBar();
                        session.setFlageFromKey("ic_guest_user", false);
                        SignInModel mSignInModel = new GsonBuilder().create().fromJson(response.toString(), SignInModel.class);
                        // An unregistered social user ("N") is sent to the completion screen with
                        // the collected profile. This screen is not finished, so back returns
                        // here.
                        if (mSignInModel.getIs_user_registered().equals("N")) {
                            Intent i = new Intent(mActivity, CompleteActivity.class);
                            i.putExtra("FullName", UserFirstName + " " + UserLastName);
                            i.putExtra("email", UserEmail);
                            i.putExtra("storeName", "");
                            i.putExtra("ProfileImage", ProfileImage);
                            i.putExtra("social_type", SocialType);
                            i.putExtra("social_id", SocialId);
                            startActivity(i);
                        } else {
                            // A registered account with is_merge "N" asks the user to merge.
                            // Confirming re-sends the request with both flags set to "Y", and that
                            // response goes through these same branches again.
                            if (mSignInModel.getIs_merge().equals("N")) {
                                MessageDialog dialog = new MessageDialog(SignInActivity.this, getString(R.string.merge), getString(R.string.merger_msg), true);
                                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                dialog.setNegativeButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The re-send reads the shared fields, not the values
                                        // passed to this call, so it uses whatever the latest
                                        // provider callback stored.
                                        API_Social(SocialId, SocialType, ProfileImage, "Y", "Y", UserEmail, "");
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else {
                                session.setUser(mSignInModel.getUser());
                                session.setLoggedIn(true);
                                session.setToken(mSignInModel.getToken());
                                // The merge key is stored from is_social_found on this path,
                                // whereas email login stores is_merge.
                                session.setKeyIsMerge(mSignInModel.getIs_social_found());
                                session.setKeyUserRegistered(mSignInModel.getIs_user_registered());
                                session.setKeyEmailVerified(mSignInModel.getIs_email_verified());
                                // The subscription check is case-insensitive here, while
                                // API_SignIn compares case-sensitively. Both branches launch the
                                // dashboard.
                                if (mSignInModel.getUser().getIs_subscription_expired().equalsIgnoreCase("Y")) {
                                    session.setIsGuestUser(true);
                                    BuyerDashboardActivity.launch(mActivity, true);
                                } else {
                                    BuyerDashboardActivity.launch(mActivity, true);
                                }
                                session.setIsSubscriptionExpired(mSignInModel.getUser().getIs_subscription_expired());
                                session.setProductAllowedToAdd(mSignInModel.getUser().getProduct_allowed_to_add().toString());
                                session.setProductAddedByUser(mSignInModel.getUser().getProduct_added_by_user().toString());
                            }
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideProgressBar();
                        showErrorSnackBar(errorMessage);
                    }
                })
                .makeCall();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears the Google default account, so the next signIn does not silently
        // reuse the account chosen before.
        disconnectGoogle();
    }

    public void disconnectGoogle() {
        try {
            // Acts only on a connected client. The auto-managed client may not be connected yet
            // when the first onResume runs, in which case nothing happens.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                mGoogleApiClient.clearDefaultAccountAndReconnect().setResultCallback(new ResultCallback<Status>() {
                    @Override
                    public void onResult(@NonNull Status status) {
                        // Disconnects only after the clear-and-reconnect call reports its result.
                        mGoogleApiClient.disconnect();
                    }
                });
            }
        } catch (Exception ignored) {

        }

    }
}
