/*
 * Holds the balance and withdraw text views of the withdraw-bar layout, which the red-arrived
 * dialog includes, and offers inflate and bind entry points through the default
 * DataBindingComponent. The layout declares no variables. The red-arrived binding sets the click
 * listener on tvWithdraw from its own withdrawListener.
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

/** Layout chat_group_withdraw_bar: the balance and withdraw button over the arrival animation. */
public abstract class ChatGroupWithdrawBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvWithdraw;

  protected ChatGroupWithdrawBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvMoney, android.widget.TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvWithdraw = tvWithdraw;
  }

  @NonNull
  public static ChatGroupWithdrawBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks the withdraw-bar layout, typed as this binding.
    return ViewDataBinding.<ChatGroupWithdrawBarBinding>inflateInternal(inflater, R.layout.chat_group_withdraw_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupWithdrawBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller places the root.
    return inflate(inflater, null, false);
  }

  public static ChatGroupWithdrawBarBinding bind(@NonNull View view) {
    // Expects view to be the root of this layout; the cast gives this type.
    return (ChatGroupWithdrawBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_withdraw_bar);
  }
}
