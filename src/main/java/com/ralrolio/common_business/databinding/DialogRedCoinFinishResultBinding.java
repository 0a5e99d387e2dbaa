/*
 * Holds typed, non-null references to views of the dialog_red_coin_finish_result layout, together
 * with static inflate and bind factories. Callers that pass no component get DataBindingUtil's
 * default one, and every path ends in inflateInternal or bind with this layout id. A subclass
 * builds the instance after mapping the inflated views, passing them in the constructor's
 * parameter order.
 */
package com.ralrolio.common_business.databinding;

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

import com.ralrolio.common_business.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogRedCoinFinishResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView cashTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final FrameLayout ttAdContainer;

  @NonNull
  public final ShapeTextView withdrawBtn;

  /**
   * Arguments are positional: the subclass passes views by their mapped array index. Reordering
   * parameters here would silently put a different view into a field of compatible type, such as
   * one TextView swapped for another.
   */
  protected DialogRedCoinFinishResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView diffCoinTv, TextView diffLeftTv, TextView cashTv,
      TextView leftDesc, TextView moneyTv, TextView coinTv, ImageView topBg,
      FrameLayout ttAdContainer, ShapeTextView withdrawBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cashTv = cashTv;
    this.moneyTv = moneyTv;
    this.coinTv = coinTv;
    this.ttAdContainer = ttAdContainer;
    this.withdrawBtn = withdrawBtn;
  }

  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. With attachToRoot true the view is added to
    // root; otherwise root only supplies layout params, and a null root supplies none.
    return ViewDataBinding.<DialogRedCoinFinishResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_finish_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinFinishResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinFinishResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_finish_result, null, false, component);
  }

  public static DialogRedCoinFinishResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCoinFinishResultBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view was created from this layout id.
    return (DialogRedCoinFinishResultBinding)bind(component, view, R.layout.dialog_red_coin_finish_result);
  }
}
