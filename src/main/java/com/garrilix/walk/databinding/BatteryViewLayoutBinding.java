/*
 * Abstract binding for battery_view_layout with no view fields and no variables. Its one factory
 * inflates the layout detached, with a null parent and attachToRoot false, and the mapper turns
 * the result into a BatteryViewLayoutBindingImpl. The caller adds getRoot() to a parent itself.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

/** Binding for battery_view_layout; the card finds its views itself, so it keeps none. */
public abstract class BatteryViewLayoutBinding extends ViewDataBinding {
  protected BatteryViewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BatteryViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BatteryViewLayoutBinding>inflateInternal(inflater, R.layout.battery_view_layout, null, false, DataBindingUtil.getDefaultComponent());
  }
}
