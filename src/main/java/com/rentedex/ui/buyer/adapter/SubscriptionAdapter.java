/*
 * Shows subscription plans as row_subscription rows and hands a tapped plan to the host through
 * the abstract onItemClick. onBindViewHolder copies the name, the price with the price_aed suffix,
 * and the duration from the SubscriptionPlan at each position. The listener on llSub in each
 * ViewHolder looks up the plan id at the row's current adapter position.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.RowSubscriptionBinding;
import com.rentedex.ui.buyer.model.SubscriptionPlan;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.ViewHolder> {

    public Context mContext;
    private ArrayList<SubscriptionPlan> data;
    SessionManager sessionManager;

    public SubscriptionAdapter(ArrayList<SubscriptionPlan> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public SubscriptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowSubscriptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_subscription, parent, false);
        return new SubscriptionAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SubscriptionAdapter.ViewHolder holder, final int position) {
        holder.mSubscription.tvPlanName.setText(String.valueOf(data.get(position).getPlanName()));
        // The price is joined as returned with a space and the currency string. For example, 99
        // gives "99 " followed by price_aed.
        holder.mSubscription.tvPlanPrice.setText(data.get(position).getPlanPrice() + " " + mContext.getString(R.string.price_aed));
        holder.mSubscription.tvPlanDuration.setText(data.get(position).getPlanDuration());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Implemented by the host to act on the chosen plan. It receives the adapter position and that
     * plan's getPlanId().
     */
    public abstract void onItemClick(final int position, int plan_id);

    class ViewHolder extends RecyclerView.ViewHolder {
        RowSubscriptionBinding mSubscription;

        private ViewHolder(final RowSubscriptionBinding mSubscription) {
            super(mSubscription.getRoot());
            this.mSubscription = mSubscription;

            mSubscription.llSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition() is read at tap time, so the id belongs to the row's
                    // present position rather than the one it was created for.
                    onItemClick(getAdapterPosition(), data.get(getAdapterPosition()).getPlanId());
                }
            });

        }
    }
}
