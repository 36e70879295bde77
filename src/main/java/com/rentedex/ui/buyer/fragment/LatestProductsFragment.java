/*
 * Shows a buyer's paged list of latest products, loaded from the buyer/buyerlatestproduct endpoint
 * ten at a time, with pull-to-refresh, a sort dialog, a price and category filter dialog, and a
 * keyword search. Every request goes through API_Latest_Product, which records the query it sent
 * so that scroll paging, refresh and sort changes can repeat it. Shared fields hold the paging
 * position, the loading guard, the applied prices and the selected category chips between these
 * calls. The categories request fills the chip data for the filter dialog. The product response
 * stores price bounds and counts in the session, and the filter dialog reads those bounds back.
 */
package com.rentedex.ui.buyer.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.rentedex.R;
import com.rentedex.databinding.ActivityFilterBinding;
import com.rentedex.databinding.CustomDialogFilterBinding;
import com.rentedex.databinding.FragmentLatestProductsBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.acitivity.LatestProductDetailsActivity;
import com.rentedex.ui.buyer.adapter.IntrestCategoryAdapter;
import com.rentedex.ui.buyer.adapter.LatestProductsAdapter;
import com.rentedex.ui.buyer.model.AllCategories_Model;
import com.rentedex.ui.buyer.model.Category_list;
import com.rentedex.ui.buyer.model.IdValueModel;
import com.rentedex.ui.buyer.model.LikeUnLikeModel;
import com.rentedex.ui.buyer.model.latestproductlist.LatestProduct;
import com.rentedex.ui.buyer.model.latestproductlist.ProductList;
import com.rentedex.ui.seller.adapter.FilterAdapter;
import com.rentedex.ui.seller.model.FilterStaticModel;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Expects to be hosted by BuyerDashboardActivity, because each product response casts mContext to
 * that type. It answers both the swipe-refresh gesture and the clicks on the sort and filter
 * views.
 */
