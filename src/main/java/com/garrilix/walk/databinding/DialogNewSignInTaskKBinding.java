/*
 * Attaches a binding to an inflated dialog_new_sign_in_task_k view and nothing more. The
 * constructor tags the root so the binding can be found from that view, with zero observed fields.
 * setVariable answers false for every id, invalidateAll schedules no pass, and executeBindings is
 * empty, so the views stay exactly as inflated.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for dialog_new_sign_in_task_k: the dialog looks its views up itself, nothing is bound. */
public class DialogNewSignInTaskKBinding extends ViewDataBinding {
    public DialogNewSignInTaskKBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }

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
