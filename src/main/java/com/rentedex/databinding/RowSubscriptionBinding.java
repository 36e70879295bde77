/*
 * Gives typed access to the views of the row_subscription layout: a CardView root, the
 * LinearLayout llSub, and three TTextViews for plan name, price and duration. The constructor
 * finds all five views in a single pass over the tree. It keeps the root private and exposes the
 * other four as public fields. The static inflate and bind methods create the binding. With no
 * variables or observed fields, a rebind only resets the dirty flag.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class RowSubscriptionBinding extends ViewDataBinding {
    /**
     * Null because no binding layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 1 to 4 come from the layout ids, and the constructor must read each field from the
     * same slot. For example, tvPlanPrice is registered as 3 and read from bindings[3].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llSub;
    @NonNull
    public final TTextView tvPlanDuration;
    @NonNull
    public final TTextView tvPlanName;
    @NonNull
    public final TTextView tvPlanPrice;
    /**
     * The root card is held here only so its tag can be cleared. Callers reach it through
     * getRoot().
     */
    @NonNull
    private final CardView mboundView0;
    /**
     * -1 makes hasPendingBindings true even before invalidateAll sets the flag to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSub, 1);
        sViewsWithIds.put(R.id.tvPlanName, 2);
        sViewsWithIds.put(R.id.tvPlanPrice, 3);
        sViewsWithIds.put(R.id.tvPlanDuration, 4);
    }

    public RowSubscriptionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 for the root, found through its layout tag, and indexes 1 to 4 from
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llSub = (LinearLayout) bindings[1];
        this.tvPlanDuration = (TTextView) bindings[4];
        this.tvPlanName = (TTextView) bindings[2];
        this.tvPlanPrice = (TTextView) bindings[3];
        this.mboundView0 = (CardView) bindings[0];
        // Removes the layout tag that mapBindings used to locate the root, before setRootTag
        // attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass. Until it runs, hasPendingBindings reports
        // true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set under the lock before requestRebind, so the pass that requestRebind
            // schedules finds a nonzero flag.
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
        // Reports every variable id as set without storing it, since no variable field exists.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset to 0 and nothing else, because no view here is bound to data.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With a parent and attachToRoot false, the card's layout params resolve against the
        // parent, but the card is not added to it.
        return DataBindingUtil.inflate(inflater, R.layout.row_subscription, root, attachToRoot, component);
    }

    @NonNull
    public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent, so the card's XML layout params stay unresolved.
        return DataBindingUtil.inflate(inflater, R.layout.row_subscription, null, false, component);
    }

    @NonNull
    public static RowSubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowSubscriptionBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast succeeds only for a view inflated from row_subscription.
        return (RowSubscriptionBinding) bind(component, view, R.layout.row_subscription);
    }
}
