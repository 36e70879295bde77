/*
 * Binds the seller signup layout. One pass over the view tree fills an 18-slot array, and the
 * private constructor hands each slot, cast to its view type, to the SellerSignupBinding
 * constructor. The binding then clears the tag on llSeller, attaches itself to the root and marks
 * itself dirty. Rebinds change no views and only reset the dirty flag, because no variables or
 * observed fields are declared.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rentedex.R;

/**
 * Binding for the default signup layout; it differs from ArImpl only in the contact fields, where the
 * code comes before the number.
 */
public class SellerSignupBindingImpl extends SellerSignupBinding {

    /**
     * Null: no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to an array slot from 1 to 17. Slot 0 is left for the root, so the array
     * needs 18 entries.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlStoreName, 1);
        sViewsWithIds.put(R.id.etStoreName, 2);
        sViewsWithIds.put(R.id.ivSellerProfile, 3);
        sViewsWithIds.put(R.id.tlSellerName, 4);
        sViewsWithIds.put(R.id.etSellerName, 5);
        sViewsWithIds.put(R.id.tlEmail, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.img_validity, 8);
        // The password fields take slots 9 and 10, so the contact code moves to 11 and 12, contact
        // to 13 and 14, and the spinner to 15.
        sViewsWithIds.put(R.id.tlPassword, 9);
        sViewsWithIds.put(R.id.etPassword, 10);
        sViewsWithIds.put(R.id.tlContactCode, 11);
        sViewsWithIds.put(R.id.etContactCode, 12);
        sViewsWithIds.put(R.id.tlContact, 13);
        sViewsWithIds.put(R.id.etContact, 14);
        sViewsWithIds.put(R.id.spinnerCity, 15);
        sViewsWithIds.put(R.id.tvSellerTerms, 16);
        sViewsWithIds.put(R.id.btnSellerRegister, 17);
    }

    /**
     * -1 sets every bit, so the binding is pending before invalidateAll narrows the flag to 0x1.
     */
    private long mDirtyFlags = -1;

    public SellerSignupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument of this(...), so every view is found before the
        // superclass constructor receives it. The size 18 must exceed the highest slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    /**
     * Argument order follows the SellerSignupBinding constructor, not slot order. The button from
     * slot 17 comes first, then the edit texts from slots 14, 12, 7, 10, 5 and 2, then the images
     * from 8 and 3.
     */
    private SellerSignupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.rentedex.widgets.TButton) bindings[17]
                , (com.rentedex.widgets.TEditText) bindings[14]
                , (com.rentedex.widgets.TEditText) bindings[12]
                , (com.rentedex.widgets.TEditText) bindings[7]
                , (com.rentedex.widgets.TEditText) bindings[10]
                , (com.rentedex.widgets.TEditText) bindings[5]
                , (com.rentedex.widgets.TEditText) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.support.v4.widget.NestedScrollView) bindings[0]
                , (android.support.v7.widget.AppCompatSpinner) bindings[15]
                , (android.support.design.widget.TextInputLayout) bindings[13]
                , (android.support.design.widget.TextInputLayout) bindings[11]
                , (android.support.design.widget.TextInputLayout) bindings[6]
                , (android.support.design.widget.TextInputLayout) bindings[9]
                , (android.support.design.widget.TextInputLayout) bindings[4]
                , (android.support.design.widget.TextInputLayout) bindings[1]
                , (com.rentedex.widgets.TTextView) bindings[16]
        );
        // Clears the plain tag on llSeller, a superclass field, before setRootTag stores this
        // binding on the root view.
        this.llSeller.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setting bit 0 under the lock before requestRebind means the scheduled pass sees pending
        // work.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as invalidateAll and executeBindings, so a flag written on another
        // thread is visible here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id but stores nothing, because no variable field exists.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, since super was given a count of 0, so no change triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. An invalidateAll that comes after this
        // step sets the flag again and schedules a new pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
