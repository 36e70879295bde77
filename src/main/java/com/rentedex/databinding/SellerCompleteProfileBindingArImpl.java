/*
 * Concrete binding for one variant of the seller complete-profile layout. The public constructor
 * maps the view tree into a 15-slot array, and the private constructor casts each slot into the
 * order the base constructor expects. Afterwards the root tag is cleared and the binding is marked
 * dirty. Because the layout has no variables, the dirty-flag methods only report and clear whether
 * a rebind is pending.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rentedex.R;

public class SellerCompleteProfileBindingArImpl extends SellerCompleteProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // In this variant tlContact and etContact take slots 9 and 10, and tlContactCode and
        // etContactCode take slots 11 and 12. The constructor's casts have to use these same
        // numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlStoreName, 1);
        sViewsWithIds.put(R.id.etStoreName, 2);
        sViewsWithIds.put(R.id.ivSellerProfile, 3);
        sViewsWithIds.put(R.id.tlSellerName, 4);
        sViewsWithIds.put(R.id.etSellerName, 5);
        sViewsWithIds.put(R.id.tlEmail, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.img_validity, 8);
        sViewsWithIds.put(R.id.tlContact, 9);
        sViewsWithIds.put(R.id.etContact, 10);
        sViewsWithIds.put(R.id.tlContactCode, 11);
        sViewsWithIds.put(R.id.etContactCode, 12);
        sViewsWithIds.put(R.id.spinnerCity, 13);
        sViewsWithIds.put(R.id.btnSubmitSeller, 14);
    }

    /**
     * Starts as all ones and is reset to 0x1 by invalidateAll at the end of construction.
     */
    private long mDirtyFlags = -1;

    /**
     * mapBindings runs before any constructor body, so its array can be passed straight to the
     * private constructor.
     */
    public SellerCompleteProfileBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * The array has the root in slot 0 plus 14 mapped IDs. For example, etContact comes from
     * bindings[10] and etContactCode from bindings[12], following the ID table above.
     */
    private SellerCompleteProfileBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.rentedex.widgets.TButton) bindings[14]
                , (com.rentedex.widgets.TEditText) bindings[10]
                , (com.rentedex.widgets.TEditText) bindings[12]
                , (com.rentedex.widgets.TEditText) bindings[7]
                , (com.rentedex.widgets.TEditText) bindings[5]
                , (com.rentedex.widgets.TEditText) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.support.v7.widget.AppCompatSpinner) bindings[13]
                , (android.support.design.widget.TextInputLayout) bindings[9]
                , (android.support.design.widget.TextInputLayout) bindings[11]
                , (android.support.design.widget.TextInputLayout) bindings[6]
                , (android.support.design.widget.TextInputLayout) bindings[4]
                , (android.support.design.widget.TextInputLayout) bindings[1]
        );
        // llSeller is the root in slot 0. Its layout tag is cleared once the mapping is done.
        this.llSeller.setTag(null);
        // Links this binding to the root so the library can find it again from that view.
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    /**
     * Sets the one dirty bit under the lock and then asks for executeBindings to run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variables exist, so every ID is reported as accepted and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observables are tracked, so a change never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags together under the lock. The views are not touched.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
