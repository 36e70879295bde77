/*
 * Gives typed access to the nine child views of the row_latest_products layout and to its private
 * LinearLayout root, all kept in final fields. The constructor finds the views once: mapBindings
 * walks the inflated tree and fills an array using the static id-to-slot table, and each field is
 * a cast of one slot. The layout binds no variables, so the dirty-flag cycle (invalidateAll, then
 * executeBindings) only sets and clears a flag and never writes to a view. The static inflate and
 * bind methods get instances through DataBindingUtil, which builds this class for the layout id.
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

public class RowLatestProductsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivProductImage;
    @NonNull
    public final ImageView ivUnLike;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final TTextView tvProductsCategory;
    @NonNull
    public final TTextView tvProductsLikeCount;
    @NonNull
    public final TTextView tvProductsName;
    @NonNull
    public final TTextView tvProductsPrice;
    @NonNull
    public final TTextView tvProductsRating;
    @NonNull
    public final TTextView tvProductsgm;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true even before the
     * constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        // Maps each child view id to its slot in the array mapBindings returns; slot 0 is kept for
        // the root, so nine ids fill slots 1 to 9 and the size passed below is 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProductImage, 1);
        sViewsWithIds.put(R.id.tvProductsName, 2);
        sViewsWithIds.put(R.id.tvProductsCategory, 3);
        sViewsWithIds.put(R.id.tvProductsPrice, 4);
        sViewsWithIds.put(R.id.tvProductsgm, 5);
        sViewsWithIds.put(R.id.tvProductsRating, 6);
        sViewsWithIds.put(R.id.llLike, 7);
        sViewsWithIds.put(R.id.ivUnLike, 8);
        sViewsWithIds.put(R.id.tvProductsLikeCount, 9);
    }

    public RowLatestProductsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observable local fields; none are registered, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Walks the view tree once; for example, the view with id R.id.llLike lands in bindings[7]
        // because of the table above, and is cast to LinearLayout.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivProductImage = (ImageView) bindings[1];
        this.ivUnLike = (ImageView) bindings[8];
        this.llLike = (LinearLayout) bindings[7];
        this.tvProductsCategory = (TTextView) bindings[3];
        this.tvProductsLikeCount = (TTextView) bindings[9];
        this.tvProductsName = (TTextView) bindings[2];
        this.tvProductsPrice = (TTextView) bindings[4];
        this.tvProductsRating = (TTextView) bindings[6];
        this.tvProductsgm = (TTextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that mapBindings used to put the root in slot 0.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds this
        // instance instead of mapping the tree again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards only the flag write; requestRebind runs after it is released.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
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
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RowLatestProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowLatestProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.row_latest_products, root, attachToRoot, component);
    }

    @NonNull
    public static RowLatestProductsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowLatestProductsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // A null parent with no attach means the layout_ attributes on the row's root are not
        // resolved against any parent.
        return DataBindingUtil.inflate(inflater, R.layout.row_latest_products, null, false, component);
    }

    @NonNull
    public static RowLatestProductsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RowLatestProductsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The view must have been inflated from row_latest_products for this cast to hold.
        return (RowLatestProductsBinding) bind(component, view, R.layout.row_latest_products);
    }
}
