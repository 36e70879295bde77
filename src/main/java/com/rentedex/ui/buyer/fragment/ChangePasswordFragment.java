/*
 * Lets a signed-in buyer change their password with old, new and confirm fields. Pressing Change
 * runs validateFields. It stops at the first failing check, marks that field with an error,
 * focuses it, and attaches a watcher that clears the error on the next edit. Only when every check
 * passes does API_ChangePassword send the old and new passwords with the session token. A success
 * shows the server's message in a dialog with two buttons. One button closes the dialog. The other
 * clears the session after 2.5 seconds and opens sign-in. A failure shows the server message in a
 * snackbar.
 */
package com.rentedex.ui.buyer.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.FragmentChangePasswordBuyerBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.activities.authentication.pojo.ResendModel;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.widgets.MessageDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangePasswordFragment extends BaseFragment implements View.OnClickListener {

    FragmentChangePasswordBuyerBinding mBinder;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Assumes the host is `BuyerDashboardActivity`; the cast throws for any other activity.
        super.onViewCreated(view, savedInstanceState);
        ((BuyerDashboardActivity) getActivity()).mBinder.include.tvTitle.setText(getResources().getString(R.string.tv_change_password));
    }

    public ChangePasswordFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_change_password_buyer, container, false);

        // The fragment itself is the click listener, and onClick dispatches by view id.
        mBinder.btnChange.setOnClickListener(this);
        return mBinder.getRoot();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btnChange:
                validateFields();
                break;
        }
    }

    private void validateFields() {
        // Old errors are cleared first so that only the field failing this time shows one.
        mBinder.etOldPassword.setError(null);
        mBinder.etNewPassword.setError(null);
        mBinder.etConfirmPassword.setError(null);

        // Emptiness is checked after trimming, so a field holding only spaces counts as empty.
        if (TextUtils.isEmpty(mBinder.etOldPassword.getText().toString().trim())) {
            mBinder.etOldPassword.setError(getString(R.string.val_old_password));
            mBinder.etOldPassword.requestFocus();
            // The watcher clears the error as soon as the user edits the field again; another
            // watcher is attached on every failed check of this field.
            mBinder.etOldPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.etOldPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else if (TextUtils.isEmpty(mBinder.etNewPassword.getText().toString().trim())) {
            mBinder.etNewPassword.setError(getString(R.string.val_new_password));
            mBinder.etNewPassword.requestFocus();
            mBinder.etNewPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.etNewPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else if ((mBinder.etNewPassword.getText().toString().trim().length()) < 6) {
            mBinder.etNewPassword.setError(getString(R.string.val_new_pass_leng));
            mBinder.etNewPassword.requestFocus();
            mBinder.etNewPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.etNewPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else if (TextUtils.isEmpty(mBinder.etConfirmPassword.getText().toString().trim())) {
            mBinder.etConfirmPassword.setError(getString(R.string.val_confirm_password));
            mBinder.etConfirmPassword.requestFocus();
            mBinder.etConfirmPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.etConfirmPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else if (!(mBinder.etConfirmPassword.getText().toString().equals(mBinder.etNewPassword.getText().toString()))) {

            // Confirm is compared with the new password as both were typed, the way the new one
            // is sent. For example, "pass12 " and "pass12" do not match, while "pass12 " typed in
            // both does.
            mBinder.etConfirmPassword.setError(getString(R.string.val_password_match));
            mBinder.etConfirmPassword.requestFocus();
            mBinder.etConfirmPassword.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    mBinder.etConfirmPassword.setError(null);
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        } else {
            // Reached only after all five checks pass.
            API_ChangePassword();
        }
    }

    private void API_ChangePassword() {
        // The values are sent untrimmed; trimming above is used only for the checks.
        HashMap<String, String> map = new HashMap<>();
        map.put("old_password", mBinder.etOldPassword.getText().toString());
        map.put("new_password", mBinder.etNewPassword.getText().toString());

        // The request is sent only by makeCall(); until then the chain just sets parameters, token
        // header and endpoint.
        NetworkCall.with(mActivity)
                .setRequestParams(map)
                .setHeaders(session.getToken())
                .setEndPoint("common/changepassword")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        // The progress bar is shown once the call begins, and both onSuccess and
                        // onError hide it again.
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        // The response is parsed only to read the message shown in the dialog.
                        ResendModel resendModel = gson.fromJson(response.toString(), ResendModel.class);
                        final MessageDialog dialog = new MessageDialog(mContext, getString(R.string.message), resendModel.getMessage(), false);
                        // A transparent window background leaves only the dialog's own layout
                        // visible.
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog.setPositiveButton(getString(R.string.str_continue), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                            }
                        });
                        // This button leaves the current session: after a delay it clears the
                        // stored session and opens the sign-in screen.
                        dialog.setNegativeButton("تسجيل الدخول", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // A Handler made with no looper argument posts to the current
                                // thread's looper, so the delayed step runs on the thread that
                                // handled the click.
                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The session is cleared before sign-in is launched, so
                                        // the sign-in screen starts with no stored user.
                                        session.clearSession();
                                        SignInActivity.launch(mActivity,true);
                                    }
                                }, 2500);
                                // The dialog closes at once, while the posted runnable still runs
                                // 2500 ms later.
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        // The server's error message is shown in a snackbar, and the form keeps
                        // what the user typed.
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }


}
