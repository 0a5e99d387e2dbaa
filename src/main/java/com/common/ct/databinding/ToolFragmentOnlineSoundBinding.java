/*
 * Declares the typed view fields of tool_fragment_online_sound and a static inflate that goes
 * through data binding. The object returned is the mapped Impl subclass, built over the inflated
 * views.
 */
package com.common.ct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ct.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base type for layout tool_fragment_online_sound: the tone list in its refresh layout. No variables. */
public abstract class ToolFragmentOnlineSoundBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the subclass's mapped views.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSound;

  /**
   * _localFieldCount is the number of observable fields the subclass will watch; it is passed
   * straight to ViewDataBinding.
   */
  protected ToolFragmentOnlineSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvSound = rvSound;
  }

  @NonNull
  public static ToolFragmentOnlineSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot act as in LayoutInflater.inflate. The default component is used, and
    // the result is typed as this class.
    return ViewDataBinding.<ToolFragmentOnlineSoundBinding>inflateInternal(inflater, R.layout.tool_fragment_online_sound, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
