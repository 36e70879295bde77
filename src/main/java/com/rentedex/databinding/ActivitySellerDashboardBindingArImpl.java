/*
 * Binds the seller dashboard layout to an ActivitySellerDashboardBinding that holds no variables,
 * so its only bind-time work is driving the included app bar binding. The public constructor walks
 * the view tree once to collect four slots, and the private one assigns them. After that,
 * invalidateAll, onFieldChange and executeBindings share mDirtyFlags under the instance lock. Each
 * lifecycle, invalidation and bind step is also forwarded to include.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rentedex.BR;
import com.rentedex.R;

public class ActivitySellerDashboardBindingArImpl extends ActivitySellerDashboardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView3;
    /**
     * Bit 0 marks the included binding as changed, and bit 1 means everything must be rebound.
     * Starting at -1 sets every bit until the constructor's invalidateAll narrows the value to
     * 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The LinearLayout in slot 3 holds one include of app_bar_home_screen, and that include's
        // binding lands in slot 1.
        sIncludes.setIncludes(3, new String[]{"app_bar_home_screen"}, new int[]{1}, new int[]{R.layout.app_bar_home_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvSellerDashboard, 2);
    }

    public ActivitySellerDashboardBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The view array must exist before the super call, because the parent's final fields are
        // set there. So it is built as an argument and handed to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivitySellerDashboardBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (DrawerLayout) bindings[0], (AppBarHomeScreenBinding) bindings[1], (RecyclerView) bindings[2]);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.drawerLayout.setTag(null);
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Scheduling a full bind here means the pass after construction runs executeBindings even
        // if nothing ever reports a change.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings, in field order.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }
}
