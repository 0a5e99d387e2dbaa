/*
 * Abstract binding for the battery status item layout. It holds the icon, name and top text views
 * and offers static bind and inflate factories. Each factory ends in the data binding library for
 * layout item_battery_status. The overloads without a component argument pass DataBindingUtil's
 * default component; the overloads that take a component are deprecated.
 */
package com.garrilix.ccxql.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.ccxql.R;

public abstract class ItemBatteryStatusBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final AppCompatTextView tvTop;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks.
   */
  protected ItemBatteryStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, TextView tvName, AppCompatTextView tvTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvTop = tvTop;
  }

  public static ItemBatteryStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBatteryStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_battery_status, so the library
    // produced this binding type for it.
    return (ItemBatteryStatusBinding)bind(component, view, R.layout.item_battery_status);
  }

  @NonNull
  public static ItemBatteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the inflated view even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemBatteryStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_battery_status, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the item's root layout params cannot be resolved from a container.
    return (ItemBatteryStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_battery_status, null, false, component);
  }
}
