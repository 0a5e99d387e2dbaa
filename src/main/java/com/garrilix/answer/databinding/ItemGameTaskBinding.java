/*
 * Declares the task row's view references, its one bindable task item, and the static factories
 * that create the binding for item_game_task. Every factory ends in inflateInternal or bind with a
 * binding component, and the shorter overloads fill in the default component and, for inflation,
 * no parent. The subclass implements setTaskItem, so the item is meant to change only through that
 * setter.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.GameTaskBean;
import com.garrilix.common.widget.StrokeTextView;

/**
 * Abstract base for layout item_game_task: one task row with its title, reward text and action
 * button (stv_btn, the adapter's child click target).
 */
public abstract class ItemGameTaskBinding extends ViewDataBinding {
  /**
   * Each row's button view; these three fields are assigned once in the constructor and never
   * change.
   */
  @NonNull
  public final StrokeTextView actionButton;

  @NonNull
  public final AppCompatTextView moneyText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Set through the layout variable id BR.item.
   */
  @Bindable
  protected GameTaskBean.Result.TaskItemBean taskItem;

  /**
   * Receives views the subclass resolved from its slots in this exact order: button, reward text,
   * title.
   */
  protected ItemGameTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StrokeTextView actionButton, AppCompatTextView moneyText, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.moneyText = moneyText;
    this.titleText = titleText;
  }

  /**
   * The subclass stores the item and schedules a rebind; a null item is accepted.
   */
  public abstract void setTaskItem(@Nullable GameTaskBean.Result.TaskItemBean taskItem);

  @Nullable
  public GameTaskBean.Result.TaskItemBean getTaskItem() {
    return taskItem;
  }

  /**
   * Delegates to the overload that takes a component, using the default one.
   */
  @NonNull
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is typed as Object and passed through to inflateInternal unchanged.
   */
  @NonNull
  @Deprecated
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemGameTaskBinding>inflateInternal(inflater, R.layout.item_game_task, root, attachToRoot, component);
  }

  /**
   * Chains to the overload below with the default component, which inflates with no parent and
   * does not attach.
   */
  @NonNull
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGameTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the row's root layout parameters are not applied, so an adapter should
    // normally use the overload that takes its parent.
    return ViewDataBinding.<ItemGameTaskBinding>inflateInternal(inflater, R.layout.item_game_task, null, false, component);
  }

  /**
   * Delegates to the deprecated overload with the default component.
   */
  public static ItemGameTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGameTaskBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_game_task layout for the cast to hold.
    return (ItemGameTaskBinding)bind(component, view, R.layout.item_game_task);
  }
}
