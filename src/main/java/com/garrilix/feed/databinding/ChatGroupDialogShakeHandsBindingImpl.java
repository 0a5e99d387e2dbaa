/*
 * Finds the animation view of the shake-hands layout and keeps the dirty-flag bookkeeping that
 * data binding expects, but binds nothing. setVariable refuses any id, and executeBindings only
 * clears the flag, so a pass just turns hasPendingBindings back to false.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/** Binds layout chat_group_dialog_shake_hands: every view by id (slot 0 the root); one dirty flag for all. */
public class ChatGroupDialogShakeHandsBindingImpl extends ChatGroupDialogShakeHandsBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lottieView, 1);
    }

    public ChatGroupDialogShakeHandsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are needed: the root at 0 and the animation view at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ChatGroupDialogShakeHandsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        setRootTag(root);
        // The first pass runs even though there is nothing to bind; it only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirty = true;
        }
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
        // The layout declares no variables, so any id is refused.
        return false;
    }

    /** A LiveData an expression reads has changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true below still schedules a pass.
        synchronized (this) {
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to run, so clearing the flag is all a pass does.
            mDirty = false;
        }
    }

    private boolean mDirty = true;
}