public class LatestProductsFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    /**
     * Its views are used inside the network callbacks, so those callbacks need onCreateView to
     * have run.
     */
    public FragmentLatestProductsBinding mBinder;
    /**
     * The same list object is handed to the adapter, so clearing or adding here changes what the
     * adapter shows once it is notified.
     */
    ArrayList<ProductList> mList = new ArrayList<>();
    /**
     * Holds the most recent product response. The scroll listener reads its last-page flag to
     * decide whether another page exists.
     */
    LatestProduct mModel;
    LatestProductsAdapter mProductsAdapter;
    AllCategories_Model mAllCategoryModel;
    /**
     * Requests ask for limit rows starting at offset. A value of 0 means the response replaces the
     * list, and any other value means it is appended, so a third page uses offset 20 with limit
     * 10.
     */
    int offset = 0;
    int limit = 10;
    /**
     * Set when a page load starts and cleared in both response callbacks. It stops scroll and
     * refresh from sending a request while one is still pending.
     */
    boolean loading = false;
    /**
     * Passed to FilterAdapter when the sort dialog opens, and replaced by the value the adapter
     * reports when a choice is made.
     */
    int lastSelectedFilterOption = 4;
    int sortBy_id;
    String[] category_id;
    /**
     * Holds the sort, keyword, max price and min price of the last request, in that order, for use
     * by scroll paging.
     */
    String[] lastQuery;
    /**
     * Text taken from the filter dialog's labels on Apply. An empty value means no price limit is
     * applied.
     */
    private String strMaxPrice = "";
    private String strMinPrice = "";
    private boolean from_reset = false;
    /**
     * Category names from the last categories response. Only its size is read, by search.
     */
    private List<String> mTagList1 = new ArrayList<>();
    /**
     * Server category records, in the same order as the chip models in list. A chip's position
     * indexes into it to find the real id.
     */
    private List<Category_list> categoryIdList = new ArrayList<>();
    /**
     * Positions of the selected chips, stored as strings. This lets them survive between filter
     * dialogs and be mapped to category ids on Apply.
     */
    List<String> selectedChipPos = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_latest_products, container, false);
        setupRecycler();
        // Sort id 5 is the newest-first option offered in the sort dialog. It is the starting sort
        // before the user picks another.
        sortBy_id = 5;
        category_id = new String[]{};
        // The first page and the category list are requested in parallel, and nothing orders their
        // responses.
        API_Latest_Product(String.valueOf(sortBy_id), "", "", "", category_id);
        API_All_Categories();
        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        mBinder.swipeView.setOnRefreshListener(this);
        mBinder.ivFilter.setOnClickListener(this);
        mBinder.tvSorted.setOnClickListener(this);
        return mBinder.getRoot();
    }


    private void setupRecycler() {
        // The adapter's callbacks open the details screen for a tapped product, and send a like or
        // unlike request for the tapped heart.
        mProductsAdapter = new LatestProductsAdapter(mList, mActivity, getContext(), mDialogs) {
            @Override
            public void onItemClick(int position, String product_id) {
                Intent intent = new Intent(mContext, LatestProductDetailsActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("product_id", product_id);
                intent.putExtra("from_latest_product_fragment", true);
                startActivity(intent);
            }

            @Override
            public void onLikeClick(int position, String is_like, String product_id) {
                API_LikeUnLike(String.valueOf(product_id), is_like, position);
            }
        };
        mBinder.rvLatestProducts.setLayoutManager(new LinearLayoutManager(mActivity));
        // Nested scrolling is turned off, which leaves paging to the onScrolled callback below.
        mBinder.rvLatestProducts.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setRemoveDuration(1000);
        mBinder.rvLatestProducts.setItemAnimator(itemAnimator);
        mBinder.rvLatestProducts.setAdapter(mProductsAdapter);
        mBinder.rvLatestProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLastItemDisplaying(mBinder.rvLatestProducts)) {
                    // Another page is asked for only when the last response did not mark itself as
                    // the last page and no request is in flight. Setting loading first keeps
                    // repeated scroll events from sending duplicate requests.
                    if (!mModel.getIsLast().equalsIgnoreCase("Y") && !loading) {
                        loading = true;
                        // Moves to the next page, for example from offset 10 to 20. The sort,
                        // keyword and prices of the previous request are then repeated.
                        offset = offset + limit;
                        API_Latest_Product(lastQuery[0], lastQuery[1], lastQuery[2], lastQuery[3], category_id);
                    }
                }
            }
        });
    }

    // Note the argument order: the maximum price comes before the minimum price.
    private void API_Latest_Product(String sortBy_id, String keyword, String max_price, String min_price, String[] category_ids) {
        // Kept so that the next pages ask for the same list.
        lastQuery = new String[]{sortBy_id, keyword, max_price, min_price};
        category_id = category_ids;
        HashMap<String, String> map = new HashMap<>();
        String token;
        // Guest users are sent as user 0 with an empty token, and signed-in users send their own
        // id and session token.
        if (session.getFlagFromKey("ic_guest_user")) {
            map.put("user_id", "0");
            token = "";
        } else {
            map.put("user_id", String.valueOf(session.getUser().getId()));
            token = session.getToken();
        }
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        map.put("key_word", keyword);
        // Categories are sent as one comma-separated string. An empty array sends an empty value.
        map.put("category_id", getCommmaSeperated(category_ids));
        map.put("min_price", min_price);
        map.put("max_price", max_price);
        // The key is left out when the sort is null. A reset passes an empty sort, which is still
        // sent.
        if (sortBy_id != null) {
            map.put("sort_by", sortBy_id);
        }

        NetworkCall.with(mActivity)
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
                        Gson gson = new GsonBuilder().create();
                        // Replaces the field. From now on the scroll listener uses this response's
                        // last-page flag.
                        mModel = gson.fromJson(response.toString(), LatestProduct.class);
                        // The first page replaces whatever is listed, and later pages are appended
                        // after it.
                        if (offset == 0) {
                            mList.clear();
                            mProductsAdapter.notifyDataSetChanged();
                        }
                        mList.addAll(mModel.getProductList());
                        mProductsAdapter.notifyDataSetChanged();

                        // Hides the list and shows the no-products text when the combined list is
                        // empty.
                        if (mList.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvLatestProducts.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.tvDataNotFound.setText(R.string.str_no_latest_products);
                            mBinder.rvLatestProducts.setVisibility(View.GONE);
                        }

                        session.setFollowingCount(String.valueOf(mModel.getFollowingCount()));
                        session.setFollowerSellerCount(String.valueOf(mModel.getFollower_count()));

                        // These price bounds become the seekbar range and defaults the next time
                        // the filter dialog opens. Until a response arrives, that dialog has no
                        // values to parse from the session.
                        session.setMincount(String.valueOf(mModel.getMinPrice()));
                        session.setMaxcount(String.valueOf(mModel.getMaxPrice()));
                        session.setIsSubscriptionExpired(mModel.getIs_subscription_expired());
                        session.setProductAllowedToAdd(mModel.getProduct_allowed_to_add().toString());
                        // After the counts and subscription values are stored, the host activity's
                        // adapterNotify is called so it can react to them.
                        session.setProductAddedByUser(mModel.getProduct_added_by_user().toString());
                        ((BuyerDashboardActivity) mContext).adapterNotify();


                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        // A failed page shows the server message in place of the list. Clearing
                        // loading lets a later scroll or refresh try again.
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        loading = false;
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(message);
                        mBinder.rvLatestProducts.setVisibility(View.GONE);
                    }
                }).makeCall();
    }

    /**
     * Joins the non-null ids with commas and removes the trailing comma. For example {"3", "7"}
     * becomes "3,7", while an array holding only nulls yields an empty result because nothing is
     * appended.
     */
    private String getCommmaSeperated(String[] category_ids) {
        if (category_ids.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < category_ids.length; i++) {
                if (category_ids[i] != null) {
                    sb.append("");
                    sb.append(category_ids[i].replace("", ""));
                    sb.append(",");
                }
            }
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Sends a like or unlike for one product using the session token. On success it updates only
     * the row at position through the adapter, so the list is not reloaded.
     */
    private void API_LikeUnLike(String product_id, final String is_liked, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("product_id", product_id);
        map.put("is_like", is_liked);
        NetworkCall.with(mActivity)
                .setHeaders(session.getToken())
                .setEndPoint("buyer/likedislike")
                .setRequestParams(map)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();

                        Gson gson = new GsonBuilder().create();
                        // Parsed into a local model that is separate from the mModel field, so the
                        // paging state is left untouched.
                        LikeUnLikeModel mModel = gson.fromJson(response.toString(), LikeUnLikeModel.class);

                        // A response code of 300 is treated as a refusal, and its message is shown
                        // as an error. Any other code applies the returned like state and total
                        // count to the row.
                        if (response.optString("code").equalsIgnoreCase("300")) {
                            try {
                                showErrorSnackBar(response.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            mProductsAdapter.changeLikeStatus(position, mModel.getIs_like(), mModel.getTotal_like_count());
                        }

                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }

    @Override
    public void onRefresh() {
        // The indicator is switched on in a posted runnable when the layout is not already
        // refreshing.
        if (!mBinder.swipeView.isRefreshing()) {
            mBinder.swipeView.post(new Runnable() {
                @Override
                public void run() {
                    mBinder.swipeView.setRefreshing(true);
                }
            });
        }
        // While a request is pending, nothing new is sent, and the indicator stays on until that
        // request's callback turns it off.
        if (!loading) {
            offset = 0;
            mList.clear();
            mProductsAdapter.notifyDataSetChanged();
            // A refresh drops any search keyword but keeps the current sort, the applied prices
            // and the category ids last sent.
            API_Latest_Product(String.valueOf(sortBy_id), "", TextUtils.isEmpty(strMaxPrice) ? "" : strMaxPrice, TextUtils.isEmpty(strMinPrice) ? "" : strMinPrice, category_id);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.tvSorted: {
                showSortPopUp();
                // The sorted label stays hidden while the sort dialog is open. The dialog's close
                // button or a choice shows it again.
                mBinder.tvSorted.setVisibility(View.GONE);
            }
            break;

            case R.id.ivFilter: {
                showFilterPopUp();
            }
            break;
        }

    }

    public void showSortPopUp() {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity, R.style.TranslucentDialog);
        final CustomDialogFilterBinding mFilterBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.custom_dialog_filter, null, false);
        alertDialog.setView(mFilterBinding.getRoot());
        // The dialog cannot be cancelled from outside, so it closes only through its close button
        // or a choice.
        alertDialog.setCancelable(false);
        AlertDialog dialog = alertDialog.create();


        // Each option pairs a label with the sort id sent to the server as sort_by, numbered 1 to
        // 5.
        ArrayList<FilterStaticModel> sortOptions = new ArrayList<>();
        sortOptions.add(new FilterStaticModel(getResources().getString(R.string.tv_low_high), 1));
        sortOptions.add(new FilterStaticModel(getResources().getString(R.string.tv_high_low), 2));
        sortOptions.add(new FilterStaticModel(getResources().getString(R.string.tv_asc), 3));
        sortOptions.add(new FilterStaticModel(getResources().getString(R.string.tv_desc), 4));
        sortOptions.add(new FilterStaticModel(getResources().getString(R.string.tv_new_first), 5));

        mFilterBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mBinder.tvSorted.setVisibility(View.VISIBLE);
            }
        });


        FilterAdapter mAdapter = new FilterAdapter(sortOptions, mActivity, lastSelectedFilterOption) {
            @Override
            public void onItemClick(int lastSelectedFilterOption, int sortBy_id) {
                // Changing the sort keeps the price filter, restarts paging at offset 0, empties
                // the list the adapter is told of, and clears loading so the new query is not
                // blocked.
                LatestProductsFragment.this.sortBy_id = sortBy_id;
                offset = 0;
                loading = false;
                LatestProductsFragment.this.mList.clear();
                mProductsAdapter.notifyDataSetChanged();
                API_Latest_Product(String.valueOf(LatestProductsFragment.this.sortBy_id), "", TextUtils.isEmpty(strMaxPrice) ? "" : strMaxPrice, TextUtils.isEmpty(strMinPrice) ? "" : strMinPrice, category_id);
                mBinder.tvSorted.setVisibility(View.VISIBLE);
                // Keeps the adapter's reported selection so the next sort dialog is built with it.
                LatestProductsFragment.this.lastSelectedFilterOption = lastSelectedFilterOption;
                dialog.dismiss();
            }
        };

        mFilterBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        mFilterBinding.rvFilter.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator itemAnimator = new DefaultItemAnimator();
        itemAnimator.setRemoveDuration(1000);
        mFilterBinding.rvFilter.setItemAnimator(itemAnimator);
        mFilterBinding.rvFilter.setAdapter(mAdapter);
        dialog.show();
    }

    IntrestCategoryAdapter intrestCategoryAdapter;

    public void showFilterPopUp() {
        final AlertDialog.Builder mAlertDialog = new AlertDialog.Builder(mActivity);
        final ActivityFilterBinding mPopUpFilter = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_filter, null, false);
        mAlertDialog.setView(mPopUpFilter.getRoot());
        mAlertDialog.setCancelable(false);
        AlertDialog mAlert = mAlertDialog.create();

        // The range comes from the bounds the last product response put in the session, and these
        // are parsed as floats.
        mPopUpFilter.rangeSeekbar1.setMinValue(Float.parseFloat(session.getMincount()));
        mPopUpFilter.rangeSeekbar1.setMaxValue(Float.parseFloat(session.getMaxcount()));

        // A price filter that was applied before is restored only when both bounds are set.
        // Otherwise the thumbs start at the full range.
        if (!strMaxPrice.isEmpty() && !strMinPrice.isEmpty()) {
            mPopUpFilter.rangeSeekbar1.setMinStartValue(Integer.parseInt(strMinPrice)).setMaxStartValue(Integer.parseInt(strMaxPrice)).apply();
        } else {
            mPopUpFilter.rangeSeekbar1.setMinStartValue(Float.parseFloat(session.getMincount())).setMaxStartValue(Float.parseFloat(session.getMaxcount())).apply();
        }

        mPopUpFilter.tvPrice.setText(session.getMincount() + " - " + session.getMaxcount() + " " + getString(R.string.price_aed));
        FlowLayoutManager mFlowManager = new FlowLayoutManager();
        mFlowManager.setAutoMeasureEnabled(true);
        mFlowManager.setAlignment(Alignment.LEFT);
        mPopUpFilter.rvInterest.setLayoutManager(mFlowManager);
        ((FlowLayoutManager) mPopUpFilter.rvInterest.getLayoutManager()).removeItemPerLineLimit();
        mPopUpFilter.rvInterest.setHasFixedSize(false);


        // Chip models are rebuilt from list on each dialog, while the selection lives in
        // selectedChipPos so it survives between dialogs.
        intrestCategoryAdapter = new IntrestCategoryAdapter(mContext, list, new IntrestCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int pos, Object categoryPosId) {

                IdValueModel selectedVal = (IdValueModel) categoryPosId;
                // Flips the stored model at pos. Its position is then added to or removed from
                // selectedChipPos according to the selected state of the object the adapter
                // passed.
                list.get(pos).setSelected(!list.get(pos).isSelected());

                if (selectedVal.isSelected()) {
                    if (!selectedChipPos.contains("" + pos))
                        selectedChipPos.add("" + pos);
                } else {
                    Log.e("", "chipCheckedChange: " + pos);
                    // Because the list holds strings, this removes the matching value and not the
                    // entry at index pos. For example, removing "2" from ["5", "2"] leaves ["5"].
                    selectedChipPos.remove("" + pos);
                }

                intrestCategoryAdapter.notifyDataSetChanged();
            }
        });
        // Each stored position selects its chip again, also after the chips were rebuilt.
        for (int i = 0; i < selectedChipPos.size(); i++) {
            list.get(Integer.parseInt(selectedChipPos.get(i))).setSelected(true);
        }

        mPopUpFilter.rvInterest.setAdapter(intrestCategoryAdapter);

        // Dragging updates the min and max labels. Apply later reads the prices back from these
        // labels and not from the seekbar itself.
        mPopUpFilter.rangeSeekbar1.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                mPopUpFilter.tvMin.setText(String.valueOf(minValue));
                mPopUpFilter.tvMax.setText(String.valueOf(maxValue));
                mPopUpFilter.tvPrice.setText(minValue + " - " + maxValue + " " + getString(R.string.price_aed));
            }
        });

        // The final value listener writes the same labels, so the text holds the last released
        // range.
        mPopUpFilter.rangeSeekbar1.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                mPopUpFilter.tvMin.setText(String.valueOf(minValue));
                mPopUpFilter.tvMax.setText(String.valueOf(maxValue));
                mPopUpFilter.tvPrice.setText(minValue + " - " + maxValue + " " + getString(R.string.price_aed));
                Log.d("CRS=>", String.valueOf(minValue) + " : " + String.valueOf(maxValue));
            }
        });


        mPopUpFilter.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlert.dismiss();
                // Reads the label text into the stored prices. The text is later parsed as an
                // integer to restore the seekbar.
                strMinPrice = mPopUpFilter.tvMin.getText().toString();
                strMaxPrice = mPopUpFilter.tvMax.getText().toString();
                offset = 0;
                mList.clear();
                mProductsAdapter.notifyDataSetChanged();
                // Turns chip positions into server ids. For example, positions ["0", "2"] become
                // the ids of the first and third entries in categoryIdList.
                String ids[] = new String[selectedChipPos.size()];
                for (int i = 0; i < selectedChipPos.size(); i++) {
                    ids[i] = categoryIdList.get(Integer.parseInt(selectedChipPos.get(i))).getId();
                }
                // The request keeps the ids built here in category_id, so a later refresh, sort or
                // page load sends them too.
                API_Latest_Product(String.valueOf(sortBy_id), "", TextUtils.isEmpty(strMaxPrice) ? "" : strMaxPrice, TextUtils.isEmpty(strMinPrice) ? "" : strMinPrice, ids);

            }
        });


        mPopUpFilter.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset restores the full session range, clears the stored prices and every chip,
                // and reloads the first page.
                mPopUpFilter.rangeSeekbar1.setMinValue(Float.parseFloat(session.getMincount()));
                mPopUpFilter.rangeSeekbar1.setMaxValue(Float.parseFloat(session.getMaxcount()));

                strMinPrice = "";
                strMaxPrice = "";
                mPopUpFilter.rangeSeekbar1.setMinStartValue(Float.parseFloat(session.getMincount())).setMaxStartValue(Float.parseFloat(session.getMaxcount())).apply();

                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                selectedChipPos.clear();
                if (intrestCategoryAdapter != null)
                    intrestCategoryAdapter.notifyDataSetChanged();

                offset = 0;
                // This request sends an empty sort, no prices and no categories. The sortBy_id
                // field keeps its value, so a later refresh or page load sends that sort again,
                // while the dialog itself stays open.
                API_Latest_Product("", "", "", "", new String[]{});


            }
        });

        // The back arrow is the only control that closes the dialog without applying.
        mPopUpFilter.include.ivBack.setVisibility(View.VISIBLE);
        mPopUpFilter.include.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlert.dismiss();
            }
        });

        mAlert.show();

    }

    /**
     * Runs a keyword search on the server and applies the same text to the adapter's own filter.
     */
    public void search(String text) {

        // Keeps the soft keyboard hidden while results load.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        if (text != null) {
            mProductsAdapter.getFilter().filter(text);
            offset = 0;
            mList.clear();
            mProductsAdapter.notifyDataSetChanged();
            // The new array holds only nulls, so the request sends no category filter. Since
            // category_id keeps this array, later pages and refreshes also send none.
            category_id = new String[mTagList1.size()];
            // A search sends no price limits, whatever prices were applied before.
            API_Latest_Product(String.valueOf(sortBy_id), text, "", "", category_id);
        } else {
            offset = 0;
            mList.clear();
            mProductsAdapter.notifyDataSetChanged();
            category_id = new String[mTagList1.size()];
            API_Latest_Product(String.valueOf(sortBy_id), text, "", "", category_id);
        }
    }

    /**
     * Chip models for the filter dialog. Each id is the chip's position as text, not the server
     * category id.
     */
    final ArrayList<IdValueModel> list = new ArrayList<>();

    /**
     * Loads the category list used for the filter chips, sending the same guest or user identity
     * as the product request.
     */
    private void API_All_Categories() {
        HashMap<String, String> map = new HashMap<>();
        String mToken;

        if (session.getFlagFromKey("ic_guest_user")) {
            map.put("user_id", "0");
            mToken = "";
        } else {
            map.put("user_id", String.valueOf(session.getUser().getId()));
            mToken = session.getToken();
        }

        NetworkCall.with(mActivity)
                .setHeaders(mToken)
                .setRequestParams(map)
                .setEndPoint("common/getcategory")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {

                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        mAllCategoryModel = gson.fromJson(response.toString(), AllCategories_Model.class);
                        mTagList1.clear();
                        list.clear();
                        // Each category adds a name to mTagList1 and a chip model at the same
                        // index, so a chip position also indexes categoryIdList.
                        for (int i = 0; i < mAllCategoryModel.getCategory_list().size(); i++) {
                            mTagList1.add(mAllCategoryModel.getCategory_list().get(i).getName());
                            IdValueModel idValueModel = new IdValueModel();
                            idValueModel.setId(String.valueOf(i));
                            idValueModel.setValue(mAllCategoryModel.getCategory_list().get(i).getName());
                            idValueModel.setImage(mAllCategoryModel.getCategory_list().get(i).getImage());
                            list.add(idValueModel);
                        }
                        // Appended without clearing, so the chip-to-id mapping relies on this
                        // response being loaded once per view.
                        categoryIdList.addAll(mAllCategoryModel.getCategory_list());

                        // Shows the no-data text when no categories came back, even if products
                        // are listed.
                        if (mTagList1.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                    }
                }).makeEmptyRequestCall();
    }

}
