/*
 * Binds the product details screen: a toolbar included as a child binding, an image pager, two
 * RecyclerViews and text fields for name, id, category, likes, rating and description.
 * Construction maps the layout into a 17-slot array, assigns each public field from its slot,
 * links the toolbar binding with setContainedBinding and invalidates everything. The toolbar is
 * the one observed local field, and every lifecycle call here is forwarded to it. No variables are
 * bound, so a binding pass clears the flags and runs the toolbar's bindings. The static inflate
 * and bind overloads fill in DataBindingUtil's default component when none is given, then use the
 * activity_product_details layout.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class ActivityProductDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TTextView imgCount;
    @NonNull
    public final ImageView imgLike;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    public final LinearLayout llRatingReview;
    @NonNull
    public final LinearLayout llTitle;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final RecyclerView rvReviews;
    @NonNull
    public final TTextView tvAttTitle;
    @NonNull
    public final TTextView tvProductDescription;
    @NonNull
    public final TTextView tvProductID;
    @NonNull
    public final TTextView tvProductName;
    @NonNull
    public final TTextView tvProductsCategory;
    @NonNull
    public final TTextView tvProductsLikeCount;
    @NonNull
    public final TTextView tvSellerRating;
    @NonNull
    public final TTextView tvViewMore;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 means all bits are set. Bit 0 tracks the toolbar field, bit 1 a full invalidation.
     */
    private long mDirtyFlags = -1;

    static {
        // 17 slots: root at 0, toolbar binding at 1, and fifteen id'd views at 2 to 16. For
        // example pager takes slot 2 and rvReviews slot 16. setIncludes places the toolbar include
        // found under view 0 into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.imgCount, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.tvProductID, 5);
        sViewsWithIds.put(R.id.tvProductsCategory, 6);
        sViewsWithIds.put(R.id.imgLike, 7);
        sViewsWithIds.put(R.id.tvProductsLikeCount, 8);
        sViewsWithIds.put(R.id.tvSellerRating, 9);
        sViewsWithIds.put(R.id.tvProductDescription, 10);
        sViewsWithIds.put(R.id.llTitle, 11);
        sViewsWithIds.put(R.id.tvAttTitle, 12);
        sViewsWithIds.put(R.id.rvProducts, 13);
        sViewsWithIds.put(R.id.llRatingReview, 14);
        sViewsWithIds.put(R.id.tvViewMore, 15);
        sViewsWithIds.put(R.id.rvReviews, 16);
    }

    public ActivityProductDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One local field is registered here, and it must match the single field onFieldChange
        // handles as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        // Fields are assigned in alphabetical field order, so the slot indexes jump around; each
        // index must match the sViewsWithIds entry for that id, for example imgCount uses 3.
        this.imgCount = (TTextView) bindings[3];
        this.imgLike = (ImageView) bindings[7];
        this.included = (ToolbarBinding) bindings[1];
        this.llRatingReview = (LinearLayout) bindings[14];
        this.llTitle = (LinearLayout) bindings[11];
        this.pager = (ViewPager) bindings[2];
        this.rvProducts = (RecyclerView) bindings[13];
        this.rvReviews = (RecyclerView) bindings[16];
        this.tvAttTitle = (TTextView) bindings[12];
        this.tvProductDescription = (TTextView) bindings[10];
        this.tvProductID = (TTextView) bindings[5];
        this.tvProductName = (TTextView) bindings[4];
        this.tvProductsCategory = (TTextView) bindings[6];
        this.tvProductsLikeCount = (TTextView) bindings[8];
        this.tvSellerRating = (TTextView) bindings[9];
        this.tvViewMore = (TTextView) bindings[15];
        // Makes this binding the container of the toolbar binding, so requests from the child flow
        // up to this one.
        setContainedBinding(this.included);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then stores this binding on root
        // for later bind calls.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, clearing any toolbar bit, because the full pass will also run the
            // child.
            mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar as well, so a full refresh does not leave it stale.
        included.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar counts as pending here, so callers waiting on this binding also wait
        // for the child.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding gets the same owner, keeping both on one lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings, in field order.
        if (fieldId == BR._all) {
            synchronized (this) {
                // localFieldId is always 0 here, so this ORs in 0x1. With 0x2 already set the
                // flags read 0x3, and true signals that a rebind is needed.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Changes for any other fieldId are ignored and do not mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Zeroed before the child runs, so a change raised during the child's pass sets a new
            // bit and schedules another pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs the toolbar's pending work as part of this pass.
        executeBindingsOn(included);
    }

    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_product_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attach, so the caller decides where the root view goes.
        return DataBindingUtil.inflate(inflater, R.layout.activity_product_details, null, false, component);
    }

    @NonNull
    public static ActivityProductDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityProductDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast relies on view being the root of an activity_product_details layout.
        return (ActivityProductDetailsBinding) bind(component, view, R.layout.activity_product_details);
    }
}
