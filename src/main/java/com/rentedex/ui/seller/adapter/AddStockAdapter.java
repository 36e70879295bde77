/*
 * Adapter for an editable list of stock rows, each with a price field and a weight or quantity
 * field, writing edits straight back into the Product_attribute_list objects it was given. The
 * caller keeps the same list, so reading it after editing gives the current values. Deleting is
 * left to the subclass through onItemDeleteClick, which gets the row position; the adapter does
 * not remove the row itself. The attribute code picks the field hint and can be swapped with
 * changeAttribute.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.rentedex.R;
import com.rentedex.databinding.RowAddStockBinding;
import com.rentedex.ui.seller.model.Product_attribute_list;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class AddStockAdapter extends RecyclerView.Adapter<AddStockAdapter.ViewHolder> {

    private ArrayList<Product_attribute_list> data;
    public Context mContext;
    SessionManager sessionManager;
    private String attribute;
    boolean isEdit = false;

    public AddStockAdapter(String attribute, ArrayList<Product_attribute_list> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        this.attribute = attribute;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowAddStockBinding AddStockBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_add_stock, parent, false);
        return new ViewHolder(AddStockBinding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The first row never shows a delete icon, and neither does a lone row; with 3 rows, rows
        // 2 and 3 show it.
        if (data.size() > 1) {
            if (position == 0) {
                holder.mAddStockBinding.ivDelete.setVisibility(View.GONE);
            } else {
                holder.mAddStockBinding.ivDelete.setVisibility(View.VISIBLE);
            }
        } else {
            holder.mAddStockBinding.ivDelete.setVisibility(View.GONE);
        }
        // Row numbers are 1-based, so position 0 shows "1".
        holder.mAddStockBinding.tvItemNo.setText(String.valueOf(position + 1));

        // "W" in any letter case gives the weight hint; every other code gives the quantity hint.
        if (attribute.equalsIgnoreCase("W")) {
            holder.mAddStockBinding.tlProductName.setHint(mContext.getString(R.string.weight_hint));
        } else {
            holder.mAddStockBinding.tlProductName.setHint(mContext.getString(R.string.qty_hint));
        }

        // These setText calls fire the watchers added in the holder, which write the same values
        // back into the row's object.
        holder.mAddStockBinding.etPrice.setText(data.get(position).getSub_product_price());
        holder.mAddStockBinding.etWeight.setText(data.get(position).getSub_product_attribute());

        // Only rows past the furthest one animated so far slide in; scrolling back up shows
        // earlier rows without animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.up_from_bottom);
            animation.setDuration(1000);
            holder.itemView.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Starts at -1 so the row at position 0 animates on its first bind.
     */
    private int lastPosition = -1;

    /**
     * Only the field changes; rows already bound keep their old hint until they are bound again.
     */
    public void changeAttribute(String attribut) {
        this.attribute = attribut;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public RowAddStockBinding mAddStockBinding;

        private ViewHolder(RowAddStockBinding AddStockBinding) {
            super(AddStockBinding.getRoot());
            this.mAddStockBinding = AddStockBinding;
            // Watchers and the delete listener are attached once per holder and look up the row by
            // adapter position, so a recycled holder writes to whichever row it currently shows.
            mAddStockBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemDeleteClick(getAdapterPosition());
                }
            });

            mAddStockBinding.etWeight.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Each keystroke overwrites the row object's attribute with the whole field
                    // text.
                    data.get(getAdapterPosition()).setSub_product_attribute(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


            mAddStockBinding.etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    data.get(getAdapterPosition()).setSub_product_price(charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

        }
    }


    /**
     * Called with the tapped row's position; the subclass decides how to change the list and
     * refresh the adapter.
     */
    public abstract void onItemDeleteClick(int position);


}
