/*
 * Declares the buyer dashboard binding's view fields and the static ways to create it. The
 * concrete subclasses do the slot mapping and dirty tracking. The constructor takes views a
 * subclass has already resolved, and the inflate and bind methods hand off to the data binding
 * library, which picks the subclass for the layout.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rentedex.R;

public abstract class ActivityBuyerDashboardBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @Nullable
    public final AppBarHomeScreenBinding include;
    @NonNull
    public final LinearLayout llNavigation;
    @NonNull
    public final RecyclerView rvBuyerDashboard;

    protected ActivityBuyerDashboardBinding(@Nullable final DataBindingComponent bindingComponent, @Nullable final View root, final int localFieldCount, final DrawerLayout drawerLayout, final AppBarHomeScreenBinding include, final LinearLayout llNavigation, final RecyclerView rvBuyerDashboard) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.include = include;
        // Registers the app bar include as a child binding as soon as it is assigned, so
        // subclasses do not have to.
        this.setContainedBinding(this.include);
        this.llNavigation = llNavigation;
        this.rvBuyerDashboard = rvBuyerDashboard;
    }

    @NonNull
    public static ActivityBuyerDashboardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBuyerDashboardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBuyerDashboardBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBuyerDashboardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_buyer_dashboard, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBuyerDashboardBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        // Inflates with no parent and without attaching it; the library then builds the binding
        // for the new view.
        return DataBindingUtil.inflate(inflater, R.layout.activity_buyer_dashboard, null, false, component);
    }

    @NonNull
    public static ActivityBuyerDashboardBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Delegates to ViewDataBinding's bind with the layout id. The library decides which
        // subclass to construct, and the cast relies on that result extending this class.
        return (ActivityBuyerDashboardBinding)bind(component, view, R.layout.activity_buyer_dashboard);
    }
}
