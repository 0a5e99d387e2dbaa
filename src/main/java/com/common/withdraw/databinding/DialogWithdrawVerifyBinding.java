/*
 * Gives typed access to R.layout.dialog_withdraw_verify but keeps just two of its views as fields:
 * a content text and a frame container that can host child views. The inflate and bind overloads
 * all reach ViewDataBinding with that layout id and fill in DataBindingUtil's default component
 * when the caller passes none. The concrete views come in through the protected constructor.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;

public abstract class DialogWithdrawVerifyBinding extends ViewDataBinding {

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final FrameLayout containerLayout;

  /**
   * Takes the views in a fixed positional order; only contentTv and containerLayout are stored, so
   * any other view is reached through the root view.
   */
  protected DialogWithdrawVerifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconIv, ImageView bgIv, TextView titleTv, TextView contentTv, Button continueBtn,
      FrameLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.containerLayout = containerLayout;
  }

  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogWithdrawVerifyBinding) inflateInternal(inflater, R.layout.dialog_withdraw_verify, null, false, bindingComponent);
  }

  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null if none was ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DialogWithdrawVerifyBinding) inflateInternal(inflater, R.layout.dialog_withdraw_verify, root, attachToRoot, bindingComponent);
  }

  public static DialogWithdrawVerifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawVerifyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Builds the binding from an existing view inflated from this layout, without inflating a new
    // one.
    return (DialogWithdrawVerifyBinding) bind(bindingComponent, view, R.layout.dialog_withdraw_verify);
  }
}
