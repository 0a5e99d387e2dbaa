/*
 * Declares the typed binding for the dialog_new_two_withdraw_success layout. It keeps references
 * to the dialog's views, holds two bindable variables (a WithdrawSuccessCallback and an Integer
 * amount), and offers static inflate and bind factories. Each factory ends in the ViewDataBinding
 * inflate or bind machinery with this layout's id. That machinery returns the concrete subclass,
 * which implements the abstract setters and carries out the actual view updates.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog;
import com.garrilix.walk.R;

public abstract class DialogNewTwoWithdrawSuccessBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivWithdrawCertificate;

  @NonNull
  public final ShapeTextView btnWithdraw;

  @NonNull
  public final AppCompatTextView tvMoney;

  @NonNull
  public final AppCompatTextView tvWithdrawTip;

  @NonNull
  public final AppCompatTextView tvWithdrawType;

  /**
   * Callback that the concrete binding reads only when the withdraw button or close icon is
   * clicked, so it may still be null when the views are first bound and be set later.
   */
  @Bindable
  protected NewTwoWithdrawSuccessDialog.WithdrawSuccessCallback mDialog;

  /**
   * Chooses the icon beside the withdraw-type text in the concrete binding: 1 picks one drawable,
   * and null or any other value picks the other.
   */
  @Bindable
  protected Integer mAmount;

  /**
   * The view arguments must arrive in the exact order the concrete binding passes them from its
   * mapped bindings array; seven of them are stored as public fields.
   */
  protected DialogNewTwoWithdrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flAdContainer, AppCompatImageView ivClose, AppCompatImageView ivTitle,
      AppCompatImageView ivWithdrawCertificate, ShapeConstraintLayout sclMain,
      ShapeTextView btnWithdraw, AppCompatTextView tvMoney, AppCompatTextView tvWithdrawTip,
      AppCompatTextView tvWithdrawType, View vLineOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdContainer = flAdContainer;
    this.ivClose = ivClose;
    this.ivWithdrawCertificate = ivWithdrawCertificate;
    this.btnWithdraw = btnWithdraw;
    this.tvMoney = tvMoney;
    this.tvWithdrawTip = tvWithdrawTip;
    this.tvWithdrawType = tvWithdrawType;
  }

  /**
   * The concrete binding stores the callback, marks it dirty and requests a rebind.
   */
  public abstract void setDialog(@Nullable NewTwoWithdrawSuccessDialog.WithdrawSuccessCallback dialog);

  public abstract void setAmount(@Nullable Integer amount);

  @Nullable
  public Integer getAmount() {
    return mAmount;
  }

  /**
   * Uses the default DataBindingComponent; with attachToRoot false the root only supplies layout
   * parameters and the tree is not added to it.
   */
  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogNewTwoWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewTwoWithdrawSuccessBinding>inflateInternal(inflater, R.layout.dialog_new_two_withdraw_success, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_new_two_withdraw_success layout, and the
   * result is cast to this type.
   */
  public static DialogNewTwoWithdrawSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewTwoWithdrawSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogNewTwoWithdrawSuccessBinding)bind(component, view, R.layout.dialog_new_two_withdraw_success);
  }
}
