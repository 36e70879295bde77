/*
 * Abstract base for the transparent toolbar binding. It holds the back ImageView and the title
 * TTextView, and its static inflate and bind methods are how callers get an instance. Subclasses
 * locate the views and pass them through the protected constructor. Unlike ToolbarBinding, the
 * root is not held here; each subclass keeps it. DataBindingUtil picks the concrete subclass from
 * the inflated layout.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public abstract class ToolbarTransparentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TTextView title;

    /**
     * localFieldCount sets how many observed fields ViewDataBinding tracks.
     * ToolbarTransparentBindingImpl and ToolbarTransparentBindingArImpl both pass 0.
     */
    protected ToolbarTransparentBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, ImageView ivBack, TTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.title = title;
    }

    @NonNull
    public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The declared type is abstract. The concrete class depends on which resource variant of
        // toolbar_transparent was inflated.
        return DataBindingUtil.inflate(inflater, R.layout.toolbar_transparent, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarTransparentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the root's XML layout params are not resolved against any
        // container.
        return DataBindingUtil.inflate(inflater, R.layout.toolbar_transparent, null, false, component);
    }

    @NonNull
    public static ToolbarTransparentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarTransparentBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated toolbar_transparent layout, or the cast fails.
        return (ToolbarTransparentBinding) bind(component, view, R.layout.toolbar_transparent);
    }
}
