/*
 * Exposes the dialog_nine_lottery_close layout's left and right buttons as typed fields, so the
 * dialog can attach its own click handling to them.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding for dialog_nine_lottery_close: leave (left) or draw on (right). */
public abstract class DialogNineLotteryCloseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView btnLeft;

    @NonNull
    public final android.widget.TextView btnRight;

    /**
     * localFieldCount is the number of observed fields; the Impl passes 0.
     */
    protected DialogNineLotteryCloseBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView btnLeft, android.widget.TextView btnRight) {
        super(bindingComponent, root, localFieldCount);
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
    }
}
