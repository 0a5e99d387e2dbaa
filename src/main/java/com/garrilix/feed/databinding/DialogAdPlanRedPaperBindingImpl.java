/*
 * Turns dialog_ad_plan_red_paper into a binding. A static table maps view ids to slots,
 * mapBindings walks the root to fill a six-slot array, and the private constructor casts slots 1
 * to 5 into the parent's view fields. There are no variables or expressions, so the lifecycle is
 * only a dirty flag. The constructor, invalidateAll and onFieldChange raise it, and
 * executeBindings clears it.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/** Binds layout dialog_ad_plan_red_paper: every view by id (slot 0 the root); one dirty flag for all. */
public class DialogAdPlanRedPaperBindingImpl extends DialogAdPlanRedPaperBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Each slot number here is the index the private constructor reads back from the bindings
        // array, so the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivConfirm, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvContent, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.flAd, 5);
    }

    public DialogAdPlanRedPaperBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: index 0 for the root view plus the five ids above. The count must be one more
        // than the highest slot, 5, or the array would be too short.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private DialogAdPlanRedPaperBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            );
        setRootTag(root);
        // Starts with one pass pending, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirty is read and written under this binding's monitor in every method, so a check and
        // a clear cannot interleave.
        synchronized (this) {
            mDirty = true;
        }
        // Called outside the lock; requestRebind schedules the pass instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirty;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted. False tells the caller this layout does not know the id.
        return false;
    }

    /** A LiveData an expression reads has changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirty = true;
        }
        // Returning true asks the base class to schedule a rebind for the change.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass, because no view in this layout takes a bound
            // value.
            mDirty = false;
        }
    }

    /**
     * Initialised to true so a pass counts as pending from construction onward.
     */
    private boolean mDirty = true;
}
