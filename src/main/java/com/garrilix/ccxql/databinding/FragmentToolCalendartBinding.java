/*
 * Holds typed references to the calendar layout's back image and calendar view, and offers the
 * static ways to inflate that layout or bind an existing root to it. Overloads without a component
 * pass DataBindingUtil's default component to the deprecated overloads that take one. Those hand
 * the layout id to ViewDataBinding, which builds the binding.
 */
package com.garrilix.ccxql.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cydario.calendar.CalendarView;
import com.garrilix.ccxql.R;

/** Abstract base for layout fragment_tool_calendart: the back button and the charge calendar. */
public abstract class FragmentToolCalendartBinding extends ViewDataBinding {
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Views are stored exactly as given, after the subclass has found them by id.
   */
  protected FragmentToolCalendartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, ImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.ivBack = ivBack;
  }

  @NonNull
  public static FragmentToolCalendartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolCalendartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflated view is added to root only when root is non-null and attachToRoot is true;
    // otherwise a non-null root only supplies layout parameters.
    return ViewDataBinding.<FragmentToolCalendartBinding>inflateInternal(inflater, R.layout.fragment_tool_calendart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolCalendartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolCalendartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentToolCalendartBinding>inflateInternal(inflater, R.layout.fragment_tool_calendart, null, false, component);
  }

  public static FragmentToolCalendartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolCalendartBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view that was already inflated from fragment_tool_calendart.
    return (FragmentToolCalendartBinding)bind(component, view, R.layout.fragment_tool_calendart);
  }
}
