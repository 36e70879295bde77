/*
 * Binds the store-details screen's view tree to typed fields, so callers reach the store image,
 * rating rows, follow labels, product list, empty-state label and an included transparent toolbar
 * without view lookups. Static tables map each view id to a slot in the array that mapBindings
 * fills. The constructor casts those slots to fields, nests the toolbar binding and calls
 * invalidateAll. mDirtyFlags records either a full invalidation or a change reported by the
 * toolbar, and executeBindings clears those bits and then runs the toolbar's own bindings.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rentedex.widgets.TTextView;

public class ActivityStoreDetailsBinding extends ViewDataBinding {

    /**
     * Says that the view in slot 1 hosts the toolbar_transparent include, and that its binding is
     * stored in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its fixed slot, 3 through 16, in the bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final com.rentedex.databinding.ToolbarTransparentBinding included;
    @NonNull
    public final ImageView ivStoreImage;
    @NonNull
    public final AppCompatImageView ivWhatsAppTraffic;
    @NonNull
    public final LinearLayout llRating;
    @NonNull
    public final LinearLayout llRatingReview;
    @NonNull
    public final LinearLayout llStart;
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final TTextView tvDataNotFound;
    @NonNull
    public final TTextView tvFollow;
    @NonNull
    public final TTextView tvFollowing;
    @NonNull
    public final TTextView tvRateNow;
    @NonNull
    public final TTextView tvSellerCity;
    @NonNull
    public final TTextView tvSellerProducts;
    @NonNull
    public final TTextView tvSellerRating;
    @NonNull
    public final TTextView tvStoreName;
    /**
     * Bit 0x1 marks a change reported by the included toolbar, and bit 0x2 marks a full
     * invalidation. The start value -1 sets every bit, so hasPendingBindings is true until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final FrameLayout mboundView1;

    static {
        // There are 17 slots: 0 and 1 for the two FrameLayouts, 2 for the toolbar binding, and 3
        // to 16 for the views that have ids.
        sIncludes = new IncludedLayouts(17);
        sIncludes.setIncludes(1, new String[]{"toolbar_transparent"}, new int[]{2}, new int[]{com.rentedex.R.layout.toolbar_transparent});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.rentedex.R.id.ivStoreImage, 3);
        sViewsWithIds.put(com.rentedex.R.id.llStart, 4);
        sViewsWithIds.put(com.rentedex.R.id.tvSellerCity, 5);
        sViewsWithIds.put(com.rentedex.R.id.tvStoreName, 6);
        sViewsWithIds.put(com.rentedex.R.id.tvFollow, 7);
        sViewsWithIds.put(com.rentedex.R.id.tvFollowing, 8);
        sViewsWithIds.put(com.rentedex.R.id.llRating, 9);
        sViewsWithIds.put(com.rentedex.R.id.tvSellerRating, 10);
        sViewsWithIds.put(com.rentedex.R.id.tvSellerProducts, 11);
        sViewsWithIds.put(com.rentedex.R.id.tvRateNow, 12);
        sViewsWithIds.put(com.rentedex.R.id.llRating_Review, 13);
        sViewsWithIds.put(com.rentedex.R.id.rvProducts, 14);
        sViewsWithIds.put(com.rentedex.R.id.tvDataNotFound, 15);
        sViewsWithIds.put(com.rentedex.R.id.ivWhatsAppTraffic, 16);
    }

    public ActivityStoreDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange uses for the included
        // binding.
        super(bindingComponent, root, 1);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.included = (com.rentedex.databinding.ToolbarTransparentBinding) bindings[2];
        // Registers the toolbar binding as contained in this one, so it is rebound along with this
        // binding.
        this.setContainedBinding(this.included);
        this.ivStoreImage = (ImageView) bindings[3];
        this.ivWhatsAppTraffic = (AppCompatImageView) bindings[16];
        this.llRating = (LinearLayout) bindings[9];
        this.llRatingReview = (LinearLayout) bindings[13];
        this.llStart = (LinearLayout) bindings[4];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the tag mapBindings read from this FrameLayout; setRootTag below then puts this
        // binding on the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvProducts = (RecyclerView) bindings[14];
        this.tvDataNotFound = (TTextView) bindings[15];
        this.tvFollow = (TTextView) bindings[7];
        this.tvFollowing = (TTextView) bindings[8];
        this.tvRateNow = (TTextView) bindings[12];
        this.tvSellerCity = (TTextView) bindings[5];
        this.tvSellerProducts = (TTextView) bindings[11];
        this.tvSellerRating = (TTextView) bindings[10];
        this.tvStoreName = (TTextView) bindings[6];
        this.setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending 0x1 is dropped; for example, 0x3 becomes
            // 0x2.
            mDirtyFlags = 0x2L;
        }
        // Cascades to the toolbar binding so its views rebind too.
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
        // Bindings are still pending when only the toolbar binding has work, even with every local
        // bit clear.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding observes with the same lifecycle.
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and keeps nothing, returning true in every case.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the included toolbar binding; any other id returns false.
                return onChangeIncluded((com.rentedex.databinding.ToolbarTransparentBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeIncluded(com.rentedex.databinding.ToolbarTransparentBinding Included, int fieldId) {
        // Only a whole-object change marks this binding dirty; for example, flags 0x0 become 0x1.
        // A single-field id sets no bit and returns false.
        if (fieldId == com.rentedex.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and clears the bits under the lock, so a change that arrives mid-bind sets
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work here is running the toolbar binding's pending bindings; no view of this
        // layout is given a value.
        executeBindingsOn(included);
    }

    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityStoreDetailsBinding>inflate(inflater, com.rentedex.R.layout.activity_store_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the root to bind for the tag
        // check.
        return bind(inflater.inflate(com.rentedex.R.layout.activity_store_details, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityStoreDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityStoreDetailsBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or foreign tag fails equals and throws, instead of mapping slots from the wrong
        // layout.
        if (!"layout/activity_store_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStoreDetailsBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): included
        flag 1 (0x2L): null
    flag mapping end*/
}
