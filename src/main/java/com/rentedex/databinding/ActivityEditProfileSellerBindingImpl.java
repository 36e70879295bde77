/*
 * Binds the seller profile editing layout without any expressions. Its constructor maps the view
 * tree into nine slots: the root at 0, the toolbar include at 1 and the seven views with ids at 2
 * to 8. It then passes the typed slots to the parent's final fields. A long bitmask records
 * pending work. It is set by invalidateAll and onFieldChange and cleared by executeBindings, which
 * then runs the embedded toolbar's bindings. The mask is always touched under the instance lock.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;

public class ActivityEditProfileSellerBindingImpl extends ActivityEditProfileSellerBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first, so hasPendingBindings is true before any pass. Bit 0 belongs to
     * the toolbar and bit 1 to the layout.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares that the root holds a toolbar include whose binding fills slot 1, inflated from
        // R.layout.toolbar.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivSellerProfile, 2);
        sViewsWithIds.put(R.id.etStoreName, 3);
        sViewsWithIds.put(R.id.etSellerName, 4);
        sViewsWithIds.put(R.id.etEmail, 5);
        sViewsWithIds.put(R.id.etContact, 6);
        sViewsWithIds.put(R.id.spinnerCity, 7);
        sViewsWithIds.put(R.id.btnSubmitSeller, 8);
    }

    public ActivityEditProfileSellerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs in the this(...) argument so that the views exist before the parent
        // constructor needs them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileSellerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers must match sViewsWithIds. For example, etStoreName maps to 3 and so is
        // passed from bindings[3].
        super(bindingComponent, root, 1, (TButton) bindings[8], (TEditText) bindings[6], (TEditText) bindings[5], (TEditText) bindings[4], (TEditText) bindings[3], (ToolbarBinding) bindings[1], (ImageView) bindings[2], (AppCompatSpinner) bindings[7]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the toolbar binds right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind so the scheduled pass also finds it
        // dirty.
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
        // Checked outside the lock: a clean mask still reports pending while the toolbar has work.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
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
                // Shifting by localFieldId turns field 0 into bit 0x1.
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
        executeBindingsOn(included);
    }
}
