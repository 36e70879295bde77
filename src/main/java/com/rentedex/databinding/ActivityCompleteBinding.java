/*
 * Binds a screen with three included layouts (toolbar, buyer profile, seller profile) plus buyer
 * and seller LinearLayouts, text views and plain views. The constructor maps the tree into a
 * ten-slot array, links all three child bindings, tags the root and invalidates. Having no
 * variables of its own, each invalidation, pending check, lifecycle change and binding pass walks
 * the three children in one fixed order: buyerComplete, included, sellerComplete. The static
 * inflate and bind methods resolve to DataBindingUtil with the activity_complete layout.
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
import com.rentedex.widgets.TTextView;

public class ActivityCompleteBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final BuyerCompleteProfileBinding buyerComplete;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    public final LinearLayout llBtnBuyer;
    @NonNull
    public final LinearLayout llBtnSeller;
    @Nullable
    public final SellerCompleteProfileBinding sellerComplete;
    @NonNull
    public final TTextView tvBuyer;
    @NonNull
    public final TTextView tvSeller;
    @NonNull
    public final View viewBuyerPink;
    @NonNull
    public final View viewSeller;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Ten slots: 0 root, 1 toolbar, 2 to 7 the id'd views, 8 and 9 the buyer and seller
        // includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // All three includes sit directly under slot 0, the root; slot numbers 1, 8 and 9 pair
        // with the name and layout in the same position of the other arrays.
        sIncludes.setIncludes(0, new String[]{"toolbar", "buyer_complete_profile", "seller_complete_profile"}, new int[]{1, 8, 9}, new int[]{R.layout.toolbar, R.layout.buyer_complete_profile, R.layout.seller_complete_profile});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llBtnBuyer, 2);
        sViewsWithIds.put(R.id.tvBuyer, 3);
        sViewsWithIds.put(R.id.viewBuyerPink, 4);
        sViewsWithIds.put(R.id.llBtnSeller, 5);
        sViewsWithIds.put(R.id.tvSeller, 6);
        sViewsWithIds.put(R.id.viewSeller, 7);
    }

    public ActivityCompleteBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three observed local fields, one per included binding, using dirty bits 0 to 2.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slot numbers come from sIncludes and the id table, not from the order of the fields
        // here, so the includes are read from slots 8 and 9.
        this.buyerComplete = (BuyerCompleteProfileBinding) bindings[8];
        this.included = (ToolbarBinding) bindings[1];
        this.llBtnBuyer = (LinearLayout) bindings[2];
        this.llBtnSeller = (LinearLayout) bindings[5];
        this.sellerComplete = (SellerCompleteProfileBinding) bindings[9];
        this.tvBuyer = (TTextView) bindings[3];
        this.tvSeller = (TTextView) bindings[6];
        this.viewBuyerPink = (View) bindings[4];
        this.viewSeller = (View) bindings[7];
        // Each child is linked so its rebind requests are routed through this binding.
        setContainedBinding(this.buyerComplete);
        setContainedBinding(this.included);
        setContainedBinding(this.sellerComplete);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits 0 to 2 belong to the three local fields, so 0x8 (bit 3) is the first free bit
            // and marks the whole layout dirty.
            mDirtyFlags = 0x8L;
        }
        // Every child is invalidated as well; a child left out here would keep stale content after
        // a full refresh.
        buyerComplete.invalidateAll();
        included.invalidateAll();
        sellerComplete.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in order and the search stops at the first with work pending.
        if (buyerComplete.hasPendingBindings()) {
            return true;
        }
        if (included.hasPendingBindings()) {
            return true;
        }
        if (sellerComplete.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        buyerComplete.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
        sellerComplete.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * Example: a BR._all notice for local field 2 ORs in 1L << 2 = 0x4 and returns true; for field
     * 1 it would be 0x2. Other field ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 are the included bindings, in field order.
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
            // Cleared before the children run, so changes during their passes are kept as new
            // bits.
            mDirtyFlags = 0;
        }
        // The children execute one after another on the calling thread.
        executeBindingsOn(buyerComplete);
        executeBindingsOn(included);
        executeBindingsOn(sellerComplete);
    }

    @NonNull
    public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_complete, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Creates the tree without a parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_complete, null, false, component);
    }

    @NonNull
    public static ActivityCompleteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompleteBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only valid when view is the root of activity_complete.
        return (ActivityCompleteBinding) bind(component, view, R.layout.activity_complete);
    }
}
