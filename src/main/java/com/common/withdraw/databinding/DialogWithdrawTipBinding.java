/*
 * Exposes the close icon, tip and limit texts and the confirm button of
 * R.layout.dialog_withdraw_tip as final fields. All inflate and bind overloads resolve to
 * ViewDataBinding with that layout id and take DataBindingUtil's default component when none is
 * passed. The subclass supplies the views through the protected constructor.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawTipBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final ShapeTextView ensureBtn;

  @NonNull
  public final TextView limitTv;

  /**
   * Arguments are matched by position, so the subclass must pass the views in exactly this order
   * for the fields to line up.
   */
  protected DialogWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, ShapeConstraintLayout contentBg, TextView tipTv, ShapeTextView ensureBtn,
      TextView limitTv, FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.tipTv = tipTv;
    this.ensureBtn = ensureBtn;
    this.limitTv = limitTv;
  }

  @NonNull
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with false attach gives a detached view; show it by handing binding.getRoot() to
    // the dialog or parent.
    return (DialogWithdrawTipBinding) inflateInternal(inflater, R.layout.dialog_withdraw_tip, null, false, bindingComponent);
  }

  @NonNull
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DialogWithdrawTipBinding) inflateInternal(inflater, R.layout.dialog_withdraw_tip, root, attachToRoot, bindingComponent);
  }

  public static DialogWithdrawTipBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawTipBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from dialog_withdraw_tip; the layout id selects which binding is
    // built for it.
    return (DialogWithdrawTipBinding) bind(bindingComponent, view, R.layout.dialog_withdraw_tip);
  }
}
