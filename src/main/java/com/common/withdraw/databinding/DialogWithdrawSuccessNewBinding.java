/*
 * Gives typed access to the views of R.layout.dialog_withdraw_success_new: the background and coin
 * images, the task, hint, money and title texts, the close icon and the continue button, each held
 * as a final field. The inflate and bind overloads route into ViewDataBinding with that one layout
 * id and use DataBindingUtil's default component when none is given. The subclass passes the
 * located views in through the protected constructor.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawSuccessNewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final ImageView coinIv;

  @NonNull
  public final TextView taskTv;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView hintTv;

  @NonNull
  public final ShapeTextView continueBtn;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Each view is stored by position, so the subclass must keep this parameter order; swapping two
   * views of the same type would compile and bind the wrong one.
   */
  protected DialogWithdrawSuccessNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bgIv, ImageView coinIv, TextView taskTv, ImageView closeIv,
      TextView hintTv, ShapeTextView continueBtn, TextView moneyTv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgIv = bgIv;
    this.coinIv = coinIv;
    this.taskTv = taskTv;
    this.closeIv = closeIv;
    this.hintTv = hintTv;
    this.continueBtn = continueBtn;
    this.moneyTv = moneyTv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent, so the root element's layout params are not applied until the
    // caller attaches the root view somewhere.
    return (DialogWithdrawSuccessNewBinding) inflateInternal(inflater, R.layout.dialog_withdraw_success_new, null, false, bindingComponent);
  }

  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSuccessNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // With a parent given, attachToRoot decides whether the inflated view is added to it now or
    // only gets layout params generated from it.
    return (DialogWithdrawSuccessNewBinding) inflateInternal(inflater, R.layout.dialog_withdraw_success_new, root, attachToRoot, bindingComponent);
  }

  public static DialogWithdrawSuccessNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSuccessNewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogWithdrawSuccessNewBinding) bind(bindingComponent, view, R.layout.dialog_withdraw_success_new);
  }
}
