/*
 * Runs the seller home screen: each POST to seller/sellerhome fills the count and rating labels,
 * stores them with the subscription flag and product quota in the session, and pages the news feed
 * into mList. Creating the view resets offset to 0 and fetches the first page. Scrolling to the
 * last row fetches the next page of limit rows, and a swipe refresh goes back to offset 0. The
 * loading flag is set before each request and cleared in both callbacks, so scroll and refresh
 * cannot start a second request while one runs.
 */
package com.rentedex.ui.seller.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentedex.R;
import com.rentedex.databinding.FragmentSellerDashboardBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.buyer.acitivity.RatingReviewActivity;
import com.rentedex.ui.buyer.model.Notification_list;
import com.rentedex.ui.seller.activity.FollowerSellerActivity;
import com.rentedex.ui.seller.activity.ProductDetailsActivity;
import com.rentedex.ui.seller.adapter.NotificationAdapter;
import com.rentedex.ui.seller.model.Seller_Dashboard_Model;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Seller home: the counts and rating of seller/sellerhome and its paged news feed.
 */
public class SellerDashboardFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    FragmentSellerDashboardBinding mBinder;
    NotificationAdapter mAdapter;
    /**
     * Backs the adapter: cleared for a first page, appended to for later pages, and read by
     * position in onItemClick.
     */
    ArrayList<Notification_list> mList = new ArrayList<>();
    /**
     * Start row of the page last requested: 0, then 10, 20 and so on with limit 10.
     */
    int offset = 0;
    int limit = 10;
    boolean loading = false;
    /**
     * Copied from each successful reply; "Y" in any case stops paging.
     */
    String isLast = "N";

    public SellerDashboardFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_seller_dashboard, container, false);
        ((TextView) mActivity.findViewById(R.id.tvTitle)).setText(R.string.tv_home);
        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        mBinder.swipeView.setOnRefreshListener(this);
        setupRecycler();
        offset = 0;
        API_SellerHome();
        return mBinder.getRoot();
    }

    private void setupRecycler() {
        // Opens a screen by the item's type: R opens the product's reviews, F the follower list,
        // and P with a product id the product details; any other type does nothing.
        mAdapter = new NotificationAdapter(mList, mActivity) {
            @Override
            public void onItemClick(int position, int notification_id) {
                Notification_list item = mList.get(position);
                if ("R".equals(item.getType())) {
                    Intent in = new Intent(mActivity, RatingReviewActivity.class);
                    in.putExtra("product_id", item.getProduct_id());
                    startActivity(in);
                } else if ("F".equals(item.getType())) {
                    FollowerSellerActivity.launch(mActivity, false);
                } else if ("P".equals(item.getType()) && item.getProduct_id() != null) {
                    Intent in = new Intent(mActivity, ProductDetailsActivity.class);
                    // Product details take the id as an int, while the reviews screen gets the
                    // same field as a string.
                    in.putExtra("product_id", Integer.parseInt(item.getProduct_id()));
                    startActivity(in);
                }
            }
        };
        mBinder.rvNewsFeed.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvNewsFeed.setAdapter(mAdapter);
        mBinder.rvNewsFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With offset 0 and limit 10, reaching the last row while isLast is "N" and
                // nothing is loading requests offset 10; once a reply brings isLast "Y", no
                // further page is requested.
                if (isLastItemDisplaying(mBinder.rvNewsFeed) && !"Y".equalsIgnoreCase(isLast) && !loading) {
                    offset = offset + limit;
                    API_SellerHome();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // A pull made while a request runs is ignored; that request's callbacks stop the swipe
        // spinner.
        if (!loading) {
            offset = 0;
            API_SellerHome();
        }
    }

    /**
     * POST seller/sellerhome (multipart: offset, limit). A first page replaces the feed, later
     * pages are appended; the counts, rating and quota go to the screen and the session.
     */
    private void API_SellerHome() {
        // The reply is judged by the offset it was sent with, not by the shared field, which may
        // have changed before the reply arrives.
        final int requestOffset = offset;
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        NetworkCall.with(mActivity)
                .setRequestParams(map)
                .setHeaders(session.getToken())
                .setEndPoint("seller/sellerhome")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        // A pull-to-refresh already shows the swipe spinner, so the progress bar
                        // appears only for the first load and for paging.
                        if (!mBinder.swipeView.isRefreshing()) {
                            showProgressBar();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        loading = false;
                        mBinder.swipeView.setRefreshing(false);
                        Gson gson = new GsonBuilder().create();
                        Seller_Dashboard_Model model = gson.fromJson(response.toString(), Seller_Dashboard_Model.class);
                        isLast = model.getIs_last();
                        mBinder.tvProductCount.setText(String.valueOf(model.getProduct_count()));
                        mBinder.tvFollowerCount.setText(String.valueOf(model.getFollowers_count()));
                        mBinder.tvWhatsappCount.setText(String.valueOf(model.getWhatsapp_traffic_count()));
                        mBinder.tvRating.setText(model.getSeller_avg_rating());
                        session.setProductSellerCount(String.valueOf(model.getProduct_count()));
                        session.setFollowerSellerCount(String.valueOf(model.getFollowers_count()));
                        session.setWhatsappTraffivCount(String.valueOf(model.getWhatsapp_traffic_count()));
                        session.setSellerAvgRating(String.valueOf(model.getSeller_avg_rating()));
                        session.setIsSubscriptionExpired(model.getIs_subscription_expired());
                        session.setProductAllowedToAdd(String.valueOf(model.getProduct_allowed_to_add()));
                        session.setProductAddedByUser(String.valueOf(model.getProduct_added_by_user()));
                        // Offset 0 replaces the feed, so a refresh does not duplicate rows; any
                        // other offset appends.
                        if (requestOffset == 0) {
                            mList.clear();
                        }
                        mList.addAll(model.getNews_feeds());
                        mAdapter.notifyDataSetChanged();
                        // The message shows only when the list is empty, so an empty feed gets the
                        // no-notification text.
                        showEmptyState(mActivity.getString(R.string.no_notification_found));
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        loading = false;
                        mBinder.swipeView.setRefreshing(false);
                        // A failed first page empties the feed and the server message fills the
                        // empty state; a failed later page keeps its rows and shows the message in
                        // a snackbar instead.
                        if (requestOffset == 0) {
                            mList.clear();
                        }
                        mAdapter.notifyDataSetChanged();
                        showEmptyState(message);
                        if (!mList.isEmpty()) {
                            showErrorSnackBar(message);
                        }
                    }
                }).makeCall();
    }

    /**
     * Sets the message on every call but shows it, in place of the list, only when mList is empty.
     */
    private void showEmptyState(String message) {
        mBinder.tvDataNotFound.setText(message);
        mBinder.tvDataNotFound.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mBinder.rvNewsFeed.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
