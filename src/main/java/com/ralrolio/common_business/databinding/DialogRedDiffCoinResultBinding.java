/*
 * Holds the seven view handles of the dialog_red_diff_coin_result layout, six texts and an ad
 * frame, and offers the static entry points that create a binding for it. Both inflate overloads
 * go through the runtime's inflateInternal with the default component, which ends in the concrete
 * subclass constructor. bind reaches the same constructor for a view tree already inflated from
 * this layout. The protected constructor sets the final fields once.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrolio.common_business.R;

/** Layout dialog_red_diff_coin_result: the coins a rain round leaves to go. */
public abstract class DialogRedDiffCoinResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView diffCountTv;

  @NonNull
  public final android.widget.TextView diffCoinTv;

  @NonNull
  public final android.widget.TextView statusTv;

  @NonNull
  public final android.widget.TextView coinTv;

  @NonNull
  public final android.widget.TextView autoJumpTv;

  @NonNull
  public final android.widget.TextView moneyChangeTv;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * The subclass supplies these seven views by position in its slot order 1 to 7, so reordering
   * parameters here without reordering its arguments assigns views to the wrong fields.
   */
  protected DialogRedDiffCoinResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView diffCountTv, android.widget.TextView diffCoinTv, android.widget.TextView statusTv, android.widget.TextView coinTv, android.widget.TextView autoJumpTv, android.widget.TextView moneyChangeTv, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.diffCountTv = diffCountTv;
    this.diffCoinTv = diffCoinTv;
    this.statusTv = statusTv;
    this.coinTv = coinTv;
    this.autoJumpTv = autoJumpTv;
    this.moneyChangeTv = moneyChangeTv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedDiffCoinResultBinding>inflateInternal(inflater, R.layout.dialog_red_diff_coin_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedDiffCoinResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRedDiffCoinResultBinding bind(@NonNull View view) {
    // The runtime resolves which binding to build from the layout id passed here.
    return (DialogRedDiffCoinResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_diff_coin_result);
  }
}
