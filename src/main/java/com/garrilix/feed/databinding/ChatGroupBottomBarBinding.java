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

/** Layout chat_group_bottom_bar: the input bar; a tap opens the input dialog. */
public abstract class ChatGroupBottomBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView sendButton;

  protected ChatGroupBottomBarBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
  }

  @NonNull
  public static ChatGroupBottomBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ChatGroupBottomBarBinding>inflateInternal(inflater, R.layout.chat_group_bottom_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatGroupBottomBarBinding bind(@NonNull View view) {
    return (ChatGroupBottomBarBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_bottom_bar);
  }
}
