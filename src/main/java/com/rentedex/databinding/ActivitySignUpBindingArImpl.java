/*
 * Binds the sign-up layout with two included form bindings and no variables. Construction maps six
 * slots from the view tree, clears the root's marker tag and requests a full bind. After that,
 * every lifecycle, invalidation, pending check and bind call is applied to this binding's flags
 * first, then to the buyer binding, then to the seller binding.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class ActivitySignUpBindingArImpl extends ActivitySignUpBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bits 0 and 1 track the buyer and seller includes, and bit 2 forces a full rebind. For
     * example, a change reported for local field 1 sets bit 1, giving 0x2.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The root in slot 0 holds both includes: buyer_signup fills slot 3 and seller_signup
        // fills slot 4, while ids give the text views slots 1, 2 and 5.
        sIncludes.setIncludes(0, new String[]{"buyer_signup", "seller_signup"}, new int[]{3, 4}, new int[]{R.layout.buyer_signup, R.layout.seller_signup});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvBuyer, 1);
        sViewsWithIds.put(R.id.tvSeller, 2);
        sViewsWithIds.put(R.id.tvSignIn, 5);
    }

    public ActivitySignUpBindingArImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySignUpBindingArImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are reserved, one per include, so invalidateAll uses bit 2 (0x4) as its
        // full-rebind flag.
        super(bindingComponent, root, 2, (BuyerSignupBinding) bindings[3], (SellerSignupBinding) bindings[4], (TTextView) bindings[1], (TTextView) bindings[2], (TTextView) bindings[5]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        includeBuyer.invalidateAll();
        includeSeller.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Stops at the first binding that reports work, so the seller binding is asked only when
        // the buyer binding has none pending.
        if (includeBuyer.hasPendingBindings()) {
            return true;
        }
        if (includeSeller.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeBuyer.setLifecycleOwner(lifecycleOwner);
        includeSeller.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 1 are the included bindings, in field order.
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
        executeBindingsOn(includeBuyer);
        executeBindingsOn(includeSeller);
    }
}
