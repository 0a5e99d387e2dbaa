/*
 * Gives typed access to the views of the item_tx_task layout. It also offers factory methods that
 * build a binding, either by inflating the layout or by attaching to a root view that is already
 * inflated. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to the overload that takes one. The concrete subclass does
 * the view lookup and fills in the text.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ItemTxTaskBinding extends ViewDataBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout rootLayout;

  /**
   * Receives the views the subclass located in the layout and keeps the three that are exposed as
   * public fields.
   */
  protected ItemTxTaskBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, ImageView taskRedIv, TextProgressBar taskTargetPb,
      TextView hintText, TextView amountText, StrokeTextView txTargetTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.hintText = hintText;
    this.amountText = amountText;
  }

  public static ItemTxTaskBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTxTaskBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The view must be the root of an inflated item_tx_task layout, because the cast assumes the
    // returned binding was created for that layout id.
    return (ItemTxTaskBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_tx_task);
  }

  @NonNull
  public static ItemTxTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemTxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent false, the parent only supplies layout parameters, and the caller must
    // add the returned root to the hierarchy.
    return (ItemTxTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tx_task, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ItemTxTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return (ItemTxTaskBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_tx_task, null, false, bindingComponent);
  }
}
