/*
 * Holds the four id-bearing views of dialog_game_task and five bindable variables that the
 * subclass turns into view state. Setters are abstract, so the subclass can flag the binding dirty
 * and rebind. Getters only read the protected fields. inflate and bind both go through
 * ViewDataBinding with the default component, so the mapper decides which concrete class comes
 * back.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Base for layout dialog_game_task: the newer/grow task tabs and the task list.
 */
public abstract class DialogGameTaskBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView newerTab;

  @NonNull
  public final android.widget.TextView growTab;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The protected fields are written only by the subclass setters; reading them through the
   * getters never triggers a rebind.
   */
  @Bindable
  protected com.garrilix.common.network.RetryListener retryListener;

  @Bindable
  protected Integer type;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler clickHandler;

  @Bindable
  protected com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result> resource;

  /**
   * The subclass passes in views it has already found, in the order newerTab, growTab,
   * swipeRefresh, recyclerView. _localFieldCount goes straight on to ViewDataBinding.
   */
  protected DialogGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView newerTab,
      android.widget.TextView growTab,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // The parent constructor must run before the fields are set, since Java requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.newerTab = newerTab;
    this.growTab = growTab;
    this.swipeRefresh = swipeRefresh;
    this.recyclerView = recyclerView;
  }

  /**
   * Each abstract setter pairs with a getter that returns the last stored value, which is null
   * until a setter runs.
   */
  public abstract void setRetryListener(@Nullable com.garrilix.common.network.RetryListener retryListener);

  @Nullable
  public com.garrilix.common.network.RetryListener getRetryListener() {
    return retryListener;
  }

  public abstract void setType(@Nullable Integer type);

  @Nullable
  public Integer getType() {
    return type;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return viewModel;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TabClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result> resource);

  @Nullable
  public com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.GameTaskBean.Result> getResource() {
    return resource;
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root only supplies layout params, and the
    // caller attaches the view itself.
    return ViewDataBinding.<DialogGameTaskBinding>inflateInternal(inflater, R.layout.dialog_game_task, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes no parent and no attach, so the caller must add getRoot() to a view tree.
    return inflate(inflater, null, false);
  }

  /**
   * Binds an already inflated dialog_game_task view using the default component, then casts the
   * result to this type.
   */
  public static DialogGameTaskBinding bind(@NonNull View view) {
    return (DialogGameTaskBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_game_task);
  }
}
