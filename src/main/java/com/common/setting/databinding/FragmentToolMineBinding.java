/*
 * Holds typed references to views of the tool-mine layout, including the binding of an included
 * user-info layout. It also offers inflate and bind factories, each ending in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_tool_mine.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeTextView;

public abstract class FragmentToolMineBinding extends ViewDataBinding {
  @NonNull
  public final CommonUserInfoSecondBinding commonUserInfo;

  @NonNull
  public final ShapeRecyclerView recyclerView;

  @NonNull
  public final TextView recordNumberText;

  @NonNull
  public final ShapeTextView chargeText;

  /**
   * The concrete subclass supplies every view from its mapped bindings array. _localFieldCount is
   * the number of observable slots it registers.
   */
  protected FragmentToolMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clCharge, CommonUserInfoSecondBinding commonUserInfo,
      ShapeRecyclerView recyclerView, TextView recordNumberText, TextView tvId, TextView tvStatus,
      TextView tvStatusText, TextView tvTitle, ShapeTextView chargeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commonUserInfo = commonUserInfo;
    this.recyclerView = recyclerView;
    this.recordNumberText = recordNumberText;
    this.chargeText = chargeText;
  }

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When the caller gives no component, DataBindingUtil's default component is used.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment; the caller adds the returned root to a
    // container.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentToolMineBinding bind(@NonNull View view) {
    // The view passed in must have been inflated from fragment_tool_mine.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolMineBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentToolMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_mine, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentToolMineBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentToolMineBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_tool_mine, null, false, component);
  }

  @Deprecated
  public static FragmentToolMineBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentToolMineBinding)ViewDataBinding.bind(component, view, R.layout.fragment_tool_mine);
  }
}
