/*
 * Binds the add-products screen layout. A static table maps each view id to an array slot, the
 * library fills that array from the inflated tree, and the constructor copies the slots into
 * public fields. The only live binding state is the included toolbar binding, watched as local
 * field 0; a toolbar change or a call to invalidateAll sets bits in mDirtyFlags, and
 * executeBindings clears them and rebinds the toolbar. The static inflate and bind methods build
 * instances and reject a view whose root tag does not name this layout.
 */
package com.rentedex.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;
import com.rentedex.widgets.TTextView;

public class ActivityAddProductsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TButton btnSave;
    @NonNull
    public final TEditText etProductDescription;
    @NonNull
    public final TEditText etProductName;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView rvAddStock;
    @NonNull
    public final RecyclerView rvImageList;
    @NonNull
    public final AppCompatSpinner spinnerAttribute;
    @NonNull
    public final AppCompatSpinner spinnerCategory;
    @NonNull
    public final TextInputLayout tlProductDescription;
    @NonNull
    public final TextInputLayout tlProductName;
    @NonNull
    public final TTextView tvAddStock;
    /**
     * Bit 0x1 means the included toolbar changed and bit 0x2 means everything was invalidated; it
     * is read and written only while holding this object's lock.
     */
    private long mDirtyFlags;

    static {
        // Twelve slots: the root at 0, the toolbar include at 1, and the ids below at 2 to 11;
        // this count must match the one passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The toolbar include sits under the view in slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvImageList, 2);
        sViewsWithIds.put(R.id.tlProductName, 3);
        sViewsWithIds.put(R.id.etProductName, 4);
        sViewsWithIds.put(R.id.spinnerCategory, 5);
        sViewsWithIds.put(R.id.tlProductDescription, 6);
        sViewsWithIds.put(R.id.etProductDescription, 7);
        sViewsWithIds.put(R.id.spinnerAttribute, 8);
        sViewsWithIds.put(R.id.rvAddStock, 9);
        sViewsWithIds.put(R.id.tvAddStock, 10);
        sViewsWithIds.put(R.id.btnSave, 11);
    }

    public ActivityAddProductsBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        // A local field count of 1 reserves local field 0 for the included toolbar binding, which
        // onFieldChange receives.
        super(bindingComponent, root, 1);
        // All bits are set while the object is being built; invalidateAll at the end replaces this
        // with 2.
        this.mDirtyFlags = -1L;
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, ActivityAddProductsBinding.sIncludes, ActivityAddProductsBinding.sViewsWithIds);
        this.btnSave = (TButton) bindings[11];
        this.etProductDescription = (TEditText) bindings[7];
        this.etProductName = (TEditText) bindings[4];
        this.included = (ToolbarBinding) bindings[1];
        // Links the toolbar binding to this one as its container.
        this.setContainedBinding(this.included);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the tag that mapBindings matched on the root before setRootTag records this
        // binding on the view.
        this.rootLayout.setTag(null);
        this.rvAddStock = (RecyclerView) bindings[9];
        this.rvImageList = (RecyclerView) bindings[2];
        this.spinnerAttribute = (AppCompatSpinner) bindings[8];
        this.spinnerCategory = (AppCompatSpinner) bindings[5];
        this.tlProductDescription = (TextInputLayout) bindings[6];
        this.tlProductName = (TextInputLayout) bindings[3];
        this.tvAddStock = (TTextView) bindings[10];
        this.setRootTag(root);
        // Runs last because invalidateAll touches included, which must already be assigned.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, so a pending 0x1 is folded into the full-invalidate value
            // 2.
            this.mDirtyFlags = 2L;
        }
        // Cascades the invalidation so the toolbar is rebound as well.
        this.included.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock the writers use.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending work here too.
        if (this.included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar binding follows the same lifecycle.
        this.included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local field 0 is the toolbar and no other local field exists, so any other id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                return this.onChangeIncluded((ToolbarBinding) object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    private boolean onChangeIncluded(final ToolbarBinding included, final int fieldId) {
        // Only a whole-object change marks this binding dirty. For example, flags at 2 become 3
        // after one such call made before executeBindings runs.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Takes a snapshot and resets under the lock, so changes reported during the rebind
            // set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Rebinding the toolbar is all the work there is, because this layout binds no values of
        // its own.
        this.executeBindingsOn(this.included);
    }

    @NonNull
    public static ActivityAddProductsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddProductsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_add_products, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAddProductsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddProductsBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final DataBindingComponent component) {
        // Inflates without a parent and then goes through bind, so the root tag check below still
        // applies.
        return bind(inflater.inflate(R.layout.activity_add_products, null, false), component);
    }

    @NonNull
    public static ActivityAddProductsBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAddProductsBinding bind(@NonNull final View view, @Nullable final DataBindingComponent component) {
        // The inflated root carries this tag; any other view, including one from a different
        // layout, is rejected with an exception.
        if ("layout/activity_add_products_0".equals(view.getTag())) {
            return new ActivityAddProductsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any id and value by returning true without storing anything.
        return true;
    }
}
