/*
 * Concrete binding for a variant of the seller complete-profile layout. The public constructor
 * fills a 15-slot array through mapBindings. The private constructor casts each slot into the base
 * class's argument order, then clears the root tag and marks the binding dirty. With no layout
 * variables, the dirty-flag methods only report and clear whether a rebind is pending. In this
 * variant the contact-code pair comes before the contact pair in the ID table.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.rentedex.R;

public class SellerCompleteProfileBindingImpl extends SellerCompleteProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // tlContactCode and etContactCode take slots 9 and 10, and tlContact and etContact take 11
        // and 12. The casts in the private constructor have to match these numbers.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tlStoreName, 1);
        sViewsWithIds.put(R.id.etStoreName, 2);
        sViewsWithIds.put(R.id.ivSellerProfile, 3);
        sViewsWithIds.put(R.id.tlSellerName, 4);
        sViewsWithIds.put(R.id.etSellerName, 5);
        sViewsWithIds.put(R.id.tlEmail, 6);
        sViewsWithIds.put(R.id.etEmail, 7);
        sViewsWithIds.put(R.id.img_validity, 8);
        sViewsWithIds.put(R.id.tlContactCode, 9);
        sViewsWithIds.put(R.id.etContactCode, 10);
        sViewsWithIds.put(R.id.tlContact, 11);
        sViewsWithIds.put(R.id.etContact, 12);
        sViewsWithIds.put(R.id.spinnerCity, 13);
        sViewsWithIds.put(R.id.btnSubmitSeller, 14);
    }

    /**
     * All bits set at first. invalidateAll narrows it to 0x1 at the end of construction.
     */
    private long mDirtyFlags = -1;

    /**
     * The mapping happens in the argument to this(...) so that the array exists before the base
     * constructor receives the views.
     */
    public SellerCompleteProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 0 is the root and slots 1 to 14 come from the ID table. For example, etContact is read
     * from bindings[12] and etContactCode from bindings[10] to match that table.
     */
    private SellerCompleteProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.rentedex.widgets.TButton) bindings[14]
                , (com.rentedex.widgets.TEditText) bindings[12]
                , (com.rentedex.widgets.TEditText) bindings[10]
                , (com.rentedex.widgets.TEditText) bindings[7]
                , (com.rentedex.widgets.TEditText) bindings[5]
                , (com.rentedex.widgets.TEditText) bindings[2]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.support.v7.widget.AppCompatSpinner) bindings[13]
                , (android.support.design.widget.TextInputLayout) bindings[11]
                , (android.support.design.widget.TextInputLayout) bindings[9]
                , (android.support.design.widget.TextInputLayout) bindings[6]
                , (android.support.design.widget.TextInputLayout) bindings[4]
                , (android.support.design.widget.TextInputLayout) bindings[1]
        );
        // Clears the layout tag from the root now that the tree has been mapped.
        this.llSeller.setTag(null);
        // Links this binding to the root so the library can find it from that view later.
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    /**
     * Sets the dirty bit under the lock and schedules a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Stays true from construction until the first executeBindings.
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
     * The layout has no variables, so every ID is accepted and the value is ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Nothing is observed, so no field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the flags and zeroes them in one locked step. No view property is set.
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
