/*
 * Holds the views of the fragment_help_buyer layout: five LinearLayout rows and a plain View, all
 * inside a LinearLayout root. The constructor maps the inflated tree once into a seven-slot array
 * and assigns each entry to a public final field, so click handling or visibility changes can
 * reach the rows directly. With no variables or observable fields, executeBindings only clears the
 * dirty flag that invalidateAll set. The inflate and bind methods are the ways to obtain an
 * instance, and each one uses the fragment_help_buyer resource id.
 */
package com.rentedex.databinding;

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

import com.rentedex.R;

public class FragmentHelpBuyerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llAboutUs;
    @NonNull
    public final LinearLayout llContactUs;
    @NonNull
    public final LinearLayout llFaqs;
    @NonNull
    public final LinearLayout llPolicy;
    @NonNull
    public final LinearLayout llTerms;
    @NonNull
    public final View viewContactUs;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first, then the flag moves to 0x1 on invalidateAll and to 0 on
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slots 1 to 6 go to the six ids in this order, and slot 0 is the root; field assignment
        // below follows these numbers, not field order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llAboutUs, 1);
        sViewsWithIds.put(R.id.llTerms, 2);
        sViewsWithIds.put(R.id.llFaqs, 3);
        sViewsWithIds.put(R.id.llPolicy, 4);
        sViewsWithIds.put(R.id.viewContactUs, 5);
        sViewsWithIds.put(R.id.llContactUs, 6);
    }

    public FragmentHelpBuyerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields, so no change listeners exist.
        super(bindingComponent, root, 0);
        // Length 7: six mapped ids plus the root.
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.llAboutUs = (LinearLayout) bindings[1];
        // llContactUs reads slot 6, the last entry in the table.
        this.llContactUs = (LinearLayout) bindings[6];
        this.llFaqs = (LinearLayout) bindings[3];
        this.llPolicy = (LinearLayout) bindings[4];
        this.llTerms = (LinearLayout) bindings[2];
        // Cast to View only, so any view type placed at this id fits without a ClassCastException.
        this.viewContactUs = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first rebind, which is needed before hasPendingBindings can report false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Updated under the object lock, as are all reads of the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value means work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 is the whole pass; no view receives a value from here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentHelpBuyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpBuyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The parent may be null, and the view is added to it only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_buyer, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHelpBuyerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpBuyerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached, with no parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_help_buyer, null, false, component);
    }

    @NonNull
    public static FragmentHelpBuyerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHelpBuyerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view passed in must come from fragment_help_buyer.
        return (FragmentHelpBuyerBinding) bind(component, view, R.layout.fragment_help_buyer);
    }
}
