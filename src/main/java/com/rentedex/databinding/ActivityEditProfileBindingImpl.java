/*
 * Concrete edit-profile binding built on the abstract parent: a six-slot view array is mapped
 * once, five entries go up to the parent's final fields and the root LinearLayout stays here. With
 * no variables in the layout, invalidation, pending checks, the lifecycle owner and binding passes
 * only involve the toolbar child.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Six slots: root, toolbar include, then the four id'd views in the order listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 2);
        sViewsWithIds.put(R.id.etName, 3);
        sViewsWithIds.put(R.id.etEmail, 4);
        sViewsWithIds.put(R.id.btnSave, 5);
    }

    public ActivityEditProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Mapping happens in the this(...) argument because Java allows no statement before a
        // constructor call, and the parent needs the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityEditProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are pulled by slot: 5 is btnSave, 4 etEmail, 3 etName, 1 the toolbar binding,
        // 2 ivProfile.
        super(bindingComponent, root, 1, (TButton) bindings[5], (TEditText) bindings[4], (TEditText) bindings[3], (ToolbarBinding) bindings[1], (ImageView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The parent has already assigned included, so the invalidation can reach the toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 (0x2) lies above local field 0's bit and means refresh everything.
            mDirtyFlags = 0x2L;
        }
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
        // Falls back to the toolbar's state when this binding has no dirty bits.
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

    /**
     * Example: BR._all for local field 0 ORs in 0x1 and returns true; any other field id changes
     * nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings, in field order.
        if (fieldId == BR._all) {
            synchronized (this) {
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
        // The pass consists only of running the toolbar binding.
        executeBindingsOn(included);
    }
}
