/*
 * Shows one category's products as an endless list. onCreate reads the extras, shows the progress
 * dialog and loads the first page. The scroll listener then asks for the next page whenever the
 * last row is fully visible, and pull-to-refresh reloads from offset 0. offset, loading and isLast
 * are shared by the scroll listener, onRefresh and the response callbacks. loading stops requests
 * from overlapping, and isLast, set from the server's reply, stops paging. A like tap posts to
 * buyer/likedislike and updates only that row.
 */
package com.rentedex.ui.buyer.acitivity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rentedex.R;
import com.rentedex.databinding.ActivityCategoriesDetailsBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseActivity;
import com.rentedex.ui.buyer.adapter.LatestProductsAdapter;
import com.rentedex.ui.buyer.model.LikeUnLikeModel;
import com.rentedex.ui.buyer.model.latestproductlist.LatestProduct;
import com.rentedex.ui.buyer.model.latestproductlist.ProductList;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The products of one category (extras category_id, category_name), paged ten at a time from the
 * latest-products endpoint filtered by category_id, with pull-to-refresh, likes and details.
 */
public class CategoriesDetailsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    ActivityCategoriesDetailsBinding mBinder;
    ArrayList<ProductList> mList = new ArrayList<>();
    LatestProductsAdapter mProductsAdapter;
    /**
     * Stays empty when the extra is absent and is then sent as an empty category filter.
     */
    String categoryId = "";
    /**
     * Index of the first item of the page being requested; it goes up by limit for each new page
     * and back to 0 on refresh.
     */
    int offset = 0;
    int limit = 10;
    /**
     * True from the start of a page request until either of its callbacks runs.
     */
    boolean loading = false;
    /**
     * Set from each page reply; once true, scrolling asks for no more pages.
     */
    boolean isLast = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinder = DataBindingUtil.setContentView(this, R.layout.activity_categories_details);
        Bundle b = getIntent().getExtras();
        if (b != null && b.getString("category_id") != null) {
            categoryId = b.getString("category_id");
        }
        mBinder.included.ivBack.setVisibility(View.VISIBLE);
        mBinder.included.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Falls back to the generic categories title when there are no extras or no name.
        mBinder.included.title.setText(b != null && b.getString("category_name") != null ? b.getString("category_name") : getString(R.string.categories));
        setupRecycler();
        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        mBinder.swipeView.setOnRefreshListener(this);
        // Only the first load shows the blocking dialog; later pages and refreshes rely on the
        // list and the swipe spinner.
        showProgressBar();
        API_Category_Products();
    }

    private void setupRecycler() {
        // The adapter's click hooks are overridden here, so taps reach this screen's navigation
        // and like call.
        mProductsAdapter = new LatestProductsAdapter(mList, this, this, mDialogs) {
            @Override
            public void onItemClick(int position, String product_id) {
                Intent intent = new Intent(CategoriesDetailsActivity.this, LatestProductDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("product_id", product_id);
                startActivity(intent);
            }

            @Override
            public void onLikeClick(int position, String is_like, String product_id) {
                API_LikeUnLike(product_id, is_like, position);
            }
        };
        mBinder.rvProducts.setLayoutManager(new LinearLayoutManager(this));
        mBinder.rvProducts.setAdapter(mProductsAdapter);
        mBinder.rvProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: after the first page, with offset 0, reaching the end sets offset to 10
                // and requests items 10 to 19, but only when no request is running and the last
                // page has not arrived.
                if (isLastItemDisplaying(mBinder.rvProducts) && !isLast && !loading) {
                    offset = offset + limit;
                    API_Category_Products();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // While a page is loading, a refresh is refused and its spinner stopped, so two replies
        // cannot race over offset and the list.
        if (loading) {
            mBinder.swipeView.setRefreshing(false);
            return;
        }
        // onSuccess sees offset 0 and replaces the list instead of appending to it.
        offset = 0;
        API_Category_Products();
    }

    private void API_Category_Products() {
        // Set before the request goes out, so scroll events during the call start no second one.
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        String token;
        // A guest sends user_id "0" and no token; a signed-in user sends their id and the session
        // token.
        if (session.getFlagFromKey("ic_guest_user")) {
            map.put("user_id", "0");
            token = "";
        } else {
            map.put("user_id", String.valueOf(session.getUser().getId()));
            token = session.getToken();
        }
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        // The other filters are sent empty and the sort value fixed, so only the category and the
        // paging change between requests.
        map.put("key_word", "");
        map.put("category_id", categoryId);
        map.put("min_price", "");
        map.put("max_price", "");
        map.put("sort_by", "5");

        NetworkCall.with(this)
                .setHeaders(token)
                .setEndPoint("buyer/buyerlatestproduct")
                .setRequestParams(map)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        loading = false;
                        LatestProduct model = new GsonBuilder().create().fromJson(response.toString(), LatestProduct.class);
                        // Only "Y", in any case, ends paging; any other value, including null,
                        // keeps it going.
                        isLast = "Y".equalsIgnoreCase(model.getIsLast());
                        // Offset 0 means a first load or a refresh, so the old rows are dropped;
                        // any other offset appends.
                        if (offset == 0) {
                            mList.clear();
                        }
                        mList.addAll(model.getProductList());
                        mProductsAdapter.notifyDataSetChanged();
                        // The empty-state text appears only when nothing at all has loaded.
                        if (mList.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvProducts.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setText(R.string.str_no_latest_products);
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.rvProducts.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        loading = false;
                        // A failed first page replaces the list with the error text; a failed
                        // later page keeps the rows already shown.
                        if (offset == 0) {
                            mBinder.tvDataNotFound.setText(message);
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.rvProducts.setVisibility(View.GONE);
                        } else {
                            // The failed page is asked again on the next scroll to the end.
                            offset = offset - limit;
                            showErrorSnackBar(message);
                        }
                    }
                }).makeCall();
    }

    /**
     * position is final so the reply can update the same row that was tapped.
     */
    private void API_LikeUnLike(String product_id, String is_like, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("product_id", product_id);
        map.put("is_like", is_like);
        NetworkCall.with(this)
                .setHeaders(session.getToken())
                .setEndPoint("buyer/likedislike")
                .setRequestParams(map)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        // A body with code 300 is a refusal: its message is shown and the row
                        // is left as it was.
                        if (response.optString("code").equals("300")) {
                            showErrorSnackBar(response.optString("message"));
                        } else {
                            LikeUnLikeModel model = new GsonBuilder().create().fromJson(response.toString(), LikeUnLikeModel.class);
                            // The adapter sets that row's like state and total count from the
                            // server's values.
                            mProductsAdapter.changeLikeStatus(position, model.getIs_like(), model.getTotal_like_count());
                        }
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }
}
