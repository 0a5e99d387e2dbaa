/*
 * Declares the typed binding for the dialog_new_user layout, which has no bindable variables. It
 * keeps five of the layout's text views as public fields. Its static inflate and bind factories
 * resolve, through the ViewDataBinding machinery, to the concrete binding for dialog_new_user.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class DialogNewUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNotClaim;

  @NonNull
  public final TextView tvAutoSend;

  @NonNull
  public final TextView tvNewUserOnly;

  @NonNull
  public final TextView tvNewUserReward;

  @NonNull
  public final TextView tvWithdrawToday;

  /**
   * The thirteen view arguments follow the order the concrete binding passes from its bindings
   * array; reordering them on one side only would put the wrong view in a field.
   */
  protected DialogNewUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNotClaim, TextView coinTv, TextView tvAutoSend, TextView tvNewUserOnly,
      ImageView redPacketImg, LinearLayout tipsCoinLay, TextView tipsCoinTv,
      RelativeLayout tipsLayout, TextView tvNewUserReward, TextView tvWithdrawToday,
      TextView watchVideo, RelativeLayout xrhlBgLayout, RelativeLayout xrhlLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNotClaim = tvNotClaim;
    this.tvAutoSend = tvAutoSend;
    this.tvNewUserOnly = tvNewUserOnly;
    this.tvNewUserReward = tvNewUserReward;
    this.tvWithdrawToday = tvWithdrawToday;
  }

  /**
   * Resolves the default DataBindingComponent and inflates dialog_new_user, adding the tree to
   * root only when attachToRoot is true.
   */
  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserBinding>inflateInternal(inflater, R.layout.dialog_new_user, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the given component.
   */
  @Deprecated
  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserBinding>inflateInternal(inflater, R.layout.dialog_new_user, null, false, component);
  }

  /**
   * Expects the root view of an inflated dialog_new_user layout and casts the result to this type.
   */
  public static DialogNewUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewUserBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewUserBinding)bind(component, view, R.layout.dialog_new_user);
  }
}
