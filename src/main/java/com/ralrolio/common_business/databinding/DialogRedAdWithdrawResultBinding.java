/*
 * Gives typed, non-null access to four views of the dialog_red_ad_withdraw_result layout, along
 * with static factories that produce a binding for it. The inflate and bind variants without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those overloads either inflate the layout through inflateInternal or cast the binding
 * returned for an existing view and this layout id. The view fields are assigned once, in the
 * constructor that subclasses call after they have located the views.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrolio.common_business.R;

public abstract class DialogRedAdWithdrawResultBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView closeAnim;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LottieAnimationView descAnim;

  @NonNull
  public final TextView viewNowBtn;

  /**
   * The views arrive by position, and each one lands in the field of the same name. A subclass
   * that swaps two arguments of the same type would put the wrong view in a field without any
   * error.
   */
  protected DialogRedAdWithdrawResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView closeAnim, ImageView closeIv, LottieAnimationView descAnim,
      TextView viewNowBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeAnim = closeAnim;
    this.closeIv = closeIv;
    this.descAnim = descAnim;
    this.viewNowBtn = viewNowBtn;
  }

  @NonNull
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedAdWithdrawResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_withdraw_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedAdWithdrawResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root. The root's own layout params
    // from the XML are not resolved against any parent.
    return ViewDataBinding.<DialogRedAdWithdrawResultBinding>inflateInternal(inflater, R.layout.dialog_red_ad_withdraw_result, null, false, component);
  }

  public static DialogRedAdWithdrawResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedAdWithdrawResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view was created from this layout id.
    return (DialogRedAdWithdrawResultBinding)bind(component, view, R.layout.dialog_red_ad_withdraw_result);
  }
}
