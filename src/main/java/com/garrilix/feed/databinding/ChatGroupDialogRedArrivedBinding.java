/*
 * Declares the views and variables of the red-arrived dialog layout, plus the static ways to get a
 * binding for it. The public final fields hold the views found when the layout is inflated or
 * bound, including a nested binding for the included withdraw bar. The three @Bindable fields hold
 * a withdraw listener and two strings. They are read through the getters here and written only
 * through setters that a subclass supplies. Both inflate and bind go through the default
 * DataBindingComponent.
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

/** Layout chat_group_dialog_red_arrived: the coins flying to the balance, the amount and a bottom ad. */
public abstract class ChatGroupDialogRedArrivedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout moneyRegion;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * This is a binding of its own, not a view, so its views are reached as
   * withdrawLayout.tvWithdraw and so on.
   */
  @NonNull
  public final ChatGroupWithdrawBarBinding withdrawLayout;

  @Bindable
  protected com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog.WithdrawClickListener withdrawListener;

  @Bindable
  protected java.lang.String userMoney;

  @Bindable
  protected java.lang.String getMoney;

  protected ChatGroupDialogRedArrivedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout moneyRegion, com.airbnb.lottie.LottieAnimationView lottieView, android.widget.TextView tvAmount, android.widget.FrameLayout adContainer, ChatGroupWithdrawBarBinding withdrawLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moneyRegion = moneyRegion;
    this.lottieView = lottieView;
    this.tvAmount = tvAmount;
    this.adContainer = adContainer;
    this.withdrawLayout = withdrawLayout;
  }

  /**
   * Implementations store the value, mark the binding dirty and request a rebind, after which the
   * getter returns that value.
   */
  public abstract void setWithdrawListener(@Nullable com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog.WithdrawClickListener withdrawListener);

  @Nullable
  public com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog.WithdrawClickListener getWithdrawListener() {
    return withdrawListener;
  }

  public abstract void setUserMoney(@Nullable java.lang.String userMoney);

  @Nullable
  public java.lang.String getUserMoney() {
    return userMoney;
  }

  public abstract void setGetMoney(@Nullable java.lang.String getMoney);

  @Nullable
  public java.lang.String getGetMoney() {
    return getMoney;
  }

  @NonNull
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id fixes which layout is inflated, and the result is typed as this binding.
    return ViewDataBinding.<ChatGroupDialogRedArrivedBinding>inflateInternal(inflater, R.layout.chat_group_dialog_red_arrived, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogRedArrivedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against a container and the root
    // is not attached, so the caller places it, for example as dialog content.
    return inflate(inflater, null, false);
  }

  public static ChatGroupDialogRedArrivedBinding bind(@NonNull View view) {
    // Expects view to be the root of this layout; the result is cast to this type.
    return (ChatGroupDialogRedArrivedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_dialog_red_arrived);
  }
}
