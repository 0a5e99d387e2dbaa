/*
 * Declares the typed view fields and the two bindable variables, click and imageRes, for the
 * dialog_new_two_withdraw_success_common layout. How those variables reach the views is left to
 * the Impl subclass.
 */
package com.ralrolio.common_business.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog;

/** Binding for dialog_new_two_withdraw_success_common: variables click (close, confirm) and imageRes. */
public abstract class DialogNewTwoWithdrawSuccessCommonBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvRemind;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final ImageView ivWithdrawCertificate;

    /**
     * The controller whose close and confirm the subclass's listeners call when a view is tapped.
     * While it is null, taps do nothing.
     */
    @Bindable
    protected NewTwoWithdrawSuccessDialog.Controller mClick;

    /**
     * A drawable resource id for the certificate image. Null or 0 leaves the image as the layout
     * sets it.
     */
    @Bindable
    protected Integer mImageRes;

    /**
     * localFieldCount is the number of observable fields the subclass watches; the Impl passes 0.
     * The views arrive already cast from its slot array.
     */
    protected DialogNewTwoWithdrawSuccessCommonBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout adContainer, TextView tvTip, TextView tvRemind, TextView tvAmount, ImageView ivWithdrawCertificate) {
        super(bindingComponent, root, localFieldCount);
        this.adContainer = adContainer;
        this.tvTip = tvTip;
        this.tvRemind = tvRemind;
        this.tvAmount = tvAmount;
        this.ivWithdrawCertificate = ivWithdrawCertificate;
    }

    /**
     * The setters are abstract so the subclass can store the value, mark it dirty and request a
     * rebind.
     */
    public abstract void setClick(@Nullable NewTwoWithdrawSuccessDialog.Controller click);

    public abstract void setImageRes(@Nullable Integer imageRes);

    /**
     * The getters return the stored value and start no bind.
     */
    @Nullable
    public NewTwoWithdrawSuccessDialog.Controller getClick() {
        return mClick;
    }

    @Nullable
    public Integer getImageRes() {
        return mImageRes;
    }
}
