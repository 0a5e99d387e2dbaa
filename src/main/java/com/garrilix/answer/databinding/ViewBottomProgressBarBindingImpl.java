/*
 * Concrete binding for view_bottom_progress_bar. It locates the root and four views by id but
 * binds no expressions. The constructor maps the views, clears the root's tag and calls
 * invalidateAll. Binding passes only reset the dirty flags, so the views show whatever the layout
 * or the callers set.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public class ViewBottomProgressBarBindingImpl extends ViewBottomProgressBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Every child view is id-only, in slots 1 to 4. Slot 0 is the root ConstraintLayout, which
        // is found by its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_pass_num, 1);
        sViewsWithIds.put(R.id.tv_rent_time, 2);
        sViewsWithIds.put(R.id.pb_pass, 3);
        sViewsWithIds.put(R.id.tv_progress_value, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * Starts with all bits set, so hasPendingBindings reports true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ViewBottomProgressBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns a 5-element array matching the slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewBottomProgressBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[3]
            , (AppCompatTextView) bindings[1]
            , (StrokeTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            );
        // Only the root carries a binding tag, so it is the only one cleared before setRootTag
        // links the binding to the root.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a bit that no binding step reads. Its effect is that hasPendingBindings
                // reports true until the next pass clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, any id is reported as set and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only zeroes the flags under the lock,
        // and hasPendingBindings then returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
