/*
 * Loads the subscription plans and the bank accounts with one GET to common/getsubcribtion and
 * shows them in two vertical lists. onCreate first attaches both adapters to the member lists and
 * only then starts the request. The reply refills those same list objects in place and notifies
 * the adapters, so the adapters are never recreated. Tapping a plan passes its id, name and price
 * as extras to SubscriptionPaymentActivity.
 */
package com.rentedex.ui.buyer.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivitySubscriptionBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.buyer.adapter.SubscriptionAdapter;
import com.rentedex.ui.buyer.adapter.SubscriptionBankDetailsAdapter;
import com.rentedex.ui.buyer.model.BankDetails;
import com.rentedex.ui.buyer.model.SubscriptionModel;
import com.rentedex.ui.buyer.model.SubscriptionPlan;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The subscription plans with the bank accounts to pay into; tapping a plan opens the payment
 * screen for it.
 */
public class SubscriptionActivity extends BaseActivity {

    ActivitySubscriptionBinding mBinder;
    /**
     * The adapters hold these lists by reference, so the lists are cleared and refilled, never
     * reassigned.
     */
    ArrayList<SubscriptionPlan> mPlanList = new ArrayList<>();
    ArrayList<BankDetails> mBankList = new ArrayList<>();
    SubscriptionAdapter mPlanAdapter;
    SubscriptionBankDetailsAdapter mBankAdapter;

    /**
     * Starts this screen with a fade. With clearAll, the new task replaces the whole back stack,
     * so nothing remains behind this screen to go back to.
     */
    public static void launch(Activity activity, boolean clearAll) {
        Intent intent = new Intent(activity, SubscriptionActivity.class);
        if (clearAll) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        }
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_subscription);
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinder.included.title.setText(R.string.str_subscription);

        // The plan id comes from the adapter, while name and price are read from mPlanList at the
        // clicked position. plan_id goes in as an int, which is how SubscriptionPaymentActivity
        // reads it with getInt.
        mPlanAdapter = new SubscriptionAdapter(mPlanList, this) {
            @Override
            public void onItemClick(int position, int plan_id) {
                Intent intent = new Intent(SubscriptionActivity.this, SubscriptionPaymentActivity.class);
                intent.putExtra("plan_id", plan_id);
                intent.putExtra("plan_name", mPlanList.get(position).getPlanName());
                intent.putExtra("plan_price", mPlanList.get(position).getPlanPrice());
                startActivity(intent);
            }
        };
        mBinder.rvSubscription.setLayoutManager(new LinearLayoutManager(this));
        mBinder.rvSubscription.setAdapter(mPlanAdapter);
        mBankAdapter = new SubscriptionBankDetailsAdapter(mBankList, this);
        mBinder.rvBankDetails.setLayoutManager(new LinearLayoutManager(this));
        mBinder.rvBankDetails.setAdapter(mBankAdapter);
        // Called only after both adapters are attached, because the reply handler notifies them.
        API_Subscription();
    }

    private void API_Subscription() {
        NetworkCall.with(this)
                .setHeaders(session.getToken())
                .setEndPoint("common/getsubcribtion")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String body) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        // The plans come from a Gson model of the whole reply. subscription_plans
                        // must be present, since addAll rejects a null list.
                        SubscriptionModel model = gson.fromJson(response.toString(), SubscriptionModel.class);
                        mPlanList.clear();
                        mPlanList.addAll(model.getSubscriptionPlans());
                        mPlanAdapter.notifyDataSetChanged();
                        mBankList.clear();
                        // The banks are read from the raw JSONObject rather than the model, then
                        // converted through a TypeToken so Gson knows the element type of the
                        // generic list.
                        JSONArray banks = response.optJSONArray("bank_details");
                        List<BankDetails> list = gson.fromJson(banks.toString(), new TypeToken<List<BankDetails>>() {
                        }.getType());
                        mBankList.addAll(list);
                        mBankAdapter.notifyDataSetChanged();
                        // Only the plan count drives the empty state: with zero plans the text
                        // shows no_plans_found and the plan list hides, while the bank list stays
                        // visible.
                        if (mPlanList.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvSubscription.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setText(R.string.no_plans_found);
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.rvSubscription.setVisibility(View.GONE);
                        }
                    }

                    // On failure the server message fills the empty-state text and the plan list
                    // hides; the bank list is left as it is.
                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        mBinder.tvDataNotFound.setText(message);
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.rvSubscription.setVisibility(View.GONE);
                    }
                }).makeGetCall();
    }
}
