/*
 * Binds the rating and review screen: a toolbar included as a child binding, a rating summary with
 * five progress bars, a review list, and a not-found text. The constructor fills a 13-slot view
 * array through mapBindings, sets the final fields, links the toolbar with setContainedBinding and
 * calls invalidateAll. Invalidation, the pending check, the lifecycle owner and binding execution
 * each reach the toolbar binding too, which is the one observed local field. With no variables,
 * executeBindings only clears the flags and runs the toolbar's bindings. The static factories
 * inflate or bind the activity_rating_review layout.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class ActivityRatingReviewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final ProgressBar progressBar1;
    @NonNull
    public final ProgressBar progressBar2;
    @NonNull
    public final ProgressBar progressBar3;
    @NonNull
    public final ProgressBar progressBar4;
    @NonNull
    public final ProgressBar progressBar5;
    @NonNull
    public final RatingBar rating;
    @NonNull
    public final RecyclerView rvReviews;
    @NonNull
    public final TTextView tvDataNotFound;
    @NonNull
    public final TTextView tvRating;
    @NonNull
    public final TTextView tvReviewCount;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0 stands for the toolbar field and bit 1 for a full invalidation. The start value -1
     * marks everything pending until invalidateAll runs.
     */
    private long mDirtyFlags = -1;

    static {
        // 13 slots: root at 0, toolbar binding at 1, and eleven id'd views at 2 to 12. setIncludes
        // tells mapBindings that view 0 holds the toolbar include whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainLayout, 2);
        sViewsWithIds.put(R.id.tvRating, 3);
        sViewsWithIds.put(R.id.rating, 4);
        sViewsWithIds.put(R.id.tvReviewCount, 5);
        // progressBar5 takes slot 6 and progressBar1 slot 10, so the numbers in the names run
        // opposite to the slots; match fields by id, not by position.
        sViewsWithIds.put(R.id.progressBar5, 6);
        sViewsWithIds.put(R.id.progressBar4, 7);
        sViewsWithIds.put(R.id.progressBar3, 8);
        sViewsWithIds.put(R.id.progressBar2, 9);
        sViewsWithIds.put(R.id.progressBar1, 10);
        sViewsWithIds.put(R.id.rvReviews, 11);
        sViewsWithIds.put(R.id.tvDataNotFound, 12);
    }

    public ActivityRatingReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves one observed local field for the toolbar binding, and onFieldChange
        // sees it as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.included = (ToolbarBinding) bindings[1];
        this.mainLayout = (LinearLayout) bindings[2];
        // The fields read slots 10 down to 6 in name order, which is the reverse of the mapping
        // above and must stay in step with it.
        this.progressBar1 = (ProgressBar) bindings[10];
        this.progressBar2 = (ProgressBar) bindings[9];
        this.progressBar3 = (ProgressBar) bindings[8];
        this.progressBar4 = (ProgressBar) bindings[7];
        this.progressBar5 = (ProgressBar) bindings[6];
        this.rating = (RatingBar) bindings[4];
        this.rvReviews = (RecyclerView) bindings[11];
        this.tvDataNotFound = (TTextView) bindings[12];
        this.tvRating = (TTextView) bindings[3];
        this.tvReviewCount = (TTextView) bindings[5];
        // Makes the toolbar a contained binding of this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.included);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 replaces the flags, so a pending toolbar bit 0 is dropped; the full pass covers
            // the child anyway.
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child keeps the toolbar in step when this whole screen is refreshed.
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
        // Returns true when only the toolbar has work, so a caller that waits for pending bindings
        // also waits for the child.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner as this screen.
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
                // Only local field 0 exists, so this ORs in 0x1. After invalidateAll left 0x2, the
                // flags become 0x3, and returning true asks for a rebind.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        // Any other fieldId leaves the flags alone and reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the child executes, so a change that arrives mid-pass sets a new bit
            // and triggers another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's bindings now, within this pass.
        executeBindingsOn(included);
    }

    @NonNull
    public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_rating_review, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRatingReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // With a null parent and attachToRoot false, the root comes back unattached and without
        // parent layout params.
        return DataBindingUtil.inflate(inflater, R.layout.activity_rating_review, null, false, component);
    }

    @NonNull
    public static ActivityRatingReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRatingReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when view is the root of an activity_rating_review layout.
        return (ActivityRatingReviewBinding) bind(component, view, R.layout.activity_rating_review);
    }
}
