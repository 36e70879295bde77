/*
 * Exposes the views of the raw_buyer_drawer_header layout as public final fields and provides
 * static factories that inflate or bind that layout. The class is abstract.
 * RawBuyerDrawerHeaderBindingImpl and RawBuyerDrawerHeaderBindingArImpl in this package locate the
 * views and pass them up through the protected constructor. Callers then read ivProfileImage,
 * tvUserName, tvEmail and the follower and following views directly instead of calling
 * findViewById. Each inflate or bind overload that lacks a DataBindingComponent supplies
 * DataBindingUtil.getDefaultComponent() and delegates to the overload that takes one.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public abstract class RawBuyerDrawerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivProfileImage;
    @NonNull
    public final LinearLayout layoutFollowFollowing;
    @NonNull
    public final LinearLayout llFollower;
    @NonNull
    public final LinearLayout llFollowing;
    @NonNull
    public final LinearLayout llHeader;
    @NonNull
    public final TTextView tvEmail;
    @NonNull
    public final TTextView tvFollowerCount;
    @NonNull
    public final TTextView tvFollowingCount;
    @NonNull
    public final TTextView tvUserName;
    @NonNull
    public final View view;

    /**
     * Takes views a subclass has already resolved. The order of the view parameters is fixed here,
     * so each subclass must cast its bindings slots into exactly this order. localFieldCount is
     * the number of observable fields the base class tracks for change notifications.
     */
    protected RawBuyerDrawerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, ImageView ivProfileImage, LinearLayout layoutFollowFollowing, LinearLayout llFollower, LinearLayout llFollowing, LinearLayout llHeader, TTextView tvEmail, TTextView tvFollowerCount, TTextView tvFollowingCount, TTextView tvUserName, View view) {
        super(bindingComponent, root, localFieldCount);
        this.ivProfileImage = ivProfileImage;
        this.layoutFollowFollowing = layoutFollowFollowing;
        this.llFollower = llFollower;
        this.llFollowing = llFollowing;
        this.llHeader = llHeader;
        this.tvEmail = tvEmail;
        this.tvFollowerCount = tvFollowerCount;
        this.tvFollowingCount = tvFollowingCount;
        this.tvUserName = tvUserName;
        this.view = view;
    }

    @NonNull
    public static RawBuyerDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawBuyerDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is true, the inflated tree is added to root. When it is false, root
        // only supplies layout parameters, and a null root gives none.
        return DataBindingUtil.inflate(inflater, R.layout.raw_buyer_drawer_header, root, attachToRoot, component);
    }

    @NonNull
    public static RawBuyerDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawBuyerDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and does not attach, so the returned root has no container
        // layout parameters until the caller adds it somewhere.
        return DataBindingUtil.inflate(inflater, R.layout.raw_buyer_drawer_header, null, false, component);
    }

    @NonNull
    public static RawBuyerDrawerHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawBuyerDrawerHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds a view tree that already holds this layout. The cast relies on the view having
        // been inflated from raw_buyer_drawer_header.
        return (RawBuyerDrawerHeaderBinding) bind(component, view, R.layout.raw_buyer_drawer_header);
    }
}
