/*
 * Shows the logged-in user's subscription plan history in a list that can be pulled to refresh.
 * onCreate binds the layout, sets up the toolbar and the list, registers this screen as the
 * refresh listener and starts the first load. API_SubscriptionHistory sends a GET with the user id
 * and session token. On success it parses the reply into a SubscriptionModel, refills mPlanList,
 * which was handed to the adapter, and shows either the list or a "no plans" message. Tapping any
 * row opens the subscription payment screen.
 */
package com.rentedex.ui.buyer.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivitySubscriptionHistoryBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.buyer.adapter.SubscriptionHistoryAdapter;
import com.rentedex.ui.buyer.model.SubscriptionModel;
import com.rentedex.ui.buyer.model.SubscriptionPlan;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Lists the user's past subscription plans, loaded in onCreate and again on a pull-to-refresh.
 */
public class Subscription_History_Activity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    ActivitySubscriptionHistoryBinding mBinder;
    SubscriptionHistoryAdapter mHistoryAdapter;
    /**
     * Passed to the adapter at setup; each successful load clears and refills this same list, then
     * notifies the adapter, instead of assigning a new one.
     */
    ArrayList<SubscriptionPlan> mPlanList = new ArrayList<>();
    /**
     * Holds the last parsed reply; replaced on every successful load.
     */
    SubscriptionModel mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: setUpToolbar, setupRecycler and every callback below dereference
        // mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_subscription__history_);
        setUpToolbar();
        setupRecycler();
        mBinder.swipeView.setOnRefreshListener(this);
        // The first load is not started by a swipe, so only the progress bar shows, not the
        // refresh spinner.
        API_SubscriptionHistory();
    }

    /**
     * Setup recyclerView with the subscription history adapter
     */
    private void setupRecycler() {
        // Anonymous subclass; onItemClick ignores both position and id, so every row opens the
        // payment screen the same way with clearAll false.
        mHistoryAdapter = new SubscriptionHistoryAdapter(mPlanList, Subscription_History_Activity.this) {
            @Override
            public void onItemClick(int position, int id) {
                SubscriptionPaymentActivity.launch(Subscription_History_Activity.this, false);
            }
        };
        mBinder.rvSubscriptionHistory.setLayoutManager(new LinearLayoutManager(Subscription_History_Activity.this));
        mBinder.rvSubscriptionHistory.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Row removal animations last 1000 ms instead of the default animator's duration.
        animator.setRemoveDuration(1000);
        mBinder.rvSubscriptionHistory.setItemAnimator(animator);
        mBinder.rvSubscriptionHistory.setAdapter(mHistoryAdapter);
    }

    @Override
    public void onRefresh() {
        // A user swipe already puts the layout in the refreshing state, so nothing is posted then;
        // the branch only matters when onRefresh is called while the spinner is idle.
        if (!mBinder.swipeView.isRefreshing()) {
            // Posted so the spinner state is set after the current layout pass.
            mBinder.swipeView.post(new Runnable() {
                @Override
                public void run() {
                    mBinder.swipeView.setRefreshing(true);
                }
            });
        }
        // The reply, or its error, stops the spinner.
        API_SubscriptionHistory();
    }

    /**
     * Setup Toolbar for this screen
     */
    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinder.included.title.setText(R.string.str_subscription_history);
        setSupportActionBar(mBinder.included.toolbar);
    }

    /**
     * Opens this screen; with clearAll it starts in a fresh task without animation.
     */
    public static void launch(Activity activity, boolean clearAll) {
        // NEW_TASK with CLEAR_TASK drops the activities already in the task, so this screen
        // becomes its root.
        if (clearAll) {
            Intent intent = new Intent(activity, Subscription_History_Activity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            // Plain launch on top of the caller, with the same fade transition.
            activity.startActivity(new Intent(activity, Subscription_History_Activity.class));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }


    //  API CALL FOR SUBSCRIPTION HISTORY
    private void API_SubscriptionHistory() {
        HashMap<String, String> params = new HashMap<>();
        // Needs a logged-in session: getUser() is dereferenced with no null check.
        params.put("user_id", String.valueOf(session.getUser().getId()));
        NetworkCall.with(this).setRequestParams(params).setHeaders(session.getToken()).setEndPoint("common/subscriptionhistory").setResponseListener(new RetrofitResponseListener() {
            @Override
            public void onPreExecute() {
                showProgressBar();
            }

            @Override
            public void onSuccess(int resCode, JSONObject responseBody, String body) {
                hideProgressBar();
                // Both callbacks stop the spinner, so a pull-to-refresh ends whether the call
                // succeeds or fails.
                mBinder.swipeView.setRefreshing(false);
                Gson gson = new GsonBuilder().create();
                // The reply must carry a plans list: addAll below throws NullPointerException if
                // getSubscriptionPlans() returns null.
                mSubscription = gson.fromJson(responseBody.toString(), SubscriptionModel.class);

                // Clearing first makes a refresh replace the rows: 3 old plans and a reply with 2
                // leave 2 rows, not 5.
                mPlanList.clear();
                mPlanList.addAll(mSubscription.getSubscriptionPlans());
                mHistoryAdapter.notifyDataSetChanged();

                if (mPlanList.size() > 0) {
                    mBinder.tvDataNotFound.setVisibility(View.GONE);
                    mBinder.rvSubscriptionHistory.setVisibility(View.VISIBLE);
                } else {
                    // An empty list hides the RecyclerView and shows the "no plans" text.
                    mBinder.tvDataNotFound.setText(getResources().getString(R.string.no_plans_found));
                    mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                    mBinder.rvSubscriptionHistory.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(int resCode, String message) {
                hideProgressBar();
                mBinder.swipeView.setRefreshing(false);
                // mPlanList keeps its previous rows; only the list view is hidden and the server
                // message is shown, and a later success makes the list visible again.
                mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                mBinder.tvDataNotFound.setText(message);
                mBinder.rvSubscriptionHistory.setVisibility(View.GONE);
            }
        }).makeGetCall();
    }
}
