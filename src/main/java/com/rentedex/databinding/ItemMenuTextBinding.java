/*
 * Wraps the item_menu_text layout, whose RelativeLayout root is the only view it maps and which
 * exposes no child fields. Callers get the root through getRoot() and find any child views
 * themselves. The static inflate and bind methods give the layout id to DataBindingUtil, which
 * builds this class, and the constructor then marks a rebind as pending; with nothing bound, that
 * rebind only clears a flag.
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
import android.widget.RelativeLayout;

import com.rentedex.R;

public class ItemMenuTextBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because no child view in this layout is mapped by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Every bit set at first, so a pending rebind is reported until the first executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemMenuTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 1 holds just the root at slot 0, since both the include table and the id table
        // are null.
        Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the root's layout marker tag now that the root is mapped.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Synchronized so the flag stays consistent across threads; requestRebind runs after the
        // lock is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings resets the flag.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no variables, so every id is accepted and the value dropped.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so false is always returned.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so a rebind pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.item_menu_text, root, attachToRoot, component);
    }

    @NonNull
    public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With no parent and no attaching, the caller must add getRoot() to a view tree.
        return DataBindingUtil.inflate(inflater, R.layout.item_menu_text, null, false, component);
    }

    @NonNull
    public static ItemMenuTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMenuTextBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast expects a view inflated from item_menu_text.
        return (ItemMenuTextBinding) bind(component, view, R.layout.item_menu_text);
    }
}
