/*
 * Binds the buyer notification screen, which holds a toolbar include, a swipe-to-refresh
 * container, a list and a text view. mapBindings fills five slots from the inflated tree, the
 * constructor copies them into fields, and the included toolbar binding is the only thing watched
 * for changes. Dirty bits set by invalidateAll or by a toolbar change are cleared in
 * executeBindings, which then rebinds the toolbar. The static factories all end in bind, which
 * checks the root's layout tag.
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
import android.widget.RelativeLayout;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class ActivityBuyerNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rvNotification;
    @NonNull
    public final SwipeRefreshLayout swipeView;
    @NonNull
    public final TTextView tvDataNotFound;
    private long mDirtyFlags;

    static {
        // Five slots: root 0, toolbar include 1, then swipe_view 2, rvNotification 3 and
        // tvDataNotFound 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The toolbar is included under the root in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_view, 2);
        sViewsWithIds.put(R.id.rvNotification, 3);
        sViewsWithIds.put(R.id.tvDataNotFound, 4);
    }

    public ActivityBuyerNotificationBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // One local field, number 0, is the included toolbar binding.
        super(bindingComponent, root, 1);
        // All bits are set during construction until invalidateAll replaces them with 2.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, ActivityBuyerNotificationBinding.sIncludes, ActivityBuyerNotificationBinding.sViewsWithIds);
        this.included = (ToolbarBinding) bindings[1];
        // Makes this binding the container of the toolbar binding.
        this.setContainedBinding(this.included);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings matched on the root; setRootTag then records this binding on
        // it.
        this.rootLayout.setTag(null);
        this.rvNotification = (RecyclerView) bindings[3];
        this.swipeView = (SwipeRefreshLayout) bindings[2];
        this.tvDataNotFound = (TTextView) bindings[4];
        this.setRootTag(root);
        // Must follow the assignment of included, which invalidateAll dereferences.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the full-invalidate bit 0x2 and discards any pending 0x1.
            this.mDirtyFlags = 2L;
        }
        // Invalidates the toolbar too, so both bindings rebind.
        this.included.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks this binding's own flags while holding the lock that writers take.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // The toolbar's pending work counts as pending work here.
        if (this.included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner.
        this.included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Only local field 0 (the toolbar) exists; other ids report no change.
        switch (localFieldId) {
            case 0: {
                return this.onChangeIncluded((ToolbarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeIncluded(final ToolbarBinding included, final int fieldId) {
        // Only whole-object changes set bit 0x1; for example, flags 0 become 1 and request a
        // rebind pass.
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
            dirtyFlags = this.mDirtyFlags;
            // Resets under the lock so changes during the rebind are kept for the next pass.
            this.mDirtyFlags = 0L;
        }
        // Rebinding the included toolbar is the whole job, since no values are bound on this
        // layout.
        this.executeBindingsOn(this.included);
    }

    @NonNull
    public static ActivityBuyerNotificationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBuyerNotificationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_buyer_notification, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityBuyerNotificationBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBuyerNotificationBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        // Inflates unattached and routes through bind, so the tag check still runs.
        return bind(inflater.inflate(R.layout.activity_buyer_notification, null, false), component);
    }

    @NonNull
    public static ActivityBuyerNotificationBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBuyerNotificationBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // Only a root tagged with this layout name is accepted; any other tag throws.
        if ("layout/activity_buyer_notification_0".equals(view.getTag())) {
            return new ActivityBuyerNotificationBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for any id without storing the value.
        return true;
    }
}
