/*
 * Exposes the TabLayout and ViewPager of fragment_buyer_dashboard as final fields inside a private
 * LinearLayout root. inflate builds the tree and bind verifies the root tag before the constructor
 * maps the two ids to slots 1 and 2. The dirty-flag methods only record whether a pass is pending;
 * executeBindings clears that state without touching the views.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;

public class FragmentBuyerDashboardBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sliding_tabs, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
    }

    @NonNull
    public final android.support.design.widget.TabLayout slidingTabs;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    /**
     * Every bit is set at start. hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags = -1;

    public FragmentBuyerDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 3 is the two ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root tag is cleared after mapping, since bind has already checked it.
        this.rootLayout.setTag(null);
        this.slidingTabs = (android.support.design.widget.TabLayout) bindings[1];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[2];
        // Stores this binding on the root view so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Held under the instance lock because executeBindings reads and resets the same field.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True between invalidateAll and the next executeBindings, for example right after the
            // constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id without storing it.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The reset happens in the same locked block as the read, so a concurrent
            // invalidateAll is either seen or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentBuyerDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBuyerDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attach choice pass straight through to DataBindingUtil for this layout.
        return android.databinding.DataBindingUtil.<FragmentBuyerDashboardBinding>inflate(inflater, R.layout.fragment_buyer_dashboard, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentBuyerDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBuyerDashboardBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached with no parent and hands the result to bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_buyer_dashboard, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentBuyerDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentBuyerDashboardBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // For example, a root tagged for a different layout fails here, and the exception shows
        // that tag.
        if (!"layout/fragment_buyer_dashboard_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentBuyerDashboardBinding(bindingComponent, view);
    }

}
