/*
 * Lists past subscription plans in row_subscription_history rows, one per SubscriptionPlan in the
 * list. onBindViewHolder shows the name, the price with the price_aed suffix, the duration, the
 * plan id with a leading "#", and the start and end dates converted by
 * TimeStamp.setTimestampToDate. The class is abstract, so a host subclass must implement
 * onItemClick.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.RowSubscriptionHistoryBinding;
import com.rentedex.ui.buyer.model.SubscriptionPlan;
import com.rentedex.utility.SessionManager;
import com.rentedex.utility.TimeStamp;

import java.util.ArrayList;

public abstract class SubscriptionHistoryAdapter extends RecyclerView.Adapter<SubscriptionHistoryAdapter.ViewHolder> {

    public Context mContext;
    SessionManager sessionManager;
    private ArrayList<SubscriptionPlan> data;

    public SubscriptionHistoryAdapter(ArrayList<SubscriptionPlan> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public SubscriptionHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSubscriptionHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_subscription_history, parent, false);
        return new SubscriptionHistoryAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SubscriptionHistoryAdapter.ViewHolder holder, final int position) {
        holder.mSubscriptionHistory.tvPlanName.setText(String.valueOf(data.get(position).getPlanName()));
        holder.mSubscriptionHistory.tvPlanPrice.setText(data.get(position).getPlanPrice() + " " + mContext.getString(R.string.price_aed));
        holder.mSubscriptionHistory.tvPlanDuration.setText(data.get(position).getPlanDuration());
        // A plan id of 7 shows as "#7".
        holder.mSubscriptionHistory.tvPlanID.setText("#" + data.get(position).getPlanId());
        // Start and end dates are narrowed with intValue() to the int that setTimestampToDate
        // takes.
        holder.mSubscriptionHistory.tvPlanStart.setText(TimeStamp.setTimestampToDate(data.get(position).getPlanStartDate().intValue()));
        holder.mSubscriptionHistory.tvPlanEnd.setText(TimeStamp.setTimestampToDate(data.get(position).getPlanEndDate().intValue()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Host-implemented callback taking a position and a plan id, with the same signature as in
     * SubscriptionAdapter.
     */
    public abstract void onItemClick(final int position, int plan_id);

    class ViewHolder extends RecyclerView.ViewHolder {
        RowSubscriptionHistoryBinding mSubscriptionHistory;

        private ViewHolder(final RowSubscriptionHistoryBinding mSubscriptionHistory) {
            super(mSubscriptionHistory.getRoot());
            this.mSubscriptionHistory = mSubscriptionHistory;

        }
    }
}
