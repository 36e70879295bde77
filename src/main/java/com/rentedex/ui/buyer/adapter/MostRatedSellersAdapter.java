/*
 * Binds a list of Seller_list rows to RecyclerView rows and turns taps into abstract callbacks
 * that a subclass must implement. Each row shows the store name, an optional city, the average
 * rating, the product count, the follow state and the store image. A tap on the row reports its
 * position and seller id through onItemClick. A tap on Follow or Following either shows a sign-up
 * prompt for guest sessions or reports the requested follow state through onFollowItemClick. The
 * data list is shared with the host; changeFollowStatus writes a new is_follow into it and rebinds
 * that one row, which is what switches the visible button.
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
import com.rentedex.databinding.RowMostRatedSellersBinding;
import com.rentedex.ui.activities.authentication.activity.SignInActivity;
import com.rentedex.ui.buyer.model.Seller_list;
import com.rentedex.utility.CommonDialogs;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;
import java.util.Locale;

public abstract class MostRatedSellersAdapter extends RecyclerView.Adapter<MostRatedSellersAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, so the adapter and its caller read and write the same row
     * objects.
     */
    private ArrayList<Seller_list> data;
    public Context mContext;
    public Activity activity;
    /**
     * Built from mContext in the constructor and read on every Follow or Following tap to check
     * whether the session is a guest.
     */
    SessionManager sessionManager;
    private CommonDialogs commonDialogs;

    public MostRatedSellersAdapter(ArrayList<Seller_list> data, Activity activity, Context context, CommonDialogs commonDialogs) {
        this.data = data;
        this.mContext = context;
        this.activity = activity;
        sessionManager = new SessionManager(mContext);
        this.commonDialogs = commonDialogs;

    }

    @Override
    public MostRatedSellersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RowMostRatedSellersBinding sellersBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.row_most_rated_sellers, parent, false);
        return new MostRatedSellersAdapter.ViewHolder(sellersBinding);
    }

    @Override
    public void onBindViewHolder(final MostRatedSellersAdapter.ViewHolder holder, final int position) {
        holder.mMostRatedSellersBinding.tvStoreName.setText(data.get(position).getStore_name());

        // An empty city hides the whole city block instead of leaving a blank label. Both branches
        // set visibility because a recycled holder may still carry the state of an earlier row.
        if (data.get(position).getCity().isEmpty()) {
            holder.mMostRatedSellersBinding.llCity.setVisibility(View.GONE);
        } else {
            holder.mMostRatedSellersBinding.llCity.setVisibility(View.VISIBLE);
            holder.mMostRatedSellersBinding.tvCity.setText(data.get(position).getCity());
        }


        // Locale.US keeps a dot as the decimal mark whatever the device locale, and one decimal
        // place is kept, so an average of 3.46 shows as "3.5".
        holder.mMostRatedSellersBinding.tvReviewCount.setText(String.format(Locale.US, "%.1f", data.get(position).getSeller_avg_rate()));

        // The count and the localized word are joined by a space, so 12 shows as "12 " followed by
        // the tv_products string.
        holder.mMostRatedSellersBinding.tvProductCount.setText(data.get(position).getTotal_product_count()+ " " + mContext.getResources().getString(R.string.tv_products));

        // Only the exact string "N" shows Follow; every other value, "Y" included, shows
        // Following. Exactly one of the two views is visible after binding.
        if (data.get(position).getIs_follow().equals("N")) {

            holder.mMostRatedSellersBinding.tvFollow.setVisibility(View.VISIBLE);
            holder.mMostRatedSellersBinding.tvFollowing.setVisibility(View.GONE);
        } else {
            holder.mMostRatedSellersBinding.tvFollow.setVisibility(View.GONE);
            holder.mMostRatedSellersBinding.tvFollowing.setVisibility(View.VISIBLE);
        }

        // Glide loads the store image asynchronously into the row's ImageView and shows
        // latest_seller while it loads.
        Glide.with(mContext).load(data.get(position).getStore_image())
                .apply(new RequestOptions().placeholder(R.drawable.latest_seller))
                .into(holder.mMostRatedSellersBinding.ivStoreImage);


    }

    /**
     * Writes the new follow flag into the shared row and rebinds only that row, so
     * onBindViewHolder swaps the Follow and Following views. The position must lie inside the
     * list, or get throws.
     */
    public void changeFollowStatus(int position, String isFollow) {
        data.get(position).setIs_follow(isFollow);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {

        return data.size();
    }

    /**
     * Listeners are attached once per holder, not on each bind. They read getAdapterPosition at
     * tap time, so a recycled holder acts on the row it shows when tapped.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        RowMostRatedSellersBinding mMostRatedSellersBinding;

        private ViewHolder(final RowMostRatedSellersBinding mostRatedSellersBinding) {
            super(mostRatedSellersBinding.getRoot());
            this.mMostRatedSellersBinding = mostRatedSellersBinding;

            // getAdapterPosition() is NO_POSITION (-1) while the list is changing; such a tap is
            // ignored.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Passes the position and seller id on to the subclass; the adapter itself
                    // changes nothing.
                    onItemClick(getAdapterPosition(), data.get(getAdapterPosition()).getSeller_id());
                }
            });

            mostRatedSellersBinding.tvFollow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // In a guest session (the ic_guest_user flag is set) a prompt replaces the
                    // follow request. OnPositiveClick only dismisses it, and OnNegativeClick opens
                    // SignInActivity with true.
                    if (sessionManager.getFlagFromKey("ic_guest_user")) {
                        commonDialogs.showAlertDialogWithOptions(mContext.getResources().getString(R.string.guest_user), mContext.getString(R.string.message_guest_user),
                                mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.signup),
                                new CommonDialogs.OnMultipleButtonClickListener() {

                                    @Override
                                    public void OnPositiveClick(DialogInterface dialog) {
                                        dialog.dismiss();

                                    }

                                    @Override
                                    public void OnNegativeClick(DialogInterface dialog) {
                                        SignInActivity.launch(activity, true);

                                    }
                                });

                    } else {
                        // The row's is_follow from the server decides the sent value: "N" to
                        // unfollow, "Y" to follow.
                        if (data.get(getAdapterPosition()).getIs_follow().equals("Y")) {
                            // setFollower changes only the local follower flag. is_follow, which
                            // binding reads, stays as it was until changeFollowStatus is called,
                            // so the tap alone does not switch the button.
                            data.get(getAdapterPosition()).setFollower(false);

                            onFollowItemClick(getAdapterPosition(), "N", data.get(getAdapterPosition()).getSeller_id());
                        } else {
                            data.get(getAdapterPosition()).setFollower(true);

                            onFollowItemClick(getAdapterPosition(), "Y", data.get(getAdapterPosition()).getSeller_id());
                        }
                    }
                }
            });
            // Same handling as the Follow button, so tapping either visible state sends the
            // opposite of the row's is_follow.
            mostRatedSellersBinding.tvFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (sessionManager.getFlagFromKey("ic_guest_user")) {
                        commonDialogs.showAlertDialogWithOptions(mContext.getResources().getString(R.string.guest_user), mContext.getString(R.string.message_guest_user),
                                mContext.getResources().getString(R.string.cancel),
                                mContext.getResources().getString(R.string.signup),
                                new CommonDialogs.OnMultipleButtonClickListener() {

                                    @Override
                                    public void OnPositiveClick(DialogInterface dialog) {
                                        dialog.dismiss();

                                    }

                                    @Override
                                    public void OnNegativeClick(DialogInterface dialog) {
                                        SignInActivity.launch(activity, true);

                                    }
                                });

                    } else {
                        // Same toggle as the Follow button: a row whose is_follow is "Y" sends
                        // "N", and any other value sends "Y".
                        if (data.get(getAdapterPosition()).getIs_follow().equals("Y")) {
                            data.get(getAdapterPosition()).setFollower(false);

                            onFollowItemClick(getAdapterPosition(), "N", data.get(getAdapterPosition()).getSeller_id());
                        } else {
                            data.get(getAdapterPosition()).setFollower(true);

                            onFollowItemClick(getAdapterPosition(), "Y", data.get(getAdapterPosition()).getSeller_id());
                        }
                    }
                }
            });


        }
    }

    /**
     * status carries "Y" or "N", the follow state requested for sellerId.
     */
    public abstract void onFollowItemClick(int adapterPosition, String status, String sellerId);

    /**
     * Receives the tapped row's position and seller id after the NO_POSITION check has passed.
     */
    public abstract void onItemClick(int adapterPosition, String sellerId);

}
