/*
 * Declares the public view fields for the seller signup form: a root NestedScrollView, six text
 * inputs with their TextInputLayouts, two images, a city spinner, a terms text view and a register
 * button. This abstract class receives those views from a subclass constructor that has already
 * located them. The static inflate and bind methods hand off to DataBindingUtil or
 * ViewDataBinding.bind with R.layout.seller_signup, and the library picks the concrete subclass
 * from the inflated root's layout tag. Unlike the complete-profile form, this one has a password
 * input, a terms text view and a scrolling root.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;

import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;
import com.rentedex.widgets.TTextView;

public abstract class SellerSignupBinding extends ViewDataBinding {

    /**
     * Every field is final and set once by the constructor. Callers read the views directly from
     * these fields.
     */
    @NonNull
    public final TButton btnSellerRegister;
    @NonNull
    public final TEditText etContact;
    @NonNull
    public final TEditText etContactCode;
    @NonNull
    public final TEditText etEmail;
    @NonNull
    public final TEditText etPassword;
    @NonNull
    public final TEditText etSellerName;
    @NonNull
    public final TEditText etStoreName;
    @NonNull
    public final ImageView imgValidity;
    @NonNull
    public final ImageView ivSellerProfile;
    /**
     * Despite the name, this field holds the scrolling root view.
     */
    @NonNull
    public final NestedScrollView llSeller;
    @NonNull
    public final AppCompatSpinner spinnerCity;
    @NonNull
    public final TextInputLayout tlContact;
    @NonNull
    public final TextInputLayout tlContactCode;
    @NonNull
    public final TextInputLayout tlEmail;
    @NonNull
    public final TextInputLayout tlPassword;
    @NonNull
    public final TextInputLayout tlSellerName;
    @NonNull
    public final TextInputLayout tlStoreName;
    @NonNull
    public final TTextView tvSellerTerms;

    /**
     * Subclasses have to pass the 18 views in exactly this order. Several arguments share a type,
     * so a swapped pair such as etContact and etContactCode would compile and bind the wrong
     * views.
     */
    protected SellerSignupBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , TButton btnSellerRegister
            , TEditText etContact
            , TEditText etContactCode
            , TEditText etEmail
            , TEditText etPassword
            , TEditText etSellerName
            , TEditText etStoreName
            , ImageView imgValidity
            , ImageView ivSellerProfile
            , NestedScrollView llSeller
            , AppCompatSpinner spinnerCity
            , TextInputLayout tlContact
            , TextInputLayout tlContactCode
            , TextInputLayout tlEmail
            , TextInputLayout tlPassword
            , TextInputLayout tlSellerName
            , TextInputLayout tlStoreName
            , TTextView tvSellerTerms
    ) {
        // The base class allocates this many observable slots. The subclass shown passes 0.
        super(bindingComponent, root, localFieldCount);
        this.btnSellerRegister = btnSellerRegister;
        this.etContact = etContact;
        this.etContactCode = etContactCode;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.etSellerName = etSellerName;
        this.etStoreName = etStoreName;
        this.imgValidity = imgValidity;
        this.ivSellerProfile = ivSellerProfile;
        this.llSeller = llSeller;
        this.spinnerCity = spinnerCity;
        this.tlContact = tlContact;
        this.tlContactCode = tlContactCode;
        this.tlEmail = tlEmail;
        this.tlPassword = tlPassword;
        this.tlSellerName = tlSellerName;
        this.tlStoreName = tlStoreName;
        this.tvSellerTerms = tvSellerTerms;
    }

    /**
     * Sends the call to the four-argument form with the default component, which may be null.
     */
    @NonNull
    public static SellerSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and does not attach, so the root gets no container layout params.
     */
    @NonNull
    public static SellerSignupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view that is already inflated. Its root tag has to name a variant of this layout.
     */
    @NonNull
    public static SellerSignupBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns the matching subclass. attachToRoot means
     * the same as in LayoutInflater.
     */
    @NonNull
    public static SellerSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.seller_signup, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the four-argument inflate, with a null parent and attachToRoot false.
     */
    @NonNull
    public static SellerSignupBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.seller_signup, null, false, bindingComponent);
    }

    /**
     * ViewDataBinding.bind finds the binding class from the view's tag and this layout ID. The
     * cast holds for any subclass of this type that it returns.
     */
    @NonNull
    public static SellerSignupBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (SellerSignupBinding) bind(bindingComponent, view, R.layout.seller_signup);
    }

}
