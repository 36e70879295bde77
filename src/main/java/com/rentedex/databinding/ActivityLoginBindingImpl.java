/*
 * Binds the login layout with the same view mapping as ActivityLoginBindingArImpl. It builds a
 * ten-slot view array, passes the nine named views to ActivityLoginBinding, and tracks one dirty
 * bit that invalidateAll sets and executeBindings clears. No variables or observed fields exist,
 * so a rebind has no view updates to apply.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;
import com.rentedex.widgets.TTextView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ScrollView mboundView0;
    /**
     * -1 sets all 64 bits, so hasPendingBindings is true even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Keys are view ids and values are array slots. A slot must match the cast index in the
        // private constructor, for example etPassword uses 3 in both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etEmail, 1);
        sViewsWithIds.put(R.id.img_validity, 2);
        sViewsWithIds.put(R.id.etPassword, 3);
        sViewsWithIds.put(R.id.tvForgetPassword, 4);
        sViewsWithIds.put(R.id.btnSignIn, 5);
        sViewsWithIds.put(R.id.tvFacebook, 6);
        sViewsWithIds.put(R.id.tvGoogle, 7);
        sViewsWithIds.put(R.id.tvSignUp, 8);
        sViewsWithIds.put(R.id.tvLoginAsGuest, 9);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns an Object array of length 10, with root at index 0
        // and each id'd view at its mapped slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means no local fields are observed, so onFieldChange is never
        // given a field to track.
        super(bindingComponent, root, 0, (TButton) bindings[5], (TEditText) bindings[1], (TEditText) bindings[3], (ImageView) bindings[2], (TTextView) bindings[6], (TTextView) bindings[4], (TTextView) bindings[7], (TTextView) bindings[9], (TTextView) bindings[8]);
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit this class uses; any nonzero value reads as pending.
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing else runs here, so a pass just resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
