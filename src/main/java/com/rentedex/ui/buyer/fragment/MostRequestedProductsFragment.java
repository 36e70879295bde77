/*
 * Shows a paged list of most-requested products fetched from the buyer/mostrequestedproduct
 * endpoint, and lets the user sort it, filter it by price range and category chips, search it by
 * keyword, like products and pull to refresh. Each path that changes the query sets offset to 0
 * and calls API_Most_Requested_Product. That method stores the query in lastQuery and category_id,
 * so the scroll listener can ask for the next page with offset raised by limit. The offset,
 * loading, price and chip fields are shared by the scroll listener, refresh, sort, filter and
 * search handlers. The chips come from a separate common/getcategory request, whose positions
 * index both list and categoryIdList.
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
import com.rentedex.databinding.FragmentMostRequestedProductsBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.acitivity.LatestProductDetailsActivity;
import com.rentedex.ui.buyer.adapter.IntrestCategoryAdapter;
import com.rentedex.ui.buyer.adapter.MostRequestedProductsAdapter;
import com.rentedex.ui.buyer.model.AllCategories_Model;
import com.rentedex.ui.buyer.model.Category_list;
import com.rentedex.ui.buyer.model.IdValueModel;
import com.rentedex.ui.buyer.model.LikeUnLikeModel;
import com.rentedex.ui.buyer.model.MostRequestedProductListModel.MostRequestedProductListModel;
import com.rentedex.ui.buyer.model.MostRequestedProductListModel.ProductList;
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
 * Acts as its own refresh and click listener; onCreateView registers it on the swipe view and on
 * the sort and filter views.
 */
