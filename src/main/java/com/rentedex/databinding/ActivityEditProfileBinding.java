/*
 * Declares the edit-profile binding type: it keeps the toolbar binding, a profile image, name and
 * email fields and a save button as final fields, which concrete subclasses supply through the
 * constructor after mapping the layout. The static inflate and bind methods return this abstract
 * type, leaving DataBindingUtil to build the concrete subclass for activity_edit_profile.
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
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;

public abstract class ActivityEditProfileBinding extends ViewDataBinding {
    @NonNull
    public final TButton btnSave;
    @NonNull
    public final TEditText etEmail;
    @NonNull
    public final TEditText etName;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    public final ImageView ivProfile;

    /**
     * Subclasses pass views they have already mapped; localFieldCount is how many observed local
     * fields they track.
     */
    protected ActivityEditProfileBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, TButton btnSave, TEditText etEmail, TEditText etName, ToolbarBinding included, ImageView ivProfile) {
        super(bindingComponent, root, localFieldCount);
        this.btnSave = btnSave;
        this.etEmail = etEmail;
        this.etName = etName;
        this.included = included;
        // Links the toolbar binding as a child here, so every subclass has the link before its own
        // constructor body runs.
        setContainedBinding(this.included);
        this.ivProfile = ivProfile;
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent and no attaching.
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile, null, false, component);
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The object returned is a concrete subclass instance, typed as this abstract class.
        return (ActivityEditProfileBinding) bind(component, view, R.layout.activity_edit_profile);
    }
}
