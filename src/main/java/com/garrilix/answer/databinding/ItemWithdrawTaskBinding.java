/*
 * Gives typed access to the views of the item_withdraw_task layout and holds one bindable
 * variable, a withdrawal rule, whose describe text the subclass shows. Factory methods inflate the
 * layout or bind an existing root. Each default-component overload delegates with
 * DataBindingUtil.getDefaultComponent(). Setting the rule through setRule or setVariable marks the
 * binding dirty and schedules a rebind.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ItemWithdrawTaskBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView cashText;

  @NonNull
  public final AppCompatTextView describeText;

  @NonNull
  public final TextProgressBar passProgress;

  @NonNull
  public final StrokeTextView withdrawnText;

  /**
   * Last rule passed to setRule. It may be null, and then the describe text is bound as null.
   */
  @Bindable
  protected AnswerWithdrawBean.Result.Rule_list mRule;

  /**
   * Receives the located views and keeps four of them as public fields for callers to read or
   * update directly.
   */
  protected ItemWithdrawTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView taskRedIv, StrokeTextView withdrawnText, TextProgressBar passProgress,
      AppCompatTextView cashText, AppCompatTextView describeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.withdrawnText = withdrawnText;
    this.passProgress = passProgress;
    this.cashText = cashText;
    this.describeText = describeText;
  }

  /**
   * Implementations store the rule, mark it dirty and request a rebind, so the view updates on the
   * next binding pass rather than right away.
   */
  public abstract void setRule(@Nullable AnswerWithdrawBean.Result.Rule_list rule);

  public static ItemWithdrawTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemWithdrawTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only when the view is the root of an inflated item_withdraw_task layout.
    return (ItemWithdrawTaskBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_withdraw_task);
  }

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent false, the parent only supplies layout parameters.
    return (ItemWithdrawTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_task, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemWithdrawTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return (ItemWithdrawTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_task, null, false, bindingComponent);
  }
}
