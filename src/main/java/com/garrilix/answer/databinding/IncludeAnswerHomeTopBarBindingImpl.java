/*
 * Resolves the top bar's ten views from the id map and binds no data. setVariable rejects every id
 * and executeBindings only clears the dirty flag, so the view fields are set up once and any
 * content on them comes from other code using those references.
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.BR;
import com.garrilix.answer.R;

public class IncludeAnswerHomeTopBarBindingImpl extends IncludeAnswerHomeTopBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 follow the base constructor's parameter order; slot 0 is the root, so 11
        // slots are mapped.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_switch_bg, 1);
        sViewsWithIds.put(R.id.iv_music, 2);
        sViewsWithIds.put(R.id.stv_rule, 3);
        sViewsWithIds.put(R.id.iv_tili, 4);
        sViewsWithIds.put(R.id.tv_tili_value, 5);
        sViewsWithIds.put(R.id.tv_tili_name, 6);
        sViewsWithIds.put(R.id.ll_qy, 7);
        sViewsWithIds.put(R.id.iv_red, 8);
        sViewsWithIds.put(R.id.tv_money_value, 9);
        sViewsWithIds.put(R.id.to_tx_iv, 10);
    }
    /**
     * Starts with all bits set, so the binding reports pending work until its first pass clears
     * it.
     */
    private long mDirtyFlags = -1;

    public IncludeAnswerHomeTopBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private IncludeAnswerHomeTopBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.garrilix.common.widget.StrokeTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            );
        setRootTag(root);
        // Leaves the one dirty bit set so that a first pass is scheduled, even though that pass
        // has no views to update.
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
        // The layout declares no variables, so every id is reported as unknown.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, and it makes hasPendingBindings return false, which
        // a parent binding checks when asking whether its includes still need work.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
