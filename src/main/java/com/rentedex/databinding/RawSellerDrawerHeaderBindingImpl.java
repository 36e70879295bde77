/*
 * Concrete seller drawer header binding that matches RawSellerDrawerHeaderBindingArImpl except for
 * its ID-to-slot table. It maps four slots, passes them to RawSellerDrawerHeaderBinding and starts
 * a dirty-flag cycle that touches no views.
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

public class RawSellerDrawerHeaderBindingImpl extends RawSellerDrawerHeaderBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so a pass counts as pending from the start.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Here ivProfileImage is slot 1, tvUserName is slot 2 and tvEmail is slot 3. The root
        // occupies slot 0, giving 4 slots in total.
        sViewsWithIds.put(R.id.ivProfileImage, 1);
        sViewsWithIds.put(R.id.tvUserName, 2);
        sViewsWithIds.put(R.id.tvEmail, 3);
    }

    public RawSellerDrawerHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private RawSellerDrawerHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example trace: tvEmail is slot 3, so bindings[3] fills the third view parameter.
        // llProfile is bindings[0], the root.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (LinearLayout) bindings[0], (TTextView) bindings[3], (TTextView) bindings[2]);
        // llProfile is the root, so this removes the layout tag left for mapBindings.
        this.llProfile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The flag is set under the lock, then executeBindings is scheduled.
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
        // Every id is accepted, and nothing is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
