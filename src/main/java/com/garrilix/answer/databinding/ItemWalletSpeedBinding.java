/*
 * Gives typed access to the hint and amount text views of the item_wallet_speed layout. It also
 * offers factory methods that create a binding, by inflating the layout or by binding an existing
 * root. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * delegates to the overload with an explicit component. The subclass keeps the root layout
 * privately and performs the text binding.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ItemWalletSpeedBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView hintText;

  /**
   * The subclass passes the views it located. Only hintText and amountText are exposed, and the
   * root layout stays inside the subclass.
   */
  protected ItemWalletSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView taskRedIv, TextProgressBar taskTargetPb, TextView hintText, TextView amountText,
      StrokeTextView txTargetTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintText = hintText;
    this.amountText = amountText;
  }

  public static ItemWalletSpeedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWalletSpeedBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view is the root of an inflated item_wallet_speed layout.
    return (ItemWalletSpeedBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_wallet_speed);
  }

  @NonNull
  public static ItemWalletSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWalletSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWalletSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent false, the parent only contributes layout parameters, and adding the
    // root is left to the caller.
    return (ItemWalletSpeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_speed, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemWalletSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller places the returned root.
    return (ItemWalletSpeedBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_wallet_speed, null, false, bindingComponent);
  }
}
