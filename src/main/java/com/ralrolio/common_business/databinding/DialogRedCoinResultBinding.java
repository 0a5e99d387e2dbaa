/*
 * Exposes typed, non-null views of the dialog_red_coin_result layout, plus inflate and bind
 * factories keyed to that layout id. The non-deprecated factories supply DataBindingUtil's default
 * component and delegate to the deprecated ones, which call inflateInternal or cast the binding
 * returned for an existing view. Fields are final and are set only in the constructor, which a
 * subclass calls with views taken from its mapped array.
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

public abstract class DialogRedCoinResultBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView moneyChangeTv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final TextView coinTv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * Parameters are matched by position. The subclass supplies array slots in this exact order, so
   * changing the order would bind a field to the wrong view while still compiling whenever the
   * types agree.
   */
  protected DialogRedCoinResultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView leftDesc, ShapeTextView moneyChangeTv, TextView moneyTv,
      TextView coinTv, TextView timeTv, ImageView topBg, FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyChangeTv = moneyChangeTv;
    this.moneyTv = moneyTv;
    this.coinTv = coinTv;
    this.timeTv = timeTv;
    this.ttAdContainer = ttAdContainer;
  }

  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_result, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedCoinResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached. The caller must
    // add it to a window or container.
    return ViewDataBinding.<DialogRedCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_coin_result, null, false, component);
  }

  public static DialogRedCoinResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCoinResultBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for the view was created from this layout id.
    return (DialogRedCoinResultBinding)bind(component, view, R.layout.dialog_red_coin_result);
  }
}
