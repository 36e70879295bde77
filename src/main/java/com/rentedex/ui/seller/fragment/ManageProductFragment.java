/*
 * Lists the seller's products in pages of ten from seller/sellermanageproduct, coordinated through
 * offset, loading and isLast. The first page loads when the view is created, on pull-to-refresh
 * and on refreshData. Scrolling to the last row requests the next page until the server flags the
 * last one. List and delete replies write the subscription flag and product quota into the
 * session. canAddProduct reads those values to choose between AddProductsActivity and a dialog
 * leading to SubscriptionActivity.
 */
package com.rentedex.ui.seller.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.rentedex.R;
import com.rentedex.databinding.CustomDialogFreeTrialBinding;
import com.rentedex.databinding.FragmentManageProductBinding;
import com.rentedex.network.NetworkCall;
import com.rentedex.network.listeners.RetrofitResponseListener;
import com.rentedex.ui.BaseFragment;
import com.rentedex.ui.buyer.BuyerDashboardActivity;
import com.rentedex.ui.buyer.acitivity.SubscriptionActivity;
import com.rentedex.ui.seller.activity.AddProductsActivity;
import com.rentedex.ui.seller.activity.ProductDetailsActivity;
import com.rentedex.ui.seller.adapter.ProductManagerAdapter;
import com.rentedex.ui.seller.model.DeleteProductData;
import com.rentedex.ui.seller.model.Product_list;
import com.rentedex.ui.seller.model.Seller_ManageProduct_Model;
import com.rentedex.widgets.MessageDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The seller's own products, paged by offset/limit. Hosted by both dashboards; the add button is
 * gated by the quota the server last reported (kept in the session).
 */
