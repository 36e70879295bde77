/*
 * Maps the fields of the fragment_edit_profile_seller layout to final fields: store name, seller
 * name, email, contact code and contact number with their TextInputLayout wrappers, a profile
 * image, a validity image and a submit button. Unlike a private root, the RelativeLayout root is
 * exposed as llSeller. Callers obtain an instance through inflate or bind. The constructor fills
 * slots 0 to 13 from the id table and then marks a pass pending. executeBindings only clears that
 * flag, since no values are bound to the views.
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

public class FragmentEditProfileSellerBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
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
        sViewsWithIds.put(R.id.btnSubmitSeller, 13);
    }

    @NonNull
    public final TButton btnSubmitSeller;
    @NonNull
    public final TEditText etContact;
    @NonNull
    public final TEditText etContactCode;
    @NonNull
    public final TEditText etEmail;
    @NonNull
    public final TEditText etSellerName;
    @NonNull
    public final TEditText etStoreName;
    @NonNull
    public final android.widget.ImageView imgValidity;
    @NonNull
    public final android.widget.ImageView ivSellerProfile;
    @NonNull
    public final android.widget.RelativeLayout llSeller;
    @NonNull
    public final android.support.design.widget.TextInputLayout tlContact;
    @NonNull
    public final android.support.design.widget.TextInputLayout tlContactCode;
    @NonNull
    public final android.support.design.widget.TextInputLayout tlEmail;
    @NonNull
    public final android.support.design.widget.TextInputLayout tlSellerName;
    @NonNull
    public final android.support.design.widget.TextInputLayout tlStoreName;
    /**
     * Starts with every bit set. Any nonzero value means a pass is owed.
     */
    private long mDirtyFlags = -1;

    public FragmentEditProfileSellerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 14 is the thirteen ids plus the root in slot 0. The highest slot read below is
        // 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // Each cast depends on the widget type at that slot in the layout. Changing a widget's
        // type in the XML without changing it here throws ClassCastException.
        this.btnSubmitSeller = (TButton) bindings[13];
        this.etContact = (TEditText) bindings[12];
        this.etContactCode = (TEditText) bindings[10];
        this.etEmail = (TEditText) bindings[7];
        this.etSellerName = (TEditText) bindings[5];
        this.etStoreName = (TEditText) bindings[2];
        this.imgValidity = (android.widget.ImageView) bindings[8];
        this.ivSellerProfile = (android.widget.ImageView) bindings[3];
        // Slot 0 is the root. Here it is public, so callers can use llSeller as the container of
        // the whole form.
        this.llSeller = (android.widget.RelativeLayout) bindings[0];
        // The root tag is cleared after mapping, since bind has already checked it.
        this.llSeller.setTag(null);
        this.tlContact = (android.support.design.widget.TextInputLayout) bindings[11];
        this.tlContactCode = (android.support.design.widget.TextInputLayout) bindings[9];
        this.tlEmail = (android.support.design.widget.TextInputLayout) bindings[6];
        this.tlSellerName = (android.support.design.widget.TextInputLayout) bindings[4];
        this.tlStoreName = (android.support.design.widget.TextInputLayout) bindings[1];
        // Ties this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The write is done under the lock that executeBindings also takes, so a reset and a
            // new invalidation cannot interleave.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, this returns true right after construction, and false once
            // executeBindings has zeroed the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can trigger a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id but keeps nothing, so the views receive no data
        // through this call.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared in one locked step. No view is updated in the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentEditProfileSellerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileSellerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses DataBindingUtil with this layout, so the given parent supplies layout params and
        // attachToRoot decides whether the tree is added to it.
        return android.databinding.DataBindingUtil.<FragmentEditProfileSellerBinding>inflate(inflater, R.layout.fragment_edit_profile_seller, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentEditProfileSellerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileSellerBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then calls bind so the root tag is checked as
        // for any other view.
        return bind(inflater.inflate(R.layout.fragment_edit_profile_seller, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentEditProfileSellerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentEditProfileSellerBinding bind(@NonNull View view,
                                                        @Nullable DataBindingComponent bindingComponent) {
        // Only the root tagged for this layout passes. A null tag fails equals and throws, with
        // "null" in the message.
        if (!"layout/fragment_edit_profile_seller_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Construction maps all thirteen views at once and schedules the first pass.
        return new FragmentEditProfileSellerBinding(bindingComponent, view);
    }

}
