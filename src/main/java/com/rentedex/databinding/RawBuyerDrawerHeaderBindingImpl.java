/*
 * Concrete buyer drawer header binding with the same behaviour as
 * RawBuyerDrawerHeaderBindingArImpl, but with its own ID-to-slot table. mapBindings fills an
 * eleven-slot array from that table. The private constructor casts the slots into
 * RawBuyerDrawerHeaderBinding's parameter order, and then the binding marks itself dirty. The
 * layout has no variables, so executeBindings only resets mDirtyFlags.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class RawBuyerDrawerHeaderBindingImpl extends RawBuyerDrawerHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set initially, so a pass counts as pending until executeBindings first clears
     * it.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot 0 is the root and IDs take slots 1 to 10, giving the array size of 11 passed below.
        // Here ivProfileImage is slot 2 and tvFollowerCount is slot 10, unlike the other
        // implementation.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.ivProfileImage, 2);
        sViewsWithIds.put(R.id.tvUserName, 3);
        sViewsWithIds.put(R.id.tvEmail, 4);
        sViewsWithIds.put(R.id.layoutFollowFollowing, 5);
        sViewsWithIds.put(R.id.llFollowing, 6);
        sViewsWithIds.put(R.id.tvFollowingCount, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.llFollower, 9);
        sViewsWithIds.put(R.id.tvFollowerCount, 10);
    }

    public RawBuyerDrawerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private RawBuyerDrawerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: tvEmail is slot 4, so bindings[4] fills the parent's tvEmail parameter,
        // and tvUserName is slot 3, so it fills the last TTextView parameter.
        super(bindingComponent, root, 0, (ImageView) bindings[2], (LinearLayout) bindings[5], (LinearLayout) bindings[9], (LinearLayout) bindings[6], (LinearLayout) bindings[1], (TTextView) bindings[4], (TTextView) bindings[10], (TTextView) bindings[7], (TTextView) bindings[3], (View) bindings[8]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout tag from the root after mapping so it is not mistaken for an unbound
        // root later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock before requestRebind, so a scheduled pass sees the
        // pending work.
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
        // Returns false because no observable fields were registered (localFieldCount is 0), so no
        // change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
