/*
 * Gives typed access to the eight child views of the row_most_rated_sellers layout, which has a
 * private LinearLayout root. The constructor calls mapBindings once with a fixed table of view ids
 * to array slots, then casts each slot into a public final field. No variables are bound, so the
 * dirty flag set by invalidateAll is only cleared by executeBindings, and no view is written. The
 * static inflate and bind methods reach the constructor through DataBindingUtil for the
 * row_most_rated_sellers layout id.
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

public class RowMostRatedSellersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivStoreImage;
    @NonNull
    public final LinearLayout llCity;
    @NonNull
    public final TTextView tvCity;
    @NonNull
    public final TTextView tvFollow;
    @NonNull
    public final TTextView tvFollowing;
    @NonNull
    public final TTextView tvProductCount;
    @NonNull
    public final TTextView tvReviewCount;
    @NonNull
    public final TTextView tvStoreName;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit is set at first, so hasPendingBindings is true from construction until the first
     * rebind.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Slot 0 is left for the root; eight ids fill slots 1 to 8, which is why the array size
        // below is 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStoreImage, 1);
        sViewsWithIds.put(R.id.tvStoreName, 2);
        sViewsWithIds.put(R.id.llCity, 3);
        sViewsWithIds.put(R.id.tvCity, 4);
        sViewsWithIds.put(R.id.tvReviewCount, 5);
        sViewsWithIds.put(R.id.tvProductCount, 6);
        sViewsWithIds.put(R.id.tvFollow, 7);
        sViewsWithIds.put(R.id.tvFollowing, 8);
    }

    public RowMostRatedSellersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Traced through the table: R.id.ivStoreImage goes to bindings[1] and R.id.tvReviewCount
        // to bindings[5], matching the casts that follow.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivStoreImage = (ImageView) bindings[1];
        this.llCity = (LinearLayout) bindings[3];
        this.tvCity = (TTextView) bindings[4];
        this.tvFollow = (TTextView) bindings[7];
        this.tvFollowing = (TTextView) bindings[8];
        this.tvProductCount = (TTextView) bindings[6];
        this.tvReviewCount = (TTextView) bindings[5];
        this.tvStoreName = (TTextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's marker tag has served its purpose once it is placed in slot 0, so it is
        // cleared.
        this.mboundView0.setTag(null);
        // Tagging the root with this binding lets bind on the same view reuse it.
        setRootTag(root);
        // Schedules the first pass by setting the dirty flag to 0x1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag updates consistent across threads; the rebind request is made
        // outside it.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work for any nonzero flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, the value is ignored and the call returns true for every id.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable field is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole rebind, since no expression feeds a view.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowMostRatedSellersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowMostRatedSellersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // If attachToRoot is true, the row becomes a child of root.
        return DataBindingUtil.inflate(inflater, R.layout.row_most_rated_sellers, root, attachToRoot, component);
    }

    @NonNull
    public static RowMostRatedSellersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowMostRatedSellersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Uses no parent, so the row root's layout_ attributes are left unresolved.
        return DataBindingUtil.inflate(inflater, R.layout.row_most_rated_sellers, null, false, component);
    }

    @NonNull
    public static RowMostRatedSellersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowMostRatedSellersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must come from row_most_rated_sellers for the cast to succeed.
        return (RowMostRatedSellersBinding) bind(component, view, R.layout.row_most_rated_sellers);
    }
}