public class ManageProductFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    FragmentManageProductBinding mBinder;
    ProductManagerAdapter mAdapter;
    ArrayList<Product_list> mList = new ArrayList<>();
    /**
     * Offset of the page last requested; reset to 0 for a reload and raised by limit for each next
     * page, e.g. 0, 10, 20.
     */
    int offset = 0;
    int limit = 10;
    /**
     * True from the moment a list request is built until its reply or error arrives. The scroll,
     * swipe and refreshData triggers check it, so they never start a second list request.
     */
    boolean loading = false;
    /**
     * Last-page flag from the latest reply. "Y" in any case stops paging; anything else, including
     * the initial "N" or null, allows it.
     */
    String isLast = "N";

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public ManageProductFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinder = DataBindingUtil.inflate(inflater, R.layout.fragment_manage_product, container, false);
        ((TextView) mActivity.findViewById(R.id.tvTitle)).setText(R.string.manage_product);
        mBinder.swipeView.setColorSchemeResources(R.color.textColor);
        mBinder.swipeView.setOnRefreshListener(this);
        // The quota check runs on every tap against the session, so it reflects the most recent
        // list or delete reply.
        mBinder.btnAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canAddProduct()) {
                    AddProductsActivity.launch(mActivity, false);
                } else {
                    showSubscriptionDialog();
                }
            }
        });
        setupRecycler();
        // The fields outlive the view, so a recreated view reloads from the first page even if the
        // fragment had paged further.
        offset = 0;
        API_ManageProduct();
        return mBinder.getRoot();
    }

    /**
     * Reloads the first page; BuyerDashboardActivity.onResume calls it, possibly before the view
     * exists (then nothing happens) or while a page is loading (then that load stands).
     */
    public void refreshData() {
        if (mBinder != null && !loading) {
            offset = 0;
            API_ManageProduct();
        }
    }

    /**
     * Adding is allowed only when the expiry flag is not "Y" (any case) and the added count is
     * below the allowed count. For example, 3 of 5 allows and 5 of 5 does not. Both counts are
     * parsed from session strings and must be numeric.
     */
    private boolean canAddProduct() {
        return !"Y".equalsIgnoreCase(session.getIsSubscriptionExpired())
                && Integer.parseInt(session.getProductAddedByUser()) < Integer.parseInt(session.getProductAllowedToAdd());
    }

    /**
     * A title-less dialog with the limit message. OK closes it and opens the plans screen, while
     * back or an outside tap only dismisses it.
     */
    private void showSubscriptionDialog() {
        final Dialog dialog = new Dialog(mActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        CustomDialogFreeTrialBinding dialogBinding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.custom_dialog_free_trial, null, false);
        dialog.setContentView(dialogBinding.getRoot());
        dialogBinding.tvMessage.setText(R.string.subscription_limit_msg);
        dialogBinding.tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SubscriptionActivity.launch(mActivity, false);
            }
        });
        dialog.show();
    }

    private void setupRecycler() {
        // Details and edit pass the product id and the row position as extras; delete asks for
        // confirmation first.
        mAdapter = new ProductManagerAdapter(mList, mActivity) {
            @Override
            public void onItemDetailClick(int position, int product_id) {
                Intent intent = new Intent(mActivity, ProductDetailsActivity.class);
                intent.putExtra("product_id", product_id);
                intent.putExtra("position", position);
                startActivity(intent);
            }

            @Override
            public void onEditItemClick(int position, boolean isEdit, int product_id) {
                Intent intent = new Intent(mActivity, AddProductsActivity.class);
                intent.putExtra("isEdit", isEdit);
                intent.putExtra("position", position);
                intent.putExtra("product_id", product_id);
                startActivity(intent);
            }

            @Override
            public void onItemDeleteClick(int position, final String product_id) {
                final MessageDialog dialog = new MessageDialog(mActivity, getString(R.string.alert_title), getString(R.string.str_deleteproduct_msg) + " " + mList.get(position).getProduct_name(), false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        dialog.dismiss();
                    }
                });
                // The request starts before the dialog closes; the row is removed only once the
                // server confirms.
                dialog.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        API_Delete_Product(product_id);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        };
        mBinder.rvProducts.setLayoutManager(new LinearLayoutManager(mActivity));
        mBinder.rvProducts.setAdapter(mAdapter);
        // onScrolled fires many times per gesture. The loading flag keeps those calls from
        // requesting the same page twice, and the isLast check ends paging. For example, after a
        // first page of 10 rows with is_last "N", reaching the bottom moves offset to 10 and
        // requests the next 10.
        mBinder.rvProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLastItemDisplaying(mBinder.rvProducts) && !"Y".equalsIgnoreCase(isLast) && !loading) {
                    offset = offset + limit;
                    API_ManageProduct();
                }
            }
        });
    }

    /**
     * A pull-to-refresh during a load starts nothing; the spinner keeps turning until that
     * request's handlers stop it.
     */
    @Override
    public void onRefresh() {
        if (!loading) {
            offset = 0;
            API_ManageProduct();
        }
    }

    /**
     * POST seller/sellermanageproduct (multipart: offset, limit). A first page replaces the rows,
     * later pages are appended; the counts and quota of the reply go to the session.
     */
    private void API_ManageProduct() {
        // Captured so the reply knows whether it answers a first page, which replaces the rows, or
        // a later one, which appends them.
        final int requestOffset = offset;
        // Set before the call is built, so a scroll event arriving meanwhile cannot start a second
        // request.
        loading = true;
        HashMap<String, String> map = new HashMap<>();
        map.put("offset", String.valueOf(offset));
        map.put("limit", String.valueOf(limit));
        NetworkCall.with(mActivity)
                .setRequestParams(map)
                .setHeaders(session.getToken())
                .setEndPoint("seller/sellermanageproduct")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        // During pull-to-refresh the swipe spinner already shows progress, so the
                        // full progress bar is skipped.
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
                        Seller_ManageProduct_Model model = gson.fromJson(response.toString(), Seller_ManageProduct_Model.class);
                        isLast = model.getIs_last();
                        // The counters and quota are stored as strings in the session, where
                        // canAddProduct reads the quota.
                        session.setProductSellerCount(String.valueOf(model.getProduct_count()));
                        session.setWhatsappTraffivCount(String.valueOf(model.getWhatsapp_traffic_count()));
                        session.setSellerAvgRating(String.valueOf(model.getSeller_avg_rating()));
                        session.setIsSubscriptionExpired(model.getIs_subscription_expired());
                        session.setProductAllowedToAdd(model.getProduct_allowed_to_add());
                        session.setProductAddedByUser(model.getProduct_added_by_user());
                        session.setIsFreeTrial(model.getIs_free_trial());
                        // Only a BuyerDashboardActivity host is told to refresh its adapter, after
                        // the new counts are in the session.
                        if (mActivity instanceof BuyerDashboardActivity) {
                            ((BuyerDashboardActivity) mActivity).adapterNotify();
                        }
                        if (requestOffset == 0) {
                            mList.clear();
                        }
                        // product_list must be present, since addAll rejects a null list.
                        mList.addAll(model.getProduct_list());
                        mAdapter.notifyDataSetChanged();
                        showEmptyState(mActivity.getString(R.string.str_no_latest_products));
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        hideProgressBar();
                        loading = false;
                        mBinder.swipeView.setRefreshing(false);
                        // A failed first page empties the list so the server message shows in the
                        // empty state. A failed later page keeps the loaded rows and reports
                        // through a snackbar instead.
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
     * Sets the text every time but shows it only when mList is empty, swapping it with the product
     * list, so callers can pass a message unconditionally.
     */
    private void showEmptyState(String message) {
        mBinder.tvDataNotFound.setText(message);
        mBinder.tvDataNotFound.setVisibility(mList.isEmpty() ? View.VISIBLE : View.GONE);
        mBinder.rvProducts.setVisibility(mList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * POST seller/sellerdeleteproduct (multipart: product_id); the reply's quota replaces the
     * session's and the row goes.
     */
    private void API_Delete_Product(final String product_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("product_id", product_id);
        NetworkCall.with(mActivity)
                .setRequestParams(map)
                .setHeaders(session.getToken())
                .setEndPoint("seller/sellerdeleteproduct")
                .setResponseListener(new RetrofitResponseListener() {
                    @Override
                    public void onPreExecute() {
                        showProgressBar();
                    }

                    @Override
                    public void onSuccess(int statusCode, JSONObject response, String message) {
                        hideProgressBar();
                        // Only the quota fields of this reply are used; the counts written by the
                        // list reply stay as they were until the next load.
                        DeleteProductData data = new GsonBuilder().create().fromJson(response.toString(), DeleteProductData.class);
                        session.setIsSubscriptionExpired(data.getIs_subscription_expired());
                        session.setProductAllowedToAdd(String.valueOf(data.getProduct_allowed_to_add()));
                        session.setProductAddedByUser(String.valueOf(data.getProduct_added_by_user()));
                        // Finds the row by id rather than the clicked position, comparing both as
                        // strings, and removes the first match only. If no row matches, the list
                        // is left unchanged.
                        for (int i = 0; i < mList.size(); i++) {
                            if (product_id.equals(String.valueOf(mList.get(i).getProduct_id()))) {
                                mList.remove(i);
                                mAdapter.notifyItemRemoved(i);
                                break;
                            }
                        }
                        showEmptyState(mActivity.getString(R.string.str_no_latest_products));
                    }

                    @Override
                    public void onError(int statusCode, String message) {
                        // On failure the row stays and only a snackbar reports the message.
                        hideProgressBar();
                        showErrorSnackBar(message);
                    }
                }).makeCall();
    }
}
