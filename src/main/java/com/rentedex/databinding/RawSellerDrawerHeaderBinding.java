/*
 * Exposes the views of the raw_seller_drawer_header layout as public final fields, namely a
 * profile image, a profile container and two text views. It also provides static factories that
 * inflate or bind the layout. The class is abstract. RawSellerDrawerHeaderBindingImpl and
 * RawSellerDrawerHeaderBindingArImpl resolve the views and pass them to the protected constructor.
 * Overloads that lack a DataBindingComponent use DataBindingUtil.getDefaultComponent() and
 * delegate to the overload that takes one.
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

public abstract class RawSellerDrawerHeaderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivProfileImage;
    @NonNull
    public final LinearLayout llProfile;
    @NonNull
    public final TTextView tvEmail;
    @NonNull
    public final TTextView tvUserName;

    /**
     * Subclasses must pass views in exactly this order: image, container, email, name. Both
     * subclasses in this package pass the root view as llProfile.
     */
    protected RawSellerDrawerHeaderBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, ImageView ivProfileImage, LinearLayout llProfile, TTextView tvEmail, TTextView tvUserName) {
        super(bindingComponent, root, localFieldCount);
        this.ivProfileImage = ivProfileImage;
        this.llProfile = llProfile;
        this.tvEmail = tvEmail;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static RawSellerDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawSellerDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the inflated tree is added to root or root only lends
        // layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.raw_seller_drawer_header, root, attachToRoot, component);
    }

    @NonNull
    public static RawSellerDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawSellerDrawerHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching.
        return DataBindingUtil.inflate(inflater, R.layout.raw_seller_drawer_header, null, false, component);
    }

    @NonNull
    public static RawSellerDrawerHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawSellerDrawerHeaderBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Binds an existing raw_seller_drawer_header tree. The cast depends on the view coming
        // from that layout.
        return (RawSellerDrawerHeaderBinding) bind(component, view, R.layout.raw_seller_drawer_header);
    }
}
