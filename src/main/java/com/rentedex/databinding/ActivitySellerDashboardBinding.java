/*
 * Gives typed access to the seller dashboard layout's drawer, its included app bar binding and its
 * list, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Concrete subclasses fill the final fields through the protected constructor,
 * while callers get instances only through inflate or bind, which both go through DataBindingUtil
 * with the layout id activity_seller_dashboard.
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

import com.rentedex.R;

public abstract class ActivitySellerDashboardBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout drawerLayout;
    @Nullable
    public final AppBarHomeScreenBinding include;
    @NonNull
    public final RecyclerView rvSellerDashboard;

    protected ActivitySellerDashboardBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, DrawerLayout drawerLayout, AppBarHomeScreenBinding include, RecyclerView rvSellerDashboard) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.include = include;
        // Registering the included binding as a child sends its rebind requests to this binding,
        // which then runs them from its own executeBindings.
        setContainedBinding(this.include);
        this.rvSellerDashboard = rvSellerDashboard;
    }

    @NonNull
    public static ActivitySellerDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which is null unless one has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySellerDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_seller_dashboard, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySellerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySellerDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return DataBindingUtil.inflate(inflater, R.layout.activity_seller_dashboard, null, false, component);
    }

    @NonNull
    public static ActivitySellerDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySellerDashboardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view is the root of activity_seller_dashboard, because the
        // base bind looks up the binding by that layout id.
        return (ActivitySellerDashboardBinding) bind(component, view, R.layout.activity_seller_dashboard);
    }
}
