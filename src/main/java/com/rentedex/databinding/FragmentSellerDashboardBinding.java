/*
 * Gives typed access to the views of the seller dashboard layout: four counter texts for products,
 * followers, WhatsApp and rating, then a swipe-to-refresh container holding a news feed
 * RecyclerView and a not-found text, all under a LinearLayout root. The static inflate and bind
 * methods hand the layout id to DataBindingUtil, which constructs this class. The constructor maps
 * the whole tree once, assigns the seven public fields and marks a rebind as pending. No data is
 * bound, so a rebind pass only clears the dirty flag, and callers fill the views themselves
 * through these fields.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class FragmentSellerDashboardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * The feed list; its adapter and layout manager are left for the caller to set.
     */
    @NonNull
    public final RecyclerView rvNewsFeed;
    @NonNull
    public final SwipeRefreshLayout swipeView;
    @NonNull
    public final TTextView tvDataNotFound;
    /**
     * The four counters are plain TTextViews; this class writes no text into them.
     */
    @NonNull
    public final TTextView tvFollowerCount;
    @NonNull
    public final TTextView tvProductCount;
    @NonNull
    public final TTextView tvRating;
    @NonNull
    public final TTextView tvWhatsappCount;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit set at first, so a rebind counts as pending even before invalidateAll sets the
     * value to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots follow the order below, product count 1 through rating 4 and the swipe container,
        // feed and not-found text at 5 to 7; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvProductCount, 1);
        sViewsWithIds.put(R.id.tvFollowerCount, 2);
        sViewsWithIds.put(R.id.tvWhatsappCount, 3);
        sViewsWithIds.put(R.id.tvRating, 4);
        sViewsWithIds.put(R.id.swipeView, 5);
        sViewsWithIds.put(R.id.rvNewsFeed, 6);
        sViewsWithIds.put(R.id.tvDataNotFound, 7);
    }

    public FragmentSellerDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Array length 8 is seven ids plus the root slot; for example bindings[6] is the
        // RecyclerView, and a mismatched view type there would throw ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.rvNewsFeed = (RecyclerView) bindings[6];
        this.swipeView = (SwipeRefreshLayout) bindings[5];
        this.tvDataNotFound = (TTextView) bindings[7];
        this.tvFollowerCount = (TTextView) bindings[2];
        this.tvProductCount = (TTextView) bindings[1];
        this.tvRating = (TTextView) bindings[4];
        this.tvWhatsappCount = (TTextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's layout marker tag once mapping is done.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps reads and writes of mDirtyFlags consistent across threads; requestRebind
        // runs after the lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or any invalidateAll until the next executeBindings clears the
        // flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are held, so any id is accepted and the value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so false is returned and no rebind is scheduled.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The rebind has no expressions to apply, so it only resets the flags, which turns
        // hasPendingBindings false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSellerDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSellerDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_seller_dashboard, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSellerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSellerDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and no attaching, the returned root is not in any view tree until the
        // caller adds it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_seller_dashboard, null, false, component);
    }

    @NonNull
    public static FragmentSellerDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSellerDashboardBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast expects a view inflated from fragment_seller_dashboard.
        return (FragmentSellerDashboardBinding) bind(component, view, R.layout.fragment_seller_dashboard);
    }
}
