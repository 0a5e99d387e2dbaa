/*
 * Holds the balance and withdraw text views of the money-bar layout and offers inflate and bind
 * entry points through the default DataBindingComponent. The layout declares no variables, so any
 * text or click handling has to be set on these fields directly.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.feed.R;

/** Layout chat_group_money_bar: the group page's balance and withdraw button. */
public abstract class ChatGroupMoneyBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView moneyText;

  @NonNull
  public final android.widget.TextView withdrawText;

  protected ChatGroupMoneyBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView moneyText, android.widget.TextView withdrawText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyText = moneyText;
    this.withdrawText = withdrawText;
  }

  @NonNull
  public static ChatGroupMoneyBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks the money-bar layout, and the result is typed as this binding.
    return ViewDataBinding.<ChatGroupMoneyBarBinding>inflateInternal(inflater, R.layout.chat_group_money_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupMoneyBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  public static ChatGroupMoneyBarBinding bind(@NonNull View view) {
    // Expects view to be the root of this layout; the cast gives this type.
    return (ChatGroupMoneyBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_money_bar);
  }
}
