/*
 * Takes an email address, checks that it is present and well formed, and posts it to
 * common/forgotpassword. A validity icon next to the field is hidden while the typed text is
 * invalid, and it is shown again only when the field loses focus holding a valid address. On
 * success the server's message appears in a dialog whose OK button opens sign-in. On failure the
 * message appears as a snackbar.
 */
package com.rentedex.ui.activities.authentication.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivityForgetPasswordBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.pojo.ResendModel;
import com.rentedex.widgets.MessageDialog;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    ActivityForgetPasswordBinding mBinder;
    Activity mActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);
         // Kept so the listeners and the network callback below can reach this activity.
         mActivity = this;
         setUpToolbar();
         mBinder.btnSend.setOnClickListener(this);
           // When focus leaves the field, an invalid address gets an error and hides the icon, and
           // a valid one shows it. isValidEmail is inherited from BaseActivity.
           mBinder.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (!isFocused) {
                    if (!isValidEmail(mBinder.etEmail.getText().toString())) {
                        mBinder.etEmail.setError(getResources().getString(R.string.val_email_valid));
                        mBinder.imgValidity.setVisibility(View.INVISIBLE);
                    } else
                        mBinder.imgValidity.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinder.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // This listener only hides the icon. Turning it back on is left to the focus
                // listener, so a corrected address shows no icon until focus moves away.
                if (!isValidEmail(s.toString()))
                    mBinder.imgValidity.setVisibility(View.INVISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
    /**
     * With flag true, the screen starts in a new task after the current task is cleared, so back
     * cannot return to the caller. With flag false, the screen is pushed onto the current stack.
     * The fade pair is applied in both branches.
     */
    public static void launch(Activity mActivity, boolean flag) {
        if (flag) {
            Intent intent = new Intent(mActivity, ForgetPasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            mActivity.startActivity(new Intent(mActivity, ForgetPasswordActivity.class));
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }
    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinder.included.title.setText(getResources().getString(R.string.tv_forgot_password));

    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                validationForget();
                break;
        }
    }


    /**
     * Emptiness is checked before format so each case gets its own message. The text is not
     * trimmed, so leading or trailing spaces reach isValidEmail unchanged.
     */
    private void validationForget() {
        String strEmail = mBinder.etEmail.getText().toString();
        if (TextUtils.isEmpty(strEmail)) {
            mBinder.etEmail.setError(getString(R.string.val_email));
            mBinder.etEmail.requestFocus();
        } else if (!isValidEmail(strEmail)) {
            mBinder.etEmail.setError(getString(R.string.val_email_valid));
            mBinder.etEmail.requestFocus();
        } else
            API_ForgetPassword();
    }

    private void API_ForgetPassword() {
        final HashMap<String, String> mHashMap = new HashMap<>();
        // Sent exactly as typed, the same string that passed validation.
        mHashMap.put("email", mBinder.etEmail.getText().toString());

        // Unlike the password change request, no session header is set on this one.
        NetworkCall.with(mActivity).setRequestParams(mHashMap).setEndPoint("common/forgotpassword").
                setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int status, JSONObject response, String message) {
                        hideProgressBar();
                        ResendModel mResendModel = new GsonBuilder().create().fromJson(response.toString(), ResendModel.class);
                        final MessageDialog dialog = new MessageDialog(ForgetPasswordActivity.this, getString(R.string.forget_password_title), mResendModel.getMessage(), true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OK opens sign-in with flag true. This screen does nothing else
                                // with the reply.
                                SignInActivity.launch(mActivity, true);
                            }
                        });

                        dialog.show();
                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        hideProgressBar();
                        // The entered email stays in the field, so another attempt needs only a
                        // new tap on send.
                        showErrorSnackBar(message);
                    }
                }).
                makeCall();


    }





}
