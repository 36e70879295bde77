/*
 * Binds the subscription-history screen's swipe-refresh container, history list, not-found label
 * and included toolbar to fields, from a five-slot array that mapBindings fills using the static
 * id table. The constructor nests the toolbar binding and then calls invalidateAll. mDirtyFlags
 * records a full invalidation or a toolbar change, and executeBindings clears those bits and runs
 * the toolbar's bindings. Each static inflate and bind path reaches the constructor only after
 * bind confirms the root tag names this layout.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.rentedex.widgets.TTextView;

public class ActivitySubscriptionHistoryBinding extends ViewDataBinding {

    /**
     * The toolbar include sits in the root LinearLayout in slot 0, and its binding goes to slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Ids map to slot 2 for the swipe container, slot 3 for the list and slot 4 for the not-found
     * label.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final com.rentedex.databinding.ToolbarBinding included;
    @NonNull
    public final RecyclerView rvSubscriptionHistory;
    @NonNull
    public final SwipeRefreshLayout swipeView;
    @NonNull
    public final TTextView tvDataNotFound;
    /**
     * 0x1 flags a toolbar change and 0x2 a full invalidation. The start value -1 sets every bit,
     * so hasPendingBindings returns true before the first bind.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{com.rentedex.R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentedex.R.id.swipe_view, 2);
        sViewsWithIds.put(com.rentedex.R.id.rvSubscriptionHistory, 3);
        sViewsWithIds.put(com.rentedex.R.id.tvDataNotFound, 4);
    }

    public ActivitySubscriptionHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, id 0, stands for the included toolbar binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.included = (com.rentedex.databinding.ToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained, so it is rebound together with this one.
        this.setContainedBinding(this.included);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the tag mapBindings used on the root; setRootTag then attaches this binding to it.
        this.mboundView0.setTag(null);
        this.rvSubscriptionHistory = (RecyclerView) bindings[3];
        this.swipeView = (SwipeRefreshLayout) bindings[2];
        this.tvDataNotFound = (TTextView) bindings[4];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the bits; for example, 0x1 becomes 0x2, because a full rebind covers a
            // toolbar change.
            mDirtyFlags = 0x2L;
        }
        // Pushes the invalidation down to the toolbar binding as well.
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
        // With the local bits clear, the toolbar binding alone can still make this return true.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the toolbar binding on the same lifecycle owner as this one.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0, the toolbar binding, is handled; other ids return false.
                return onChangeIncluded((com.rentedex.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncluded(com.rentedex.databinding.ToolbarBinding Included, int fieldId) {
        // Sets bit 0x1 only for a whole-object change, so flags 0x0 become 0x1; any other field id
        // returns false.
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
            // Taking and zeroing the bits in one locked step means a change during the bind sets
            // new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the toolbar binding's pending bindings run here.
        executeBindingsOn(included);
    }

    @NonNull
    public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent and attach flag go through to DataBindingUtil along with this layout's
        // resource id.
        return DataBindingUtil.<ActivitySubscriptionHistoryBinding>inflate(inflater, com.rentedex.R.layout.activity_subscription__history_, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then bind checks the root tag.
        return bind(inflater.inflate(com.rentedex.R.layout.activity_subscription__history_, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySubscriptionHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySubscriptionHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals and throws, so slots are never cast from another
        // layout.
        if (!"layout/activity_subscription__history__0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubscriptionHistoryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}
