/*
 * Gives typed access to the settings screen layout: four clickable LinearLayout rows for password
 * change, subscription plans, subscription history and language inside a ScrollView root.
 * DataBindingUtil builds this class when the static inflate or bind methods pass it the layout id.
 * The constructor maps the four rows in one walk of the tree and marks a rebind as pending.
 * Nothing is bound to data, so the rebind cycle only sets and clears a flag, and click handling is
 * left to the caller.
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
import android.widget.ScrollView;

import com.rentedex.R;

public class FragmentSettingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Each row is exposed as a LinearLayout; no listener is attached here.
     */
    @NonNull
    public final LinearLayout llChangePassword;
    @NonNull
    public final LinearLayout llLanguage;
    @NonNull
    public final LinearLayout llSubscriptionHistory;
    @NonNull
    public final LinearLayout llSubscriptionPlans;
    /**
     * The root is a ScrollView, unlike the LinearLayout roots of the fragment bindings above, and
     * it is held only to clear its tag.
     */
    @NonNull
    private final ScrollView mboundView0;
    /**
     * Starts with all bits set so hasPendingBindings is already true before invalidateAll sets it
     * to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // The order gives password 1, plans 2, history 3 and language 4; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llChangePassword, 1);
        sViewsWithIds.put(R.id.llSubscriptionPlans, 2);
        sViewsWithIds.put(R.id.llSubscriptionHistory, 3);
        sViewsWithIds.put(R.id.llLanguage, 4);
    }

    public FragmentSettingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 5 covers the four ids plus the root; each cast must match the view type at that
        // slot or construction throws ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llChangePassword = (LinearLayout) bindings[1];
        this.llLanguage = (LinearLayout) bindings[4];
        this.llSubscriptionHistory = (LinearLayout) bindings[3];
        this.llSubscriptionPlans = (LinearLayout) bindings[2];
        this.mboundView0 = (ScrollView) bindings[0];
        // Removes the layout marker tag from the root once the rows are found.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded so the flag stays consistent when invalidation and rebinding happen on different
        // threads; the rebind request is made outside the lock.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings has cleared the flag set by the constructor or invalidateAll.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is accepted and its value discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // A rebind has nothing to write into the views and only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached from any parent, so the caller must add getRoot() to a view tree.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, null, false, component);
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSettingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast expects a view inflated from fragment_setting.
        return (FragmentSettingBinding) bind(component, view, R.layout.fragment_setting);
    }
}
