/*
 * Declares the withdraw-way dialog's four views and its bindable clickHandler and selectedWay,
 * with inflate and bind entry points for that layout. The generated subclass implements the
 * setters, which flag the binding dirty and schedule a rebind. The getters here return the last
 * stored value.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Base for layout dialog_select_withdraw_way: WeChat or Alipay for a withdrawal.
 */
public abstract class DialogSelectWithdrawWayBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvWx;

  @NonNull
  public final android.widget.TextView tvAli;

  @NonNull
  public final android.widget.TextView tvConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler clickHandler;

  /**
   * Boxed so it can be null. The subclass treats null as 0 when coloring the options.
   */
  @Bindable
  protected Integer selectedWay;

  /**
   * Views arrive in the subclass's slot order and are fixed after construction.
   */
  protected DialogSelectWithdrawWayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvWx,
      android.widget.TextView tvAli,
      android.widget.TextView tvConfirm,
      androidx.appcompat.widget.AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWx = tvWx;
    this.tvAli = tvAli;
    this.tvConfirm = tvConfirm;
    this.ivClose = ivClose;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog.WithdrawWayClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setSelectedWay(@Nullable Integer selectedWay);

  @Nullable
  public Integer getSelectedWay() {
    return selectedWay;
  }

  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogSelectWithdrawWayBinding>inflateInternal(inflater, R.layout.dialog_select_withdraw_way, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSelectWithdrawWayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root view's XML layout params are not applied until it is
    // attached.
    return inflate(inflater, null, false);
  }

  public static DialogSelectWithdrawWayBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_select_withdraw_way.
    return (DialogSelectWithdrawWayBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_select_withdraw_way);
  }
}