public class MostRequestedProductsFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {
    /**
     * Binding for the fragment layout, set in onCreateView; every view below is reached through
     * it.
     */
    public FragmentMostRequestedProductsBinding mBinder;
    MostRequestedProductsAdapter mostRequestedProductsAdapter;
    /**
     * Rows handed to the adapter when it is built; the code here changes this list and then calls
     * notifyDataSetChanged.
     */
    ArrayList<ProductList> mList = new ArrayList<>();
    /**
     * Paging window: offset starts at 0 and grows by limit (20) for each next page, so the pages
     * ask for offsets 0, 20, 40 and so on; each new query sets it back to 0.
     */
    int offset = 0, limit = 20;
    /**
     * Set before a next-page request so that further scroll events don't ask for the same page
     * again; the request callbacks and the sort handler clear it.
     */
    boolean loading = false;
    /**
     * Last parsed page response; its isLast value tells the scroll listener whether more pages
     * remain.
     */
    MostRequestedProductListModel mModel;
    /**
     * Sort code sent as sort_by; codes 1 to 5 match the options built in showSortPopUp.
     */
    int sortBy_id;
    /**
     * Holds sort_by, key_word, max_price and min_price of the latest request in that order, and
     * the scroll listener unpacks them by index.
     */
    String[] lastQuery;
    /**
     * List position of the last chosen sort option, passed to FilterAdapter when the sort dialog
     * opens; 4 is the fifth entry, whose code 5 matches the starting sortBy_id.
     */
    int lastSelectedFilterOption = 4;
    String[] category_id;
    private boolean from_reset = false;
    /**
     * Category names from the last category response; outside that response, only search uses it,
     * and only its size.
     */
    private List<String> mTagList1 = new ArrayList<>();
    AllCategories_Model mAllCategoryModel;
    private List<Category_list> categoryIdList = new ArrayList<>();
    /**
     * Positions of the selected chips, kept as strings so that contains and remove(Object) compare
     * by value instead of remove taking an index; each one indexes both list and categoryIdList.
     */
    List<String> selectedChipPos = new ArrayList<>();
    /**
     * Applied price bounds as text; empty means no price filter, and the filter dialog restores
     * the slider only when both bounds are set.
     */
    private String strMinPrice = "";
    private String strMaxPrice = "";
    /**
     * Chip models for the filter dialog; each id is the chip's index as text, while the server
     * category id sits at the same index in categoryIdList.
     */
    final ArrayList<IdValueModel> list = new ArrayList<>();
    /**
     * Built again each time the filter dialog opens; the reset handler checks it for null before
     * notifying.
     */
    IntrestCategoryAdapter intrestCategoryAdapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before setupRecycler runs, because the recycler and its listeners
        // use it.
        mBinder = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.fragment_most_requested_products, container, false);

        // The adapter is set up before the first request, so the success callback has an adapter
        // to notify.
        setupRecycler();
        sortBy_id = 5;
        // An empty array means no category filter; getCommmaSeperated turns it into an empty
        // string.
        category_id = new String[]{};
        // First page: offset is still 0, and the keyword and prices are empty.
        API_Most_Requested_Product(String.valueOf(sortBy_id), "", "", "", category_id);

        // Loads the filter chips alongside the product request; the two can finish in either
        // order.
        API_All_Categories();

        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        mBinder.swipeView.setOnRefreshListener(this);
        mBinder.tvSorted.setOnClickListener(this);
        mBinder.ivFilter.setOnClickListener(this);

        return mBinder.getRoot();
    }

    private void setupRecycler() {
        // Anonymous subclass gives the row callbacks: a tap opens the product detail screen, and a
        // like tap calls API_LikeUnLike with the row position so the result can update that row.
        mostRequestedProductsAdapter = new MostRequestedProductsAdapter(mList, mActivity, getContext(), mDialogs) {
            @Override
            public void onItemClick(int position, String id) {
                Intent intent = new Intent(mContext, LatestProductDetailsActivity.class);
                // Sends the list position, the product id and a flag marking the latest-product
                // fragment as the source.
                intent.putExtra("position", position);
                intent.putExtra("product_id", id);
                intent.putExtra("from_latest_product_fragment", true);
                startActivity(intent);
            }

            @Override
            public void onLikeClick(int position, String is_like, String product_id) {
                API_LikeUnLike(String.valueOf(product_id), is_like, position);
            }
        };

        // Nested scrolling is turned off for the list, and removals animate for 1000 ms.
        mBinder.rvMostRequestedProducts.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvMostRequestedProducts.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setRemoveDuration(1000);
        mBinder.rvMostRequestedProducts.setItemAnimator(animator);
        mBinder.rvMostRequestedProducts.setAdapter(mostRequestedProductsAdapter);
        mBinder.rvMostRequestedProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //for API Call for paggination
                if (isLastItemDisplaying(mBinder.rvMostRequestedProducts)) {
                    if (!mModel.getIsLast().equalsIgnoreCase("Y") && !loading) {
                        // Set before the call so that scroll events during the request are
                        // ignored.
                        loading = true;
                        offset = offset + limit;
                        // Reuses the stored query so that the next page keeps the current sort,
                        // keyword, prices and categories.
                        API_Most_Requested_Product(lastQuery[0], lastQuery[1], lastQuery[2], lastQuery[3], category_id);
                    }
                }
            }
        });
    }

    private void API_Most_Requested_Product(String sort_by, String key_word,
                                            String max_price, String min_price, String[] category_id) {
        // Kept so that the next pages ask for the same list.
        lastQuery = new String[]{sort_by, key_word, max_price, min_price};
        // The filter, reset and search handlers pass new arrays that replace the stored categories
        // here.
        this.category_id = category_id;

        HashMap<String, String> params = new HashMap<>();
        String mToken = "";
        // Guests send user_id 0 and an empty token; signed-in users send their id and the session
        // token.
        if (session.getFlagFromKey("ic_guest_user")) {
            params.put("user_id", "0");
        } else {
            params.put("user_id", String.valueOf(session.getUser().getId()));
            mToken = session.getToken();
        }

        // offset is read from the field at call time, so each caller sets it before calling.
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        params.put("key_word", key_word);
        // Category ids go as one comma-joined string.
        params.put("category_id", getCommmaSeperated(category_id));
        params.put("min_price", min_price);
        params.put("max_price", max_price);
        params.put("sort_by", sort_by);
        NetworkCall.with(mActivity)
                .setHeaders(mToken)
                .setEndPoint("buyer/mostrequestedproduct")
                .setRequestParams(params)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonResponse, String successMessage) {
                        // Both callbacks stop the spinner and the swipe indicator and clear
                        // loading, so paging can start again after any response.
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        loading = false;
                        Gson gson = new GsonBuilder().create();
                        mModel = gson.fromJson(jsonResponse.toString(), MostRequestedProductListModel.class);
                        // Offset 0 means a new query, so old rows are dropped; later pages are
                        // appended. Example: at offset 20 the first 20 rows stay and the new ones
                        // follow them.
                        if (offset == 0) {
                            mList.clear();
                            mostRequestedProductsAdapter.notifyDataSetChanged();
                        }
                        mList.addAll(mModel.getProductList());
                        mostRequestedProductsAdapter.notifyDataSetChanged();
                        // When the list is still empty after the response, the no-products text is
                        // shown and the list is hidden.
                        if (mList.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                            mBinder.rvMostRequestedProducts.setVisibility(View.VISIBLE);
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                            mBinder.tvDataNotFound.setText(R.string.str_no_latest_products);
                            mBinder.rvMostRequestedProducts.setVisibility(View.GONE);
                        }
                        ((BuyerDashboardActivity) mContext).adapterNotify();
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideProgressBar();
                        mBinder.swipeView.setRefreshing(false);
                        loading = false;
                        // On error the list is hidden and the server message takes the empty-state
                        // text, even when rows were already loaded.
                        mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        mBinder.tvDataNotFound.setText(errorMessage);
                        mBinder.rvMostRequestedProducts.setVisibility(View.GONE);
                    }
                })
                .makeCall();
    }

    /**
     * Joins the non-null entries with commas and skips nulls, so an array holding only nulls, as
     * search builds, gives an empty string. Example: {"3", null, "7"} appends "3,", skips null,
     * appends "7," and ends as "3,7".
     */
    private String getCommmaSeperated(String[] values) {
        if (values.length > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < values.length; i++) {
                if (values[i] != null) {
                    sb.append("");
                    sb.append(values[i].replace("", ""));
                    sb.append(",");
                }
            }
            // Drops the trailing comma; when nothing was appended the length is 0 and nothing is
            // removed.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        } else {
            return "";
        }
    }

    /**
     * Sends the product id and like flag with the session token; unlike the other requests, it has
     * no guest branch.
     */
    private void API_LikeUnLike(String product_id, String is_like, int position) {
        HashMap<String, String> params = new HashMap<>();
        params.put("product_id", product_id);
        params.put("is_like", is_like);
        NetworkCall.with(mActivity)
                .setHeaders(session.getToken())
                .setEndPoint("buyer/likedislike")
                .setRequestParams(params)
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonResponse, String successMessage) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        LikeUnLikeModel Model = gson.fromJson(jsonResponse.toString(), LikeUnLikeModel.class);

                        // A body code of "300" counts as a failure even though onSuccess ran: its
                        // message is shown and the row is left as it was.
                        if (jsonResponse.optString("code").equalsIgnoreCase("300")) {
                            try {
                                showErrorSnackBar(jsonResponse.getString("message"));
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            // Otherwise the tapped row gets the server's like state and total like
                            // count.
                            mostRequestedProductsAdapter.changeLikeStatus(position, Model.getIs_like(), Model.getTotal_like_count());
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        hideProgressBar();
                        showErrorSnackBar(errorMessage);
                    }
                })
                .makeCall();
    }

    @Override
    public void onRefresh() {
        // Turns the indicator on when refresh is started from code and not by a swipe; posting it
        // puts the change on the view's message queue.
        if (!mBinder.swipeView.isRefreshing())
            mBinder.swipeView.post(new Runnable() {
                @Override
                public void run() {
                    mBinder.swipeView.setRefreshing(true);
                }
            });
        // Skipped while a page request is running; that request's callback then turns the
        // indicator off.
        if (!loading) {
            offset = 0;
            mList.clear();
            mostRequestedProductsAdapter.notifyDataSetChanged();

            // Refresh keeps the sort, prices and categories but sends the keyword empty.
            API_Most_Requested_Product(String.valueOf(sortBy_id), "", TextUtils.isEmpty(strMaxPrice) ? "" : strMaxPrice,
                    TextUtils.isEmpty(strMinPrice) ? "" : strMinPrice, category_id);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSorted:
                showSortPopUp();
                // The sort label is hidden while the dialog is open; closing it or choosing an
                // option shows the label again.
                mBinder.tvSorted.setVisibility(View.GONE);
                break;
            case R.id.ivFilter:
                showFilterPopUp();
                break;
        }
    }

    public void showSortPopUp() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.TranslucentDialog);
        CustomDialogFilterBinding customDialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.custom_dialog_filter, null, false);
        builder.setView(customDialogBinding.getRoot());
        // The dialog can't be cancelled, so the close icon or an option is the only way out.
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();

        ArrayList<FilterStaticModel> filterOption = new ArrayList<>();
        // The second argument (1 to 5) is the sort_by code sent to the server; the list position
        // is stored separately in lastSelectedFilterOption.
        filterOption.add(new FilterStaticModel(getResources().getString(R.string.tv_low_high), 1));
        filterOption.add(new FilterStaticModel(getResources().getString(R.string.tv_high_low), 2));
        filterOption.add(new FilterStaticModel(getResources().getString(R.string.tv_asc), 3));
        filterOption.add(new FilterStaticModel(getResources().getString(R.string.tv_desc), 4));
        filterOption.add(new FilterStaticModel(getResources().getString(R.string.tv_new_first), 5));

        customDialogBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                mBinder.tvSorted.setVisibility(View.VISIBLE);
            }
        });
        FilterAdapter filterAdapter = new FilterAdapter(filterOption, mActivity, lastSelectedFilterOption) {
            @Override
            public void onItemClick(int position, int sortBy_id) {
                // Qualified with the class name because the parameter hides the field.
                MostRequestedProductsFragment.this.sortBy_id = sortBy_id;
                offset = 0;
                // Cleared so that paging of the newly sorted list can start.
                loading = false;
                mList.clear();
                mostRequestedProductsAdapter.notifyDataSetChanged();
                // Sends the new sort with the current prices and categories; no keyword is sent.
                API_Most_Requested_Product(String.valueOf(MostRequestedProductsFragment.this.sortBy_id), "", TextUtils.isEmpty(strMaxPrice) ? "" : strMaxPrice,
                        TextUtils.isEmpty(strMinPrice) ? "" : strMinPrice, category_id);
                mBinder.tvSorted.setVisibility(View.VISIBLE);
                lastSelectedFilterOption = position;
                alertDialog.dismiss();
            }
        };
        customDialogBinding.rvFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        customDialogBinding.rvFilter.setNestedScrollingEnabled(false);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        animator.setRemoveDuration(1000);
        customDialogBinding.rvFilter.setItemAnimator(animator);
        customDialogBinding.rvFilter.setAdapter(filterAdapter);
        alertDialog.show();
    }

    public void showFilterPopUp() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        final ActivityFilterBinding mPopUpFilter = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.activity_filter, null, false);
        builder.setView(mPopUpFilter.getRoot());
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();


        // The slider bounds come from the session's min and max counts, which must parse as
        // floats.
        mPopUpFilter.rangeSeekbar1.setMinValue(Float.parseFloat(session.getMincount()));
        mPopUpFilter.rangeSeekbar1.setMaxValue(Float.parseFloat(session.getMaxcount()));

        // Restores the applied range only when both bounds are set, parsing them as ints;
        // otherwise the slider starts at the full session range.
        if (!strMaxPrice.isEmpty() && !strMinPrice.isEmpty()) {
            mPopUpFilter.rangeSeekbar1.setMinStartValue(Integer.parseInt(strMinPrice))
                    .setMaxStartValue(Integer.parseInt(strMaxPrice))
                    .apply();
        } else {
            mPopUpFilter.rangeSeekbar1.setMinStartValue(Float.parseFloat(session.getMincount()))
                    .setMaxStartValue(Float.parseFloat(session.getMaxcount()))
                    .apply();
        }

        // The label starts with the full session range; the slider listeners rewrite it as the
        // thumbs move.
        mPopUpFilter.tvPrice.setText(session.getMincount() + " - " + session.getMaxcount() + " " + getString(R.string.price_aed));

        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        // Chips flow left to right and wrap to new lines with no per-line limit.
        flowLayoutManager.setAutoMeasureEnabled(true);
        flowLayoutManager.setAlignment(Alignment.LEFT);
        mPopUpFilter.rvInterest.setLayoutManager(flowLayoutManager);
        FlowLayoutManager layoutManager = (FlowLayoutManager) mPopUpFilter.rvInterest.getLayoutManager();
        layoutManager.removeItemPerLineLimit();
        mPopUpFilter.rvInterest.setHasFixedSize(false);

        // A new adapter over the shared list on each open; the selection lives in the list models
        // and in selectedChipPos, so it outlasts the dialog.
        intrestCategoryAdapter = new IntrestCategoryAdapter(mContext, list, new IntrestCategoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(int position, Object object) {
                IdValueModel mTag = (IdValueModel) object;

                // Flips the model at the tapped position, then reads the selection from the
                // clicked object to update selectedChipPos.
                list.get(position).setSelected(!list.get(position).isSelected());

                if (mTag.isSelected()) {
                    // The contains check keeps each position only once.
                    if (!selectedChipPos.contains(position + "")) {
                        selectedChipPos.add(position + "");
                    }
                } else {
                    Log.e("", "chipCheckedChange: " + position);
                    selectedChipPos.remove(position + "");
                }
                intrestCategoryAdapter.notifyDataSetChanged();
            }
        });

        // Each stored position selects its chip again, also after the chips were rebuilt.
        for (int i = 0; i < selectedChipPos.size(); i++) {
            // Parses each stored string back to a list index. Example: a stored "2" selects list
            // item 2 again.
            list.get(Integer.parseInt(selectedChipPos.get(i))).setSelected(true);
        }

        mPopUpFilter.rvInterest.setAdapter(intrestCategoryAdapter);

        // The min and max text views are what Apply reads, so they must follow the slider while it
        // is dragged.
        mPopUpFilter.rangeSeekbar1.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            @Override
            public void valueChanged(Number minValue, Number maxValue) {
                mPopUpFilter.tvMin.setText(String.valueOf(minValue));
                mPopUpFilter.tvMax.setText(String.valueOf(maxValue));
                mPopUpFilter.tvPrice.setText(minValue + " - " + maxValue + " " + getString(R.string.price_aed));
            }
        });

        // The released values go into the same text views, so Apply sees the final range.
        mPopUpFilter.rangeSeekbar1.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            @Override
            public void finalValue(Number minValue, Number maxValue) {
                mPopUpFilter.tvMin.setText(String.valueOf(minValue));
                mPopUpFilter.tvMax.setText(String.valueOf(maxValue));
                mPopUpFilter.tvPrice.setText(minValue + " - " + maxValue + " " + getString(R.string.price_aed));
                Log.d("CRS=>", minValue + " : " + maxValue);
            }
        });

        mPopUpFilter.btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                // The prices come from the text views that the slider listeners fill, not from the
                // slider itself.
                strMinPrice = mPopUpFilter.tvMin.getText().toString();
                strMaxPrice = mPopUpFilter.tvMax.getText().toString();
                offset = 0;
                mList.clear();
                mostRequestedProductsAdapter.notifyDataSetChanged();
                // The request keeps this array in the category_id field used by paging, sort and
                // refresh.
                String[] category_id = new String[selectedChipPos.size()];

                for (int i = 0; i < selectedChipPos.size(); i++) {
                    // Maps chip positions to server ids through categoryIdList. Example:
                    // selectedChipPos ["0","2"] sends the ids of categories 0 and 2 as one
                    // comma-joined string.
                    category_id[i] = categoryIdList.get(Integer.parseInt(selectedChipPos.get(i))).getId();
                }

                // Sends the current sort with the new prices and categories; no keyword is sent.
                API_Most_Requested_Product(String.valueOf(sortBy_id), "", TextUtils.isEmpty(strMaxPrice) ? "" : strMaxPrice,
                        TextUtils.isEmpty(strMinPrice) ? "" : strMinPrice, category_id);
            }
        });

        mPopUpFilter.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts the slider back to the full session range and clears the saved prices, so
                // the next opening starts unfiltered.
                mPopUpFilter.rangeSeekbar1.setMinValue(Float.parseFloat(session.getMincount()));
                mPopUpFilter.rangeSeekbar1.setMaxValue(Float.parseFloat(session.getMaxcount()));
                strMinPrice = "";
                strMaxPrice = "";
                mPopUpFilter.rangeSeekbar1.setMinStartValue(Float.parseFloat(session.getMincount()))
                        .setMaxStartValue(Float.parseFloat(session.getMaxcount()))
                        .apply();

                // Clears each chip's selection both in the models and in selectedChipPos.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setSelected(false);
                }
                selectedChipPos.clear();

                if (intrestCategoryAdapter != null) {
                    intrestCategoryAdapter.notifyDataSetChanged();
                }
                // mList isn't cleared here; the offset-0 response clears it before adding rows.
                // The dialog stays open after a reset.
                offset = 0;
                // The reset request sends an empty sort value and no filters. sortBy_id keeps its
                // last value, so a later refresh sends that sort again.
                API_Most_Requested_Product("", "", "", "", new String[]{});
            }
        });


        // The back icon closes the dialog without applying anything.
        mPopUpFilter.include.ivBack.setVisibility(View.VISIBLE);
        mPopUpFilter.include.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.show();
    }

    public void search(String keyword) {
        // Hides the soft keyboard through the window's input mode.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // A search always starts a new list at offset 0.
        offset = 0;
        if (keyword != null) {
            // The adapter's filter runs, but the rows shown come from the server search, which
            // fills the emptied list from offset 0.
            mostRequestedProductsAdapter.getFilter().filter(keyword);
            mList.clear();
            mostRequestedProductsAdapter.notifyDataSetChanged();
            // The array is sized by the category count but holds only nulls, which
            // getCommmaSeperated skips, so search sends no category filter and replaces the stored
            // categories.
            category_id = new String[mTagList1.size()];
            // Sends the keyword with the current sort and empty prices.
            API_Most_Requested_Product(String.valueOf(sortBy_id), keyword, "", "", category_id);
        } else {
            // With a null keyword the same request is sent, passing null as key_word.
            mList.clear();
            mostRequestedProductsAdapter.notifyDataSetChanged();
            category_id = new String[mTagList1.size()];
            API_Most_Requested_Product(String.valueOf(sortBy_id), keyword, "", "", category_id);
        }
    }

    /**
     * Follows the same guest rule as the product request for user_id and the token.
     */
    private void API_All_Categories() {
        HashMap<String, String> params = new HashMap<>();
        String mToken = "";
        if (session.getFlagFromKey("ic_guest_user")) {
            params.put("user_id", "0");
        } else {
            params.put("user_id", String.valueOf(session.getUser().getId()));
            mToken = session.getToken();
        }
        NetworkCall.with(mActivity)
                .setHeaders(mToken)
                .setRequestParams(params)
                .setEndPoint("common/getcategory")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject jsonResponse, String successMessage) {
                        hideProgressBar();
                        Gson gson = new GsonBuilder().create();
                        mAllCategoryModel = gson.fromJson(jsonResponse.toString(), AllCategories_Model.class);
                        // Rebuilds the names and chip models from the response, while
                        // categoryIdList gets the same categories in the same order, so chip index
                        // i points at category i.
                        mTagList1.clear();
                        list.clear();
                        for (int i = 0; i < mAllCategoryModel.getCategory_list().size(); i++) {
                            mTagList1.add(mAllCategoryModel.getCategory_list().get(i).getName());
                            IdValueModel idValueModel = new IdValueModel();
                            // The chip id is the index as text, for example "0" or "1", not the
                            // server id.
                            idValueModel.setId(String.valueOf(i));
                            idValueModel.setValue(mAllCategoryModel.getCategory_list().get(i).getName());
                            idValueModel.setImage(mAllCategoryModel.getCategory_list().get(i).getImage());
                            list.add(idValueModel);
                        }
                        categoryIdList.addAll(mAllCategoryModel.getCategory_list());

                        // tvDataNotFound is shared with the product list, so this can hide or show
                        // the empty-state text that the product request set.
                        if (mTagList1.size() > 0) {
                            mBinder.tvDataNotFound.setVisibility(View.GONE);
                        } else {
                            mBinder.tvDataNotFound.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // An error only stops the spinner; the chips stay as they were, possibly
                        // empty.
                        hideProgressBar();
                    }
                })
                .makeEmptyRequestCall();
    }

}
