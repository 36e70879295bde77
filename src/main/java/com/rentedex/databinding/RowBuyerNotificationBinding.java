/*
 * Wraps an inflated row_buyer_notification layout and exposes its two text views, tvDate and
 * tvNotification, as public fields. The constructor maps the tree with the static id-to-slot
 * table, marks everything dirty and requests a rebind. executeBindings only clears that dirty
 * state, so text is set by callers through the fields. Instances come from the inflate overloads
 * or from bind, which wraps an existing view only if its tag matches this layout's marker.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class RowBuyerNotificationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TTextView tvDate;
    @NonNull
    public final TTextView tvNotification;

    static {
        sIncludes = null;
        // Slot 0 is taken by the root, so the two ids land in slots 1 and 2, and the constructor
        // asks for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDate, 1);
        sViewsWithIds.put(R.id.tvNotification, 2);
    }

    public RowBuyerNotificationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nonzero means pending; -1 covers every bit until invalidateAll sets it to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind matched; setRootTag below then stores the binding
        // itself on the root.
        this.mboundView0.setTag(null);
        this.tvDate = (TTextView) bindings[1];
        // The indices used in these casts must stay in step with the put calls in the static
        // block.
        this.tvNotification = (TTextView) bindings[2];
        setRootTag(root);
        // Placed after all fields are assigned, so the requested rebind runs against a complete
        // object.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Synchronized with executeBindings and hasPendingBindings, which read and reset the
            // same flags.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings call zeroes the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Holds no variable and answers true for every id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Zeroing the flags is the only work done here.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowBuyerNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBuyerNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The binding is created by DataBindingUtil for the given parent and attach choice.
        return DataBindingUtil.inflate(inflater, R.layout.row_buyer_notification, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowBuyerNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBuyerNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent, so no parent layout params are applied to the root before bind
        // checks its tag.
        return bind(inflater.inflate(R.layout.row_buyer_notification, null, false), bindingComponent);
    }

    @NonNull
    public static RowBuyerNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowBuyerNotificationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal makes a null tag fail instead of throwing a
        // NullPointerException; any mismatch ends in the RuntimeException below.
        if ("layout/row_buyer_notification_0".equals(view.getTag())) {
            return new RowBuyerNotificationBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }
}
