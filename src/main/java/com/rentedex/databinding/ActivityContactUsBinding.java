/*
 * Binds the contact form: an included toolbar binding, subject and message edit texts and a send
 * button, all taken from a five-slot array during construction. The constructor links the toolbar
 * as a child binding, clears the root marker, stores this binding on the root and schedules a
 * first pass. Because the layout binds no variables, every override only tracks and runs the
 * toolbar child. Static inflate and bind methods route through DataBindingUtil with
 * R.layout.activity_contact_us.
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
import android.widget.LinearLayout;

import com.rentedex.BR;
import com.rentedex.R;
import com.rentedex.widgets.TButton;
import com.rentedex.widgets.TEditText;

public class ActivityContactUsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TButton btnSend;
    @NonNull
    public final TEditText etMessage;
    @NonNull
    public final TEditText etSubject;
    @Nullable
    public final ToolbarBinding included;
    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    static {
        // Root in slot 0, toolbar include in slot 1, subject, message and button in 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etSubject, 2);
        sViewsWithIds.put(R.id.etMessage, 3);
        sViewsWithIds.put(R.id.btnSend, 4);
    }

    public ActivityContactUsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // A single local field, for the toolbar binding.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The casts rely on the slot numbers in sViewsWithIds; if a slot held a view of another
        // type, the cast would fail here at construction.
        this.btnSend = (TButton) bindings[4];
        this.etMessage = (TEditText) bindings[3];
        this.etSubject = (TEditText) bindings[2];
        this.included = (ToolbarBinding) bindings[1];
        setContainedBinding(this.included);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves dirty bits set and a rebind requested, so the toolbar is bound on the next pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is bit 1, just above bit 0 used by local field 0; it marks a full refresh.
            mDirtyFlags = 0x2L;
        }
        // Carries the full refresh into the toolbar binding.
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
        // Reports pending work left in the toolbar even when this layout is clean.
        if (included.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        included.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The value is discarded and true returned, whatever the id.
        return true;
    }

    /**
     * BR._all on local field 0 gives mDirtyFlags |= 0x1 and true, which leads the base class to
     * request a rebind; narrower ids give false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 0 are the included bindings, in field order.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The reset runs inside the lock so it cannot interleave with onFieldChange setting a bit.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The only work in a pass is running the toolbar binding's own bindings.
        executeBindingsOn(included);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_contact_us, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContactUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_contact_us, null, false, component);
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContactUsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast holds when view is the root of activity_contact_us.
        return (ActivityContactUsBinding) bind(component, view, R.layout.activity_contact_us);
    }
}
