/*
 * Binds a list of Reviews into row_reviews rows through data binding, showing at most the first
 * two. onCreateViewHolder inflates the binding and wraps it in a ViewHolder, and onBindViewHolder
 * then fills the rating, comment, name, date and a circular profile image from the review at that
 * position. The list and the GlideLoader are stored as the references the caller passes in, so the
 * caller must notify the adapter after changing that list.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.RowReviewsBinding;
import com.rentedex.ui.buyer.model.Reviews;
import com.rentedex.utility.GlideLoader;
import com.rentedex.utility.TimeStamp;

import java.util.ArrayList;

public class ReviewAdapter extends RecyclerView.Adapter<ReviewAdapter.ViewHolder> {

    public Context mContext;

    private ArrayList<Reviews> data;
    private GlideLoader glideLoader;

    public ReviewAdapter(ArrayList<Reviews> data, Context mContext, GlideLoader glideLoader) {
        this.data = data;
        this.mContext = mContext;
        this.glideLoader = glideLoader;
    }

    @Override
    public ReviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowReviewsBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_reviews, parent, false);
        return new ReviewAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReviewAdapter.ViewHolder holder, final int position) {
        holder.mReviewBinding.tvRating.setText(String.valueOf(data.get(position).getRating()));
        // An empty comment hides the TextView with GONE so it takes no space. The else branch has
        // to set VISIBLE again because a recycled row may have been hidden for an earlier review.
        if (data.get(position).getComment().isEmpty()) {
            holder.mReviewBinding.tvComment.setVisibility(View.GONE);
        } else {
            holder.mReviewBinding.tvComment.setVisibility(View.VISIBLE);
            holder.mReviewBinding.tvComment.setText(data.get(position).getComment());
        }
        holder.mReviewBinding.tvName.setText(data.get(position).getName());
        if (data.get(position).getTimestamp() != null) {
            // The timestamp is narrowed with intValue() because TimeStamp.setTimestampToDate takes
            // an int.
            holder.mReviewBinding.tvDate.setText(TimeStamp.setTimestampToDate(data.get(position).getTimestamp().intValue()));
        }
        glideLoader.loadImageCircle(data.get(position).getImage(), holder.mReviewBinding.ivProfile);
    }

    // Shows at most two reviews
    @Override
    public int getItemCount() {
        // Five reviews give 2, one review gives 1 and an empty list gives 0, so onBindViewHolder
        // is only asked for the first two positions.
        if (data.size() >= 2) {
            return 2;
        }else {
            return data.size();
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RowReviewsBinding mReviewBinding;

        private ViewHolder(final RowReviewsBinding mReviewBinding) {
            super(mReviewBinding.getRoot());
            this.mReviewBinding = mReviewBinding;

        }
    }
}
