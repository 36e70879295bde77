/*
 * Shows the buyer's notifications as a paged list, loading offset/limit pages of 10 from the
 * notification list endpoint and appending each page to mNotificationList, which the adapter
 * reads. Scrolling to the last row asks for the next page unless the last parsed response, kept in
 * mNotificationModel, has is_last "Y". Pull-to-refresh and a confirmed clear all set offset back
 * to 0 and empty the list before loading again. The loading flag is set to true only by the scroll
 * listener and reset by both callbacks, so further scroll events send no new request while a next
 * page is on its way. Tapping a row opens a screen chosen by the notification's type, and the
 * clear-all menu item is built again after each page, shown only when rows exist.
 */
package com.rentedex.ui.buyer.acitivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rentedex.R;
import com.rentedex.databinding.ActivityBuyerNotificationBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.model.BuyerNotificationModel;
import com.rentedex.ui.buyer.model.ClearNotificationModel;
import com.rentedex.ui.buyer.model.Notification_list;
import com.rentedex.ui.seller.activity.FollowerSellerActivity;
import com.rentedex.ui.seller.adapter.NotificationAdapter;
import com.rentedex.widgets.MessageDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class BuyerNotificationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    ActivityBuyerNotificationBinding mBinder;
    Activity mActivity;
    /**
     * Set only when the intent carries "adminBuyer"; while it is null the back button just
     * finishes this screen, otherwise it opens the buyer dashboard.
     */
    String admin;

    ArrayList<Notification_list> mNotificationList = new ArrayList<>();
    NotificationAdapter mNotificationAdapter;
    /**
     * The last parsed page; the scroll listener reads its is_last value to decide whether another
     * page exists.
     */
    BuyerNotificationModel mNotificationModel;
    /**
     * Position of the first row to ask for; it grows by limit per page, so the requests go 0, 10,
     * 20, and it returns to 0 on refresh or clear.
     */
    int offset = 0;
    int limit = 10;
    /**
     * True only while a page asked for by scrolling is on its way.
     */
    boolean loading = false;

    /**
     * The clear-all item, kept so the confirm button can hide it at once.
     */
    MenuItem menuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_buyer_notification);
        mActivity = this;

        // With no extras, or no "adminBuyer" key, admin stays null.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            if (extra.containsKey("adminBuyer")) {
                admin = extra.getString("adminBuyer");
            }
        }
        setUpToolbar();

        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        mBinder.swipeView.setOnRefreshListener(this);


        // The adapter must exist before the first request, since the success callback notifies it.
        setupRecycler();

        API_Notification();

    }

    /**
     * With isAddSingleTop true, NEW_TASK together with CLEAR_TASK ends the activities of the task
     * and starts this screen as the only one; otherwise it is pushed onto the current stack. Both
     * ways fade in.
     */
    public static void launch(Activity activity, boolean isAddSingleTop) {
        if (isAddSingleTop) {
            Intent intentActivity = new Intent(activity, BuyerNotificationActivity.class);
            intentActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intentActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intentActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intentActivity);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            activity.startActivity(new Intent(activity, BuyerNotificationActivity.class));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    private void setupRecycler() {
        // The adapter is subclassed here so a tap acts on this screen's list; the type argument is
        // not used.
        mNotificationAdapter = new NotificationAdapter(mNotificationList, mActivity) {
            @Override
            public void onItemClick(int position, int type) {
                // "R" opens rating and review and "P" opens product details, each with the row's
                // product_id; "F" opens the followed sellers list. Any other type does nothing.
                if (mNotificationList.get(position).getType().equals("R")) {
                    Intent in = new Intent(mContext, RatingReviewActivity.class);
                    in.putExtra("product_id", mNotificationList.get(position).getProduct_id());
                    startActivity(in);
                } else if (mNotificationList.get(position).getType().equals("F")) {
                    FollowerSellerActivity.launch(mActivity, false);
                } else if (mNotificationList.get(position).getType().equals("P")) {
                    Intent in = new Intent(mActivity, LatestProductDetailsActivity.class);
                    in.putExtra("product_id", mNotificationList.get(position).getProduct_id());
                    startActivity(in);
                }
            }
        };
        mBinder.rvNotification.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvNotification.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Removed rows fade out over 1000 ms instead of the default length.
        itemAnimator.setRemoveDuration(1000);
        mBinder.rvNotification.setItemAnimator(itemAnimator);
        mBinder.rvNotification.setAdapter(mNotificationAdapter);

        mBinder.rvNotification.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: after the first page (offset 0), reaching the last row while is_last is
                // not "Y" sets offset to 10 and asks for rows 10 to 19.
                if (isLastItemDisplaying(mBinder.rvNotification)) {
                    if (!mNotificationModel.getIs_last().equalsIgnoreCase("Y"))
                        if (!loading) {
                            loading = true;
                            offset = offset + limit;
                            API_Notification();
                        }
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The spinner is started through post so it runs from the view's message queue, and only
        // when it is not already showing.
        if (!mBinder.swipeView.isRefreshing()) {
            mBinder.swipeView.post(new Runnable() {
                @Override
                public void run() {
                    mBinder.swipeView.setRefreshing(true);
                }
            });
        }
        // While a scroll page is loading the refresh is skipped; that page's callback then stops
        // the spinner.
        if (!loading) {
            offset = 0;
            // Cleared before the request so the first page replaces the old rows instead of being
            // appended after them; the adapter is told at once.
            mNotificationList.clear();
            mNotificationAdapter.notifyDataSetChanged();
            API_Notification();
        }
    }

    /**
     * Sends offset and limit as string parameters with the session token as header; both callbacks
     * hide the progress bar, clear loading and stop the refresh spinner.
     */
    private void API_Notification() {
        HashMap<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        NetworkCall.with(mActivity)
                .setHeaders(session.getToken())
                .setEndPoint("common/notificationlist")
                .setRequestParams(map)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        loading = false;
                        mBinder.swipeView.setRefreshing(false);
                        Gson gsonBuilder = new GsonBuilder().create();
                        mNotificationModel = gsonBuilder.fromJson(response.toString(), BuyerNotificationModel.class);

                        // Appends, so the list is emptied before a reload from the first page
                        // (onRefresh, clear all); later pages add to what is already there.
                        mNotificationList.addAll(mNotificationModel.getNotification_list());
                        mNotificationAdapter.notifyDataSetChanged();
                        // The menu is built again, showing clear all when the list is not empty.
                        supportInvalidateOptionsMenu();
                        // An empty result, such as the first page after a clear, shows the
                        // no-notification text in place of the list.
                        if (mNotificationList.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvNotification.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.tvDataNotFound.setText(R.string.no_notification_found);
                            mBinder.rvNotification.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgressBar();
                        loading = false;
                        mBinder.swipeView.setRefreshing(false);
                        // Errors replace the list view with the message even when earlier pages
                        // had loaded.
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(msg);
                        mBinder.rvNotification.setVisibility(View.GONE);
                    }
                })
                .makeCall();
    }


    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (admin == null) {
                    finish();
                } else {
                    Intent i = new Intent(BuyerNotificationActivity.this, BuyerDashboardActivity.class);
                    i.putExtra("from_notification", true);
                    startActivity(i);
                }
            }
        });
        mBinder.included.title.setText(R.string.notification_title);
        setSupportActionBar(mBinder.included.toolbar);
    }

    /**
     * Built again after each page through supportInvalidateOptionsMenu, so clear all is visible
     * only when rows are loaded.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        menuItem = menu.findItem(R.id.action_clearall).setVisible(mNotificationList.size() > 0);

        menu.findItem(R.id.action_clearall);
        // Clear all uses a custom text layout as its action view, so the click listener goes on
        // that layout; a tap on an action view does not reach onOptionsItemSelected.
        MenuItemCompat.setActionView(menuItem, R.layout.item_menu_text);
        RelativeLayout relativeLayout = (RelativeLayout) MenuItemCompat.getActionView(menuItem);
        TextView tv_menu_clear = relativeLayout.findViewById(R.id.tv_menu_clear);
        tv_menu_clear.setText(getResources().getString(R.string.btn_reset));
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked again at tap time, since the list may have been emptied after the menu
                // was built.
                if (mNotificationList.size() > 0) {
                    final MessageDialog messageDialog = new MessageDialog(mActivity, getString(R.string.alert_title), getString(R.string.tv_reset_message), false);
                    messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    messageDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            messageDialog.dismiss();
                        }
                    });

                    messageDialog.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            // The item is hidden before the request; if the clear fails it stays
                            // hidden until the menu is built again.
                            menuItem.setVisible(false);
                            API_NotificationClear();
                            messageDialog.dismiss();
                        }
                    });
                    messageDialog.show();
                }
            }
        });
        return true;
    }

    /**
     * Sends no parameters, only the session token header; on success the list is emptied and
     * reloaded from the first page, and on error the rows stay as they were and a snackbar shows
     * the message.
     */
    private void API_NotificationClear() {
        NetworkCall.with(mActivity)
                .setHeaders(session.getToken())
                .setEndPoint("common/clearnotificationlist")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        Gson gsonBuilder = new GsonBuilder().create();
                        ClearNotificationModel mNotificationModel = gsonBuilder.fromJson(response.toString(), ClearNotificationModel.class);
                        // The list is reloaded from the first page after clearing.
                        offset = 0;
                        mNotificationList.clear();
                        mNotificationAdapter.notifyDataSetChanged();
                        API_Notification();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideProgressBar();
                        showErrorSnackBar(msg);
                    }
                })
                .makeGetCall();
    }
}
