/*
 * Concrete buyer dashboard binding. It fills five slots from the inflated tree, hands the drawer,
 * the app bar include, the navigation list and the recycler to the base constructor, and keeps the
 * content layout privately. A toolbar-style dirty scheme applies: invalidateAll sets 2, an app bar
 * change ORs in 0x1, and executeBindings resets the flags and rebinds the app bar. It behaves
 * exactly like ActivityBuyerDashboardBindingArImpl.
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

public class ActivityBuyerDashboardBindingImpl extends ActivityBuyerDashboardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout contentLayout;
    private long mDirtyFlags;

    static {
        // The slot count 5 covers drawer 0, content layout 1, app bar 2, llNavigation 3 and
        // rvBuyerDashboard 4, and must match mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The app bar layout is included under the content layout in slot 1, and its binding goes
        // to slot 2.
        sIncludes.setIncludes(1, new String[]{"app_bar_home_screen"}, new int[]{2}, new int[]{R.layout.app_bar_home_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llNavigation, 3);
        sViewsWithIds.put(R.id.rvBuyerDashboard, 4);
    }

    public ActivityBuyerDashboardBindingImpl(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        // The slots are resolved first, because the superclass constructor call must be the first
        // statement of the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityBuyerDashboardBindingImpl.sIncludes, ActivityBuyerDashboardBindingImpl.sViewsWithIds));
    }

    private ActivityBuyerDashboardBindingImpl(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 1, (DrawerLayout)bindings[0], (AppBarHomeScreenBinding)bindings[2], (LinearLayout)bindings[3], (RecyclerView)bindings[4]);
        this.mDirtyFlags = -1L;
        // Clears the mapping tags on the views this class itself holds, before root is tagged with
        // this binding.
        this.drawerLayout.setTag(null);
        this.contentLayout = (LinearLayout)bindings[1];
        this.contentLayout.setTag(null);
        this.setRootTag(root);
        // Called last, after include is set by the superclass, because invalidateAll dereferences
        // it.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending 0x1 with the full-invalidate value 2.
            this.mDirtyFlags = 2L;
        }
        this.include.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work if only the app bar has changes queued.
        if (this.include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0, the app bar binding, is tracked; other ids return false.
        switch (localFieldId) {
            case 0: {
                return this.onChangeInclude((AppBarHomeScreenBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeInclude(final AppBarHomeScreenBinding include, final int fieldId) {
        // Only whole-object change events set the 0x1 bit.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Swaps the flags to 0 while holding the lock, so updates that arrive mid-rebind are
            // not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The app bar is the only thing rebound; this layout has no variables.
        this.executeBindingsOn(this.include);
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Any id and value are accepted by returning true, and nothing is stored.
        return true;
    }
}
