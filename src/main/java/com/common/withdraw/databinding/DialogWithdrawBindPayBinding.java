/*
 * Holds direct references to the dialog's five views, each found by id once when the binding is
 * built. The layout has no variables or expressions, so every rebind hook is empty: nothing is
 * ever pending, no variable is accepted, and a binding pass changes nothing. Callers set texts,
 * images and clicks on the fields themselves.
 */
package com.common.withdraw.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

/** Binding for dialog_withdraw_bind_pay: the account icon, title and message, cancel and confirm. */
public class DialogWithdrawBindPayBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView payIcon;

    @NonNull
    public final android.widget.TextView titleTv;

    @NonNull
    public final android.widget.TextView descTv;

    @NonNull
    public final android.widget.TextView cancelBtn;

    @NonNull
    public final android.widget.TextView confirmBtn;

    public DialogWithdrawBindPayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local fields, so the binding watches no observable.
        super(bindingComponent, root, 0);
        payIcon = root.findViewById(R.id.pay_icon);
        titleTv = root.findViewById(R.id.title_tv);
        descTv = root.findViewById(R.id.desc_tv);
        cancelBtn = root.findViewById(R.id.cancel_btn);
        confirmBtn = root.findViewById(R.id.confirm_btn);
        // Tags the root with this binding, so the runtime can find it again from the view.
        setRootTag(root);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    /**
     * False for every id, so a caller setting a variable learns that the layout has none.
     */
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
