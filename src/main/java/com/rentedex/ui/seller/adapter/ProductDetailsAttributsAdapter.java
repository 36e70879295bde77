/*
 * Lists a product's sub-product attributes in a RecyclerView, with one data-bound row per entry.
 * Each row shows a running item number, the price with a currency suffix, and the attribute value
 * with a unit chosen by its type code.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.RowProductDetailsBinding;
import com.rentedex.ui.seller.model.Product_attribute_list;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public class ProductDetailsAttributsAdapter extends RecyclerView.Adapter<ProductDetailsAttributsAdapter.ViewHolder> {

    private ArrayList<Product_attribute_list> data;
    public Context mContext;
    SessionManager sessionManager;

    public ProductDetailsAttributsAdapter(ArrayList<Product_attribute_list> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowProductDetailsBinding sRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_product_details, parent, false);
        return new ViewHolder(sRowBinding);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Numbering starts at 1 from the adapter position, so the first row shows "1" and the
        // tenth shows "10".
        holder.mProductAttributsBinding.tvItemNo.setText(String.valueOf(position + 1));
        // The price is joined to the price_aed string with no separator, so any spacing has to
        // come from that resource.
        holder.mProductAttributsBinding.tvPrice.setText(data.get(position).getSub_product_price() + mContext.getString(R.string.price_aed));
        // Type "W" gets the weight unit; every other value, including an empty string, gets the
        // quantity unit.
        if (data.get(position).getSub_product_attribute_type().equals("W")) {
            holder.mProductAttributsBinding.tvWeight.setText(data.get(position).getSub_product_attribute() + mContext.getString(R.string.unit_weight));
        } else {
            holder.mProductAttributsBinding.tvWeight.setText(data.get(position).getSub_product_attribute() + mContext.getString(R.string.unit_qty));
        }

    }

    @Override
    public int getItemCount() {

        return data.size();

    }

    /**
     * Holds only the binding; these rows have no click handling.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RowProductDetailsBinding mProductAttributsBinding;


        private ViewHolder(RowProductDetailsBinding mProductAttributsBinding) {
            super(mProductAttributsBinding.getRoot());
            this.mProductAttributsBinding = mProductAttributsBinding;
        }


    }


}
