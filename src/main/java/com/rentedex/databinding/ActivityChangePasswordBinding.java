/*
 * Binds the change-password screen: an included toolbar binding, three password fields and a
 * submit button, each pulled out of a six-slot array built once in the constructor. After mapping,
 * the constructor links the toolbar binding as a child, clears the root's marker tag, stores this
 * binding on the root and forces a first pass. No variables are declared, so all dirty tracking
 * and execution concern the toolbar child only. The inflate and bind overloads supply the default
 * component or a null parent before handing off to DataBindingUtil.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;

public class ActivityChangePasswordBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TButton btnChange;
    @NonNull
    public final TEditText etConfirmPassword;
    @NonNull
    public final TEditText etNewPassword;
    @NonNull
    public final TEditText etOldPassword;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Slot 0 is the root, slot 1 the toolbar include, slots 2 to 5 the fields and button
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etOldPassword, 2);
        sViewsWithIds.put(R.id.etNewPassword, 3);
        sViewsWithIds.put(R.id.etConfirmPassword, 4);
        // The constructor's casts assume these exact slots, so an id moved here must move there
        // too.
        sViewsWithIds.put(R.id.btnChange, 5);
    }

    public ActivityChangePasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields, matching the single included binding.
        super(bindingComponent, root, 1);
        // One walk over the tree fills every slot, so the fields below never need a later view
        // lookup.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnChange = (TButton) bindings[5];
        this.etConfirmPassword = (TEditText) bindings[4];
        this.etNewPassword = (TEditText) bindings[3];
        this.etOldPassword = (TEditText) bindings[2];
        this.included = (ToolbarBinding) bindings[1];
        setContainedBinding(this.included);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bits and requests a rebind, so the toolbar child is bound on the first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One local field uses bit 0; bit 1 (0x2) marks a full refresh of this layout.
            mDirtyFlags = 0x2L;
        }
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is held only to read the flags; the child is asked after it is released.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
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
        // Any variable id is accepted and reported as set, but nothing is stored.
        return true;
    }

    /**
     * A BR._all notice on local field 0 ORs in 0x1 and returns true; a change to a single property
     * id returns false and marks nothing.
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
            // Clearing before the child pass keeps changes that arrive during it from being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching.
        return DataBindingUtil.inflate(inflater, R.layout.activity_change_password, null, false, component);
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when view is the root of activity_change_password.
        return (ActivityChangePasswordBinding) bind(component, view, R.layout.activity_change_password);
    }
}
