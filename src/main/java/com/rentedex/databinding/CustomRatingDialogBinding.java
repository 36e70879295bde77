/*
 * Binds layout custom_rating_dialog to typed fields for a rating bar, a comment input and two text
 * views, with the root LinearLayout kept private. The constructor resolves four id-mapped views
 * into a five-slot array, casts each into its field, records the binding on the root and marks it
 * dirty. Since there are no variables, a rebind only clears the flag. Reading the rating and
 * comment and handling the two text views is left to callers through the public fields.
 */
package com.rentedex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.rentedex.R;
import com.rentedex.widgets.TTextView;

public class CustomRatingDialogBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * ratingExperience is 1, edtComment is 2, tvButtonNegative is 3 and tvButtonPositive is 4. The
     * order of the puts sets the slot numbers, and 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final EditText edtComment;
    @NonNull
    public final RatingBar ratingExperience;
    @NonNull
    public final TTextView tvButtonNegative;
    @NonNull
    public final TTextView tvButtonPositive;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. invalidateAll in the constructor replaces it with 0x1.
     */
    private long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingExperience, 1);
        sViewsWithIds.put(R.id.edtComment, 2);
        sViewsWithIds.put(R.id.tvButtonNegative, 3);
        sViewsWithIds.put(R.id.tvButtonPositive, 4);
    }

    public CustomRatingDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the four mapped ids plus the root at slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // The layout must use a plain EditText for edtComment, matching this cast.
        this.edtComment = (EditText) bindings[2];
        // A type other than RatingBar for this id would make the cast throw.
        this.ratingExperience = (RatingBar) bindings[1];
        this.tvButtonNegative = (TTextView) bindings[3];
        this.tvButtonPositive = (TTextView) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can store this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the sole dirty bit under the instance lock.
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work while the flag is nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every id and keeps nothing; there are no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this is never reached with a change that matters.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resetting to 0 makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static CustomRatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomRatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // All other inflate overloads funnel into this layout resource through DataBindingUtil.
        return DataBindingUtil.inflate(inflater, R.layout.custom_rating_dialog, root, attachToRoot, component);
    }

    @NonNull
    public static CustomRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomRatingDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // The view is returned detached, and no parent's layout params are applied.
        return DataBindingUtil.inflate(inflater, R.layout.custom_rating_dialog, null, false, component);
    }

    @NonNull
    public static CustomRatingDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CustomRatingDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The cast expects a view whose root was inflated from custom_rating_dialog.
        return (CustomRatingDialogBinding) bind(component, view, R.layout.custom_rating_dialog);
    }
}
