/*
 * Declares the name and money text views of one result row plus its @Bindable item, and offers
 * inflate and bind entry points through the default DataBindingComponent. A subclass supplies
 * setItem, which stores the row's UserRedBean and triggers a rebind; getItem returns the last
 * value set, or null before any.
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

/** Layout chat_group_result_item: one taker of the red and the amount taken. */
public abstract class ChatGroupResultItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvMoney;

  /**
   * This is the row's data. The binding reads it when a pass runs, so changing the bean's own
   * contents does not by itself trigger a pass.
   */
  @Bindable
  protected com.garrilix.common.bean.chat_group.ChatGroupResultBean.UserRedBean item;

  protected ChatGroupResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvName, android.widget.TextView tvMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
    this.tvMoney = tvMoney;
  }

  /**
   * Implementations store the bean, mark the binding dirty and request a rebind.
   */
  public abstract void setItem(@Nullable com.garrilix.common.bean.chat_group.ChatGroupResultBean.UserRedBean item);

  @Nullable
  public com.garrilix.common.bean.chat_group.ChatGroupResultBean.UserRedBean getItem() {
    return item;
  }

  @NonNull
  public static ChatGroupResultItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout id picks the result-row layout, typed as this binding.
    return ViewDataBinding.<ChatGroupResultItemBinding>inflateInternal(inflater, R.layout.chat_group_result_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupResultItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is not attached; a list adapter or other caller attaches it.
    return inflate(inflater, null, false);
  }

  public static ChatGroupResultItemBinding bind(@NonNull View view) {
    // Expects view to be the root of this layout; the result is cast to this type.
    return (ChatGroupResultItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_result_item);
  }
}
