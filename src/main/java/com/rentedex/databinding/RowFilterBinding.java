/*
 * Wraps an inflated row_filter layout and exposes its single title text view, tvTitle, while the
 * outer LinearLayout stays private. The constructor maps the tree once, using a one-entry id
 * table, then flags the binding dirty and requests a rebind. executeBindings does nothing but
 * clear that flag. The inflate overloads load the layout, and bind wraps an existing view after
 * checking that its tag matches this layout's marker.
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

public class RowFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TTextView tvTitle;

    static {
        sIncludes = null;
        // tvTitle takes slot 1 because slot 0 holds the root, so the constructor needs 2 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
    }

    public RowFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll, called last, sets it to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag that bind looked for; setRootTag then ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.tvTitle = (TTextView) bindings[1];
        setRootTag(root);
        // Runs after tvTitle is assigned, so the rebind it requests sees every field set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The lock orders this write against executeBindings, which resets the same field;
            // requestRebind is called outside it.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag value, such as the 1 set at construction, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Saves nothing and returns true for whatever id is given.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Only resets the flags to 0; no view is updated.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates under the given parent, and DataBindingUtil builds and returns this binding for
        // the layout.
        return DataBindingUtil.inflate(inflater, R.layout.row_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root receives no layout params from a parent; bind then verifies
        // its tag.
        return bind(inflater.inflate(R.layout.row_filter, null, false), bindingComponent);
    }

    @NonNull
    public static RowFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, fails the literal-first equals and leads to the
        // exception below.
        if ("layout/row_filter_0".equals(view.getTag())) {
            return new RowFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this always reports no change.
        return false;
    }
}
