/*
 * Holds the single animation view of the shake-hands dialog layout and offers inflate and bind
 * entry points that use the default DataBindingComponent. The layout has no variables, so there
 * are no setters or getters.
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

/** Layout chat_group_dialog_shake_hands: the applause animation. */
public abstract class ChatGroupDialogShakeHandsBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  protected ChatGroupDialogShakeHandsBinding(Object _bindingComponent, View _root, int _localFieldCount, com.airbnb.lottie.LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
  }

  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks the shake-hands layout, and the result is typed as this binding.
    return ViewDataBinding.<ChatGroupDialogShakeHandsBinding>inflateInternal(inflater, R.layout.chat_group_dialog_shake_hands, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogShakeHandsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places the root view.
    return inflate(inflater, null, false);
  }

  public static ChatGroupDialogShakeHandsBinding bind(@NonNull View view) {
    // Expects view to be the root of this layout.
    return (ChatGroupDialogShakeHandsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_dialog_shake_hands);
  }
}
