/*
 * Wraps an inflated dialog_charge_reawrd_hint view only so a binding is attached to it: the
 * constructor tags the root and tracks zero fields. Each override is a fixed no-op, so setVariable
 * declines any id, nothing requests a rebind, and executeBindings writes nothing.
 * DataBinderMapperImpl calls the public constructor for this layout.
 */
package com.garrilix.walk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding for dialog_charge_reawrd_hint: the dialog looks its views up itself, nothing is bound. */
public class DialogChargeReawrdHintBinding extends ViewDataBinding {
    public DialogChargeReawrdHintBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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
