/*
 * Exposes the dialog_nine_lottery_gold layout's gold text, confirm control and close control as
 * typed fields, for the dialog to fill and attach listeners to.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for dialog_nine_lottery_gold: the gold a draw won. */
public abstract class DialogNineLotteryGoldBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvGold;

    @NonNull
    public final android.widget.TextView btnConfirm;

    @NonNull
    public final android.widget.TextView ivClose;

    /**
     * localFieldCount is the number of observed fields; the Impl passes 0. The three views must
     * come in this parameter order.
     */
    protected DialogNineLotteryGoldBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView tvGold, android.widget.TextView btnConfirm, android.widget.TextView ivClose) {
        super(bindingComponent, root, localFieldCount);
        this.tvGold = tvGold;
        this.btnConfirm = btnConfirm;
        this.ivClose = ivClose;
    }
}
