/*
 * Binds a list of notifications to rows showing the message and, when a timestamp is present, a
 * date made from it. The list passed in is read by position on every bind and for the item count,
 * so a caller that changes it must notify the adapter. Rows have no click handling.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.RowBuyerNotificationBinding;
import com.rentedex.ui.buyer.model.Notification_list;
import com.rentedex.utility.SessionManager;
import com.rentedex.utility.TimeStamp;

import java.util.ArrayList;

public class BuyerNotificationAdapter extends RecyclerView.Adapter<BuyerNotificationAdapter.ViewHolder> {
    /**
     * Read on every bind and count query, so any change to it must be followed by a notify call.
     */
    private ArrayList<Notification_list> data;
    public Context mContext;
    SessionManager sessionManager;
    /**
     * Init Constructor
     *
     * @param data
     * @param mContext
     */
    public BuyerNotificationAdapter(ArrayList<Notification_list> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        this.sessionManager = new SessionManager(mContext);
    }
    /**
     * onCreate ViewHolder method
     *
     * @param parent
     * @param viewType
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated with data binding and kept in its holder, so binding needs no view
        // lookups.
        RowBuyerNotificationBinding mRowBellBinder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_buyer_notification, parent, false);
        return new ViewHolder(mRowBellBinder);
    }
    /**
     * onBind view Holder method
     *
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The date is set only when the timestamp is non-null; the value is narrowed to int with
        // intValue() before TimeStamp turns it into text.
        if (data.get(position).getTimestamp() != null) {
            holder.mNotificationBinding.tvDate.setText(TimeStamp.setTimestampToDate(data.get(position).getTimestamp().intValue()));
        }
        // The message is written on every bind, so a recycled row always shows its current
        // message.
        holder.mNotificationBinding.tvNotification.setText(data.get(position).getMessage());
    }
    /**
     * get List size
     *
     * @return
     */
    @Override
    public int getItemCount() {
        return data.size();
    }
    /**
     * inner class for View Holder
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        RowBuyerNotificationBinding mNotificationBinding;

        private ViewHolder(RowBuyerNotificationBinding mBellBinder) {
            super(mBellBinder.getRoot());
            this.mNotificationBinding = mBellBinder;
        }
    }
}
