/*
 * Binds the customer_camera_layout views, a camera button and a gallery button, both TTextView,
 * inside a LinearLayout root. Construction maps the tree once into a three-slot array and stores
 * the two buttons in public fields, which callers use directly. Binding state is a single dirty
 * flag that invalidateAll sets and executeBindings clears. Instances are obtained through the
 * inflate and bind factories, which pass this layout's resource id to DataBindingUtil.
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

public class CustomerCameraLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TTextView btnCamera;
    @NonNull
    public final TTextView btnGallery;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Guarded by this object's lock in every method that touches it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // btnCamera goes to slot 1 and btnGallery to slot 2; the root, which has no id here, fills
        // slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btnCamera, 1);
        sViewsWithIds.put(R.id.btnGallery, 2);
    }

    public CustomerCameraLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 3 covers the two mapped ids plus the root; a view id missing from the table is
        // not captured.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnCamera = (TTextView) bindings[1];
        this.btnGallery = (TTextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before the binding claims it through setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, after all fields are set, so a scheduled rebind never sees unassigned
        // views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Dirty is recorded as 0x1, and hasPendingBindings only checks for nonzero.
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns true; the value is discarded because no variables exist.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The only work is clearing the flag, since no expressions bind to these views.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomerCameraLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerCameraLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a parent and attachToRoot true, the inflated view is added to that parent.
        return DataBindingUtil.inflate(inflater, R.layout.customer_camera_layout, root, attachToRoot, component);
    }

    @NonNull
    public static CustomerCameraLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerCameraLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Detached inflation with no parent.
        return DataBindingUtil.inflate(inflater, R.layout.customer_camera_layout, null, false, component);
    }

    @NonNull
    public static CustomerCameraLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomerCameraLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Returns the binding for a view already inflated from customer_camera_layout.
        return (CustomerCameraLayoutBinding) bind(component, view, R.layout.customer_camera_layout);
    }
}
