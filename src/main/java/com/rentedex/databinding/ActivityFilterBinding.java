/*
 * Binds the filter screen layout: a filter toolbar include, a price label with a range seek bar
 * and min and max labels, an interest list, and reset and apply buttons. The class declares its
 * view fields and fills them in its own constructor, right after super, from a nine-slot array
 * made by mapBindings. No expressions are bound. The dirty-flag cycle of invalidateAll,
 * onFieldChange and executeBindings only keeps the embedded toolbar_filter binding in step with
 * this one. The static inflate and bind overloads tie the class to R.layout.activity_filter.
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
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TTextView;

public class ActivityFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TButton btnApply;
    @NonNull
    public final TButton btnReset;
    @Nullable
    public final ToolbarFilterBinding include;
    @NonNull
    public final CrystalRangeSeekbar rangeSeekbar1;
    @NonNull
    public final RecyclerView rvInterest;
    @NonNull
    public final TTextView tvMax;
    @NonNull
    public final TTextView tvMin;
    @NonNull
    public final TTextView tvPrice;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1 means all bits are pending until the constructor's invalidateAll. Bit 0 is the include
     * field and bit 1 is the layout.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Slot 1 receives the binding of the toolbar_filter include inside the root.
        sIncludes.setIncludes(0, new String[]{"toolbar_filter"}, new int[]{1}, new int[]{R.layout.toolbar_filter});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPrice, 2);
        sViewsWithIds.put(R.id.rangeSeekbar1, 3);
        sViewsWithIds.put(R.id.tvMin, 4);
        sViewsWithIds.put(R.id.tvMax, 5);
        sViewsWithIds.put(R.id.rvInterest, 6);
        sViewsWithIds.put(R.id.btnReset, 7);
        sViewsWithIds.put(R.id.btnApply, 8);
    }

    public ActivityFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares a single observed field, which is the include binding.
        super(bindingComponent, root, 1);
        // Nine slots are filled: the root at 0, the include at 1, and tvPrice through btnApply at
        // 2 to 8. For example, rangeSeekbar1 has index 3, so bindings[3] is cast to
        // CrystalRangeSeekbar.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnApply = (TButton) bindings[8];
        this.btnReset = (TButton) bindings[7];
        this.include = (ToolbarFilterBinding) bindings[1];
        this.rangeSeekbar1 = (CrystalRangeSeekbar) bindings[3];
        this.rvInterest = (RecyclerView) bindings[6];
        this.tvMax = (TTextView) bindings[5];
        this.tvMin = (TTextView) bindings[4];
        this.tvPrice = (TTextView) bindings[2];
        // Must follow the include assignment, since it registers that exact binding as a child.
        setContainedBinding(this.include);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag used during mapping; setRootTag then records this binding on the
        // root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1, so hasPendingBindings reports true until the next pass.
            mDirtyFlags = 0x2L;
        }
        // The include is marked dirty first, so the pass scheduled by requestRebind refreshes it
        // too.
        include.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here, even when this mask is zero.
        if (include.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        include.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables: every id is accepted and the value discarded.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings, in field order.
        if (fieldId == BR._all) {
            synchronized (this) {
                // An all-properties change on field 0 sets bit 0x1; any other property id returns
                // false and changes nothing.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared first so that a change arriving while the include runs is recorded for
            // another pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(include);
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // With attachToRoot false, root only provides layout parameters for the new tree.
        return DataBindingUtil.inflate(inflater, R.layout.activity_filter, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and no attachment.
        return DataBindingUtil.inflate(inflater, R.layout.activity_filter, null, false, component);
    }

    @NonNull
    public static ActivityFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Succeeds only for a view built from activity_filter, because the lookup uses that layout
        // id.
        return (ActivityFilterBinding) bind(component, view, R.layout.activity_filter);
    }
}
