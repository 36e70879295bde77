/*
 * Shows the star-rating summary and the review list for one product. onCreate wires the toolbar,
 * reads the product id from the intent extras, attaches the list adapter and then requests one
 * page of reviews from the "common/reviewandrating" endpoint. A successful response is parsed with
 * Gson into RatingReviewModel, which fills five per-star bars, the average, the review count, the
 * rating bar and the shared review list. An error response hides the summary and shows the server
 * message instead.
 */
package com.rentedex.ui.buyer.acitivity;

import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivityRatingReviewBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.adapter.RatingReviewAdapter;
import com.rentedex.ui.buyer.model.RatingReviewModel;
import com.rentedex.ui.buyer.model.Reviews;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class RatingReviewActivity extends BaseActivity {

    /**
     * Backing list owned by the adapter. Responses append to it rather than replace it, so it
     * grows across calls.
     */
    ArrayList<Reviews> mReviewsList = new ArrayList<>();
    RatingReviewAdapter mAdapter;
    Activity mActivity;
    RatingReviewModel mModel;
    ActivityRatingReviewBinding mBinder;
    String Review;
    /**
     * Paging values sent with each request. totalRating is the sum of the five per-star counts
     * from the last response.
     */
    int offset = 0, limit = 10, totalRating;
    private int productId;
    /**
     * Chooses both where the product id comes from and what the back arrow does.
     */
    private boolean isFromNotification = false;
    String product_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_rating_review);
        mActivity = this;

        setUpToolbar();
        // Must run before API_Rating_Review, because the request reads the id fields that this
        // call fills.
        getBundle();
        // Runs before the request so that mAdapter exists when onSuccess calls
        // notifyDataSetChanged.
        setupRecycler();
        API_Rating_Review();
    }

    public void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("Review")) {
                Review = bundle.getString("Review");
            }
            // The presence of the flag selects the id format. When the flag is true, the id is
            // read as an int into productId. When the flag key is absent, the id is read as a
            // String into product_id. When the flag is present but false, neither id field is set.
            if (bundle.containsKey("from_notification")) {
                isFromNotification = bundle.getBoolean("from_notification");
                if (isFromNotification) {
                    productId = bundle.getInt("product_id");
                }
            } else {
                if (bundle.containsKey("product_id")) {
                    product_id = bundle.getString("product_id");
                }
            }
        }
    }

    private void setupRecycler() {
        mAdapter = new RatingReviewAdapter(mReviewsList, mActivity);
        mBinder.rvReviews.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvReviews.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        // Slows remove animations to one second. Adds and changes keep the animator's defaults.
        animator.setRemoveDuration(1000);
        mBinder.rvReviews.setItemAnimator(animator);
        mBinder.rvReviews.setAdapter(mAdapter);
    }

    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened from a notification, the back arrow launches the dashboard instead of
                // simply finishing, so the user lands on the dashboard rather than leaving the
                // screen.
                if (isFromNotification)
                    BuyerDashboardActivity.launch(RatingReviewActivity.this, false);
                else
                    finish();
            }
        });
        mBinder.included.title.setText(R.string.review_title);
    }

    private void API_Rating_Review() {
        HashMap<String, String> map = new HashMap<>();
        String authToken = "";
        // Both branches send the same offset and limit. They differ only in which id field
        // supplies product_id.
        if (isFromNotification) {
            map.put("offset", String.valueOf(offset));
            map.put("limit", String.valueOf(limit));
            map.put("product_id", String.valueOf(productId));
        } else {
            map.put("offset", String.valueOf(offset));
            map.put("limit", String.valueOf(limit));
            map.put("product_id", product_id);

        }

        // A guest is sent as user_id "0" with an empty auth token. A signed-in user sends their id
        // and session token.
        if (session.getFlagFromKey("ic_guest_user")) {
            map.put("user_id", "0");
            authToken = "";
        } else {
            map.put("user_id", String.valueOf(session.getUser().getId()));
            authToken = session.getToken();
        }


        NetworkCall.with(mActivity)
                .setHeaders(authToken)
                .setEndPoint("common/reviewandrating")
                .setRequestParams(map)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        mModel = gson.fromJson(response.toString(), RatingReviewModel.class);

                        // The per-star counts are summed once, so each bar shows that star's share
                        // of all ratings.
                        totalRating = mModel.getTotal_number_1() + mModel.getTotal_number_2() + mModel.getTotal_number_3() + mModel.getTotal_number_4() + mModel.getTotal_number_5();
                        // The float cast prevents integer division. With counts 1,0,2,3,4 the
                        // total is 10, so five stars gives 4/10f*100 = 40 and progressBar5 shows
                        // 40. When all counts are zero, 0/0f is NaN and Math.round(NaN) yields 0,
                        // so every bar shows 0.
                        float percentage1 = mModel.getTotal_number_1() / (float) totalRating * 100;
                        mBinder.progressBar1.setProgress(Math.round(percentage1));
                        float percentage2 = mModel.getTotal_number_2() / (float) totalRating * 100;
                        mBinder.progressBar2.setProgress(Math.round(percentage2));
                        float percentage3 = mModel.getTotal_number_3() / (float) totalRating * 100;
                        mBinder.progressBar3.setProgress(Math.round(percentage3));
                        float percentage4 = mModel.getTotal_number_4() / (float) totalRating * 100;
                        mBinder.progressBar4.setProgress(Math.round(percentage4));
                        float percentage5 = mModel.getTotal_number_5() / (float) totalRating * 100;
                        mBinder.progressBar5.setProgress(Math.round(percentage5));

                        // Appends to the existing items, then refreshes the adapter that wraps the
                        // same list.
                        mReviewsList.addAll(mModel.getReviews());
                        mAdapter.notifyDataSetChanged();

                        // Visibility is decided from the whole accumulated list, not only from
                        // this response's reviews.
                        if (mReviewsList.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvReviews.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.tvDataNotFound.setText(R.string.no_review);
                            mBinder.rvReviews.setVisibility(View.GONE);
                        }
                        // An average of exactly 0.0 hides the summary block, even when the list
                        // below has items.
                        if (mModel.getAverage_rating()==0.0) {
                            mBinder.mainLayout.setVisibility(View.GONE);
                        }
                        else
                            mBinder.mainLayout.setVisibility(View.VISIBLE);

                        // Locale.US keeps a dot as the decimal separator, so 4.25 is shown as
                        // "4.3" whatever the device locale.
                        mBinder.tvRating.setText(String.format(Locale.US, "%.1f", mModel.getAverage_rating()));
                        // Builds text such as "12 " followed by the localized reviews string.
                        mBinder.tvReviewCount.setText(String.valueOf(mModel.getReview_count() + " " + getString(R.string.reviews)));

                        if (mModel.getAverage_rating() != 0) {
                            // Layer 2 of a RatingBar's progress drawable is the filled-star layer
                            // and layer 0 is the background. The filled stars are tinted yellow
                            // and the empty ones gray.
                            LayerDrawable stars = (LayerDrawable) mBinder.rating.getProgressDrawable();
                            stars.getDrawable(2).setColorFilter(ContextCompat.getColor(mActivity, R.color.yellowDark), PorterDuff.Mode.SRC_ATOP);
                            stars.getDrawable(0).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
                            mBinder.rating.setRating(Float.parseFloat(String.valueOf(mModel.getAverage_rating())));
                        }

                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        // The summary and the list are hidden and the server message takes their
                        // place.
                        hideProgressBar();

                        mBinder.mainLayout.setVisibility(View.GONE);
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(message);
                        mBinder.rvReviews.setVisibility(View.GONE);

                    }
                })
                .makeCall();

    }

}
