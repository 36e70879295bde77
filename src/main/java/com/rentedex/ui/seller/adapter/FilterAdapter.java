/*
 * Single-choice list of filter options where the row at the selected position is drawn in the
 * highlight color with a check icon and every other row in black without one. The selected
 * position comes from the constructor, and the shown code never changes it, so a tap only reports
 * the row's position and option id to the subclass through onItemClick.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.databinding.RowFilterBinding;
import com.rentedex.ui.seller.model.FilterStaticModel;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {

    private ArrayList<FilterStaticModel> data;
    public Context mContext;
    SessionManager sessionManager;
    /**
     * -1 means no row is highlighted; the constructor overwrites it with the caller's position.
     */
    private int lastSelectedPosition = -1;

    public FilterAdapter(ArrayList<FilterStaticModel> data, Context mContext, int position) {
        this.data = data;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
        this.lastSelectedPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowFilterBinding rowFilterBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_filter, parent, false);
        return new ViewHolder(rowFilterBinding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mFilterBinding.tvTitle.setText(data.get(position).getName());

        // Both branches set color and icon, so a recycled row that was highlighted is reset when
        // bound to another position.
        if (position == lastSelectedPosition) {
            holder.mFilterBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.productsBg));
            holder.mFilterBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(mContext, R.drawable.ic_done_blue), null, null, null);

        } else {
            holder.mFilterBinding.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            holder.mFilterBinding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

        }


    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        RowFilterBinding mFilterBinding;

        private ViewHolder(RowFilterBinding rowFilterBinding) {
            super(rowFilterBinding.getRoot());
            this.mFilterBinding = rowFilterBinding;
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Reports the model's id along with the position, so the caller can act
                    // without indexing into the list itself.
                    onItemClick(getAdapterPosition(), data.get(getAdapterPosition()).getId());

                }
            });


        }
    }


    public abstract void onItemClick(int position, int clicked_id);


}
