/*
 * Shows a paged list of most-rated sellers and lets the buyer follow or unfollow each one.
 * onCreateView starts the first request and builds the RecyclerView. API_Most_Rated fetches one
 * page at the current offset, and its callbacks append the sellers to mList. The scroll listener
 * moves offset forward by limit and asks for the next page until the response's is_last is "Y".
 * The loading flag is set while a scroll-started page request is pending, and both scrolling and
 * refresh skip their request while it is set. A follow tap goes through API_FollowUnFollow, which
 * updates one row in the adapter and the stored following count.
 */
package com.rentedex.ui.buyer.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.FragmentMostRatedSellersBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.buyer.acitivity.StoreDetailsActivity;
import com.rentedex.ui.buyer.adapter.MostRatedSellersAdapter;
import com.rentedex.ui.buyer.model.Buyer_LatestSeller_Model;
import com.rentedex.ui.buyer.model.FollowUnFolllowModel;
import com.rentedex.ui.buyer.model.Seller_list;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class MostRatedSellersFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    FragmentMostRatedSellersBinding mBinder;
    MostRatedSellersAdapter mMostRatedSellersAdapter;
    /**
     * Rows handed to the adapter when it is built. They are cleared on refresh or when a first
     * page arrives and added to for later pages, and each change is followed by
     * notifyDataSetChanged.
     */
    ArrayList<Seller_list> mList = new ArrayList<>();
    /**
     * Parsed body of the latest successful listing response; the scroll listener reads its is_last
     * flag to decide whether another page exists.
     */
    Buyer_LatestSeller_Model mModel;
    /**
     * offset is the index of the first seller requested and moves in steps of limit, so pages are
     * asked for at 0, 10, 20 and so on; in onSuccess, an offset of 0 also marks a fresh list.
     */
    int offset = 0, limit = 10;
    /**
     * True from the moment scrolling asks for a page until that request succeeds or fails.
     */
    boolean loading = false;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_most_rated_sellers, container, false);
        // The request is started before setupRecycler creates the adapter, and the response
        // callbacks use mMostRatedSellersAdapter, so the adapter must be set by the time a
        // response is handled.
        API_Most_Rated();
        setupRecycler();
        // The fragment itself handles the pull gesture through onRefresh.
        mBinder.swipeView.setOnRefreshListener(this);
        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        return mBinder.getRoot();
    }

    private void setupRecycler() {
        // Click handling is supplied by overriding the adapter: a row tap opens the store screen,
        // and a follow tap sends the new status to the server.
        mMostRatedSellersAdapter = new MostRatedSellersAdapter(mList, mActivity, getContext(), mDialogs) {
            @Override
            public void onItemClick(int pos, String itemId) {
                Intent intent = new Intent(mContext, StoreDetailsActivity.class);
                // The seller id reaches StoreDetailsActivity under the extra key seller_id.
                intent.putExtra("seller_id", itemId);
                startActivity(intent);
            }

            @Override
            public void onFollowItemClick(int pos, String status, String sellerId) {
                // pos is passed along so the success callback can update the same row.
                API_FollowUnFollow(status, String.valueOf(sellerId), pos);
            }

        };
        mBinder.rvMostRatedSellers.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvMostRatedSellers.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setRemoveDuration(1000);
        mBinder.rvMostRatedSellers.setItemAnimator(itemAnimator);
        mBinder.rvMostRatedSellers.setAdapter(mMostRatedSellersAdapter);
        mBinder.rvMostRatedSellers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled fires many times per gesture, so the checks below decide whether this
                // call may start a request.
                if (isLastItemDisplaying(mBinder.rvMostRatedSellers)) {
                    // A page is requested only when the server has not marked the last page with Y
                    // (in any letter case) and no scroll-started request is pending. mModel is
                    // read here, so a listing response must have arrived first.
                    if (!mModel.getIs_last().equalsIgnoreCase("Y") && !loading) {
                        // Setting loading before the call stops later onScrolled events from
                        // asking for the same page. For example, after a first page with is_last
                        // N, reaching the end moves offset from 0 to 10 and requests items 10 to
                        // 19.
                        loading = true;
                        offset = offset + limit;
                        API_Most_Rated();
                    }
                }
            }
        });
    }

    private void API_Most_Rated() {
        HashMap<String, String> params = new HashMap<>();
        String token = "";
        // Guests send user id 0 and an empty token; signed-in users send their own id and their
        // session token.
        if (session.getFlagFromKey("ic_guest_user")) {
            params.put("user_id", "0");
            token = "";
        } else {
            params.put("user_id", String.valueOf(session.getUser().getId()));
            token = session.getToken();
        }
        params.put("offset", String.valueOf(offset));
        // is_most_rated is sent as Y to the same endpoint that is named for latest sellers.
        params.put("is_most_rated", "Y");
        params.put("limit", String.valueOf(limit));
        NetworkCall.with(mActivity)
                .setHeaders(token)
                .setRequestParams(params)
                .setEndPoint("buyer/buyerlatestseller")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onSuccess(int code, JSONObject jsonObject, String message) {
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        // Clearing loading here lets the next scroll to the end request the
                        // following page.
                        loading = false;
                        Gson gson = new GsonBuilder().create();
                        // The field is replaced by each successful response, so is_last reflects
                        // the latest page received.
                        mModel = gson.fromJson(jsonObject.toString(), Buyer_LatestSeller_Model.class);
                        // An offset of 0 means the first page or a refresh, so earlier rows are
                        // dropped before the new ones are added; later pages are appended to what
                        // is already shown.
                        if (offset == 0) {
                            mList.clear();
                            mMostRatedSellersAdapter.notifyDataSetChanged();
                        }
                        mList.addAll(mModel.getSeller_list());
                        mMostRatedSellersAdapter.notifyDataSetChanged();
                        // The empty message appears only when no rows are held after merging, so
                        // an empty later page keeps the earlier rows visible.
                        if (mList.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvMostRatedSellers.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.tvDataNotFound.setText(getResources().getString(R.string.str_no_seller));
                            mBinder.rvMostRatedSellers.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        loading = false;
                        // Any error shows the server message in place of the list and hides the
                        // RecyclerView, including rows from pages already loaded; offset keeps
                        // whatever value it was moved to.
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(message);
                        mBinder.rvMostRatedSellers.setVisibility(View.GONE);
                    }
                })
                .makeCall();
    }

    public void search(String name) {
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
        // While a scroll-started request is pending, refresh sends nothing, and the spinner stays
        // on until that request's callback turns it off. Otherwise the list is emptied at once and
        // the first page is requested again.
        if (!loading) {
            offset = 0;
            mList.clear();
            mMostRatedSellersAdapter.notifyDataSetChanged();
            API_Most_Rated();
        }
    }

    /**
     * Sends the follow status for one seller with the session token, with no guest check, and
     * updates row pos on success.
     */
    private void API_FollowUnFollow(String status, String sellerId, int pos) {
        HashMap<String, String> params = new HashMap<>();
        params.put("seller_id", sellerId);
        params.put("is_follow", status);
        NetworkCall.with(mActivity)
                .setHeaders(session.getToken())
                .setEndPoint("buyer/followunfollow")
                .setRequestParams(params)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        // Unlike the listing request, the follow call shows a progress bar.
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int code, JSONObject jsonObject, String message) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        // This local mModel is a FollowUnFolllowModel and hides the field of the
                        // same name, so the listing model used for paging is left unchanged.
                        FollowUnFolllowModel mModel = gson.fromJson(jsonObject.toString(), FollowUnFolllowModel.class);
                        // A body code of 300 is treated as a refusal even though onSuccess was
                        // called: its message goes to a snackbar, and neither the row nor the
                        // count changes. If the message key is missing, getString throws and only
                        // the stack trace is printed.
                        if (jsonObject.optString("code").equalsIgnoreCase("300")) {
                            try {
                                showErrorSnackBar(jsonObject.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else {
                            // The row takes the is_follow value returned by the server rather than
                            // the status that was sent. String.valueOf turns a missing
                            // following_count into the text "null".
                            mMostRatedSellersAdapter.changeFollowStatus(pos, mModel.getIs_follow());
                            session.setFollowingCount(String.valueOf(mModel.getFollowing_count()));
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        hideProgressBar();
                        showErrorSnackBar(message);
                    }
                })
                .makeCall();
    }

}
