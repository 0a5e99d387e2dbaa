/*
 * Declares the binding for layout chat_group_dialog_money_withdraw_tip, with three TextViews and
 * three bindable values: a ContinueClickHandler from the tip dialog, count and remainingCount.
 * Each setter is abstract, so a concrete subclass stores the value and rebinds, while each getter
 * returns the field as last set. Both inflate methods and bind resolve the layout with the default
 * binding component.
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

/** Layout chat_group_dialog_money_withdraw_tip: videos still to watch before the cash payout. */
public abstract class ChatGroupDialogMoneyWithdrawTipBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvWatchVideo;

  @NonNull
  public final android.widget.TextView tvRemaining;

  @NonNull
  public final android.widget.TextView tvContinue;

  /**
   * The handler is null until setClickHandler is called.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog.ContinueClickHandler clickHandler;

  /**
   * A boxed Integer, so it can be null until a value is set.
   */
  @Bindable
  protected java.lang.Integer count;

  /**
   * Also boxed, and null until setRemainingCount is called.
   */
  @Bindable
  protected java.lang.Integer remainingCount;

  /**
   * The generated subclass supplies the views in this parameter order, found by their ids.
   */
  protected ChatGroupDialogMoneyWithdrawTipBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvWatchVideo, android.widget.TextView tvRemaining, android.widget.TextView tvContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWatchVideo = tvWatchVideo;
    this.tvRemaining = tvRemaining;
    this.tvContinue = tvContinue;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog.ContinueClickHandler clickHandler);

  @Nullable
  public com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog.ContinueClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setCount(@Nullable java.lang.Integer count);

  @Nullable
  public java.lang.Integer getCount() {
    return count;
  }

  public abstract void setRemainingCount(@Nullable java.lang.Integer remainingCount);

  @Nullable
  public java.lang.Integer getRemainingCount() {
    return remainingCount;
  }

  @NonNull
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller adds the returned root itself.
    return ViewDataBinding.<ChatGroupDialogMoneyWithdrawTipBinding>inflateInternal(inflater, R.layout.chat_group_dialog_money_withdraw_tip, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogMoneyWithdrawTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the view.
    return inflate(inflater, null, false);
  }

  public static ChatGroupDialogMoneyWithdrawTipBinding bind(@NonNull View view) {
    // The cast relies on the view being the root inflated from this layout.
    return (ChatGroupDialogMoneyWithdrawTipBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_dialog_money_withdraw_tip);
  }
}
