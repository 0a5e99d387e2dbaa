/*
 * Holds the two views of the rain round result popup, the money text and a confirm text. It
 * creates them by inflating the layout or by binding an existing root of it, and
 * DialogRedFallResultBindingImpl is the concrete subclass.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/** Layout dialog_red_fall_result: the red money a rain round paid. */
public abstract class DialogRedFallResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRedMoney;

  @NonNull
  public final android.widget.TextView btnConfirm;

  /**
   * Receives both views already cast by the subclass from slots 1 and 2 of its mapped bindings
   * array.
   */
  protected DialogRedFallResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvRedMoney, android.widget.TextView btnConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRedMoney = tvRedMoney;
    this.btnConfirm = btnConfirm;
  }

  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedFallResultBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedFallResultBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static DialogRedFallResultBinding bind(@NonNull View view) {
    // Expects view to be the root of dialog_red_fall_result.
    return (DialogRedFallResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_fall_result);
  }
}
