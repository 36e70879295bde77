/*
 * RecyclerView adapter for the buyer navigation drawer. Row 0 is a header built from the session,
 * and each later row shows one entry of drawerMenuList. The count is therefore the list size plus
 * one, and row p reads list index p-1. The header reads SessionManager on every bind, and the
 * "ic_guest_user" flag picks between a guest placeholder and the logged-in user's name, email,
 * image and follow counts. Subclasses must implement the profile, follower and following callbacks
 * for header taps. Menu taps go to the listener passed to setOnItemClickLister. follow_count
 * rebinds only the header so fresh counts appear.
 */
package com.rentedex.ui.dashboard.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.BuyerDrawerItemBinding;
import com.rentedex.databinding.RawBuyerDrawerHeaderBinding;
import com.rentedex.ui.dashboard.pojo.BuyerDrawerItem;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class BuyerDrawerAdapter extends RecyclerView.Adapter<BuyerDrawerAdapter.DrawerViewHolder> {
    /**
     * The caller's list is stored by reference, so later changes to it show after a notify call.
     */
    private ArrayList<BuyerDrawerItem> drawerMenuList;
    public Context mContext;
    private OnItemSelecteListener mListener;
    /**
     * Overwritten on every bind with the last bound holder, whether header or menu row.
     */
    DrawerViewHolder holder;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MENU = 1;
    /**
     * Created in the constructor and read on each header bind for the guest flag, the user and the
     * follow counts.
     */
    SessionManager sessionManager;

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DrawerViewHolder drawerViewHolder;
        // Each view type uses its own layout and holder constructor, so a holder has only one of
        // its two bindings set and the other stays null.
        if (viewType == TYPE_HEADER) {
            RawBuyerDrawerHeaderBinding mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.raw_buyer_drawer_header, parent, false);
            drawerViewHolder = new DrawerViewHolder(mHeaderBinding, viewType);
        } else {
            BuyerDrawerItemBinding mChildBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.buyer_drawer_item, parent, false);
            drawerViewHolder = new DrawerViewHolder(mChildBinding, viewType);
        }
        return drawerViewHolder;
    }

    @Override
    public void onBindViewHolder(DrawerViewHolder holder, int position) {
        this.holder = holder;
        // Only the header holder reaches this branch, so mHeaderBinding is set here and
        // mChildBinding is null.
        if (position == 0) {
            if (sessionManager.getFlagFromKey("ic_guest_user")) {

                holder.mHeaderBinding.tvUserName.setText(mContext.getResources().getString(R.string.guest_user));
                holder.mHeaderBinding.tvEmail.setText("---");
            } else {
                holder.mHeaderBinding.tvUserName.setText(sessionManager.getUser().getFullname());


                holder.mHeaderBinding.tvEmail.setText(sessionManager.getUser().getEmail());
            }
            // Guests get the follow row hidden. Signed-in users get the row shown and their
            // profile image loaded by Glide, with a placeholder and a circular crop.
            if (sessionManager.getFlagFromKey("ic_guest_user")) {

                holder.mHeaderBinding.layoutFollowFollowing.setVisibility(View.GONE);
            } else {
                holder.mHeaderBinding.layoutFollowFollowing.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(sessionManager.getUser().getProfile_image())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_circle_placeholder))
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.mHeaderBinding.ivProfileImage);
                // A user type of "B", in any case, hides the follower column and its divider and
                // shows only the following count. Every other type shows both counts and makes the
                // divider and the following column visible.
                if (sessionManager.getUser().getUser_type().equalsIgnoreCase("B")) {
                    holder.mHeaderBinding.llFollower.setVisibility(View.GONE);
                    holder.mHeaderBinding.view.setVisibility(View.GONE);

                    holder.mHeaderBinding.tvFollowingCount.setText(sessionManager.getFollowingCount());
                } else {
                    holder.mHeaderBinding.tvFollowingCount.setText(sessionManager.getFollowingCount());
                    holder.mHeaderBinding.tvFollowerCount.setText(sessionManager.getFollowerSellerCount());
                    holder.mHeaderBinding.view.setVisibility(View.VISIBLE);
                    holder.mHeaderBinding.llFollowing.setVisibility(View.VISIBLE);
                }
            }
        // menu items are shifted by one because row 0 is the header
        } else if (drawerMenuList.get(position - 1).getTitle().equalsIgnoreCase(mContext.getString(R.string.manage_product))) {
            // The entry whose title equals the manage_product string, ignoring case, keeps its
            // current typeface family with BOLD added. For example, position 3 reads list index 2.
            holder.mChildBinding.Title.setTypeface(holder.mChildBinding.Title.getTypeface(), Typeface.BOLD);
            holder.mChildBinding.Title.setText(drawerMenuList.get(position - 1).getTitle());
            holder.mChildBinding.ivMenu.setImageResource(drawerMenuList.get(position - 1).getIcon());
        } else {
            // Other entries set only the title and icon, without touching the typeface.
            holder.mChildBinding.Title.setText(drawerMenuList.get(position - 1).getTitle());
            holder.mChildBinding.ivMenu.setImageResource(drawerMenuList.get(position - 1).getIcon());
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the header, so an empty menu list still yields one row.
        return drawerMenuList.size() + 1;
    }

    public BuyerDrawerAdapter(ArrayList<BuyerDrawerItem> drawerMenuList, Context mContext) {
        this.drawerMenuList = drawerMenuList;
        this.mContext = mContext;
        sessionManager = new SessionManager(mContext);
    }

    /**
     * Menu holders read this field at click time, so it must be set before the first menu tap but
     * may be set after the holders are created.
     */
    public void setOnItemClickLister(OnItemSelecteListener mListener) {
        this.mListener = mListener;
    }

    /**
     * A non-static inner class so its click handlers can reach the adapter's sessionManager,
     * mListener and abstract callbacks.
     */
    class DrawerViewHolder extends RecyclerView.ViewHolder {

        BuyerDrawerItemBinding mChildBinding;
        RawBuyerDrawerHeaderBinding mHeaderBinding;

        public DrawerViewHolder(RawBuyerDrawerHeaderBinding mHeaderBinding, int viewType) {
            super(mHeaderBinding.getRoot());
            if (viewType == TYPE_HEADER) {
                this.mHeaderBinding = mHeaderBinding;
            }
            // The guest flag is checked once, when the holder is created, not on each bind. A
            // header created for a guest has no profile tap handler.
            if (!sessionManager.getFlagFromKey("ic_guest_user")) {
                mHeaderBinding.llHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        OnProfileClicked(getAdapterPosition());
                    }
                });
            }

            // Header taps pass getAdapterPosition, which is 0 for the header, or
            // RecyclerView.NO_POSITION while the adapter has a pending update.
            mHeaderBinding.llFollowing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowingClick(DrawerViewHolder.this.getAdapterPosition());
                }
            });

            mHeaderBinding.llFollower.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFollowerClick(DrawerViewHolder.this.getAdapterPosition());
                }
            });
        }

        /**
         * The whole menu row is clickable. The position it passes includes the header offset, so
         * the first menu entry reports 1 and the listener must subtract 1 to index the menu list.
         */
        public DrawerViewHolder(BuyerDrawerItemBinding childBinding, int viewType) {
            super(childBinding.getRoot());
            if (viewType == TYPE_MENU) {
                this.mChildBinding = childBinding;
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mListener.onItemSelected(view, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemSelecteListener {
        void onItemSelected(View view, int position);
    }

    public abstract void OnProfileClicked(int currentPos);

    public abstract void onFollowerClick(int currentPos);

    /**
     * Only position 0 is the header, and every other position is a menu row. onCreateViewHolder
     * relies on this split to choose the layout.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_MENU;
        }
    }

    public abstract void onFollowingClick(int currentPos);

    /**
     * Rebinds only position 0, so new follow counts stored in SessionManager appear without
     * redrawing the menu rows.
     */
    public void follow_count() {
        notifyItemChanged(0);
    }
}
