/*
 * Holds typed references to the battery status layout's views and offers the static ways to get a
 * binding for it: inflate a new view tree, or bind a root view that already exists. Each overload
 * without a component argument forwards to its deprecated twin, passing the default component from
 * DataBindingUtil. Those twins hand the layout id to ViewDataBinding, which builds the concrete
 * subclass for that layout. The constructor only stores the views it is handed; the subclass finds
 * them by id.
 */
package com.garrilix.ccxql.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.ccxql.R;
import com.garrilix.ccxql.ui.widget.CircleProgressBar;

/** Abstract base for layout fragment_tool_battery_status: the level ring and texts, and the grid of battery items. */
public abstract class FragmentToolBatteryStatusBinding extends ViewDataBinding {
  @NonNull
  public final CircleProgressBar cpbProgress;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvElectricityPercentage;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields it tracks; the
   * subclass passes 0.
   */
  protected FragmentToolBatteryStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleProgressBar cpbProgress, RecyclerView rvData,
      TextView tvBatteryStatus, TextView tvElectricityPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cpbProgress = cpbProgress;
    this.rvData = rvData;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvElectricityPercentage = tvElectricityPercentage;
  }

  @NonNull
  public static FragmentToolBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolBatteryStatusBinding>inflateInternal(inflater, R.layout.fragment_tool_battery_status, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolBatteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated unattached, so the caller must add the returned
    // binding's root view to a container itself.
    return ViewDataBinding.<FragmentToolBatteryStatusBinding>inflateInternal(inflater, R.layout.fragment_tool_battery_status, null, false, component);
  }

  public static FragmentToolBatteryStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolBatteryStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes this build the fragment_tool_battery_status binding over the given view,
    // which must already be inflated from that layout for the cast to hold.
    return (FragmentToolBatteryStatusBinding)bind(component, view, R.layout.fragment_tool_battery_status);
  }
}
