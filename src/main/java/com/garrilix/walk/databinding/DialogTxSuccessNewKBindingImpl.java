/*
 * Concrete binding with no mapped views: the constructor only tags the root, and every callback is
 * a no-op.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binds layout dialog_tx_success_new_k: the root only; no variables. */
public class DialogTxSuccessNewKBindingImpl extends DialogTxSuccessNewKBinding {

    public DialogTxSuccessNewKBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There is no invalidateAll call: with nothing to bind there is no pass to schedule, and
        // hasPendingBindings stays false.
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
        // Refuses every variable id.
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
