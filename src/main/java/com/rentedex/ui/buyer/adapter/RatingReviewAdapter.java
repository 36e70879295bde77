/*
 * Binds Reviews entries to review rows that show the numeric rating, an optional comment, the
 * reviewer name, a formatted date and a round profile image. The list passed in is held by
 * reference, and the adapter has no click handling.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.RowReviewsBinding;
import com.rentedex.ui.buyer.model.Reviews;
import com.rentedex.utility.TimeStamp;

import java.util.ArrayList;

public class RatingReviewAdapter extends RecyclerView.Adapter<RatingReviewAdapter.ViewHolder> {

    private ArrayList<Reviews> data;
    public Context mContext;

    public RatingReviewAdapter(ArrayList<Reviews> data, Context context) {
        this.data = data;
        this.mContext = context;

    }

    @Override
    public RatingReviewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowReviewsBinding reviewBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_reviews, parent, false);
        return new RatingReviewAdapter.ViewHolder(reviewBinding);
    }

    @Override
    public void onBindViewHolder(final RatingReviewAdapter.ViewHolder holder, int position) {
        holder.mReviewBinding.tvRating.setText(String.valueOf(data.get(position).getRating()));

        // An empty comment hides the text view. Both branches set visibility because holders are
        // reused across rows.
        if (data.get(position).getComment().isEmpty()) {
            holder.mReviewBinding.tvComment.setVisibility(View.GONE);
        } else {
            holder.mReviewBinding.tvComment.setVisibility(View.VISIBLE);
            holder.mReviewBinding.tvComment.setText(data.get(position).getComment());
        }
        holder.mReviewBinding.tvName.setText(data.get(position).getName());
        // The timestamp is narrowed to int before TimeStamp formats it. When the timestamp is
        // null, the date text is not set on this bind.
        if (data.get(position).getTimestamp() != null) {
            holder.mReviewBinding.tvDate.setText(TimeStamp.setTimestampToDate(data.get(position).getTimestamp().intValue()));
        }
        // The placeholder shows while the image loads, and circleCropTransform crops the loaded
        // image to a circle.
        Glide.with(mContext).load(data.get(position).getImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_rounded))
                .apply(RequestOptions.circleCropTransform())
                .into(holder.mReviewBinding.ivProfile);

    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RowReviewsBinding mReviewBinding;

        private ViewHolder(final RowReviewsBinding reviewBinding) {
            super(reviewBinding.getRoot());
            this.mReviewBinding = reviewBinding;
        }
    }
}
