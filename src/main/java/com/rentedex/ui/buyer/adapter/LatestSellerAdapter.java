/*
 * Binds seller cards into a RecyclerView, showing store name, city, product count, image and
 * either a Follow or a Following button, chosen by the seller's is_follow flag. Button taps and
 * row taps go to the abstract onFollowItemClick and onItemClick. For the follow buttons, guests
 * are first stopped by a sign-up dialog. changeFollowStatus writes a new is_follow into a row and
 * redraws it, which switches the visible button on the next bind.
 */
package com.rentedex.ui.buyer.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.RowLatestSellersBinding;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.model.Seller_list;
import com.rentedex.utility.CommonDialogs;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract  class LatestSellerAdapter extends RecyclerView.Adapter<LatestSellerAdapter.ViewHolder> {
    /**
     * The caller's list, held by reference; every bind, every tap and the item count read it.
     */
    private ArrayList<Seller_list> data;
    public Context mContext;
    public Activity mActivity;
    private CommonDialogs mDialogs;
   /**
    * Built from mContext in the constructor; its ic_guest_user flag gates both follow buttons.
    */
   SessionManager sessionManager;

    /**
     * mActivity is used only to launch sign-in; mContext supplies strings and the Glide context.
     */
    public LatestSellerAdapter(ArrayList<Seller_list> data, Activity activity, Context mContext, CommonDialogs mDialogs) {
        this.data = data;
        this.mContext = mContext;
        this.mActivity=activity;
        this.mDialogs=mDialogs;
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public LatestSellerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowLatestSellersBinding mLatestSellersBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_latest_sellers, parent, false);
        return new ViewHolder(mLatestSellersBinding);
    }

    @Override
    public void onBindViewHolder(LatestSellerAdapter.ViewHolder holder, int position) {
        holder.mLatestSellersBinding.tvStoreName.setText(data.get(position).getStore_name());
     // An empty city hides the whole city row rather than showing a blank label. The other branch
     // makes the row visible again, because a recycled view may have hidden it.
     if(data.get(position).getCity().isEmpty()){
         holder.mLatestSellersBinding.llCity.setVisibility(View.GONE);

     }else {
         holder.mLatestSellersBinding.llCity.setVisibility(View.VISIBLE);

         holder.mLatestSellersBinding.tvCity.setText(data.get(position).getCity());
     }
        // A count of 12 shows as "12 " followed by the tv_products string.
        holder.mLatestSellersBinding.tvProductCount.setText(data.get(position).getTotal_product_count() + " " + mContext.getResources().getString(R.string.tv_products));

        // Only an exact "N" shows Follow; "Y" or any other value shows Following, so exactly one
        // of the two buttons is visible.
        if (data.get(position).getIs_follow().equals("N")) {
            holder.mLatestSellersBinding.tvFollow.setVisibility(View.VISIBLE);
            holder.mLatestSellersBinding.tvFollowing.setVisibility(View.GONE);
        } else {
            holder.mLatestSellersBinding.tvFollow.setVisibility(View.GONE);
            holder.mLatestSellersBinding.tvFollowing.setVisibility(View.VISIBLE);

        }
        // The store image is requested on every bind, with the latest_seller drawable shown as a
        // placeholder while it loads.
        Glide.with(mContext).load(data.get(position).getStore_image()).apply(new RequestOptions().placeholder(R.drawable.latest_seller)).into(holder.mLatestSellersBinding.ivProductImage);
    }
    /**
     * Sets the follow flag. notifyDataSetChanged redraws every row, which makes the single-row
     * notify before it redundant.
     */
    public void changeFollowStatus(int position, String flag) {
        data.get(position).setIs_follow(flag);
        notifyItemChanged(position);
        notifyDataSetChanged();}
    @Override
    public int getItemCount() {
        return data.size();
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        RowLatestSellersBinding mLatestSellersBinding;

        /**
         * Listeners are attached once per holder and read getAdapterPosition at click time, so
         * recycled holders act on the row they currently display.
         */
        private ViewHolder(RowLatestSellersBinding mLatestSellersBinding) {
            super(mLatestSellersBinding.getRoot());
            this.mLatestSellersBinding = mLatestSellersBinding;


            mLatestSellersBinding.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For guests no follow request is made. The dialog's positive callback only
                    // dismisses it, and the negative one opens SignInActivity with true.
                    if (sessionManager.getFlagFromKey("ic_guest_user")) {
                        mDialogs.showAlertDialogWithOptions(mContext.getResources().getString(R.string.guest_user), mContext.getString(R.string.message_guest_user), mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.signup), new CommonDialogs.OnMultipleButtonClickListener() {
                                    @Override
                                    public void OnPositiveClick(DialogInterface dialogInterface) {
                                        dialogInterface.dismiss();
                                    }

                                    @Override
                                    public void OnNegativeClick(DialogInterface dialogInterface) {
                                        SignInActivity.launch(mActivity,true);
                                    }
                                });

                    } else {
                        // The row's is_follow from the server decides whether this follows or
                        // unfollows.
                        if (data.get(getAdapterPosition()).getIs_follow().equals("Y")) {
                            // The row's follower field is set to the requested state before the
                            // callback runs.
                            data.get(getAdapterPosition()).setFollower(false);
                            onFollowItemClick(getAdapterPosition(),"N",data.get(getAdapterPosition()).getSeller_id());
                        } else {
                            data.get(getAdapterPosition()).setFollower(true);
                            onFollowItemClick(getAdapterPosition(),"Y",data.get(getAdapterPosition()).getSeller_id());


                        }

                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports a row tap with its current position and seller id.
                    onItemClick(getAdapterPosition(),data.get(getAdapterPosition()).getSeller_id());
                }
            });
            // Same as the Follow listener, so tapping either visible button sends the opposite of
            // the row's is_follow.
            mLatestSellersBinding.tvFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (sessionManager.getFlagFromKey("ic_guest_user")) {
                        mDialogs.showAlertDialogWithOptions(mContext.getResources().getString(R.string.guest_user), mContext.getString(R.string.message_guest_user), mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.signup), new CommonDialogs.OnMultipleButtonClickListener() {
                                    @Override
                                    public void OnPositiveClick(DialogInterface dialogInterface) {
                                        dialogInterface.dismiss();
                                    }

                                    @Override
                                    public void OnNegativeClick(DialogInterface dialogInterface) {
                                        SignInActivity.launch(mActivity,true);
                                    }
                                });

                    } else {
                        if (data.get(getAdapterPosition()).getIs_follow().equals("Y")) {
                            data.get(getAdapterPosition()).setFollower(false);
                            onFollowItemClick(getAdapterPosition(),"N",data.get(getAdapterPosition()).getSeller_id());
                        } else {
                            data.get(getAdapterPosition()).setFollower(true);
                            onFollowItemClick(getAdapterPosition(),"Y",data.get(getAdapterPosition()).getSeller_id());


                        }

                    }
                }
            });


        }

    }
    /**
     * Receives the position, the flag ("Y" or "N") and the seller id. The visible button changes
     * once changeFollowStatus sets is_follow.
     */
    public abstract void onFollowItemClick(int pos, String flag,String sellerID);
    /**
     * Called for a tap anywhere on the row outside the follow buttons.
     */
    public abstract void onItemClick(int pos,String sellerID);
}
