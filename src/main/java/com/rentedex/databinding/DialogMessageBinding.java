/*
 * Binds the views of the dialog_message layout (card, title, message, two button texts and a plain
 * View) to final fields, so callers can reach them without lookups. A static inflate or bind call
 * builds the instance. The constructor walks the view tree once, using the id-to-slot table, and
 * then marks the binding dirty. A rebind only clears that dirty flag, because no values or
 * observers flow through these views.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class DialogMessageBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvMessage, 3);
        sViewsWithIds.put(R.id.tvButtonNegative, 4);
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.tvButtonPositive, 6);
    }

    @NonNull
    public final android.support.v7.widget.CardView cardView;
    @NonNull
    public final TTextView tvButtonNegative;
    @NonNull
    public final TTextView tvButtonPositive;
    @NonNull
    public final TTextView tvMessage;
    @NonNull
    public final TTextView tvTitle;
    @NonNull
    public final android.view.View view;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending before any pass. Any
     * nonzero value means a pass is still owed.
     */
    private long mDirtyFlags = -1;

    public DialogMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 7 is the six mapped ids plus the root in slot 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.cardView = (android.support.v7.widget.CardView) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // bind has already checked the root's layout tag, so it is cleared here. setRootTag then
        // ties this binding instance to the root view.
        this.rootLayout.setTag(null);
        this.tvButtonNegative = (TTextView) bindings[4];
        this.tvButtonPositive = (TTextView) bindings[6];
        this.tvMessage = (TTextView) bindings[3];
        this.tvTitle = (TTextView) bindings[2];
        this.view = (android.view.View) bindings[5];
        setRootTag(root);
        // Leaves the flags at 1 and asks for a pass, so a new binding reports pending work until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-reset in executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings has run. For example, it is true right
            // after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so the switch has no cases and false is returned,
        // which never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as accepted but keeps no value, so nothing passed here reaches
        // the views.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and zeroes the flags in one locked step. No view values are written, so the
            // pass only ends the pending state that hasPendingBindings reports.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach choice and returns
        // the binding typed as this class.
        return android.databinding.DataBindingUtil.<DialogMessageBinding>inflate(inflater, R.layout.dialog_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the root tag
        // is checked before construction.
        return bind(inflater.inflate(R.layout.dialog_message, null, false), bindingComponent);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. For example, an untagged view gives getTag()
        // null, equals fails, and the exception message ends in "null".
        if (!"layout/dialog_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogMessageBinding(bindingComponent, view);
    }

}
