/*
 * Lists sub-product variants as chips whose style follows each item's selected flag, and lets a
 * tap move the selection. onBindViewHolder writes the attribute with a unit and picks the
 * background and text color from isSelected. The click listener in each ViewHolder rewrites the
 * selected flags across the whole shared list, reports the tapped item through the abstract
 * onItemClick, and redraws every row. The selection is held only in the Sub_products objects of
 * the list passed in.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.RowSubProductsBinding;
import com.rentedex.ui.buyer.model.Sub_products;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class SubProductsAdapter extends RecyclerView.Adapter<SubProductsAdapter.ViewHolder> {

    public Context mContext;
    private ArrayList<Sub_products> data;
    SessionManager sessionManager;

    public SubProductsAdapter(ArrayList<Sub_products> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public SubProductsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSubProductsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_sub_products, parent, false);
        return new SubProductsAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SubProductsAdapter.ViewHolder holder, final int position) {

        holder.mSubProductBinding.tvProductAtt.setText(String.valueOf(data.get(position).getSub_product_attribute()));
        holder.mSubProductBinding.tvProductAtt.setTextColor(ContextCompat.getColor(mContext, R.color.textPrimary));

        // Both branches build the same label. They differ only in style: border_multi_bg with
        // white text for the selected chip, and border_gray with textPrimary text otherwise. Each
        // branch sets both the background and the color because rows are recycled.
        if (data.get(position).isSelected()) {
            // The type check ignores case, so "w" or "W" gets the unit_weight suffix and every
            // other type gets unit_qty. For example, attribute 250 with type W reads "250 "
            // followed by unit_weight.
            if (data.get(position).getSub_product_attribute_type().equalsIgnoreCase("W")) {
                holder.mSubProductBinding.tvProductAtt.setText(data.get(position).getSub_product_attribute() + " " + mContext.getString(R.string.unit_weight));
            } else {
                holder.mSubProductBinding.tvProductAtt.setText(data.get(position).getSub_product_attribute() + " " + mContext.getString(R.string.unit_qty));
            }
            holder.mSubProductBinding.tvProductAtt.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_multi_bg));
            holder.mSubProductBinding.tvProductAtt.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            if (data.get(position).getSub_product_attribute_type().equalsIgnoreCase("W")) {
                holder.mSubProductBinding.tvProductAtt.setText(data.get(position).getSub_product_attribute() + " " + mContext.getString(R.string.unit_weight));
            } else {
                holder.mSubProductBinding.tvProductAtt.setText(data.get(position).getSub_product_attribute() + " " + mContext.getString(R.string.unit_qty));
            }
            holder.mSubProductBinding.tvProductAtt.setBackground(ContextCompat.getDrawable(mContext, R.drawable.border_gray));
            holder.mSubProductBinding.tvProductAtt.setTextColor(ContextCompat.getColor(mContext, R.color.textPrimary));
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives the list index of the tapped chip and that item's sub_product_id.
     */
    public abstract void onItemClick(final int position, int subproduct_id);

    class ViewHolder extends RecyclerView.ViewHolder {
        RowSubProductsBinding mSubProductBinding;

        private ViewHolder(final RowSubProductsBinding mSubProductBinding) {
            super(mSubProductBinding.getRoot());
            this.mSubProductBinding = mSubProductBinding;

            // Single selection: only the clicked item stays selected
            mSubProductBinding.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With three items and a tap on index 1, the flags end as false, true, false,
                    // and onItemClick(1, id of item 1) fires once. It fires in the middle of the
                    // loop, so index 2 still holds its old flag when the host is called.
                    for (int i = 0; i < data.size(); i++) {
                        if (i == getAdapterPosition()) {
                            data.get(i).setSelected(true);
                            onItemClick(i, data.get(i).getSub_product_id());
                        } else {
                            data.get(i).setSelected(false);
                        }
                    }
                    // The whole list is redrawn rather than just the tapped row, because the
                    // previously selected item can be at any position and must lose its highlight.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
