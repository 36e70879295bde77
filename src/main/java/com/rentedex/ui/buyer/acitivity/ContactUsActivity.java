/*
 * Contact form screen. The send button trims both fields and checks the subject, then the message.
 * Only with both filled does it hide the keyboard and post them with the session token. The
 * progress dialog opens in onPreExecute and closes in both callbacks. Success shows a dialog that
 * cannot be cancelled, whose OK button closes the screen; an error leaves the form filled for
 * another try.
 */
package com.rentedex.ui.buyer.acitivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivityContactUsBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.widgets.MessageDialog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Sends a subject and a message to the app's team through "common/contactus", shows the server's
 * reply and closes.
 */
public class ContactUsActivity extends BaseActivity {

    ActivityContactUsBinding mBinder;

    /**
     * With clearAll, this screen starts a fresh task with the back stack cleared; the fade
     * transition is applied either way.
     */
    public static void launch(Activity activity, boolean clearAll) {
        Intent intent = new Intent(activity, ContactUsActivity.class);
        if (clearAll) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_contact_us);
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinder.included.title.setText(R.string.contact_us);
        mBinder.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text of spaces alone count as empty.
                String subject = mBinder.etSubject.getText().toString().trim();
                String message = mBinder.etMessage.getText().toString().trim();
                // The subject is checked first, so only the first empty field gets the error and
                // the focus.
                if (TextUtils.isEmpty(subject)) {
                    mBinder.etSubject.setError(getString(R.string.val_subject));
                    mBinder.etSubject.requestFocus();
                } else if (TextUtils.isEmpty(message)) {
                    mBinder.etMessage.setError(getString(R.string.val_message));
                    mBinder.etMessage.requestFocus();
                } else {
                    hideSoftKeyboard();
                    API_ContactUs(subject, message);
                }
            }
        });
    }

    private void API_ContactUs(String subject, String message) {
        HashMap<String, String> params = new HashMap<>();
        params.put("subject", subject);
        params.put("message", message);
        NetworkCall.with(this)
                .setHeaders(session.getToken())
                .setEndPoint("common/contactus")
                .setRequestParams(params)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String body) {
                        hideProgressBar();
                        // optString gives an empty string when the reply has no message key, so
                        // the dialog still shows.
                        final MessageDialog dialog = new MessageDialog(ContactUsActivity.this, getString(R.string.message), response.optString("message"), true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // Back and outside taps are ignored, so OK is the only way out, and it
                        // also finishes the screen.
                        dialog.setCancelable(false);
                        dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                                finish();
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        // The fields keep their text, so the user can send again.
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }
}
