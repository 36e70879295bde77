/*
 * Collects the old password, a new one and its confirmation, and checks them in a fixed order.
 * Only when every check passes does it send old_password and new_password with the session token
 * to common/changepassword. A failed check marks one field, focuses it and attaches a watcher that
 * clears the mark on the next keystroke, so each tap shows only the first failure. The server
 * reply is parsed into ResendModel and shown in a dialog that either closes this screen or, after
 * a delay, clears the session and opens sign-in.
 */
package com.rentedex.ui.activities.authentication.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivityChangePasswordBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.activities.authentication.pojo.ResendModel;
import com.rentedex.widgets.MessageDialog;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    ActivityChangePasswordBinding mBinder;
    /**
     * Holds this activity so the anonymous listeners and the network callback can reach it, since
     * `this` inside them refers to the listener.
     */
    Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the click listener and toolbar setup below, because both
        // read its views.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_change_password);
        mActivity = this;
        mBinder.btnChange.setOnClickListener(this);
        setUpToolbar();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnChange:
                validateFields();
                break;
        }
    }


    /**
     * Errors from the previous attempt are cleared first. The else-if chain then stops at the
     * first failing rule: old password empty, new password empty, new password shorter than 6,
     * confirmation empty, confirmation different.
     */
    private void validateFields() {
        mBinder.etOldPassword.setError(null);
        mBinder.etNewPassword.setError(null);
        mBinder.etConfirmPassword.setError(null);
        // Because of the trim, a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(mBinder.etOldPassword.getText().toString().trim())) {
            mBinder.etOldPassword.setError(getString(R.string.val_old_password));
            mBinder.etOldPassword.requestFocus();
            mBinder.etOldPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mBinder.etOldPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else if (TextUtils.isEmpty(mBinder.etNewPassword.getText().toString().trim())) {
            mBinder.etNewPassword.setError(getString(R.string.val_new_password));
            mBinder.etNewPassword.requestFocus();
            mBinder.etNewPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mBinder.etNewPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else if (mBinder.etNewPassword.getText().toString().trim().length() < 6) {
            // Length is counted after trimming: "  abc12 " trims to 5 characters and fails.
            // API_ChangePassword still sends the untrimmed text.
            mBinder.etNewPassword.setError(getString(R.string.val_new_pass_leng));
            mBinder.etNewPassword.requestFocus();
            mBinder.etNewPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mBinder.etNewPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else if (TextUtils.isEmpty(mBinder.etConfirmPassword.getText().toString().trim())) {
            mBinder.etConfirmPassword.setError(getString(R.string.val_confirm_password));
            mBinder.etConfirmPassword.requestFocus();
            mBinder.etConfirmPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mBinder.etConfirmPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else if (!mBinder.etConfirmPassword.getText().toString().equals(mBinder.etNewPassword.getText().toString())) {
            // Both are compared as typed, the way the new password is sent.
            mBinder.etConfirmPassword.setError(getString(R.string.val_password_match));
            mBinder.etConfirmPassword.requestFocus();
            mBinder.etConfirmPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    mBinder.etConfirmPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            // Reached only when all five checks pass.
            API_ChangePassword();
        }
    }


    private void API_ChangePassword() {
        // Values are put in as typed, without trim, which matches the confirmation comparison
        // above.
        final HashMap<String, String> mHashMap = new HashMap<>();
        mHashMap.put("old_password", mBinder.etOldPassword.getText().toString());
        mHashMap.put("new_password", mBinder.etNewPassword.getText().toString());
        // The endpoint, the auth header from the session token, the params and the listener are
        // all set on the builder before makeCall starts the request.
        NetworkCall.with(mActivity).setRequestParams(mHashMap)
                .setHeaders(session.getToken())
                .setEndPoint("common/changepassword")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        // The progress bar shown here is hidden first thing in both onSuccess and
                        // onError.
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int status, JSONObject response, String message) {
                        hideProgressBar();
                        // The whole success JSON is re-parsed with Gson only to read its message
                        // for the dialog.
                        ResendModel mResendModel = new GsonBuilder().create().fromJson(response.toString(), ResendModel.class);
                        final MessageDialog dialog = new MessageDialog(mActivity, getString(R.string.message), mResendModel.getMessage(), false);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                        dialog.setPositiveButton(getString(R.string.str_continue), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                // Continue closes this screen and leaves the session untouched.
                                mActivity.finish();
                                dialog.dismiss();
                            }
                        });
                        dialog.setNegativeButton("تسجيل الدخول", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface di, int which) {
                                // The dialog is dismissed right away, while sign-out waits 2500 ms
                                // on the main looper. The session is cleared just before
                                // SignInActivity is launched with flag true.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        session.clearSession();
                                        SignInActivity.launch(mActivity, true);
                                    }
                                }, 2500);
                                dialog.dismiss();
                            }
                        });

                        dialog.show();



                    }

                    @Override
                    public void onError(int errorCode, String message) {
                        hideProgressBar();
                        // The fields keep their text, so the user can correct them and tap again.
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }

    /**
     * Shows the back arrow in the included toolbar, makes it finish this screen, and sets the
     * title.
     */
    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mBinder.included.title.setText(getResources().getString(R.string.tv_change_password));

    }

    /**
     * With flag true, the screen starts in a new task after the current task is cleared, so back
     * cannot return to the caller. With flag false, the screen is pushed onto the current stack.
     * NO_ANIMATION suppresses the default transition, and overridePendingTransition then applies
     * the fade pair in both branches.
     */
    public static void launch(Activity mActivity, boolean flag) {
        if (flag) {
            Intent intent = new Intent(mActivity, ChangePasswordActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            mActivity.startActivity(intent);
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            mActivity.startActivity(new Intent(mActivity, ChangePasswordActivity.class));
            mActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }


}
