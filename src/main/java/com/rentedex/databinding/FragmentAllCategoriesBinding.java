/*
 * Holds the swipe-refresh container, the list RecyclerView and a not-found text view from
 * fragment_all_categories. The three are found once at construction through an id-to-slot table,
 * with the FrameLayout root at slot 0. Callers get an instance from inflate or bind, and bind
 * insists on the layout's root tag. The dirty flag only tracks whether a pass is owed, since
 * executeBindings writes nothing to these views.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class FragmentAllCategoriesBinding extends android.databinding.ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_view, 1);
        sViewsWithIds.put(R.id.rvCategoriesList, 2);
        sViewsWithIds.put(R.id.tvDataNotFound, 3);
    }

    @NonNull
    public final RecyclerView rvCategoriesList;
    @NonNull
    public final SwipeRefreshLayout swipeView;
    @NonNull
    public final TTextView tvDataNotFound;
    @NonNull
    private final FrameLayout rootLayout;
    /**
     * Nonzero means a binding pass is pending. The initial -1 sets every bit.
     */
    private long mDirtyFlags = -1;

    public FragmentAllCategoriesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 4 is three ids plus the root. If it were smaller than the highest slot, the
        // view at that slot could not be stored.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // The root is kept privately as a FrameLayout. Its tag is cleared after mapping, now that
        // bind has validated it.
        this.rootLayout.setTag(null);
        this.rvCategoriesList = (RecyclerView) bindings[2];
        this.swipeView = (SwipeRefreshLayout) bindings[1];
        this.tvDataNotFound = (TTextView) bindings[3];
        // Attaches this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The write is done under the instance lock so it cannot interleave with the reset in
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // For example, this returns true after invalidateAll has set the flags to 1, and false
            // once executeBindings has zeroed them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as handled, and nothing is stored.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared atomically. The pass has no view updates to apply.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    @NonNull
    public static FragmentAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil with this layout, honoring the parent and attach flag.
        return android.databinding.DataBindingUtil.<FragmentAllCategoriesBinding>inflate(inflater, R.layout.fragment_all_categories, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentAllCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllCategoriesBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable DataBindingComponent bindingComponent) {
        // With a null parent, the root's layout params are not resolved against any container.
        // bind then checks the tag.
        return bind(inflater.inflate(R.layout.fragment_all_categories, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentAllCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentAllCategoriesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from another layout, or one with no tag, fails this equals check and raises a
        // RuntimeException naming the tag it found.
        if (!"layout/fragment_all_categories_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAllCategoriesBinding(bindingComponent, view);
    }

}
