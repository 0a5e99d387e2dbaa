/*
 * Declares the rank dialog's view fields and bindable variables, plus static entry points to
 * inflate or bind its layout. The generated subclass supplies the setters, which store a value,
 * notify observers and schedule a rebind. The getters here only return the last stored value. View
 * fields are filled once in the constructor from the subclass's mapped bindings and never change.
 * The inflate and bind methods go through the default binding component and the dialog_rank layout
 * id.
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
 * Base for layout dialog_rank: level/gold ranking tabs, the top three, the list and the user's own rank.
 */
public abstract class DialogRankBinding extends ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final android.widget.TextView tvLevelTab;

  @NonNull
  public final android.widget.TextView tvGoldTab;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpRank;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstView;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondView;

  @NonNull
  public final com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView tvNoData;

  @NonNull
  public final android.widget.TextView tvUserName;

  @NonNull
  public final android.widget.TextView tvUserRank;

  /**
   * The bindable variables are protected so the subclass's setters and executeBindings can use
   * them directly. Like any Java object field, each starts as null.
   */
  @Bindable
  protected com.garrilix.common.network.RetryListener retryListener;

  /**
   * Boxed so it can be null. The subclass unboxes it before comparing tab indices.
   */
  @Bindable
  protected Integer type;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.RankDialog.TabHandler handler;

  @Bindable
  protected com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.RankBean.Result> resource;

  @Bindable
  protected com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean userRank;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; DialogRankBindingImpl
   * passes 0. The remaining arguments arrive in the subclass's slot order.
   */
  protected DialogRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      android.widget.TextView tvLevelTab,
      android.widget.TextView tvGoldTab,
      androidx.appcompat.widget.AppCompatImageView ivClose,
      androidx.constraintlayout.widget.Group gpRank,
      com.garrilix.answer.mvvm.ui.customview.FirstThreeView firstView,
      com.garrilix.answer.mvvm.ui.customview.FirstThreeView secondView,
      com.garrilix.answer.mvvm.ui.customview.FirstThreeView thirdView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView tvNoData,
      android.widget.TextView tvUserName,
      android.widget.TextView tvUserRank) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.tvLevelTab = tvLevelTab;
    this.tvGoldTab = tvGoldTab;
    this.ivClose = ivClose;
    this.gpRank = gpRank;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.recyclerView = recyclerView;
    this.tvNoData = tvNoData;
    this.tvUserName = tvUserName;
    this.tvUserRank = tvUserRank;
  }

  /**
   * Implemented in the subclass, which also flags the binding dirty. Writing the field directly
   * would skip the rebind.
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

  public abstract void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.RankDialog.TabHandler handler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.RankDialog.TabHandler getHandler() {
    return handler;
  }

  public abstract void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.RankBean.Result> resource);

  @Nullable
  public com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.RankBean.Result> getResource() {
    return resource;
  }

  public abstract void setUserRank(@Nullable com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean userRank);

  @Nullable
  public com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean getUserRank() {
    return userRank;
  }

  /**
   * A non-null root lets the inflater apply the XML layout params to the root view. attachToRoot
   * true also adds the inflated view to that root.
   */
  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRankBinding>inflateInternal(inflater, R.layout.dialog_rank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRankBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view's XML layout params are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  public static DialogRankBinding bind(@NonNull View view) {
    // For a view that is already inflated. The cast assumes the view came from dialog_rank.
    return (DialogRankBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_rank);
  }
}
