/*
 * Wraps an inflated row_add_stock layout and exposes six of its child views as typed public
 * fields, so callers reach them without findViewById. The constructor maps the view tree once,
 * using the static id-to-slot table. It then marks the binding dirty and requests a rebind.
 * executeBindings only clears that dirty state, because no view values are set here. Instances
 * come from the inflate overloads, which load the layout, or from bind, which wraps an existing
 * view whose tag matches the layout marker.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TEditText;
import com.rentedex.widgets.TTextView;

public class RowAddStockBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TEditText etPrice;
    @NonNull
    public final TEditText etWeight;
    @NonNull
    public final ImageView ivDelete;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TextInputLayout tlPrice;
    @NonNull
    public final TextInputLayout tlProductName;
    @NonNull
    public final TTextView tvItemNo;

    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings returns. Slot 0 is the root,
        // so the ids take slots 1 to 6, and the constructor passes a size of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvItemNo, 1);
        sViewsWithIds.put(R.id.tlProductName, 2);
        sViewsWithIds.put(R.id.etWeight, 3);
        sViewsWithIds.put(R.id.tlPrice, 4);
        sViewsWithIds.put(R.id.etPrice, 5);
        sViewsWithIds.put(R.id.ivDelete, 6);
    }

    public RowAddStockBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Any nonzero value means bindings are pending. -1 sets every bit until invalidateAll, at
        // the end of construction, narrows it to 1.
        this.mDirtyFlags = -1;
        // Seven slots: the root at index 0 plus the six ids from sViewsWithIds. The casts below
        // rely on these indices matching the put calls above.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the plain layout marker tag that bind checked, before setRootTag stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.etPrice = (TEditText) bindings[5];
        this.etWeight = (TEditText) bindings[3];
        this.ivDelete = (ImageView) bindings[6];
        this.tlPrice = (TextInputLayout) bindings[4];
        this.tlProductName = (TextInputLayout) bindings[2];
        this.tvItemNo = (TTextView) bindings[1];
        setRootTag(root);
        // Called last, so any rebind it requests sees every field assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock keeps flag writes from interleaving with executeBindings on another thread.
        // requestRebind is called after the lock is released.
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true until executeBindings resets the flags to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Stores nothing and reports true for any variable id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting to 0 is the only effect, after which hasPendingBindings reports false.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowAddStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAddStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and returns the binding it creates for
        // this layout id.
        return DataBindingUtil.inflate(inflater, R.layout.row_add_stock, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowAddStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAddStockBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from one, then goes through
        // bind's tag check.
        return bind(inflater.inflate(R.layout.row_add_stock, null, false), bindingComponent);
    }

    @NonNull
    public static RowAddStockBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowAddStockBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Putting the literal first means a null tag also fails the check. A view from another
        // layout, or a root whose marker the constructor already cleared, is rejected with its tag
        // in the message.
        if ("layout/row_add_stock_0".equals(view.getTag())) {
            return new RowAddStockBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change ever triggers a rebind.
        return false;
    }
}
