/*
 * Shows categories as rows with an image loaded through the GlideLoader given to the constructor
 * and a name. A row tap is reported through an optional onItemClick listener with the row's
 * adapter position. The listener can be set or replaced at any time, because each click reads the
 * field when it happens.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.RawCategoryListNewBinding;
import com.rentedex.ui.buyer.model.CategoriesListModel.CategoryList;
import com.rentedex.utility.GlideLoader;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {

    private ArrayList<CategoryList> data;
    public Context mContext;
    /**
     * Null until setOnItemClick is called; taps are ignored while it is null.
     */
    private onItemClick onItemClick;
    private GlideLoader glideLoader;

    public CategoryAdapter(ArrayList<CategoryList> data, Context mContext, GlideLoader glideLoader) {
        this.data = data;
        this.mContext = mContext;
        this.glideLoader = glideLoader;
    }

    public void setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RawCategoryListNewBinding mProductBinder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.raw_category_list_new, parent, false);
        return new ViewHolder(mProductBinder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Image loading goes through the injected GlideLoader rather than calling Glide directly.
        glideLoader.loadImage(data.get(position).getImage(), holder.mBinding.ivProductImage);
        holder.mBinding.tvCategory.setText(data.get(position).getName());
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RawCategoryListNewBinding mBinding;

        private ViewHolder(RawCategoryListNewBinding mProductBinder) {
            super(mProductBinder.getRoot());
            this.mBinding = mProductBinder;
            // The listener is attached once per holder, not per bind, so the position is read at
            // tap time; it is passed on as is and can be -1 (NO_POSITION) during a layout change.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClick != null)
                        onItemClick.onItemClicked(getAdapterPosition());
                }
            });
        }
    }

    public interface onItemClick {
        /**
         * The position arrives boxed as Integer.
         */
        void onItemClicked(Integer position);
    }

    @Override
    public int getItemCount() {
        // The count follows the list passed to the constructor, so the caller must notify the
        // adapter after changing it.
        return data.size();
    }
}
