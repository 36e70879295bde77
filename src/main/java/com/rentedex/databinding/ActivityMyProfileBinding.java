/*
 * Binds the profile screen, which embeds a toolbar layout as a child binding, and exposes its
 * views as public fields along with static inflate and bind factories. The constructor maps the
 * layout into a 13-slot array, keeps the toolbar's ToolbarBinding as the one observed local field,
 * and links it with setContainedBinding. Invalidation, the pending check, the lifecycle owner and
 * execution are each passed on to that child, so the toolbar rebinds along with this screen. With
 * no variables bound, executeBindings only clears the flags and runs the child's bindings.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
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

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class ActivityMyProfileBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    public final ImageView ivEdit;
    @NonNull
    public final ImageView ivStoreImage;
    @NonNull
    public final LinearLayout llLikes;
    @NonNull
    public final TTextView tvCity;
    @NonNull
    public final TTextView tvContactNo;
    @NonNull
    public final TTextView tvEmail;
    @NonNull
    public final TTextView tvFollower;
    @NonNull
    public final TTextView tvName;
    @NonNull
    public final TTextView tvProductCount;
    @NonNull
    public final TTextView tvStoreName;
    @NonNull
    public final TTextView tvStoreRating;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Bit 0 (0x1) marks a change reported by the toolbar binding and bit 1 (0x2) a full
     * invalidation. The start value -1 keeps everything pending until the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1;

    static {
        // 13 slots: the root LinearLayout at 0, the toolbar binding at 1, and eleven id'd views at
        // 2 to 12. setIncludes says the view at index 0 contains one include tagged toolbar whose
        // binding goes to slot 1 and uses the toolbar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivStoreImage, 2);
        sViewsWithIds.put(R.id.ivEdit, 3);
        sViewsWithIds.put(R.id.tvStoreName, 4);
        sViewsWithIds.put(R.id.llLikes, 5);
        sViewsWithIds.put(R.id.tvStoreRating, 6);
        sViewsWithIds.put(R.id.tvFollower, 7);
        sViewsWithIds.put(R.id.tvProductCount, 8);
        sViewsWithIds.put(R.id.tvName, 9);
        sViewsWithIds.put(R.id.tvEmail, 10);
        sViewsWithIds.put(R.id.tvContactNo, 11);
        sViewsWithIds.put(R.id.tvCity, 12);
    }

    public ActivityMyProfileBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 tells the base class there is one observed local field, the included
        // binding, which arrives in onFieldChange as localFieldId 0.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // Slot 1 holds the ToolbarBinding that mapBindings built for the include, not a plain
        // view.
        this.included = (ToolbarBinding) bindings[1];
        this.ivEdit = (ImageView) bindings[3];
        this.ivStoreImage = (ImageView) bindings[2];
        this.llLikes = (LinearLayout) bindings[5];
        this.tvCity = (TTextView) bindings[12];
        this.tvContactNo = (TTextView) bindings[11];
        this.tvEmail = (TTextView) bindings[10];
        this.tvFollower = (TTextView) bindings[7];
        this.tvName = (TTextView) bindings[9];
        this.tvProductCount = (TTextView) bindings[8];
        this.tvStoreName = (TTextView) bindings[4];
        this.tvStoreRating = (TTextView) bindings[6];
        // Links the toolbar binding to this one, so the child's rebind requests go through this
        // binding.
        setContainedBinding(this.included);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2, which drops a pending bit 0 as well, since a full pass
            // also covers the child.
            mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, so a full refresh rebinds the toolbar too.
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
        // Work pending in the toolbar counts as pending here even when this binding's own flags
        // are 0.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar binding so both follow one lifecycle.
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
                // With localFieldId 0 this ORs in 0x1. If the constructor's invalidateAll left
                // 0x2, the flags become 0x3. Returning true tells the caller a rebind is needed,
                // while any other fieldId is ignored with false.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are reset before the child runs, so a change reported during the child's
            // pass sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings inside this pass rather than on its own schedule.
        executeBindingsOn(included);
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_profile, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // No parent is given, so the returned root is unattached and must be added by the caller,
        // for example with setContentView.
        return DataBindingUtil.inflate(inflater, R.layout.activity_my_profile, null, false, component);
    }

    @NonNull
    public static ActivityMyProfileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyProfileBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds only when view is the root of an activity_my_profile layout.
        return (ActivityMyProfileBinding) bind(component, view, R.layout.activity_my_profile);
    }
}
