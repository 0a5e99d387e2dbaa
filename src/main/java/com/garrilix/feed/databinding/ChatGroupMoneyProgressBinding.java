/*
 * Holds the progress bar and progress text of the money-progress layout and offers inflate and
 * bind entry points through the default DataBindingComponent. There are no variables, so progress
 * and text have to be set on these fields directly.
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

/** Layout chat_group_money_progress: progress of the video task before the cash payout (lottery). */
public abstract class ChatGroupMoneyProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView progressText;

  protected ChatGroupMoneyProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ProgressBar progressBar, android.widget.TextView progressText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.progressText = progressText;
  }

  @NonNull
  public static ChatGroupMoneyProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks the money-progress layout, and the result is typed as this binding.
    return ViewDataBinding.<ChatGroupMoneyProgressBinding>inflateInternal(inflater, R.layout.chat_group_money_progress, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupMoneyProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the root to a view tree.
    return inflate(inflater, null, false);
  }

  public static ChatGroupMoneyProgressBinding bind(@NonNull View view) {
    // Expects view to be the root of this layout; the result is cast to this type.
    return (ChatGroupMoneyProgressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_money_progress);
  }
}
