/*
 * Wraps an inflated tool_fragment_online_sound. mapBindings collects the two id'd views, and the
 * private constructor hands them to the base type. A binding pass only clears the dirty flag,
 * since nothing in the layout is bound.
 */
package com.common.ct.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds tool_fragment_online_sound. The layout has no expressions: its views are found by id. */
public class ToolFragmentOnlineSoundBindingImpl extends ToolFragmentOnlineSoundBinding {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Maps each view id to a slot in the array mapBindings fills; the constructor below turns
        // slot 0 into refreshLayout and slot 1 into rvSound.
        sViewsWithIds.put(com.common.ct.R.id.refreshLayout, 0);
        sViewsWithIds.put(com.common.ct.R.id.rvSound, 1);
    }

    public ToolFragmentOnlineSoundBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument to this(...), before the object exists, and sizes its
        // array at 2 to match the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private ToolFragmentOnlineSoundBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: there is nothing to observe.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag; it means a full pass is owed.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so every id is refused.
        return false;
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
    }
    /**
     * The all-ones start is overwritten by invalidateAll in the constructor, so hasPendingBindings
     * turns false after the first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
