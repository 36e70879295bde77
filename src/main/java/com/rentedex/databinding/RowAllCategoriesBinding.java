/*
 * Wraps an inflated row_all_categories layout whose only mapped view is its outer LinearLayout,
 * kept private, so no child views are exposed to callers. The constructor maps that one root,
 * marks the binding dirty and requests a rebind. executeBindings then just clears the dirty flags,
 * since nothing is bound. Instances come from the inflate overloads or from bind, which accepts a
 * view only when its tag matches the layout marker.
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

public class RowAllCategoriesBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;

    public RowAllCategoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks every flag dirty until invalidateAll narrows it to 1.
        this.mDirtyFlags = -1;
        // A single slot, index 0, which holds the root.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag that bind checked; setRootTag then records this binding on the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Held so a concurrent executeBindings cannot interleave with this write.
            // requestRebind runs after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, such as the 1 left by the constructor, means a rebind is still
            // due.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Keeps no variable and returns true whatever id is passed.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only clears the flags; no view is touched.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowAllCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAllCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.row_all_categories, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAllCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then routes the root through bind so the same tag check
        // applies.
        return bind(inflater.inflate(R.layout.row_all_categories, null, false), bindingComponent);
    }

    @NonNull
    public static RowAllCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAllCategoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails this check and throws, so only a freshly inflated view of
        // this layout is accepted.
        if ("layout/row_all_categories_0".equals(view.getTag())) {
            return new RowAllCategoriesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change schedules a rebind.
        return false;
    }
}
