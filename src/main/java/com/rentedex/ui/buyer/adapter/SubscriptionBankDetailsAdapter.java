/*
 * Displays bank account details in raw_subscription_footer rows, with each BankDetails in the list
 * filling one row with the bank name, account holder and account number. It only displays data and
 * has no click handling. It keeps the list reference it is given, so the row count always equals
 * that list's current size.
 */
package com.rentedex.ui.buyer.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.RawSubscriptionFooterBinding;
import com.rentedex.ui.buyer.model.BankDetails;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public class SubscriptionBankDetailsAdapter extends RecyclerView.Adapter<SubscriptionBankDetailsAdapter.ViewHolder> {

    public Context mContext;
    SessionManager sessionManager;
    private ArrayList<BankDetails> data;

    public SubscriptionBankDetailsAdapter(ArrayList<BankDetails> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public SubscriptionBankDetailsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RawSubscriptionFooterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.raw_subscription_footer, parent, false);
        return new SubscriptionBankDetailsAdapter.ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SubscriptionBankDetailsAdapter.ViewHolder holder, final int position) {
        holder.mSubscription.tvbankName.setText(String.valueOf(data.get(position).getBank_name()));
        holder.mSubscription.tvAccountHolderName.setText(data.get(position).getAccount_holder_name());
        // String.valueOf turns the account number into text before setText. If the getter returned
        // an int, passing it directly would select setText's resource-id overload instead.
        holder.mSubscription.tvAccNumber.setText(String.valueOf(data.get(position).getAccount_number()));

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RawSubscriptionFooterBinding mSubscription;

        private ViewHolder(final RawSubscriptionFooterBinding mSubscription) {
            super(mSubscription.getRoot());
            this.mSubscription = mSubscription;

        }
    }
}
