/*
 * Fills the title bar's fields in a single pass over the view tree and otherwise keeps only a
 * dirty flag. mapBindings walks the root once and puts each view listed in sViewsWithIds at its
 * index. The private constructor hands slots 1 and 2 to the base fields. invalidateAll sets the
 * flag and requests a rebind; executeBindings just clears it, because the layout has nothing to
 * bind.
 */
package com.example.library_mvvm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Binds title_bar. The layout has no expressions: the back button and title are found by id. */
public class TitleBarBindingImpl extends TitleBarBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Index 0 is kept for the root, so the views found by id start at 1.
        sViewsWithIds.put(com.example.library_mvvm.R.id.iv_back, 1);
        sViewsWithIds.put(com.example.library_mvvm.R.id.tv_title, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then tags the root with this binding instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so the first pass runs once and clears the flag.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused.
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
     * Starts as all ones until invalidateAll in the constructor narrows it to 1. Either value is
     * nonzero, so a binding pass is pending from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
