/*
 * Binds the limited-time activity dialog to its click handler. The constructor maps the tagged
 * views into an array, passes them to the base class and marks the binding dirty. setHandler
 * stores the handler, sets the dirty bit and asks for a rebind. executeBindings then clears the
 * flag and reattaches the three click listeners from the current handler. mDirtyFlags is the only
 * shared state, and it is read and written under the instance lock.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

/**
 * The sign-up button plays, the close icon closes, the rules text cancels, each through the handler.
 */
public class DialogLimitedTimeActivityBindingImpl extends DialogLimitedTimeActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each tagged view id maps to a slot in the bindings array. These slot numbers must match
        // the indices the private constructor casts, or the wrong view gets the wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.animated_image, 1);
        sViewsWithIds.put(R.id.delayed_icon, 2);
        sViewsWithIds.put(R.id.flipper, 3);
        sViewsWithIds.put(R.id.tv_rule, 4);
    }
    /**
     * Starts at -1, which has every bit set, so hasPendingBindings reports true from construction
     * until executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1;

    public DialogLimitedTimeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array, so it must exceed the highest slot, 4. The flipper in slot
        // 3 is exposed as a field but gets no binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogLimitedTimeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ViewFlipper) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        setRootTag(root);
        // Requests the first rebind, so listeners are applied even if no handler is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.handler == variableId) {
            setHandler((com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler handler) {
        this.handler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.handler);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The handler is read once into a final local, so each lambda calls the handler that was
        // current at this pass. A null handler removes all three listeners.
        final com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler handler = this.handler;
        animatedImage.setOnClickListener(handler == null ? null : v -> handler.onPlayClick());
        delayedIcon.setOnClickListener(handler == null ? null : v -> handler.onCloseClick());
        tvRule.setOnClickListener(handler == null ? null : v -> handler.onRuleClick());
    }
}
