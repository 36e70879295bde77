/*
 * Shows four product image slots and reports taps on them to a subclass. Each slot uses a newly
 * picked upload first, then a stored image, and otherwise shows the placeholder with its close
 * icon hidden. A tap on a slot reports isAddClick as true, and a tap on its close icon reports
 * false. Both the binding and the listeners read the same data list.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.RowProductImageBinding;
import com.rentedex.ui.seller.model.Product_images;

import java.util.ArrayList;

public abstract class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ViewHolder> {

    private ArrayList<Product_images> data;
    public Context mContext;

    public ProductImageAdapter(ArrayList<Product_images> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
    }

    @Override
    public ProductImageAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowProductImageBinding sRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_product_image, parent, false);
        return new ProductImageAdapter.ViewHolder(sRowBinding);

    }

    @Override
    public void onBindViewHolder(final ProductImageAdapter.ViewHolder holder, final int position) {

        // When the list is null or empty nothing is bound, so each of the four slots keeps what
        // its row layout shows.
        if (data != null && data.size() > 0) {
            // The upload takes priority: an entry with both an upload and an image shows the
            // upload, and the close icon is visible whenever either one is present.
            if (data.get(position).getImageUpload() != null) {
                Glide.with(mContext).load(data.get(position).getImageUpload()).apply(new RequestOptions().
                        placeholder(R.drawable.ic_profile_placholder)).into(holder.mProductsImageBinding.ivImageView);
                holder.mProductsImageBinding.ivImageClose.setVisibility(View.VISIBLE);
            } else if (data.get(position).getImage() != null) {
                Glide.with(mContext).load(data.get(position).getImage()).apply(new RequestOptions().
                        placeholder(R.drawable.ic_profile_placholder)).into(holder.mProductsImageBinding.ivImageView);
                holder.mProductsImageBinding.ivImageClose.setVisibility(View.VISIBLE);
            } else {
                // The placeholder drawable is loaded as the image itself, and the close icon is
                // hidden because the slot holds no image.
                Glide.with(mContext).load(mContext.getResources().getDrawable(R.drawable.ic_profile_placholder)).apply(new RequestOptions().
                        placeholder(R.drawable.ic_profile_placholder)).into(holder.mProductsImageBinding.ivImageView);
                holder.mProductsImageBinding.ivImageClose.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {

        // Fixed at four whatever the list size; a non-empty list is read at every position from 0
        // to 3.
        return 4;

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RowProductImageBinding mProductsImageBinding;


        private ViewHolder(RowProductImageBinding mProductsImageBinding) {
            super(mProductsImageBinding.getRoot());
            this.mProductsImageBinding = mProductsImageBinding;

            // Listeners are attached only if the list had entries when this holder was created; a
            // holder created while it was empty gets none, even after data arrives.
            if (data != null && data.size() > 0) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // true marks a tap on the slot itself, which the subclass receives as an
                        // add action.
                        onItemClick(getAdapterPosition(), true);
                    }
                });

                mProductsImageBinding.ivImageClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // false marks a tap on the close icon of a slot that holds an image.
                        onItemClick(getAdapterPosition(), false);
                    }
                });
            }
        }


    }

    /**
     * Hook for the subclass, taking the adapter position and whether the tap was on the slot
     * (true) or its close icon (false).
     */
    public abstract void onItemClick(int itemPosition, boolean isAddClick);


}
