/*
 * Wraps an inflated row_followers_seller layout and exposes three children as public fields: a
 * profile image and two text views, tvName and tvRemove. The constructor maps the tree through the
 * static id-to-slot table, sets the dirty flags and requests a rebind. executeBindings merely
 * clears those flags, leaving view content to callers using the fields. Instances are obtained
 * either from the inflate overloads, which load the layout, or from bind, which accepts only a
 * view carrying this layout's marker tag.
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

public class RowFollowersSellerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivProfile;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    @NonNull
    public final TTextView tvName;
    @NonNull
    public final TTextView tvRemove;

    static {
        sIncludes = null;
        // The three ids get slots 1 to 3, after the root at slot 0, which is why the constructor
        // passes 4 to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 1);
        sViewsWithIds.put(R.id.tvName, 2);
        sViewsWithIds.put(R.id.tvRemove, 3);
    }

    public RowFollowersSellerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // -1 flags every bit dirty until invalidateAll reduces it to 1.
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag bind checked, so the root's plain tag no longer identifies the
        // layout; setRootTag stores the binding instead.
        this.mboundView0.setTag(null);
        this.ivProfile = (ImageView) bindings[1];
        this.tvName = (TTextView) bindings[2];
        // These indices must match the slot numbers put into sViewsWithIds, or the casts fail or
        // pick the wrong views.
        this.tvRemove = (TTextView) bindings[3];
        setRootTag(root);
        // Comes last so the requested rebind happens on a fully built binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Guards the flags shared with executeBindings and hasPendingBindings; requestRebind
            // follows after the lock is released.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Remains true until executeBindings zeroes the flags.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is kept, and every id is answered with true.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // The flags are reset to 0 and nothing else happens.
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowFollowersSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFollowersSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the given parent, attaching only if asked, and returns
        // this binding.
        return DataBindingUtil.inflate(inflater, R.layout.row_followers_seller, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RowFollowersSellerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFollowersSellerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates parentless, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.row_followers_seller, null, false), bindingComponent);
    }

    @NonNull
    public static RowFollowersSellerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowFollowersSellerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Starting equals from the literal lets a null tag fall through to the exception instead
        // of failing on null.
        if ("layout/row_followers_seller_0".equals(view.getTag())) {
            return new RowFollowersSellerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed change ever triggers a rebind.
        return false;
    }
}
