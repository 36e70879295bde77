/*
 * Binds the product details layout: a toolbar include, an image pager with a count label, name,
 * like, share and rating views, price, attribute list, category and description. It also binds a
 * store row with image, name and rating, a rate button, a view-all label and a review list. The
 * constructor maps the tree into 22 slots and casts each one into a final public field. The root
 * takes slot 0, the toolbar slot 1 and the twenty views with ids slots 2 to 21. No expressions are
 * bound. The dirty mask, guarded by the instance lock, only drives rebinds and pending checks down
 * to the toolbar binding. The static inflate and bind methods serve
 * R.layout.activity_latest_product_details.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class ActivityLatestProductDetailsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnRateNow;
    /**
     * A text view, not an image, despite the prefix: slot 3 is cast to TTextView.
     */
    @NonNull
    public final TTextView imgCount;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final ImageView ivStoreImage;
    @NonNull
    public final ImageView ivUnLike;
    @NonNull
    public final ImageView ivWhatsAppTraffic;
    @NonNull
    public final LinearLayout llLike;
    @NonNull
    public final LinearLayout llStore;
    @NonNull
    public final ViewPager pager;
    @NonNull
    public final RecyclerView rvProductsAttribute;
    @NonNull
    public final RecyclerView rvReviews;
    @NonNull
    public final TTextView tvProductDescription;
    @NonNull
    public final TTextView tvProductName;
    @NonNull
    public final TTextView tvProductRating;
    @NonNull
    public final TTextView tvProductsCategory;
    @NonNull
    public final TTextView tvProductsLikeCount;
    @NonNull
    public final TTextView tvProductsPrice;
    @NonNull
    public final TTextView tvStoreName;
    @NonNull
    public final TTextView tvStoreRating;
    @NonNull
    public final TTextView tvViewAll;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Every bit starts set, so the binding reads as pending before its first pass. Bit 0 belongs
     * to the toolbar field and bit 1 to the layout.
     */
    private long mDirtyFlags = -1;

    static {
        // 22 is the slot count: one root, one include and twenty views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        // The toolbar include inside the root gets slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pager, 2);
        sViewsWithIds.put(R.id.imgCount, 3);
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.llLike, 5);
        sViewsWithIds.put(R.id.ivUnLike, 6);
        sViewsWithIds.put(R.id.tvProductsLikeCount, 7);
        sViewsWithIds.put(R.id.ivShare, 8);
        sViewsWithIds.put(R.id.ivWhatsAppTraffic, 9);
        sViewsWithIds.put(R.id.tvProductRating, 10);
        sViewsWithIds.put(R.id.tvProductsPrice, 11);
        sViewsWithIds.put(R.id.rvProductsAttribute, 12);
        sViewsWithIds.put(R.id.tvProductsCategory, 13);
        sViewsWithIds.put(R.id.tvProductDescription, 14);
        sViewsWithIds.put(R.id.llStore, 15);
        sViewsWithIds.put(R.id.ivStoreImage, 16);
        sViewsWithIds.put(R.id.tvStoreName, 17);
        sViewsWithIds.put(R.id.tvStoreRating, 18);
        sViewsWithIds.put(R.id.btnRateNow, 19);
        sViewsWithIds.put(R.id.tvViewAll, 20);
        // rvReviews takes the last slot, 21, which is why the array length above is 22.
        sViewsWithIds.put(R.id.rvReviews, 21);
    }

    public ActivityLatestProductDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The array length must match the largest index in sViewsWithIds plus one; a larger index
        // would fall outside this array.
        Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        // Slot numbers come from the map above. For example, btnRateNow maps to 19, so
        // bindings[19] is cast to Button. The other fields follow the same rule.
        this.btnRateNow = (Button) bindings[19];
        this.imgCount = (TTextView) bindings[3];
        this.included = (ToolbarBinding) bindings[1];
        this.ivShare = (ImageView) bindings[8];
        this.ivStoreImage = (ImageView) bindings[16];
        this.ivUnLike = (ImageView) bindings[6];
        this.ivWhatsAppTraffic = (ImageView) bindings[9];
        this.llLike = (LinearLayout) bindings[5];
        this.llStore = (LinearLayout) bindings[15];
        this.pager = (ViewPager) bindings[2];
        this.rvProductsAttribute = (RecyclerView) bindings[12];
        this.rvReviews = (RecyclerView) bindings[21];
        this.tvProductDescription = (TTextView) bindings[14];
        this.tvProductName = (TTextView) bindings[4];
        this.tvProductRating = (TTextView) bindings[10];
        this.tvProductsCategory = (TTextView) bindings[13];
        this.tvProductsLikeCount = (TTextView) bindings[7];
        this.tvProductsPrice = (TTextView) bindings[11];
        this.tvStoreName = (TTextView) bindings[17];
        this.tvStoreRating = (TTextView) bindings[18];
        this.tvViewAll = (TTextView) bindings[20];
        // Runs after included is set, so the registered child is the toolbar found in slot 1.
        setContainedBinding(this.included);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapping is done; setRootTag then stores this binding
        // on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 1 is set, so the pass runs for the layout as a whole.
            mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated before requestRebind so both bindings are refreshed in the
        // same scheduled pass.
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
        // The check moves on to the toolbar when this mask is zero, so the toolbar's pending work
        // counts as well.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the toolbar follows the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value ignored, since the layout declares none.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings, in field order.
        if (fieldId == BR._all) {
            synchronized (this) {
                // With localFieldId 0, 1L << 0 sets 0x1. Notifications for other property ids
                // return false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Reset before the toolbar's bindings run, so a change during that pass is recorded
            // for the next one.
            mDirtyFlags = 0;
        }
        executeBindingsOn(included);
    }

    @NonNull
    public static ActivityLatestProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLatestProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // attachToRoot decides whether the new tree joins root or only takes layout parameters
        // from it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_latest_product_details, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLatestProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLatestProductDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The tree is built without a parent and returned detached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_latest_product_details, null, false, component);
    }

    @NonNull
    public static ActivityLatestProductDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityLatestProductDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The base bind looks up the binding by layout id, so the view must come from
        // activity_latest_product_details.
        return (ActivityLatestProductDetailsBinding) bind(component, view, R.layout.activity_latest_product_details);
    }
}
