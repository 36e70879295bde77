/*
 * Gives direct access to the three password fields, their TextInputLayout wrappers and the change
 * button in fragment_change_password_buyer. The table pairs each wrapper with the edit text after
 * it in consecutive slots, and a RelativeLayout root sits at slot 0. inflate produces the tree,
 * bind checks its tag, and the constructor maps slots to fields and marks the binding dirty. No
 * data flows into these views: rebinding only clears the pending flag.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;

public class FragmentChangePasswordBuyerBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tlOldPassword, 1);
        sViewsWithIds.put(R.id.etOldPassword, 2);
        sViewsWithIds.put(R.id.tlnewPassword, 3);
        sViewsWithIds.put(R.id.etNewPassword, 4);
        sViewsWithIds.put(R.id.tlConfirmPassword, 5);
        sViewsWithIds.put(R.id.etConfirmPassword, 6);
        sViewsWithIds.put(R.id.btnChange, 7);
    }

    @NonNull
    public final TButton btnChange;
    @NonNull
    public final TEditText etConfirmPassword;
    @NonNull
    public final TEditText etNewPassword;
    @NonNull
    public final TEditText etOldPassword;
    @NonNull
    public final android.support.design.widget.TextInputLayout tlConfirmPassword;
    @NonNull
    public final android.support.design.widget.TextInputLayout tlOldPassword;
    @NonNull
    public final android.support.design.widget.TextInputLayout tlnewPassword;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * -1 sets every bit. Any nonzero value counts as a pending pass.
     */
    private long mDirtyFlags = -1;

    public FragmentChangePasswordBuyerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the seven ids plus the root. The highest slot read below is 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        // Each cast must match the widget type at that slot in the layout. A mismatch throws
        // ClassCastException here.
        this.btnChange = (TButton) bindings[7];
        this.etConfirmPassword = (TEditText) bindings[6];
        this.etNewPassword = (TEditText) bindings[4];
        this.etOldPassword = (TEditText) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root stays private, and its layout tag is cleared once bind has validated it.
        this.rootLayout.setTag(null);
        this.tlConfirmPassword = (android.support.design.widget.TextInputLayout) bindings[5];
        this.tlOldPassword = (android.support.design.widget.TextInputLayout) bindings[1];
        // The field keeps the lowercase "new" used in the tlnewPassword id, so a rename would have
        // to change both.
        this.tlnewPassword = (android.support.design.widget.TextInputLayout) bindings[3];
        // Links this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with executeBindings so the set and the reset never
            // interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // For example, this returns true after the constructor's invalidateAll, and false
                // after a pass.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so the switch has no cases and a rebind is never requested.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and keeps nothing, so setting a variable has no effect on the
        // fields.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing in the same locked block means only a later invalidateAll can make the
            // binding pending again.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentChangePasswordBuyerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBuyerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates this layout through DataBindingUtil, which uses the given parent and attach
        // choice.
        return android.databinding.DataBindingUtil.<FragmentChangePasswordBuyerBinding>inflate(inflater, R.layout.fragment_change_password_buyer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentChangePasswordBuyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBuyerBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable DataBindingComponent bindingComponent) {
        // Builds the tree with no parent, so nothing is attached, then validates it in bind.
        return bind(inflater.inflate(R.layout.fragment_change_password_buyer, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentChangePasswordBuyerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentChangePasswordBuyerBinding bind(@NonNull View view,
                                                          @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag differs, or is null, throws a RuntimeException that includes the tag it
        // saw.
        if (!"layout/fragment_change_password_buyer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentChangePasswordBuyerBinding(bindingComponent, view);
    }

}
