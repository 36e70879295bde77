/*
 * Shows a paged list of followers fetched from the "seller/followerlist" endpoint and lets the
 * user remove one after confirming in a dialog. Pages of `limit` items are requested by `offset`.
 * A reply with offset 0 replaces the list, and any other reply appends to it. Scrolling to the
 * end, swipe-to-refresh and a successful removal all go through API_Followers. They share
 * `offset`, `loading` and `mModel`, the last parsed reply, whose is_last flag stops further
 * paging. The back arrow finishes the screen, or opens the buyer dashboard when the screen was
 * opened from a notification.
 */
package com.rentedex.ui.seller.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivityFollowerSellerBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.seller.adapter.FollowerSellerAdapter;
import com.rentedex.ui.seller.model.FollowerSellerModel;
import com.rentedex.ui.seller.model.Follower_list;
import com.rentedex.ui.seller.model.RemoveFollowersModel;
import com.rentedex.widgets.MessageDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class FollowerSellerActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    String Follow;
    ActivityFollowerSellerBinding mBinder;
    Activity mActivity;
    ArrayList<Follower_list> mList = new ArrayList<>();
    FollowerSellerAdapter mFollowerAdapter;
    FollowerSellerModel mModel;
    /**
     * Start index of the next page to request. It moves up by `limit` per scroll load (0, 10, 20,
     * …) and is reset to 0 by refresh and by removal.
     */
    int offset = 0;
    int limit = 10;
    /**
     * True while a scroll or refresh load is in flight. Both response callbacks clear it, so a
     * page load starts only after the previous reply has arrived.
     */
    boolean loading = false;
    /**
     * Read from the "from_notification" extra and false when that extra is absent. It picks what
     * the back arrow does.
     */
    private boolean isFromNotification = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_follower_seller);
        mActivity = this;
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().containsKey("Follow"))
                Follow = getIntent().getExtras().getString("Follow");

        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().containsKey("from_notification"))
                isFromNotification = getIntent().getExtras().getBoolean("from_notification");

        setUpToolbar();
        setupRecycler();
        // First page request, sent with offset 0, so its reply fills the list from empty.
        API_Followers();

        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        mBinder.swipeView.setOnRefreshListener(this);
    }

    private void setupRecycler() {
        // The adapter reports the clicked row position and buyer id. The override asks for
        // confirmation before anything is sent.
        mFollowerAdapter = new FollowerSellerAdapter(mList, mActivity) {
            @Override
            public void onItemClick(int pos, String buyer_id) {

                // The message is the pre-text, a space, the follower's name looked up in mList by
                // position, then the post-text.
                MessageDialog dialog = new MessageDialog(mActivity, getString(R.string.alert_title), getString(R.string.str_pre_follower_msg) + " " + mList.get(pos).getName() + getString(R.string.str_post_follower_msg), false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                dialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();

                    }
                });

                dialog.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Only starts the request. The list refreshes later, in that request's
                        // success callback.
                        API_Remove_Followers(buyer_id);
                        dialog.dismiss();

                    }
                });

                dialog.show();


            }
        };
        mBinder.rvFollowers.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off on the list.
        mBinder.rvFollowers.setNestedScrollingEnabled(false);
        DefaultItemAnimator animator = new DefaultItemAnimator();
        // Slows the row-removal animation to 1000 ms.
        animator.setRemoveDuration(1000);
        mBinder.rvFollowers.setItemAnimator(animator);
        mBinder.rvFollowers.setAdapter(mFollowerAdapter);
        mBinder.rvFollowers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A next page is requested only when three things hold: the last row is on screen,
                // the last reply's is_last is not "Y" (any case), and no load is running. For
                // example, with offset 10 and limit 10, the next request asks for offset 20.
                if (isLastItemDisplaying(mBinder.rvFollowers)) {
                    if (!mModel.getIs_last().equalsIgnoreCase("Y")) {
                        if (loading == false) {
                            loading = true;
                            offset = offset + limit;
                            API_Followers();
                        }
                    }
                }
            }
        });

    }

    /**
     * Sends the current offset and limit with the session token. The success handler uses the same
     * offset to decide whether to replace or append.
     */
    private void API_Followers() {

        HashMap<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));

        NetworkCall.with(mActivity)
                .setRequestParams(map)
                .setHeaders(session.getToken())
                .setEndPoint("seller/followerlist")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonObject, String body) {
                        // Ends every loading indicator and releases the `loading` guard before the
                        // reply is parsed.
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        loading = false;
                        Gson gson = new GsonBuilder().create();
                        mModel = gson.fromJson(jsonObject.toString(), FollowerSellerModel.class);

                        // Offset 0 means a first load, a refresh or a reload after removal.
                        // Clearing first makes the new page replace the old rows instead of
                        // duplicating them.
                        if (offset == 0) {
                            mList.clear();
                            mFollowerAdapter.notifyDataSetChanged();
                        }

                        // Appends this page's followers after any earlier pages.
                        mList.addAll(mModel.getFollower_list());

                        mFollowerAdapter.notifyDataSetChanged();

                        // Checks the whole accumulated list, not just this page, so an empty later
                        // page still keeps the rows already shown.
                        if (mList.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvFollowers.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setText(getResources().getString(R.string.no_followers));
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.rvFollowers.setVisibility(View.GONE);
                        }
                    }


                    @Override
                    public void onError(int statusCode, String errorMessage) {
                        // On failure the list is hidden and the server's error text is shown in
                        // its place.
                        hideProgressBar();
                        loading = false;
                        mBinder.swipeView.setRefreshing(false);
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(errorMessage);
                        mBinder.rvFollowers.setVisibility(View.GONE);
                    }
                }).makeCall();
    }

    /**
     * Posts the buyer id of the follower to remove. On success the list reloads from the first
     * page.
     */
    private void API_Remove_Followers(String buyer_id) {

        HashMap<String, String> map = new HashMap<>();
        map.put("buyer_id", String.valueOf(buyer_id));

        NetworkCall.with(mActivity)
                .setRequestParams(map)
                .setHeaders(session.getToken())
                .setEndPoint("seller/removefollower")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        // Only this request shows the progress bar. Both of its callbacks hide it
                        // again.
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonObject, String body) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        RemoveFollowersModel model = gson.fromJson(jsonObject.toString(), RemoveFollowersModel.class);
                        // reload from the first page so the removed follower disappears
                        offset = 0;
                        API_Followers();

                    }


                    @Override
                    public void onError(int statusCode, String errorMessage) {
                        // A failed removal hides the list and shows the error, like a failed page
                        // load.
                        hideProgressBar();
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(errorMessage);
                        mBinder.rvFollowers.setVisibility(View.GONE);
                    }
                }).makeCall();
    }

    @Override
    public void onRefresh() {

        // Turns the spinner on if it is not already running. The change is posted to the view's
        // queue, so it runs after the current frame work.
        if (!mBinder.swipeView.isRefreshing()) {
            mBinder.swipeView.post(new Runnable() {
                @Override public void run() {
                    mBinder.swipeView.setRefreshing(true);

                }
            });
        }

        // A refresh while a page is loading is skipped; that load's reply stops the spinner. The
        // refresh counts as loading too, so no page load starts before its reply.
        if (!loading) {
            loading = true;
            offset = 0;
            API_Followers();
        }

    }

    /**
     * With isClearTop true, the screen starts in a new task and the existing task is cleared, so
     * it becomes the only screen on the back stack. Both paths use a fade transition.
     */
    public static void launch(Activity activity, boolean isClearTop){
        if (isClearTop){
            Intent intent = new Intent(activity, FollowerSellerActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }else {
            activity.startActivity(new Intent(activity, FollowerSellerActivity.class));
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    //Setup Toolbar
    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // From a notification there may be nothing behind this screen, so back opens the
               // buyer dashboard instead of finishing.
               if (isFromNotification){
                   BuyerDashboardActivity.launch(FollowerSellerActivity.this, false);
               }else{
                   finish();
               }
            }
        });

        mBinder.included.title.setText(getString(R.string.tv_followers));
    }



}
