/*
 * Shows a paged list of the latest sellers, opens a seller's store on a row tap, and follows or
 * unfollows a seller from its row. The list is fetched ten rows at a time. The first load and
 * pull-to-refresh use offset 0 and clear mList. Scrolling to the last item raises offset by limit
 * and appends the next page, until the server's is_last is "Y". The loading flag keeps one
 * scroll-triggered page request in flight at a time, and the latest reply is kept in mModel for
 * the is_last check. Follow changes update only the tapped row and the stored following count.
 */
package com.rentedex.ui.buyer.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.FragmentLatestSellersBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.buyer.acitivity.StoreDetailsActivity;
import com.rentedex.ui.buyer.adapter.LatestSellerAdapter;
import com.rentedex.ui.buyer.model.Buyer_LatestSeller_Model;
import com.rentedex.ui.buyer.model.FollowUnFolllowModel;
import com.rentedex.ui.buyer.model.Seller_list;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class LatestSellersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    FragmentLatestSellersBinding mBinder;
    /**
     * Holds the latest page reply. The scroll listener reads its is_last flag, so it describes
     * only the most recent page, not the whole list.
     */
    Buyer_LatestSeller_Model mModel;
    LatestSellerAdapter mLatestSellersAdapter;
    /**
     * All pages loaded so far, shared with the adapter, which is notified after every change.
     */
    ArrayList<Seller_list> mList = new ArrayList<>();
    int offset = 0;
    int limit = 10;
    /**
     * Guards against starting another page load while one is pending; it is set before a
     * scroll-triggered load and cleared when the request ends.
     */
    boolean loading = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_latest_sellers, container, false);
        // The request starts before setupRecycler. The response handler uses
        // mLatestSellersAdapter, which setupRecycler assigns on the next line.
        API_Latest_Seller(false);
        setupRecycler();
        mBinder.swipeView.setOnRefreshListener(this);
        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        return mBinder.getRoot();
    }

    private void setupRecycler() {
        // The adapter subclass sends row taps to StoreDetailsActivity with the seller id, and
        // follow taps to API_FollowUnFollow with that row's position.
        mLatestSellersAdapter = new LatestSellerAdapter(mList, mActivity, mActivity, mDialogs) {
            @Override
            public void onItemClick(int position, String seller_id) {
                Intent intent = new Intent(mContext, StoreDetailsActivity.class);
                intent.putExtra("seller_id", seller_id);
                startActivity(intent);
            }

            @Override
            public void onFollowItemClick(int position, String status, String seller_id) {
                API_FollowUnFollow(status, String.valueOf(seller_id), position);
            }
        };

        mBinder.rvLatestSellers.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvLatestSellers.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setRemoveDuration(1000);
        mBinder.rvLatestSellers.setItemAnimator(itemAnimator);
        mBinder.rvLatestSellers.setAdapter(mLatestSellersAdapter);

        mBinder.rvLatestSellers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: the first page (offset 0) is scrolled to its end and is_last is not
                // "Y", so offset becomes 10 and the second page is requested. loading stays true
                // until that reply or error arrives, so further scroll events do nothing.
                if (isLastItemDisplaying(mBinder.rvLatestSellers)) {
                    if (!mModel.getIs_last().equalsIgnoreCase("Y"))
                        if (!loading) {
                            loading = true;
                            offset = offset + limit;
                            API_Latest_Seller(false);
                        }
                }

            }
        });
    }

    private void API_Latest_Seller(boolean pullToRefresh) {
        // Guests send user_id "0" and an empty token; signed-in users send their id and session
        // token.
        String auth_token = "";
        HashMap<String, String> map = new HashMap<>();
        if (session.getFlagFromKey("ic_guest_user")) {
            map.put("user_id", "0");
            auth_token ="";
        } else {
            map.put("user_id", String.valueOf(session.getUser().getId()));
            auth_token=session.getToken();
        }

        map.put("offset", String.valueOf(offset));
        // is_most_rated "N" is sent with every request from this screen.
        map.put("is_most_rated", "N");
        map.put("limit", String.valueOf(limit));

        NetworkCall.with(mActivity).
                setHeaders(auth_token).
                setRequestParams(map).
                setEndPoint("buyer/buyerlatestseller").
                setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        // A pull-to-refresh already shows the swipe spinner, so the progress bar
                        // appears only for the first load and for scroll pages.
                        if (!pullToRefresh) {
                            showProgressBar();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        // Clearing loading here lets the next scroll event request another page.
                        loading = false;
                        Gson gson = new GsonBuilder().create();
                        mModel = gson.fromJson(response.toString(), Buyer_LatestSeller_Model.class);

                        // offset 0 means a first load or a refresh, so earlier rows are dropped
                        // before adding. Any other offset appends: for example, 10 rows and then
                        // 10 more give 20.
                        if (offset == 0) {
                            mList.clear();
                            mLatestSellersAdapter.notifyDataSetChanged();
                        }
                        mList.addAll(mModel.getSeller_list());
                        mLatestSellersAdapter.notifyDataSetChanged();
                        // The empty message shows only when no loaded page held any seller.
                        if (mList.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvLatestSellers.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.tvDataNotFound.setText(R.string.str_no_seller);
                            mBinder.rvLatestSellers.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        // Errors also clear loading, so scrolling can start another request;
                        // offset keeps the value it was raised to.
                        loading = false;
                        mBinder.swipeView.setRefreshing(false);
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(message);
                        mBinder.rvLatestSellers.setVisibility(View.GONE);

                    }
                }).makeCall();
    }

    @Override
    public void onRefresh() {
        if (!mBinder.swipeView.isRefreshing()) {
            mBinder.swipeView.post(new Runnable() {
                @Override
                public void run() {
                    mBinder.swipeView.setRefreshing(true);
                }
            });
        }
        // While a page load is pending, the refresh only shows the spinner. Otherwise the list is
        // emptied at once and reloaded from offset 0 without the progress bar.
        if (!loading) {
            offset = 0;
            mList.clear();
            mLatestSellersAdapter.notifyDataSetChanged();
            API_Latest_Seller(true);
        }
    }

    public void search(String s) {
    }

    private void API_FollowUnFollow(String status, String seller_id, int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("seller_id", seller_id);
        // status comes from the adapter and is sent as the is_follow value.
        map.put("is_follow", status);

        NetworkCall.with(mActivity).
                setHeaders(session.getToken()).
                setEndPoint("buyer/followunfollow").
                setRequestParams(map).
                setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        FollowUnFolllowModel mModel = gson.fromJson(response.toString(), FollowUnFolllowModel.class);
                        // A "code" of "300" is shown as an error and leaves the row unchanged.
                        if (response.optString("code").equalsIgnoreCase("300")) {
                            try {
                                showErrorSnackBar(response.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The row takes the is_follow value from the server's reply, not the
                            // one that was sent.
                            mLatestSellersAdapter.changeFollowStatus(position, mModel.getIs_follow());
                            session.setFollowingCount(String.valueOf(mModel.getFollowing_count()));

                        }
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        // A failed request leaves the list untouched and only shows the message.
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }
}
