/*
 * Declares the typed view fields of fragment_chat_group, including nested bindings for the money
 * bar, the withdraw-progress bar and the bottom input bar. It also holds three bindable variables:
 * a click controller, a view model and a page resource. The setters are abstract, so
 * FragmentChatGroupBindingImpl can mark itself dirty and schedule a rebind on each change. The
 * getters only return the stored reference, and the static inflate and bind methods create the
 * binding for this layout.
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

/** Layout fragment_chat_group: a chat group's title, balance bars, message list and input bar. */
public abstract class FragmentChatGroupBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView titleText;

  @NonNull
  public final com.garrilix.common.widget.ChatRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Nested binding of an included layout; its views, such as withdrawText, are reached through
   * this object.
   */
  @NonNull
  public final ChatGroupMoneyBarBinding includeMoney;

  /**
   * Nested binding of the withdraw-progress include; the subclass makes its whole root clickable.
   */
  @NonNull
  public final ChatGroupMoneyProgressBinding includeMoneyWithdrawProgress;

  /**
   * Nested binding of the input bar, whose sendButton gets the send listener.
   */
  @NonNull
  public final ChatGroupBottomBarBinding bottomBar;

  /**
   * Target for the back, withdraw, lottery and send clicks. A null controller clears those
   * listeners on the next pass.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller controller;

  /**
   * Change it through setViewModel so the binding is marked dirty and notified.
   */
  @Bindable
  protected com.garrilix.feed.viewmodel.ChatGroupViewModel viewModel;

  /**
   * Page data wrapped in a network Resource. It is stored as given and replaced through
   * setResource.
   */
  @Bindable
  protected com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean> resource;

  /**
   * Receives the plain views and the three nested bindings already built by the subclass, in the
   * same order as the slot table.
   */
  protected FragmentChatGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flStatusBar, android.widget.TextView tvBack, android.widget.TextView titleText, com.garrilix.common.widget.ChatRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView recyclerView, ChatGroupMoneyBarBinding includeMoney, ChatGroupMoneyProgressBinding includeMoneyWithdrawProgress, ChatGroupBottomBarBinding bottomBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.tvBack = tvBack;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.includeMoney = includeMoney;
    this.includeMoneyWithdrawProgress = includeMoneyWithdrawProgress;
    this.bottomBar = bottomBar;
  }

  /**
   * The implementation stores the controller and schedules a pass that rewires the four click
   * listeners.
   */
  public abstract void setController(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller controller);

  @Nullable
  public com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment.Controller getController() {
    return controller;
  }

  public abstract void setViewModel(@Nullable com.garrilix.feed.viewmodel.ChatGroupViewModel viewModel);

  @Nullable
  public com.garrilix.feed.viewmodel.ChatGroupViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean> resource);

  @Nullable
  public com.garrilix.common.network.Resource<com.garrilix.common.bean.chat_group.ChatGroupPageBean> getResource() {
    return resource;
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_chat_group, including its three includes, and returns the binding.
    // attachToRoot false leaves the view out of root.
    return ViewDataBinding.<FragmentChatGroupBinding>inflateInternal(inflater, R.layout.fragment_chat_group, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root, for example as a fragment's view.
    return inflate(inflater, null, false);
  }

  public static FragmentChatGroupBinding bind(@NonNull View view) {
    // Binds a view that was inflated from fragment_chat_group.
    return (FragmentChatGroupBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_group);
  }
}
