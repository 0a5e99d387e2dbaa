/*
 * Declares the binding type for the task category row layout, exposing the container and the title
 * text as fields. The static inflate and bind overloads reach the ViewDataBinding helpers with
 * R.layout.home_main_flow_task_category_layout, with the default component when none is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class HomeMainFlowTaskCategoryLayoutBinding extends ViewDataBinding {
  /**
   * The category icon is passed in but not stored on a field.
   */
  protected HomeMainFlowTaskCategoryLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView categoryIcon, RelativeLayout rlCategory, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // rlCategory is the layout's root view.
    this.rlCategory = rlCategory;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public final RelativeLayout rlCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * Inflates into the given parent with the default component, attaching only if attachToRoot is
   * true.
   */
  @NonNull
  public static HomeMainFlowTaskCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMainFlowTaskCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HomeMainFlowTaskCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pins the layout id, so the helper always yields this binding type.
    return ViewDataBinding.<HomeMainFlowTaskCategoryLayoutBinding>inflateInternal(inflater, R.layout.home_main_flow_task_category_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HomeMainFlowTaskCategoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMainFlowTaskCategoryLayoutBinding>inflateInternal(inflater, R.layout.home_main_flow_task_category_layout, null, false, component);
  }

  /**
   * The cast in the overload below assumes the view is the root of this layout.
   */
  public static HomeMainFlowTaskCategoryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeMainFlowTaskCategoryLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (HomeMainFlowTaskCategoryLayoutBinding)bind(component, view, R.layout.home_main_flow_task_category_layout);
  }
}
