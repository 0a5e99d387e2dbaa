/*
 * Holds typed fields for the dialog_nine_withdraw_success layout: the withdrawn amount text plus
 * the confirm and close buttons, for the owner to fill and attach listeners to.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for dialog_nine_withdraw_success: the amount withdrawn and two ways out. */
public abstract class DialogNineWithdrawSuccessBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvMoney;

    @NonNull
    public final android.widget.TextView btnConfirm;

    @NonNull
    public final android.widget.TextView btnClose;

    /**
     * Fields are assigned in the parameter order tvMoney, btnConfirm, btnClose, and the Impl
     * passes its slots 1, 2 and 3 in that same order.
     */
    protected DialogNineWithdrawSuccessBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvMoney, android.widget.TextView btnConfirm, android.widget.TextView btnClose) {
        super(bindingComponent, root, localFieldCount);
        this.tvMoney = tvMoney;
        this.btnConfirm = btnConfirm;
        this.btnClose = btnClose;
    }
}
