/*
 * Abstract base for the toolbar layout binding. It holds the back ImageView, the title TTextView
 * and the Toolbar, and its static inflate and bind methods are the way to get an instance.
 * Subclasses find the three views and pass them in through the protected constructor.
 * DataBindingUtil decides which subclass a call returns, based on the layout that was inflated.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public abstract class ToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TTextView title;
    @NonNull
    public final Toolbar toolbar;

    /**
     * localFieldCount sets how many observed fields ViewDataBinding tracks. ToolbarBindingImpl and
     * ToolbarBindingArImpl both pass 0.
     */
    protected ToolbarBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, ImageView ivBack, TTextView title, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.title = title;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // The declared return type is abstract. The concrete class depends on which resource
        // variant of R.layout.toolbar was inflated.
        return DataBindingUtil.inflate(inflater, R.layout.toolbar, root, attachToRoot, component);
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the toolbar's XML layout params are not resolved.
        return DataBindingUtil.inflate(inflater, R.layout.toolbar, null, false, component);
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must be the root of an inflated toolbar layout, or the cast fails.
        return (ToolbarBinding) bind(component, view, R.layout.toolbar);
    }
}
