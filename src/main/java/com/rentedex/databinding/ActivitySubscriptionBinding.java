/*
 * Binds the subscription screen's two RecyclerViews, its not-found label and an included toolbar
 * to fields, using a five-slot array that mapBindings fills from the static id table. The
 * constructor nests the toolbar binding and calls invalidateAll. mDirtyFlags then tracks a full
 * invalidation or a toolbar change, and executeBindings clears those bits before running the
 * toolbar's bindings. Every static inflate and bind path ends in the constructor, after bind has
 * checked the root tag.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rentedex.widgets.TTextView;

public class ActivitySubscriptionBinding extends ViewDataBinding {

    /**
     * The include sits directly in the root LinearLayout in slot 0, and its binding fills slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slots 2 to 4: the subscription list, the not-found label and the bank-details
     * list.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final com.rentedex.databinding.ToolbarBinding included;
    @NonNull
    public final RecyclerView rvBankDetails;
    @NonNull
    public final RecyclerView rvSubscription;
    @NonNull
    public final TTextView tvDataNotFound;
    /**
     * 0x1 means the toolbar reported a change and 0x2 means a full invalidation. Starting at -1
     * keeps bindings pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{com.rentedex.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentedex.R.id.rvSubscription, 2);
        sViewsWithIds.put(com.rentedex.R.id.tvDataNotFound, 3);
        sViewsWithIds.put(com.rentedex.R.id.rvBankDetails, 4);
    }

    public ActivitySubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed local field, id 0, for the included toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.included = (com.rentedex.databinding.ToolbarBinding) bindings[1];
        // Makes the toolbar binding a child of this one so it rebinds through this binding.
        this.setContainedBinding(this.included);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's mapped tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        this.rvBankDetails = (RecyclerView) bindings[4];
        this.rvSubscription = (RecyclerView) bindings[2];
        this.tvDataNotFound = (TTextView) bindings[3];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the bits, so 0x3 becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the toolbar binding, so both rebind on the next pass.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending also when only the toolbar binding has unrun work.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding follows the same lifecycle owner as this one.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the toolbar binding; other ids report no change.
                return onChangeIncluded((com.rentedex.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncluded(com.rentedex.databinding.ToolbarBinding Included, int fieldId) {
        // For BR._all, flags 0x2 become 0x3 and true is returned; other field ids leave the flags
        // alone.
        if (fieldId == com.rentedex.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so no change is lost between
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs only the toolbar binding's pending work.
        executeBindingsOn(included);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySubscriptionBinding>inflate(inflater, com.rentedex.R.layout.activity_subscription, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then checks the tag through bind.
        return bind(inflater.inflate(com.rentedex.R.layout.activity_subscription, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A missing or foreign tag fails equals and throws a RuntimeException.
        if (!"layout/activity_subscription_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubscriptionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}
