/*
 * RecyclerView adapter for the seller navigation drawer. It lays out rows like the buyer drawer: a
 * header at row 0 from the seller header layout, and then one menu row per drawerMenuList entry
 * using the shared buyer_drawer_item layout. The menu list is indexed at position minus one, and
 * the count is the list size plus one. The header always shows the session user's name, email and
 * circular profile image, with no guest branch. Subclasses handle header taps through
 * OnProfileClicked. Menu taps go to the listener set with setOnItemClickLister, which must be set
 * before a menu row is tapped.
 */
package com.rentedex.ui.dashboard.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.rentedex.R;
import com.rentedex.databinding.BuyerDrawerItemBinding;
import com.rentedex.databinding.RawSellerDrawerHeaderBinding;
import com.rentedex.ui.dashboard.pojo.BuyerDrawerItem;
import com.rentedex.utility.SessionManager;

import java.util.ArrayList;

public abstract class SellerDrawerAdapter extends RecyclerView.Adapter<SellerDrawerAdapter.DrawerViewHolder> {
    private ArrayList<BuyerDrawerItem> drawerMenuList;
    public Context mContext;
    private OnItemSelecteListener mListener;
    /**
     * Overwritten with whichever holder was bound last.
     */
    DrawerViewHolder holder;
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_MENU = 1;
    /**
     * Built in the constructor from mContext and queried on every header bind.
     */
    SessionManager sessionManager;

    @Override
    public DrawerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DrawerViewHolder drawerViewHolder;
        // The view type selects the layout and holder constructor, so each holder has only the
        // matching binding non-null.
        if (viewType == TYPE_HEADER) {
            RawSellerDrawerHeaderBinding mHeaderBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.raw_seller_drawer_header, parent, false);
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
        if (position == 0) {
                // There is no guest check here: the result of getUser() is used directly, so the
                // session must hold a user whenever the header binds.
                holder.mHeaderBinding.tvUserName.setText(sessionManager.getUser().getFullname());
                holder.mHeaderBinding.tvEmail.setText(sessionManager.getUser().getEmail());
                // Glide shows the placeholder until the image loads and crops the result to a
                // circle.
                Glide.with(mContext)
                        .load(sessionManager.getUser().getProfile_image())
                        .apply(new RequestOptions().placeholder(R.drawable.ic_circle_placeholder))
                        .apply(RequestOptions.circleCropTransform())
                        .into(holder.mHeaderBinding.ivProfileImage);
        } else{
            // menu items are shifted by one because row 0 is the header
            holder.mChildBinding.Title.setText(drawerMenuList.get(position-1).getTitle());
            holder.mChildBinding.ivMenu.setImageResource(drawerMenuList.get(position-1).getIcon());
        }
    }

    @Override
    public int getItemCount() {
        // Includes the header, so an empty menu list still shows the header row.
        return drawerMenuList.size() + 1;
    }

    public SellerDrawerAdapter(ArrayList<BuyerDrawerItem> drawerMenuList, Context mContext) {
        this.drawerMenuList = drawerMenuList;
        this.mContext = mContext;
        sessionManager=new SessionManager(mContext);
    }

    /**
     * Menu holders read this at click time.
     */
    public void setOnItemClickLister(OnItemSelecteListener mListener) {
        this.mListener = mListener;
    }

    class DrawerViewHolder extends RecyclerView.ViewHolder {

        BuyerDrawerItemBinding mChildBinding;
        RawSellerDrawerHeaderBinding mHeaderBinding;

        public DrawerViewHolder(RawSellerDrawerHeaderBinding mHeaderBinding, int viewType) {
            super(mHeaderBinding.getRoot());
            if (viewType == TYPE_HEADER) {
                this.mHeaderBinding = mHeaderBinding;
            }
            // Only the header's profile block gets a tap handler, and it reports the adapter
            // position, normally 0.
            if(viewType==TYPE_HEADER){
            mHeaderBinding.llProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    OnProfileClicked(getAdapterPosition());
                }
            });}
        }

        /**
         * Menu row taps report the adapter position including the header offset, so subtract 1
         * before indexing drawerMenuList.
         */
        public DrawerViewHolder(BuyerDrawerItemBinding childBinding, int viewType) {
            super(childBinding.getRoot());
            if (viewType ==TYPE_MENU) {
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
    /**
     * Position 0 is the header and every later position is a menu row, which decides the layout
     * chosen in onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEADER;
        } else {
            return TYPE_MENU;
        }
    }
}
