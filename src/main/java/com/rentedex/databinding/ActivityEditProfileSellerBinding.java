/*
 * Gives typed access to the views of the seller profile editing layout: a submit button, four text
 * inputs, a profile image, a city spinner and the binding of an embedded toolbar. The view fields
 * are final and are set only by the protected constructor, so a subclass must find every view
 * before it calls super. Instances come from the static inflate overloads, which build a new tree
 * from R.layout.activity_edit_profile_seller, or from the bind overloads, which wrap an existing
 * tree. Overloads without a component use the default data binding component.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSpinner;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;

public abstract class ActivityEditProfileSellerBinding extends ViewDataBinding {
    @NonNull
    public final TButton btnSubmitSeller;
    @NonNull
    public final TEditText etContact;
    @NonNull
    public final TEditText etEmail;
    @NonNull
    public final TEditText etSellerName;
    @NonNull
    public final TEditText etStoreName;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    public final ImageView ivSellerProfile;
    @NonNull
    public final AppCompatSpinner spinnerCity;

    /**
     * Views arrive already found and cast by the subclass. localFieldCount tells the base class
     * how many observed fields the subclass tracks. Registering the toolbar binding as contained
     * makes this binding its parent.
     */
    protected ActivityEditProfileSellerBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, TButton btnSubmitSeller, TEditText etContact, TEditText etEmail, TEditText etSellerName, TEditText etStoreName, ToolbarBinding included, ImageView ivSellerProfile, AppCompatSpinner spinnerCity) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmitSeller = btnSubmitSeller;
        this.etContact = etContact;
        this.etEmail = etEmail;
        this.etSellerName = etSellerName;
        this.etStoreName = etStoreName;
        this.included = included;
        setContainedBinding(this.included);
        this.ivSellerProfile = ivSellerProfile;
        this.spinnerCity = spinnerCity;
    }

    @NonNull
    public static ActivityEditProfileSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProfileSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // Both overloads that take a parent end here. With attachToRoot true the new tree is added
        // to root; otherwise root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile_seller, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityEditProfileSellerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProfileSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is passed, so the returned tree is detached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_edit_profile_seller, null, false, component);
    }

    @NonNull
    public static ActivityEditProfileSellerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityEditProfileSellerBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view was inflated from activity_edit_profile_seller,
        // because the base bind resolves the binding by that layout id.
        return (ActivityEditProfileSellerBinding) bind(component, view, R.layout.activity_edit_profile_seller);
    }
}
