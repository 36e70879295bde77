/*
 * Binds the home-screen app bar layout: a LinearLayout root with a toolbar, a title text view and
 * a FrameLayout container, all reachable as public fields. There are no variables, includes or
 * observed fields, so the constructor only maps four slots and schedules one full bind, and
 * executeBindings merely clears the flag. When this binding is included in the seller dashboard,
 * that containing binding drives invalidateAll, hasPendingBindings and executeBindings on it.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class AppBarHomeScreenBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout frameLayoutNavigationScreen;
    @NonNull
    public final Toolbar toolbarHomeScreen;
    @NonNull
    public final TTextView tvTitle;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0 is the full-rebind flag; it is 1 after construction or invalidateAll and 0 once a bind
     * has run.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns; slot 0 is kept for the
        // root.
        sViewsWithIds.put(R.id.toolbarHomeScreen, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.frameLayoutNavigationScreen, 3);
    }

    public AppBarHomeScreenBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots hold the root, toolbar, title and container, in that index order.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.frameLayoutNavigationScreen = (FrameLayout) bindings[3];
        this.toolbarHomeScreen = (Toolbar) bindings[1];
        this.tvTitle = (TTextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it, and setRootTag
        // then ties the view to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // No variables are held, so any id is accepted and its value ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Declines every change notice, since nothing is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static AppBarHomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarHomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.app_bar_home_screen, root, attachToRoot, component);
    }

    @NonNull
    public static AppBarHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarHomeScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates detached from any parent, using the caller's component, which may be null.
        return DataBindingUtil.inflate(inflater, R.layout.app_bar_home_screen, null, false, component);
    }

    @NonNull
    public static AppBarHomeScreenBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarHomeScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        return (AppBarHomeScreenBinding) bind(component, view, R.layout.app_bar_home_screen);
    }
}
