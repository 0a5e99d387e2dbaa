/*
 * Declares the typed views of fragment_chat_group_result. These are the back button and title, the
 * master's avatar and name, the amount and balance, a banner frame, a list and a splash frame. It
 * also holds two bindable variables, a back-click handler and a view model.
 * FragmentChatGroupResultBindingImpl implements the setters so that storing a variable schedules a
 * rebind. The getters return what was last set, and the static inflate and bind methods produce
 * the binding for this layout.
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

/** Layout fragment_chat_group_result: the amount taken, the balance, the red's master and its takers. */
public abstract class FragmentChatGroupResultBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.TextView tvBack;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvMaster;

  @NonNull
  public final android.widget.TextView tvAmount;

  @NonNull
  public final android.widget.TextView tvBalance;

  /**
   * The binding pass never fills this frame; content is added by whoever holds the binding.
   */
  @NonNull
  public final android.widget.FrameLayout bannerContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Like bannerContainer, this frame is not touched by executeBindings.
   */
  @NonNull
  public final android.widget.FrameLayout splashContainer;

  /**
   * Listener target for tvBack; null removes the back listener on the next pass.
   */
  @Bindable
  protected com.garrilix.feed.chat_group.ui.fragment.ChatGroupResultFragment.BackClickHandler click;

  /**
   * Source of the title, master name and avatar. While it is null, those views keep their current
   * content.
   */
  @Bindable
  protected com.garrilix.feed.viewmodel.ChatGroupResultViewModel viewModel;

  /**
   * Receives the ten views the subclass cast from slots 1 to 10, in slot order.
   */
  protected FragmentChatGroupResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flStatusBar, android.widget.TextView tvBack, android.widget.TextView tvTitle, android.widget.ImageView ivAvatar, android.widget.TextView tvMaster, android.widget.TextView tvAmount, android.widget.TextView tvBalance, android.widget.FrameLayout bannerContainer, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout splashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.tvBack = tvBack;
    this.tvTitle = tvTitle;
    this.ivAvatar = ivAvatar;
    this.tvMaster = tvMaster;
    this.tvAmount = tvAmount;
    this.tvBalance = tvBalance;
    this.bannerContainer = bannerContainer;
    this.recyclerView = recyclerView;
    this.splashContainer = splashContainer;
  }

  /**
   * The implementation stores the handler and requests a rebind, so the back listener follows it.
   */
  public abstract void setClick(@Nullable com.garrilix.feed.chat_group.ui.fragment.ChatGroupResultFragment.BackClickHandler click);

  @Nullable
  public com.garrilix.feed.chat_group.ui.fragment.ChatGroupResultFragment.BackClickHandler getClick() {
    return click;
  }

  /**
   * The implementation stores the view model; the next pass copies its title, name and avatar into
   * the views.
   */
  public abstract void setViewModel(@Nullable com.garrilix.feed.viewmodel.ChatGroupResultViewModel viewModel);

  @Nullable
  public com.garrilix.feed.viewmodel.ChatGroupResultViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentChatGroupResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_chat_group_result and returns its binding; attachToRoot false keeps the
    // view out of root.
    return ViewDataBinding.<FragmentChatGroupResultBinding>inflateInternal(inflater, R.layout.fragment_chat_group_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentChatGroupResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent for the caller to attach.
    return inflate(inflater, null, false);
  }

  public static FragmentChatGroupResultBinding bind(@NonNull View view) {
    // Binds a view that was inflated from fragment_chat_group_result.
    return (FragmentChatGroupResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_chat_group_result);
  }
}
