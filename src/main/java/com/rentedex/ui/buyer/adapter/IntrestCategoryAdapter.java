/*
 * Shows interest categories as selectable rows with a name and an image. Rows whose model reports
 * isSelected get a pink border background, and all others get a white one. The adapter never
 * changes the selection itself: a tap passes the position and model to the listener, and the new
 * state only shows after the caller notifies the adapter. setList swaps in a new list and redraws
 * every row.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.rentedex.R;
import com.rentedex.databinding.RawCategoryListNewBinding;
import com.rentedex.ui.buyer.model.IdValueModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw Adapter type, so holders arrive as RecyclerView.ViewHolder and onBindViewHolder
 * must check their type before casting.
 */
public class IntrestCategoryAdapter extends RecyclerView.Adapter {
    private List<IdValueModel> mData;
    private Context mContext;

    private OnItemClickListener onItemClickListener;

    public IntrestCategoryAdapter(Context mContext, List<IdValueModel> mData, OnItemClickListener onItemClickListener) {
        this.mData = mData;
        this.mContext = mContext;
        this.onItemClickListener = onItemClickListener;
    }

    private class LoadingView extends RecyclerView.ViewHolder {
        private LoadingView(View view) {
            super(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden, so every row uses this layout and gets a
        // MyViewHolder.
        RawCategoryListNewBinding mOrderBinder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.raw_category_list_new, parent, false);
        return new MyViewHolder(mOrderBinder);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IdValueModel category = mData.get(position);
        // Only MyViewHolder rows are bound, which, given onCreateViewHolder, covers every row.
        if (holder instanceof MyViewHolder) {
            MyViewHolder mHolder = (MyViewHolder) holder;
            mHolder.mBinder.tvCategory.setText(category.getValue());
            Glide.with(mContext).load(category.getImage())
                    .into(mHolder.mBinder.ivProductImage);
            // Both branches set a background, so a recycled row never keeps the look of the row it
            // showed before.
            if (category.isSelected())
                mHolder.mBinder.llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.border_pink_background));
            else
                mHolder.mBinder.llRoot.setBackground(mContext.getResources().getDrawable(R.drawable.border_white_background));
        }
    }

    /**
     * Replaces the reference instead of copying items; later changes to the old list no longer
     * show, and notifyDataSetChanged redraws all rows.
     */
    public void setList(ArrayList<IdValueModel> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        RawCategoryListNewBinding mBinder;
        int count = 1;

        public MyViewHolder(RawCategoryListNewBinding mBinder) {
            super(mBinder.getRoot());
            this.mBinder = mBinder;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClickListener != null)
                        onItemClickListener.onItemClicked(getLayoutPosition(), mData.get(getLayoutPosition()));
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * The model is passed as Object, so listeners cast it back to IdValueModel.
         */
        void onItemClicked(int position, Object model);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
