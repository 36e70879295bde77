/*
 * Holds direct references to the views of one subscription-history row layout, with no bound
 * variables. The constructor walks the inflated tree once, puts the root CardView and seven child
 * views into fields, and marks the binding dirty. To get an instance, call the static helpers:
 * bind() checks the root tag and then calls the constructor, and the four-argument inflate()
 * passes the work to DataBindingUtil. executeBindings only clears the dirty flag and sets no view
 * properties.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class RowSubscriptionHistoryBinding extends ViewDataBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets no include information.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings returns. Slot 0 is the tagged
     * root, so the IDs take slots 1 to 7.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llSub, 1);
        sViewsWithIds.put(R.id.tvPlanName, 2);
        sViewsWithIds.put(R.id.tvPlanID, 3);
        sViewsWithIds.put(R.id.tvPlanStart, 4);
        sViewsWithIds.put(R.id.tvPlanEnd, 5);
        sViewsWithIds.put(R.id.tvPlanDuration, 6);
        sViewsWithIds.put(R.id.tvPlanPrice, 7);
    }

    /**
     * Each public view field is assigned exactly once in the constructor, from the slot its ID
     * maps to.
     */
    @NonNull
    public final LinearLayout llSub;
    @NonNull
    public final TTextView tvPlanDuration;
    @NonNull
    public final TTextView tvPlanEnd;
    @NonNull
    public final TTextView tvPlanID;
    @NonNull
    public final TTextView tvPlanName;
    @NonNull
    public final TTextView tvPlanPrice;
    @NonNull
    public final TTextView tvPlanStart;
    /**
     * Starts with every bit set, and the constructor then narrows it to 0x1. Any nonzero value
     * means a rebind is still pending.
     */
    private long mDirtyFlags = -1;
    /**
     * The root CardView fills slot 0 because mapBindings finds it by its layout tag, not by an ID.
     */
    @NonNull
    private final CardView mboundView0;

    public RowSubscriptionHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 8 is the root plus the seven mapped IDs. For example, R.id.tvPlanPrice maps to
        // 7, so bindings[7] becomes tvPlanPrice.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llSub = (LinearLayout) bindings[1];
        this.mboundView0 = (CardView) bindings[0];
        // Clears the layout tag from the root now that the lookup no longer needs it.
        this.mboundView0.setTag(null);
        this.tvPlanDuration = (TTextView) bindings[6];
        this.tvPlanEnd = (TTextView) bindings[5];
        this.tvPlanID = (TTextView) bindings[3];
        this.tvPlanName = (TTextView) bindings[2];
        this.tvPlanPrice = (TTextView) bindings[7];
        this.tvPlanStart = (TTextView) bindings[4];
        // Links the binding to the root view so the library can find this binding again from that
        // view.
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    /**
     * Raises the single dirty bit under the lock and then schedules executeBindings through
     * requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use. It stays true
     * from construction until the first executeBindings run.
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
     * The layout declares no variables, so every ID is reported as handled and the value is
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * With a local field count of 0, no observable is tracked, so a change never asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and resets the flags atomically, so a second call finds nothing pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Uses the app-wide default component, which may be null.
     */
    @NonNull
    public static RowSubscriptionHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSubscriptionHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.row_subscription_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RowSubscriptionHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSubscriptionHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then binds the result. The root therefore
        // gets no layout params from a container.
        return bind(inflater.inflate(R.layout.row_subscription_history, null, false), bindingComponent);
    }
    @NonNull
    public static RowSubscriptionHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RowSubscriptionHistoryBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's marker is rejected. For example, a view with tag
        // null fails with the message "view tag isn't correct on view:null".
        if (!"layout/row_subscription_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RowSubscriptionHistoryBinding(bindingComponent, view);
    }
}
