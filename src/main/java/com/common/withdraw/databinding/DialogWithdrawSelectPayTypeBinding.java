/*
 * Gives typed access to the views of R.layout.dialog_withdraw_select_pay_type: the close icon, the
 * two option rows with their labels and selection icons, the tip and minimum texts, and the
 * confirm button, each held as a final field. Every inflate and bind overload ends in
 * ViewDataBinding with that single layout id. When the caller gives no component, the overloads
 * fill in DataBindingUtil's default one. The concrete subclass supplies the located views through
 * the protected constructor.
 */
package com.common.withdraw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.withdraw.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogWithdrawSelectPayTypeBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView wxTv;

  @NonNull
  public final TextView zfbTv;

  @NonNull
  public final TextView selectTipTv;

  @NonNull
  public final ShapeTextView confirmBtn;

  @NonNull
  public final ImageView wxSelectIv;

  @NonNull
  public final ConstraintLayout wxSelectLayout;

  @NonNull
  public final TextView minTv;

  @NonNull
  public final ImageView zfbSelectIv;

  @NonNull
  public final ConstraintLayout zfbSelectLayout;

  /**
   * Views are matched by position, so the subclass must pass them in exactly this parameter order;
   * swapping two views of the same type would still compile but fill the wrong field.
   */
  protected DialogWithdrawSelectPayTypeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, TextView wxTv, TextView zfbTv, TextView selectTipTv,
      ShapeTextView confirmBtn, ImageView wxIv, ImageView wxSelectIv, ConstraintLayout wxSelectLayout,
      TextView minTv, ImageView zfbIv, ImageView zfbSelectIv, ConstraintLayout zfbSelectLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.wxTv = wxTv;
    this.zfbTv = zfbTv;
    this.selectTipTv = selectTipTv;
    this.confirmBtn = confirmBtn;
    this.wxSelectIv = wxSelectIv;
    this.wxSelectLayout = wxSelectLayout;
    this.minTv = minTv;
    this.zfbSelectIv = zfbSelectIv;
    this.zfbSelectLayout = zfbSelectLayout;
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component DataBindingUtil currently holds as the default, which is null if
    // none was ever set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null root with attachToRoot false inflates a detached view, so the caller must add
    // binding.getRoot() to a dialog or parent itself.
    return (DialogWithdrawSelectPayTypeBinding) inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, null, false, bindingComponent);
  }

  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogWithdrawSelectPayTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    return (DialogWithdrawSelectPayTypeBinding) inflateInternal(inflater, R.layout.dialog_withdraw_select_pay_type, root, attachToRoot, bindingComponent);
  }

  public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWithdrawSelectPayTypeBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Expects a view inflated from this same layout; the layout id lets the library build the
    // matching binding for it instead of inflating anew.
    return (DialogWithdrawSelectPayTypeBinding) bind(bindingComponent, view, R.layout.dialog_withdraw_select_pay_type);
  }
}
