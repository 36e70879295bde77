/*
 * Declares the public view fields for the seller complete-profile form: a root RelativeLayout,
 * five text inputs with their wrapping TextInputLayouts, two images, a city spinner and a submit
 * button. This abstract class takes the views from a subclass constructor that has already found
 * them in the tree. Its static inflate and bind methods pass the work to DataBindingUtil or to
 * ViewDataBinding.bind, using the layout ID R.layout.seller_complete_profile. The library then
 * returns a concrete subclass chosen from the root's layout tag, and the result is cast to this
 * type.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;

public abstract class SellerCompleteProfileBinding extends ViewDataBinding {

    /**
     * All fields are final and set once. Callers read them directly instead of calling
     * findViewById.
     */
    @NonNull
    public final TButton btnSubmitSeller;
    @NonNull
    public final TEditText etContact;
    @NonNull
    public final TEditText etContactCode;
    @NonNull
    public final TEditText etEmail;
    @NonNull
    public final TEditText etSellerName;
    @NonNull
    public final TEditText etStoreName;
    @NonNull
    public final ImageView imgValidity;
    @NonNull
    public final ImageView ivSellerProfile;
    @NonNull
    public final RelativeLayout llSeller;
    @NonNull
    public final AppCompatSpinner spinnerCity;
    @NonNull
    public final TextInputLayout tlContact;
    @NonNull
    public final TextInputLayout tlContactCode;
    @NonNull
    public final TextInputLayout tlEmail;
    @NonNull
    public final TextInputLayout tlSellerName;
    @NonNull
    public final TextInputLayout tlStoreName;

    /**
     * Subclasses pass each view in this fixed order. Two arguments of the same type placed in each
     * other's position would compile and silently bind the wrong view, for example etContact and
     * etContactCode.
     */
    protected SellerCompleteProfileBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount
            , TButton btnSubmitSeller
            , TEditText etContact
            , TEditText etContactCode
            , TEditText etEmail
            , TEditText etSellerName
            , TEditText etStoreName
            , ImageView imgValidity
            , ImageView ivSellerProfile
            , RelativeLayout llSeller
            , AppCompatSpinner spinnerCity
            , TextInputLayout tlContact
            , TextInputLayout tlContactCode
            , TextInputLayout tlEmail
            , TextInputLayout tlSellerName
            , TextInputLayout tlStoreName
    ) {
        // localFieldCount is the number of observable slots the base class allocates. The
        // subclasses shown pass 0.
        super(bindingComponent, root, localFieldCount);
        this.btnSubmitSeller = btnSubmitSeller;
        this.etContact = etContact;
        this.etContactCode = etContactCode;
        this.etEmail = etEmail;
        this.etSellerName = etSellerName;
        this.etStoreName = etStoreName;
        this.imgValidity = imgValidity;
        this.ivSellerProfile = ivSellerProfile;
        this.llSeller = llSeller;
        this.spinnerCity = spinnerCity;
        this.tlContact = tlContact;
        this.tlContactCode = tlContactCode;
        this.tlEmail = tlEmail;
        this.tlSellerName = tlSellerName;
        this.tlStoreName = tlStoreName;
    }

    /**
     * Sends the call to the four-argument form with the default component, which may be null.
     */
    @NonNull
    public static SellerCompleteProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root is not attached and gets no container layout params.
     */
    @NonNull
    public static SellerCompleteProfileBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view. Its root tag has to match one of this layout's variants.
     */
    @NonNull
    public static SellerCompleteProfileBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and returns the subclass that fits the inflated variant.
     * attachToRoot has the same meaning as in LayoutInflater.
     */
    @NonNull
    public static SellerCompleteProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil
                .inflate(inflater, R.layout.seller_complete_profile, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the four-argument inflate, with a null parent and attachToRoot false.
     */
    @NonNull
    public static SellerCompleteProfileBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.seller_complete_profile, null, false, bindingComponent);
    }

    /**
     * Goes through ViewDataBinding.bind, which finds the binding class from the view's tag and
     * this layout ID. The cast holds for any subclass of this type that it returns.
     */
    @NonNull
    public static SellerCompleteProfileBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        return (SellerCompleteProfileBinding) bind(bindingComponent, view, R.layout.seller_complete_profile);
    }

}
