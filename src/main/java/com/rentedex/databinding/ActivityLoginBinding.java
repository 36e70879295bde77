/*
 * Holds typed references to the nine views of the login layout and offers static factories that
 * either inflate that layout or attach to a view already inflated from it. The abstract class
 * fixes the field set and constructor, while concrete subclasses build the view array and keep the
 * rebind bookkeeping. Each overload without a component argument forwards to its sibling with
 * DataBindingUtil's default component, so every path ends in DataBindingUtil.inflate or
 * ViewDataBinding.bind for the activity_login layout.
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
import com.rentedex.widgets.TTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final TButton btnSignIn;
    @NonNull
    public final TEditText etEmail;
    @NonNull
    public final TEditText etPassword;
    @NonNull
    public final ImageView imgValidity;
    @NonNull
    public final TTextView tvFacebook;
    @NonNull
    public final TTextView tvForgetPassword;
    @NonNull
    public final TTextView tvGoogle;
    @NonNull
    public final TTextView tvLoginAsGuest;
    @NonNull
    public final TTextView tvSignUp;

    /**
     * Subclasses pass views already pulled out of the layout, and localFieldCount goes to the base
     * class as the number of observed local fields. ActivityLoginBindingImpl and
     * ActivityLoginBindingArImpl both pass 0. The fields are final, so the set of views cannot
     * change after construction.
     */
    protected ActivityLoginBinding(@Nullable DataBindingComponent bindingComponent, @Nullable View root, int localFieldCount, TButton btnSignIn, TEditText etEmail, TEditText etPassword, ImageView imgValidity, TTextView tvFacebook, TTextView tvForgetPassword, TTextView tvGoogle, TTextView tvLoginAsGuest, TTextView tvSignUp) {
        super(bindingComponent, root, localFieldCount);
        this.btnSignIn = btnSignIn;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
        this.imgValidity = imgValidity;
        this.tvFacebook = tvFacebook;
        this.tvForgetPassword = tvForgetPassword;
        this.tvGoogle = tvGoogle;
        this.tvLoginAsGuest = tvLoginAsGuest;
        this.tvSignUp = tvSignUp;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // LayoutInflater uses root only for layout parameters unless attachToRoot is true; in that
        // case the inflated tree is also added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with false means the returned root view has no parent and no parent layout
        // params, so the caller must attach it, for example through setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_login, null, false, component);
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when the view is the root of an activity_login layout; any other
        // view gives a binding of another type or fails.
        return (ActivityLoginBinding) bind(component, view, R.layout.activity_login);
    }
}
