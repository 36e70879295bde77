/*
 * Lists a seller's products in a RecyclerView and sends three actions to a subclass. Tapping a row
 * opens details, and the menu icon opens a popup whose Delete and Edit entries call their own
 * hooks. A single PopupWindow held in pwindow is shared by all rows, so a menu tap while it is
 * showing closes it instead of opening another. The position and id are read at tap time and
 * carried into the popup's listener.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.PopupMenuLayoutBinding;
import com.rentedex.databinding.RowProductManagerBinding;
import com.rentedex.ui.seller.model.Product_list;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class ProductManagerAdapter extends RecyclerView.Adapter<ProductManagerAdapter.ViewHolder> {

    private ArrayList<Product_list> data;
    public Context mContext;
    /**
     * Replaced on every showPopup call, even when that call only closes the popup that is already
     * open.
     */
    PopupMenuLayoutBinding mPopupBinding;
    /**
     * Shared by all rows, so at most one popup is on screen at a time.
     */
    PopupWindow pwindow;

    SessionManager sessionManager;

    public ProductManagerAdapter(ArrayList<Product_list> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowProductManagerBinding sRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_product_manager, parent, false);
        return new ViewHolder(sRowBinding);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        holder.mProductManageBinding.tvProductName.setText(data.get(position).getProduct_name());
        // String.valueOf turns whatever type the model returns into text; if the value is an int,
        // passing it directly would make setText treat it as a string resource id.
        holder.mProductManageBinding.tvProductsCategory.setText(String.valueOf(data.get(position).getProduct_category()));
        holder.mProductManageBinding.tvProductRating.setText(String.valueOf(data.get(position).getProduct_rate()));
        // The product_detail drawable shows until the image loads.
        Glide.with(mContext).load(data.get(position).getProduct_image()).apply(new RequestOptions().
                placeholder(R.drawable.product_detail)).into(holder.mProductManageBinding.ivProductImage);

    }

    @Override
    public int getItemCount() {

        return data.size();

    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RowProductManagerBinding mProductManageBinding;

        private ViewHolder(RowProductManagerBinding mProductManageBinding) {
            super(mProductManageBinding.getRoot());
            this.mProductManageBinding = mProductManageBinding;
            mProductManageBinding.ivMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The id is passed on as a String because onItemDeleteClick takes a String.
                    // onItemDetailClick takes an int. A tap during a layout change is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Position and id are captured now and fixed inside the popup's listener until
                    // the popup is rebuilt.
                    showPopup(view, getAdapterPosition(), String.valueOf(data.get(getAdapterPosition()).getProduct_id()));

                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemDetailClick(getAdapterPosition(), data.get(getAdapterPosition()).getProduct_id());
                }
            });
        }
    }

    public void showPopup(View anchorView, final int position, final String product_id) {

        // Inflated with no parent; the PopupWindow below sizes it with WRAP_CONTENT.
        mPopupBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.popup_menu_layout, null, false);
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.llDelete:
                        // Delete passes the id string that was captured when the popup opened.
                        onItemDeleteClick(position, product_id);
                        pwindow.dismiss();

                        break;
                    case R.id.llEdit:

                        // Edit reads the id again from data at the captured position, as an int,
                        // and always passes isEdit as true.
                        onEditItemClick(position, true, data.get(position).getProduct_id());
                        pwindow.dismiss();

                        break;
                }
            }
        };

        mPopupBinding.llDelete.setOnClickListener(clickListener);
        mPopupBinding.llEdit.setOnClickListener(clickListener);

        // Works as a toggle: if a popup is showing, this call only closes it, and the next menu
        // tap opens a new one.
        if (pwindow != null && pwindow.isShowing()) {
            pwindow.dismiss();
        } else {
            // Created as not focusable but made focusable just after; with outside touch enabled,
            // a tap outside the popup or the back key closes it.
            pwindow = new PopupWindow(mPopupBinding.getRoot(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
            pwindow.setBackgroundDrawable(new BitmapDrawable(mContext.getResources(), ""));
            pwindow.setFocusable(true);
            pwindow.setOutsideTouchable(true);
            // showAsDropDown places it below the anchor, moved 20 px left and 70 px up by these
            // offsets.
            pwindow.showAsDropDown(anchorView, -20, -70);

        }
    }

    /**
     * Delete receives the product id as a String, while the detail and edit hooks below receive it
     * as an int.
     */
    public abstract void onItemDeleteClick(int itemPosition, String product_id);

    public abstract void onItemDetailClick(int itemPosition, int product_id);

    public abstract void onEditItemClick(int itemPosition, boolean isEdit, int product_id);


}
