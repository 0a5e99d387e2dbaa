/*
 * Finds the two withdraw-bar text views and keeps the dirty-flag bookkeeping of data binding with
 * nothing of its own to bind. When it is nested in the red-arrived binding, that parent reads
 * hasPendingBindings and runs this binding's passes. setVariable refuses any id and
 * executeBindings only clears the flag.
 */
package com.garrilix.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.garrilix.feed.BR;
import com.garrilix.feed.R;

/** Binds layout chat_group_withdraw_bar: every view by id (slot 0 the root); one dirty flag for all. */
public class ChatGroupWithdrawBarBindingImpl extends ChatGroupWithdrawBarBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvMoney, 1);
        // The root takes slot 0 and the two ids take slots 1 and 2, so mapBindings gets 3 entries.
        sViewsWithIds.put(R.id.tvWithdraw, 2);
    }

    public ChatGroupWithdrawBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChatGroupWithdrawBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        setRootTag(root);
        // The first pass only clears the flag; the parent binding adds listeners.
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
        // The layout has no variables, so any id gets false.
        return false;
    }

    /** A LiveData an expression reads has changed: rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Returning true below asks for a pass.
            mDirty = true;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions, so resetting the flag is the whole pass.
            mDirty = false;
        }
    }

    private boolean mDirty = true;
}
