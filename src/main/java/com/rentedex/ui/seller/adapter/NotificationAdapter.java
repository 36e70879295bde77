/*
 * Binds a list of feed notifications into RecyclerView rows and passes row taps on to a subclass.
 * The text of each row is chosen by the entry's type code. onCreateViewHolder inflates the row
 * through data binding, and onBindViewHolder fills in the name text, the date and a circle-cropped
 * image. Each ViewHolder's click listener reads the shared data list at the tapped position and
 * passes that entry's notification id to onItemClick.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.RowNewFeedsBinding;
import com.rentedex.ui.buyer.model.Notification_list;
import com.rentedex.utility.SessionManager;
import com.rentedex.utility.TimeStamp;

import java.util.ArrayList;

/**
 * Abstract so that the screen using it supplies onItemClick; every other method is implemented
 * here.
 */
public abstract class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    /**
     * Held by reference, and binding and getItemCount read it directly, so the owner's changes
     * appear only after a RecyclerView notify call.
     */
    private ArrayList<Notification_list> data;
    public Context mContext;

    SessionManager sessionManager;

    public NotificationAdapter(ArrayList<Notification_list> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params are resolved against it.
        RowNewFeedsBinding sRowBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_new_feeds, parent, false);
        return new ViewHolder(sRowBinding);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only the codes R, F, A and P are handled; any other code skips every setter, so a reused
        // row keeps the text, date and image it showed before.
        if (data.get(position).getType().equals("R")) {
            // For a review row, the name is padded with a space on each side and then appended
            // after the review_msg text.
            String message = " " + data.get(position).getName() + " ";
            String msg = mContext.getString(R.string.review_msg) + message;
            Spannable wordtoSpan = new SpannableString(msg);
            // The colour span covers only the appended part: the name "Sam" gives message " Sam "
            // (5 chars), and if the review text is 10 chars, msg is 15 long and the colour runs
            // from 10 to 15.
            wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.textColor)), msg.length() - message.length(), msg.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mNewFeedsBinding.tvUserName.setText(wordtoSpan);
            // A null timestamp leaves tvDate as it was.
            if (data.get(position).getTimestamp() != null) {
                holder.mNewFeedsBinding.tvDate.setText(TimeStamp.setTimestampToDate(data.get(position).getTimestamp()));
            }
            // The placeholder shows until loading finishes, and circleCropTransform then crops the
            // loaded image to a circle.
            Glide.with(mContext).load(data.get(position).getImage()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_rounded_small))
                    .apply(RequestOptions.circleCropTransform()).into(holder.mNewFeedsBinding.ivProfile);
        } else if (data.get(position).getType().equals("F")) {
            // For a follow row, the name comes first and the started_following text follows it.
            String message = data.get(position).getName() + " ";
            String msg = message + mContext.getString(R.string.started_following);
            Spannable wordtoSpan = new SpannableString(msg);
            // Here the span starts at 0: the name "Sam" gives message "Sam " (4 chars), so chars 0
            // to 4 are coloured, covering the name and its space.
            wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.textColor)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mNewFeedsBinding.tvUserName.setText(wordtoSpan);
            if (data.get(position).getTimestamp() != null) {
                holder.mNewFeedsBinding.tvDate.setText(TimeStamp.setTimestampToDate(data.get(position).getTimestamp()));
            }
            Glide.with(mContext).load(data.get(position).getImage()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_rounded_small))
                    .apply(RequestOptions.circleCropTransform()).into(holder.mNewFeedsBinding.ivProfile);
        } else if (data.get(position).getType().equals("A")) {
            // A rows show the entry's message as plain text, with no name and no colour span.
            holder.mNewFeedsBinding.tvUserName.setText(data.get(position).getMessage());
            if (data.get(position).getTimestamp() != null) {
                holder.mNewFeedsBinding.tvDate.setText(TimeStamp.setTimestampToDate(data.get(position).getTimestamp()));
            }
            Glide.with(mContext).load(data.get(position).getImage()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_rounded_small))
                    .apply(RequestOptions.circleCropTransform()).into(holder.mNewFeedsBinding.ivProfile);
        } else if (data.get(position).getType().equals("P")) {
            // P rows join the name to the entry's own message text instead of a string resource.
            String message = data.get(position).getName() + " ";
            String msg = message + data.get(position).getMessage();
            Spannable wordtoSpan = new SpannableString(msg);
            wordtoSpan.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.textColor)), 0, message.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The name is highlighted ahead of the message, as on the follow rows.
            holder.mNewFeedsBinding.tvUserName.setText(wordtoSpan);
            if (data.get(position).getTimestamp() != null) {
                holder.mNewFeedsBinding.tvDate.setText(TimeStamp.setTimestampToDate(data.get(position).getTimestamp()));
            }
            Glide.with(mContext).load(data.get(position).getImage()).apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_rounded_small))
                    .apply(RequestOptions.circleCropTransform()).into(holder.mNewFeedsBinding.ivProfile);
        }

    }

    @Override
    public int getItemCount() {

        // The row count equals the list size, so an empty list shows no rows.
        return data.size();

    }

    /**
     * An inner, non-static class, so its listener can read the adapter's data and call
     * onItemClick.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RowNewFeedsBinding mNewFeedsBinding;


        private ViewHolder(RowNewFeedsBinding mNewFeedsBinding) {
            super(mNewFeedsBinding.getRoot());
            this.mNewFeedsBinding = mNewFeedsBinding;
            // The listener is set once, when the holder is created, and the position is read on
            // each tap, so it stays correct after the holder is rebound to another row.
            mNewFeedsBinding.llNewFeeds.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition is NO_POSITION (-1) while a layout is pending; such a tap
                    // is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onItemClick(getAdapterPosition(), data.get(getAdapterPosition()).getNotification_id());
                }
            });
        }
    }


    /**
     * Hook for the subclass; it receives the adapter position and the entry's notification id.
     */
    public abstract void onItemClick(int itemPosition, int notification);

}
