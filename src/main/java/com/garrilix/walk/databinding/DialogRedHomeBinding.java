/*
 * Finds the close and confirm buttons by id directly in its constructor, without a mapped bindings
 * array, and implements every binding callback as a no-op.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Binding for dialog_red_home: its close and confirm buttons. */
public class DialogRedHomeBinding extends ViewDataBinding {
    @NonNull
    public final View btnClose;

    @NonNull
    public final View btnConfirm;

    public DialogRedHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Typed as plain View, so a caller must cast at the call site to use a subclass API.
        btnClose = root.findViewById(R.id.btn_close);
        btnConfirm = root.findViewById(R.id.btn_confirm);
        setRootTag(root);
    }

    /**
     * Nothing is tracked, so invalidation schedules no rebind and hasPendingBindings stays false.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
