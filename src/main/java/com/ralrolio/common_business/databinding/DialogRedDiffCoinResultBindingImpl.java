/*
 * Builds the diff-coin dialog binding by walking the inflated tree once. The static table sends
 * each of seven ids to a fixed slot, and the constructor casts slots 1 to 7 to their widget types
 * for the base class, tags the root and marks everything dirty. With no variables or expressions,
 * a rebind does nothing but clear the dirty flag. invalidateAll sets the flag and asks the runtime
 * for a rebind, hasPendingBindings reports it, and executeBindings resets it, each under the
 * object's lock.
 */
package com.ralrolio.common_business.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.ralrolio.common_business.R;

/** Binds layout dialog_red_diff_coin_result: every view by id (slot 0 the root); one dirty flag for all. */
public class DialogRedDiffCoinResultBindingImpl extends DialogRedDiffCoinResultBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.diff_count_tv, 1);
        sViewsWithIds.put(R.id.diff_coin_tv, 2);
        sViewsWithIds.put(R.id.status_tv, 3);
        sViewsWithIds.put(R.id.coin_tv, 4);
        sViewsWithIds.put(R.id.auto_jump_tv, 5);
        sViewsWithIds.put(R.id.money_change_tv, 6);
        sViewsWithIds.put(R.id.ad_container, 7);
    }

    public DialogRedDiffCoinResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 8 slots: seven mapped ids at 1 to 7 plus slot 0 for the root. A view whose id
        // is absent from the inflated tree leaves its slot null, and that null reaches the base.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private DialogRedDiffCoinResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            );
        setRootTag(root);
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
        return false;
    }

    /**
     * The base's pending-binding pass checks hasPendingBindings before calling this. Clearing the
     * flag stops further passes until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirty = false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private boolean mDirty = true;
}
