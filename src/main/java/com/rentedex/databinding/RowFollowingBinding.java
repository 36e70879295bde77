/*
 * Wraps an inflated row_following layout and exposes four children as public fields: the store
 * image and three text views for name, rating and unfollow. The constructor maps the view tree
 * once through the static id-to-slot table, marks the binding dirty and requests a rebind.
 * executeBindings only clears that dirty state, so values are written by callers through the
 * fields. Instances come from the inflate overloads or from bind, which wraps an existing view
 * only when its tag is this layout's marker.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class RowFollowingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivStoreImage;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TTextView tvSellerName;
    @NonNull
    public final TTextView tvSellerRating;
    @NonNull
    public final TTextView tvUnFollow;

    static {
        sIncludes = null;
        // Slots 1 to 4 go to the four ids and slot 0 to the root, giving the 5 slots requested in
        // the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStoreImage, 1);
        sViewsWithIds.put(R.id.tvSellerName, 2);
        sViewsWithIds.put(R.id.tvSellerRating, 3);
        sViewsWithIds.put(R.id.tvUnFollow, 4);
    }

    public RowFollowingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Any nonzero value means pending; -1 holds until invalidateAll sets it to 1.
        this.mDirtyFlags = -1;
        // Five slots: the root plus the four listed ids.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag that bind matched; setRootTag then stores this binding on the
        // root.
        this.mboundView0.setTag(null);
        this.ivStoreImage = (ImageView) bindings[1];
        this.tvSellerName = (TTextView) bindings[2];
        this.tvSellerRating = (TTextView) bindings[3];
        // Each index here must agree with the put call for the same id.
        this.tvUnFollow = (TTextView) bindings[4];
        setRootTag(root);
        // Runs after every field is assigned, so the requested rebind sees the finished object.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Synchronized because executeBindings may reset the same flags on another thread;
            // requestRebind runs outside the lock.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings next zeroes the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Records nothing and returns true for any id.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resets the flags and leaves every view as it is.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates with the given parent and attach flag and returns the binding
        // for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.row_following, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, no parent layout params reach the root; bind then validates its tag.
        return bind(inflater.inflate(R.layout.row_following, null, false), bindingComponent);
    }

    @NonNull
    public static RowFollowingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFollowingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag, or the tag of another layout, fails this literal-first check and reaches the
        // RuntimeException, which prints the tag.
        if ("layout/row_following_0".equals(view.getTag())) {
            return new RowFollowingBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change here ever leads to a rebind.
        return false;
    }
}
