/*
 * Binds the raw_most_requested_product layout and exposes ten child views as public fields. These
 * are a ViewPager for images, text views for the image count, name, category, price, review count,
 * product count and like count, and a like container holding an image view. The constructor
 * resolves all the views with one mapBindings pass over an eleven-slot array, then marks the
 * binding dirty and requests a rebind. The layout has no variables, so executeBindings only resets
 * the flag. Static inflate and bind overloads default the DataBindingComponent and target
 * R.layout.raw_most_requested_product.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class RawMostRequestedProductBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivUnLike;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final ViewPager mPager;
    @NonNull
    public final TTextView tvCategoryName;
    @NonNull
    public final TTextView tvImageCount;
    @NonNull
    public final TTextView tvPrice;
    @NonNull
    public final TTextView tvProductCount;
    @NonNull
    public final TTextView tvProductName;
    @NonNull
    public final TTextView tvProductsLikeCount;
    @NonNull
    public final TTextView tvReviewCount;
    /**
     * The root LinearLayout is kept only so its layout tag can be cleared. It is not exposed to
     * callers.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * All bits are set at first, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each ID gets a slot from 1 to 10, and slot 0 is reserved for the root. That is why 11 is
        // passed to mapBindings.
        sViewsWithIds.put(R.id.mPager, 1);
        sViewsWithIds.put(R.id.tvImageCount, 2);
        sViewsWithIds.put(R.id.tvProductName, 3);
        sViewsWithIds.put(R.id.tvCategoryName, 4);
        sViewsWithIds.put(R.id.tvPrice, 5);
        sViewsWithIds.put(R.id.tvReviewCount, 6);
        sViewsWithIds.put(R.id.tvProductCount, 7);
        sViewsWithIds.put(R.id.llLike, 8);
        sViewsWithIds.put(R.id.ivUnLike, 9);
        sViewsWithIds.put(R.id.tvProductsLikeCount, 10);
    }

    public RawMostRequestedProductBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree once and places each view in its slot, so the field
        // casts below must match the table. For example, R.id.tvProductName is put at 3, so
        // bindings[3] becomes tvProductName.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        // ivUnLike is slot 9 and sits inside llLike, which is slot 8. Field order here follows the
        // declarations, not the slot order.
        this.ivUnLike = (ImageView) bindings[9];
        this.llLike = (LinearLayout) bindings[8];
        // mPager is slot 1, the first ID registered, and must be a ViewPager in the layout or this
        // cast fails.
        this.mPager = (ViewPager) bindings[1];
        this.tvCategoryName = (TTextView) bindings[4];
        this.tvImageCount = (TTextView) bindings[2];
        this.tvPrice = (TTextView) bindings[5];
        this.tvProductCount = (TTextView) bindings[7];
        this.tvProductName = (TTextView) bindings[3];
        this.tvProductsLikeCount = (TTextView) bindings[10];
        this.tvReviewCount = (TTextView) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is removed once mapping is done.
        this.mboundView0.setTag(null);
        // Storing the binding on root lets a later bind call on this view return it instead of
        // mapping again.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks bit 0x1 under the lock, then schedules executeBindings for a later frame.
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
        // Returns true for any id even though no variable is stored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked because localFieldCount is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static RawMostRequestedProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawMostRequestedProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.raw_most_requested_product, root, attachToRoot, component);
    }

    @NonNull
    public static RawMostRequestedProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawMostRequestedProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Returns an unattached root with no parent layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.raw_most_requested_product, null, false, component);
    }

    @NonNull
    public static RawMostRequestedProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RawMostRequestedProductBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast assumes the view was inflated from raw_most_requested_product.
        return (RawMostRequestedProductBinding) bind(component, view, R.layout.raw_most_requested_product);
    }
}
