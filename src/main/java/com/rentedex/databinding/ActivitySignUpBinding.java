/*
 * Exposes the sign-up layout's buyer and seller form bindings and its three text views as public
 * fields, plus static inflate and bind factories for activity_sign_up. Concrete subclasses supply
 * the views through the protected constructor. That constructor also registers both included
 * bindings as children, so their rebind requests are handled by this binding.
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

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
    @Nullable
    public final BuyerSignupBinding includeBuyer;
    @Nullable
    public final SellerSignupBinding includeSeller;
    @NonNull
    public final TTextView tvBuyer;
    @NonNull
    public final TTextView tvSeller;
    @NonNull
    public final TTextView tvSignIn;

    protected ActivitySignUpBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, BuyerSignupBinding includeBuyer, SellerSignupBinding includeSeller, TTextView tvBuyer, TTextView tvSeller, TTextView tvSignIn) {
        super(bindingComponent, root, localFieldCount);
        this.includeBuyer = includeBuyer;
        // Registering each include as a child makes it rebind through this binding's
        // executeBindings rather than on its own schedule.
        setContainedBinding(this.includeBuyer);
        this.includeSeller = includeSeller;
        setContainedBinding(this.includeSeller);
        this.tvBuyer = tvBuyer;
        this.tvSeller = tvSeller;
        this.tvSignIn = tvSignIn;
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component from DataBindingUtil, which is null unless one was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates without a parent, so the root is never attached and gets no container layout
        // params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_sign_up, null, false, component);
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySignUpBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on the view being the root of activity_sign_up; the base bind resolves
        // the binding by that layout id.
        return (ActivitySignUpBinding) bind(component, view, R.layout.activity_sign_up);
    }
}
