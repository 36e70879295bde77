/*
 * Shows the plan passed in its extras and sends the typed transfer reference, with the plan id, to
 * common/subscribenow through makeCall. onCreate checks the extras and redirects before inflating
 * anything, so planId and mBinder are set only when a plan came in. The subscribe button validates
 * the reference, hides the keyboard and fires the request. Success shows the server message in a
 * dialog whose OK closes the screen. Failure shows a snackbar and leaves the form for another try.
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
import com.rentedex.databinding.ActivitySubscriptionPaymentBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.widgets.MessageDialog;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Subscribes to one plan by bank transfer: the user types the transfer reference and the request
 * goes to "common/subscribenow", where it stays unpaid until an admin confirms it. The plan comes
 * in the extras plan_id (int), plan_name and plan_price; without a plan the plans screen opens
 * instead.
 */
public class SubscriptionPaymentActivity extends BaseActivity {

    ActivitySubscriptionPaymentBinding mBinder;
    /**
     * Set from the plan_id extra in onCreate; it stays 0 only on the redirect path, where it is
     * never sent.
     */
    int planId;

    /**
     * Starts this screen without any extras, so onCreate sends the user straight on to
     * SubscriptionActivity and finishes.
     */
    public static void launch(Activity activity, boolean clearAll) {
        Intent intent = new Intent(activity, SubscriptionPaymentActivity.class);
        if (clearAll) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getIntent().getExtras();
        // Opened with no plan (the history rows do that): the plan has to be picked first.
        if (b == null || !b.containsKey("plan_id")) {
            SubscriptionActivity.launch(this, false);
            // Finishing and returning before setContentView keeps the rest of onCreate, which
            // needs mBinder and the extras, from running.
            finish();
            return;
        }
        planId = b.getInt("plan_id");
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_subscription_payment);
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinder.included.title.setText(R.string.str_subscribe);
        mBinder.tvPlanName.setText(b.getString("plan_name"));
        // The price extra is text followed by a space and the currency string. For example, a
        // plan_price of "150" shows as 150, a space, then that string.
        mBinder.tvPlanPrice.setText(b.getString("plan_price") + " " + getString(R.string.price_aed));
        mBinder.btnSubscribe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so a reference of only spaces counts as empty: the
                // field gets the validation error and focus, and no request is sent.
                String reference = mBinder.edtReference.getText().toString().trim();
                if (TextUtils.isEmpty(reference)) {
                    mBinder.edtReference.setError(getString(R.string.val_reference));
                    mBinder.edtReference.requestFocus();
                } else {
                    hideSoftKeyboard();
                    API_SubscribeNow(reference);
                }
            }
        });
    }

    private void API_SubscribeNow(String reference) {
        HashMap<String, String> params = new HashMap<>();
        // Both params travel as strings; the int plan id becomes text such as "3".
        params.put("plan_id", String.valueOf(planId));
        params.put("reference", reference);
        NetworkCall.with(this)
                .setHeaders(session.getToken())
                .setEndPoint("common/subscribenow")
                .setRequestParams(params)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String body) {
                        hideProgressBar();
                        final MessageDialog dialog = new MessageDialog(SubscriptionPaymentActivity.this, getString(R.string.message), response.optString("message"), true);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog is not cancelable, so back or an outside tap cannot close it.
                        // OK is the only way out, and it finishes this screen as well, returning
                        // to the previous one.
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
                        // The screen stays open with the typed reference kept, so the user can
                        // press subscribe again.
                        hideProgressBar();
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }
}
