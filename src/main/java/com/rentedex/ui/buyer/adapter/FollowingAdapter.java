/*
 * Lists the sellers the user follows, showing each seller's name, an average rating to one decimal
 * place and a store image loaded by Glide with a placeholder. The class is abstract: a subclass
 * supplies onItemClick, which runs when a row's unfollow button is tapped and gets the row
 * position and that seller's id. The list passed to the constructor is read directly on each bind
 * and each tap, so a subclass that removes an unfollowed seller must change that list and notify
 * the adapter.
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
import com.rentedex.databinding.RowFollowingBinding;
import com.rentedex.ui.buyer.model.Following_list;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Abstract only because of onItemClick; a subclass must implement it to handle unfollow taps.
 */
public abstract class FollowingAdapter extends RecyclerView.Adapter<FollowingAdapter.ViewHolder> {

    private ArrayList<Following_list> data;
    public Context mContext;
    SessionManager sessionManager;

    /**
     * Init Constructor
     * @param data
     * @param mContext
     */
    public FollowingAdapter(ArrayList<Following_list> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        this.sessionManager = new SessionManager(mContext);
    }

    /**
     * onCreate ViewHolder method
     * @param parent
     * @param viewType
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowFollowingBinding mRawBinder = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_following, parent, false);
        return new ViewHolder(mRawBinder);
    }

    /**
     * onBind view Holder method
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.mFollowBinding.tvSellerName.setText(String.valueOf(data.get(position).getSelelr_name()));
        // Locale.US keeps the decimal separator a dot on every device, and %.1f rounds half up to
        // one place: 4.25 shows as "4.3" and 3.96 as "4.0".
        holder.mFollowBinding.tvSellerRating.setText(String.format(Locale.US,"%.1f",data.get(position).getSeller_avg_rate()));
        // The "following" drawable shows while the store image loads.
        Glide.with(mContext)
                .load(data.get(position).getStore_image())
                .apply(new RequestOptions().placeholder(R.drawable.following))
                .into(holder.mFollowBinding.ivStoreImage);
    }

    /**
     * get List size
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
        RowFollowingBinding mFollowBinding;

        private ViewHolder(RowFollowingBinding mFollowBinding) {
            super(mFollowBinding.getRoot());
            this.mFollowBinding = mFollowBinding;
            // Only the unfollow button is clickable; tapping the rest of the row does nothing.
            mFollowBinding.tvUnFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at tap time; a tap during a layout change has none (-1)
                    // and is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The seller id is read from the list at tap time, so the subclass gets the id
                    // for the row as it stands now, together with the position it needs to remove
                    // that row.
                    onItemClick(getAdapterPosition(), data.get(getAdapterPosition()).getSeller_id());
                }
            });
        }
    }


    /**
     * Called with the current adapter position and that row's seller id.
     */
    public abstract void onItemClick(int position, int sellerId);
}
