/*
 * Shows one seller product in full: the product id comes from the launch intent, a request to the
 * seller product details endpoint fetches the product, and the reply fills text views, an image
 * pager and two lists (attributes and reviews). onCreate must read the extras before sending the
 * request. The two list adapters are built in onCreate because the success handler appends to
 * their lists and notifies them. The pager listener and the success handler share imageCount for
 * the "current / total" image label. The static launch method builds the intent that carries the
 * id.
 */
package com.rentedex.ui.seller.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivityProductDetailsBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.buyer.acitivity.RatingReviewActivity;
import com.rentedex.ui.buyer.adapter.ReviewAdapter;
import com.rentedex.ui.buyer.model.Reviews;
import com.rentedex.ui.seller.adapter.MyImageAdapter;
import com.rentedex.ui.seller.adapter.ProductDetailsAttributsAdapter;
import com.rentedex.ui.seller.model.ProductDetailsModel;
import com.rentedex.ui.seller.model.Product_attribute_list;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener {

    ActivityProductDetailsBinding mBinder;
    ArrayList<Product_attribute_list> mAttributsList = new ArrayList<>();
    ArrayList<Reviews> mReviewList = new ArrayList<>();
    ProductDetailsAttributsAdapter mAttributeAdapter;
    ReviewAdapter mReviewAdapter;
    /**
     * product_id stays 0 when the screen is opened without extras, and that 0 is then sent as the
     * request's product id.
     */
    int product_id, position;
    ProductDetailsModel mModel;
    private boolean from_notification = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is inflated first because every later step in onCreate reads or wires views
        // through mBinder.
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_product_details);
        mBinder.tvViewMore.setOnClickListener(this);
        // Must run before API_ProductDetails, which copies product_id into the request parameters.
        getBundle();
        setUpToolbar();
        API_ProductDetails();
        // The success handler calls notifyDataSetChanged on both adapters built here and on the
        // lists they hold, so both must exist by the time a reply is handled.
        setupRecycler();
        setupReviewRecycler();
        mBinder.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reads the pager's current item, not the scroll position argument, so with 3
                // images the label reads "1 / 3" on the first page and "2 / 3" once the second is
                // current.
                mBinder.imgCount.setText(String.valueOf(mBinder.pager.getCurrentItem() + 1) + " / " + imageCount);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Zero until a successful reply sets it to the image count; the pager has no adapter before
     * then, so the label is not drawn from it earlier.
     */
    private int imageCount;

    /**
     * Bundle.getInt gives 0 and getBoolean gives false for missing keys, so absent extras leave
     * product_id 0 and from_notification false.
     */
    private void getBundle() {
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            product_id = mBundle.getInt("product_id");
        }

        if (mBundle != null) {
            position = mBundle.getInt("position");
        }
        if (mBundle != null) {
            from_notification = mBundle.getBoolean("from_notification");
            // When opened from a notification the id is read again from the same "product_id" key,
            // so it ends up equal to the value read above.
            if (from_notification) {
                product_id = mBundle.getInt("product_id");
            }
        }

    }

    private void setupRecycler() {

        mAttributeAdapter = new ProductDetailsAttributsAdapter(mAttributsList, this);
        mBinder.rvProducts.setLayoutManager(new LinearLayoutManager(this));
        mBinder.rvProducts.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setRemoveDuration(1000);
        mBinder.rvProducts.setItemAnimator(animator);
        mBinder.rvProducts.setAdapter(mAttributeAdapter);

    }

    private void setupReviewRecycler() {

        mReviewAdapter = new ReviewAdapter(mReviewList, this, glideLoader);
        mBinder.rvReviews.setLayoutManager(new LinearLayoutManager(this));
        mBinder.rvReviews.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setRemoveDuration(1000);
        mBinder.rvReviews.setItemAnimator(animator);
        mBinder.rvReviews.setAdapter(mReviewAdapter);

    }

    /**
     * Both branches put the product's id in the product_id extra that getBundle reads.
     */
    public static void launch(Activity context, boolean shouldRecreateTask, int product_id) {
        // NEW_TASK together with CLEAR_TASK removes the activities already in the task, making
        // this screen its root so back leaves the task; the other branch simply stacks the screen
        // on top of the caller.
        if (shouldRecreateTask) {
            Intent intent = new Intent(context, ProductDetailsActivity.class);
            intent.putExtra("product_id", product_id);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        } else {
            Intent intent = new Intent(context, ProductDetailsActivity.class);
            intent.putExtra("product_id", product_id);
            context.startActivity(intent);
            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    private void API_ProductDetails() {

        // The id is sent as a string parameter, so a missing id goes out as "0".
        HashMap<String, String> map = new HashMap<>();
        map.put("product_id", String.valueOf(product_id));

        NetworkCall.with(this)
                .setHeaders(session.getToken())
                .setRequestParams(map)
                .setEndPoint("seller/sellerproductdetails")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        // The progress bar shown here is hidden again in both onSuccess and
                        // onError.
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject data, String message) {
                        hideProgressBar();
                        Gson mGson = new GsonBuilder().create();
                        // The whole reply object is mapped by Gson onto ProductDetailsModel; every
                        // view update below reads from mModel.
                        mModel = mGson.fromJson(data.toString(), ProductDetailsModel.class);
                        // A type of "W" in any letter case labels the attribute column as weight;
                        // any other type labels it as unit quantity, the same rule AddStockAdapter
                        // uses for its field hint.
                        if (mModel.getProduct_type().equalsIgnoreCase("W")) {
                            mBinder.tvAttTitle.setText(getString(R.string.tv_weight));
                        } else {
                            mBinder.tvAttTitle.setText(getString(R.string.unit_qty));
                        }
                        mBinder.tvProductName.setText(mModel.getProduct_name());

                        // Only the icon depends on the count; the text is the same in both
                        // branches, so 0 likes gives the unliked icon and "0 " followed by the
                        // likes string.
                        if (mModel.getTotal_likes() > 0) {
                            mBinder.imgLike.setImageDrawable(ContextCompat.getDrawable(ProductDetailsActivity.this, R.drawable.ic_like));
                            mBinder.tvProductsLikeCount.setText(mModel.getTotal_likes() + " " + getString(R.string.str_likes));
                        } else {
                            mBinder.imgLike.setImageDrawable(ContextCompat.getDrawable(ProductDetailsActivity.this, R.drawable.ic_dis_like));
                            mBinder.tvProductsLikeCount.setText(mModel.getTotal_likes() + " " + getString(R.string.str_likes));
                        }

                        mBinder.tvSellerRating.setText(String.valueOf(mModel.getProduct_rate()));
                        mBinder.tvProductDescription.setText(String.valueOf(mModel.getProduct_description()));
                        // The id from the reply is shown with a leading hash, e.g. 42 becomes
                        // "#42".
                        mBinder.tvProductID.setText("#" + mModel.getProduct_id());
                        mBinder.included.title.setText(mModel.getProduct_name());
                        mBinder.tvProductsCategory.setText(mModel.getProduct_category());
                        mBinder.pager.setAdapter(new MyImageAdapter(ProductDetailsActivity.this, mModel.getProduct_images()));
                        // Stored for the page listener so later pages can show the total.
                        imageCount = mModel.getProduct_images().size();
                        mBinder.imgCount.setText(String.valueOf(mBinder.pager.getCurrentItem() + 1) + " / " + imageCount);//for slider Image
                        // Appends to the list the attribute adapter already holds, which is why
                        // notifyDataSetChanged follows instead of a new adapter.
                        mAttributsList.addAll(mModel.getProduct_attribute_list());
                        mAttributeAdapter.notifyDataSetChanged();
                        // The title row is hidden only when there are no attributes; with
                        // attributes it keeps the visibility it already has.
                        if (mAttributsList.size() > 0) {
                            mBinder.rvProducts.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.llTitle.setVisibility(View.GONE);
                            mBinder.rvProducts.setVisibility(View.GONE);
                        }
                        // Cleared before refilling so the review list holds only this reply's
                        // reviews.
                        mReviewList.clear();
                        mReviewList.addAll(mModel.getReviews());
                        mReviewAdapter.notifyDataSetChanged();
                        if (mModel.getReviews().size() > 0) {
                            mBinder.llRatingReview.setVisibility(View.VISIBLE);
                            mBinder.rvReviews.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.llRatingReview.setVisibility(View.GONE);
                            mBinder.rvReviews.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String errorMessage) {
                        // On failure only the attribute section is hidden; the review section and
                        // text views keep whatever they showed before.
                        hideProgressBar();
                        mBinder.llTitle.setVisibility(View.GONE);
                        mBinder.rvProducts.setVisibility(View.GONE);
                    }
                })
                .makeCall();
    }

    private void setUpToolbar() {
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    @Override
    public void onClick(View view) {
        // tvViewMore is the only view registered with this listener, in onCreate, so other ids
        // fall through with no action.
        switch (view.getId()) {
            case R.id.tvViewMore:
                Intent i = new Intent(this, RatingReviewActivity.class);
                // Sent as a String, not an int; the receiving screen must read it with the same
                // type. The id is the one this screen was opened with, so a tap before the
                // details reply works too.
                i.putExtra("product_id", String.valueOf(product_id));
                startActivity(i);
                break;
        }
    }
}
