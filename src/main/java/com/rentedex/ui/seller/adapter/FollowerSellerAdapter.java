/*
 * Lists followers by name with a circle-cropped profile image loaded by Glide, showing a rounded
 * placeholder until the image arrives. Each row has a remove control whose tap passes the row
 * position and the follower id as a string to the subclass through onItemClick; the adapter itself
 * does not remove the row or refresh the list.
 */
package com.rentedex.ui.seller.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.RowFollowersSellerBinding;
import com.rentedex.ui.seller.model.Follower_list;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class FollowerSellerAdapter extends RecyclerView.Adapter<FollowerSellerAdapter.ViewHolder> {

    private ArrayList<Follower_list> data;
    public Context mContext;
    SessionManager sessionManager;

    public FollowerSellerAdapter(ArrayList<Follower_list> data, Context mContext) {
        this.data = data;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RowFollowersSellerBinding mFollowersBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_followers_seller, parent, false);
        return new ViewHolder(mFollowersBinding);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.mFollowerBinding.tvName.setText(data.get(position).getName());
        // The placeholder is applied first and the circle crop second; both option sets are merged
        // into the one request that loads into the row's profile view.
        Glide.with(mContext)
                .load(data.get(position).getImage())
                .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder_rounded))
                .apply(RequestOptions.circleCropTransform())
                .into(holder.mFollowerBinding.ivProfile);
    }


    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        RowFollowersSellerBinding mFollowerBinding;

        private ViewHolder(RowFollowersSellerBinding rowFollowerBinding) {
            super(rowFollowerBinding.getRoot());
            this.mFollowerBinding = rowFollowerBinding;
            // The listener is set once when the holder is created and looks up the row at tap
            // time, so recycled holders report the row they currently show.
            rowFollowerBinding.tvRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The id is sent as a string. A tap during a layout change has NO_POSITION and
                    // is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    String id = String.valueOf(data.get(getAdapterPosition()).getId());
                    onItemClick(getAdapterPosition(), id);

                }
            });

        }
    }


    /**
     * Receives the tapped position and the follower id as text.
     */
    public abstract void onItemClick(int position, String id);


}
