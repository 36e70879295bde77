/*
 * Shows the buyer's list of followed sellers and lets them unfollow one. onCreateView builds the
 * RecyclerView around the shared following_lists list, then fetches the list with offset and
 * limit. Each reply replaces the list's contents and switches between showing the list and showing
 * the tvDataNotFound message. Tapping a row sends an unfollow request. When it succeeds, the
 * stored following count is updated, a "follow_count" local broadcast is sent and the list is
 * fetched again. Pull-to-refresh resets offset to 0 and repeats the fetch.
 */
package com.rentedex.ui.buyer.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.FragmentFollowingBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.adapter.FollowingAdapter;
import com.rentedex.ui.buyer.model.FollowUnFolllowModel;
import com.rentedex.ui.buyer.model.FollowingListModel;
import com.rentedex.ui.buyer.model.Following_list;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class FollowingFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Data-binding handle for fragment_following. Every network callback writes to its views, so
     * it must be set in onCreateView before any request starts.
     */
    FragmentFollowingBinding mBinder;
    FollowingAdapter followingAdapter;
    FollowingListModel mModel;
    FollowUnFolllowModel unFolllowModel;

    /**
     * Offset and page size sent to the server. In this class offset is only ever reset to 0, so
     * each request asks for the first 10 rows (offset 0, limit 10).
     */
    int offset = 0;
    int limit = 10;
    boolean loading = false;

    /**
     * Backing list shared with followingAdapter by reference. It is cleared and refilled in place
     * rather than replaced, so the adapter keeps seeing the same object.
     */
    ArrayList<Following_list> following_lists = new ArrayList<>();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((BuyerDashboardActivity) getActivity()).mBinder.include.tvTitle.setText(getResources().getString(R.string.tv_following));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_following, container, false);
        // The adapter is created before the request starts because onSuccess calls
        // followingAdapter.notifyDataSetChanged.
        setupRecycler();
        API_Following();
        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        mBinder.swipeView.setOnRefreshListener(this);
        return mBinder.getRoot();
    }

    private void setupRecycler() {
        // The anonymous subclass turns a row tap into an unfollow request for that row's seller
        // id; position is not used.
        followingAdapter = new FollowingAdapter(following_lists, mActivity) {
            @Override
            public void onItemClick(int position, int sellerId) {
                API_UnFollow(String.valueOf(sellerId));
            }
        };
        mBinder.rvFollowing.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvFollowing.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        // Removed rows animate over 1000 ms instead of the default duration.
        itemAnimator.setRemoveDuration(1000);
        mBinder.rvFollowing.setItemAnimator(itemAnimator);
        mBinder.rvFollowing.setAdapter(followingAdapter);


    }

    private void API_Following() {
        HashMap<String, String> map = new HashMap<>();
        // Parameters are sent as strings, for example offset "0" and limit "10".
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        NetworkCall.with(mActivity).
                setHeaders(session.getToken()).
                setEndPoint("buyer/followinglist").
                setRequestParams(map).
                setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        Gson gson = new GsonBuilder().create();
                        mModel = gson.fromJson(response.toString(), FollowingListModel.class);
                        // Clearing before addAll means each reply replaces, rather than appends
                        // to, what is shown.
                        following_lists.clear();
                        following_lists.addAll(mModel.getFollowing_list());
                        followingAdapter.notifyDataSetChanged();
                        // An empty reply hides the list and shows the "not following anyone" text
                        // instead.
                        if (following_lists.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvFollowing.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.tvDataNotFound.setText(getResources().getString(R.string.you_are_not_following_anyone_yet));
                            mBinder.rvFollowing.setVisibility(View.GONE);

                        }
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        // The error path stops the swipe spinner too, as onSuccess does.
                        mBinder.swipeView.setRefreshing(false);
                        // On failure the server's message is shown in place of the list.
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(message);
                        mBinder.rvFollowing.setVisibility(View.GONE);
                    }
                }).makeCall();
    }

    private void API_UnFollow(String following_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("seller_id", following_id);
        // is_follow "N" asks the shared follow/unfollow endpoint to unfollow the seller.
        map.put("is_follow", "N");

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
                        mBinder.swipeView.setRefreshing(false);
                        Gson gson = new GsonBuilder().create();
                        unFolllowModel = gson.fromJson(response.toString(), FollowUnFolllowModel.class);
                        // A "code" of "300" inside a successful response is treated as a refusal:
                        // its "message" is shown and no state changes. optString gives an empty
                        // string when code is missing, so that case falls to the else branch.
                        if (response.optString("code").equalsIgnoreCase("300")) {
                            try {
                                showErrorSnackBar(response.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // The stored following count comes from the server's reply, not from
                            // counting rows locally; the drawer shows it again at once.
                            session.setFollowingCount(String.valueOf(unFolllowModel.getFollowing_count()));
                            // Listeners registered for the "follow_count" action learn that the
                            // stored count has changed.
                            LocalBroadcastManager.getInstance(mActivity).sendBroadcast(new Intent("follow_count"));
                            // Fetching again takes the unfollowed seller out of the list, using
                            // the server's current list.
                            API_Following();
                        }
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        // A failed unfollow replaces the list with the error message.
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(message);
                        mBinder.rvFollowing.setVisibility(View.GONE);
                    }
                }).makeCall();
    }

    @Override
    public void onRefresh() {
        // setRefreshing(true) is posted to the view's queue rather than called directly, and is
        // skipped when the spinner is already running.
        if (!mBinder.swipeView.isRefreshing()) {
            mBinder.swipeView.post(new Runnable() {
                public void run() {
                    mBinder.swipeView.setRefreshing(true);
                }
            });
        }
        // offset is reset to 0 so the refresh fetches from the first row.
        if (!loading) {
            offset = 0;
            API_Following();
        }
    }
}
