/*
 * Binding base for the withdrawal success popup; it exposes no views or variables. Only bind is
 * offered, so the layout must already be inflated.
 */
package com.garrilix.walk.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/** Layout dialog_tx_success_new_k: the withdrawal success popup; its dialog finds its views by id. */
public abstract class DialogTxSuccessNewKBinding extends ViewDataBinding {
  protected DialogTxSuccessNewKBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogTxSuccessNewKBinding bind(@NonNull View view) {
    // Expects view to be the root of dialog_tx_success_new_k.
    return (DialogTxSuccessNewKBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_tx_success_new_k);
  }
}
