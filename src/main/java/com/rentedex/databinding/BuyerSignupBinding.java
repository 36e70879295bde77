/*
 * Binds layout buyer_signup to typed fields for its profile image, the name, email and password
 * inputs, a validity image, the terms text, the register button and the scrolling root. The
 * constructor sizes a slot array from the id map, lets mapBindings fill it from the view tree, and
 * casts each slot into its field. It then records the binding on the root and schedules a first
 * rebind. With no variables or observed fields, that rebind only clears the dirty flag, so views
 * change only when callers set them through the public fields.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;
import com.rentedex.widgets.TTextView;

public class BuyerSignupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TButton btnBuyerRegister;
    @NonNull
    public final TEditText etEmail;
    @NonNull
    public final TEditText etName;
    @NonNull
    public final TEditText etPassword;
    @NonNull
    public final ImageView imgValidity;
    @NonNull
    public final ImageView ivBuyerProfile;
    @NonNull
    public final NestedScrollView llBuyer;
    @NonNull
    public final TTextView tvTerms;
    /**
     * Guarded by the instance lock in every method that touches it. Nonzero means
     * hasPendingBindings reports true.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 follow the order of the puts. Slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.ivBuyerProfile, 1);
        sViewsWithIds.put(R.id.etName, 2);
        sViewsWithIds.put(R.id.etEmail, 3);
        // The id is img_validity while the field is imgValidity. The two are linked only through
        // slot 4.
        sViewsWithIds.put(R.id.img_validity, 4);
        sViewsWithIds.put(R.id.etPassword, 5);
        sViewsWithIds.put(R.id.tvTerms, 6);
        sViewsWithIds.put(R.id.btnBuyerRegister, 7);
    }

    public BuyerSignupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 8 is the seven id-mapped views plus the root. An id missing from the inflated tree
        // leaves its slot null.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnBuyerRegister = (TButton) bindings[7];
        this.etEmail = (TEditText) bindings[3];
        this.etName = (TEditText) bindings[2];
        this.etPassword = (TEditText) bindings[5];
        this.imgValidity = (ImageView) bindings[4];
        this.ivBuyerProfile = (ImageView) bindings[1];
        // Slot 0 is the root view. Unlike the other bindings in this package, it is exposed
        // publicly, as llBuyer.
        this.llBuyer = (NestedScrollView) bindings[0];
        this.tvTerms = (TTextView) bindings[6];
        // Clears the root's own tag before setRootTag records this binding on it.
        this.llBuyer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the single dirty bit, then asks the base class to schedule a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 is the whole rebind, because no variable feeds any view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static BuyerSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyerSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Passing attachToRoot true adds the view to root. The binding then still refers to the
        // inflated layout, not to root.
        return DataBindingUtil.inflate(inflater, R.layout.buyer_signup, root, attachToRoot, component);
    }

    @NonNull
    public static BuyerSignupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyerSignupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.buyer_signup, null, false, component);
    }

    @NonNull
    public static BuyerSignupBinding bind(@NonNull View view) {
        // Uses the default component, the same one the short inflate overloads use.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BuyerSignupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (BuyerSignupBinding) bind(component, view, R.layout.buyer_signup);
    }
}
