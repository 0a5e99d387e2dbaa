/*
 * Declares the refresh layout and list of tool_fragment_sound_type_list plus the bindable
 * viewModel. The subclass implements setViewModel to record the change and request a rebind.
 * inflate builds the mapped subclass through data binding.
 */
package com.common.ct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ct.R;
import com.common.ct.viewmodel.SoundTypeListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/** Base type for layout tool_fragment_sound_type_list: a category's tone list and its view model variable. */
public abstract class ToolFragmentSoundTypeListBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvSound;

  /**
   * Holds the value passed to setViewModel; getViewModel returns it unchanged.
   */
  @Bindable
  protected SoundTypeListViewModel mViewModel;

  protected ToolFragmentSoundTypeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvSound) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvSound = rvSound;
  }

  /**
   * The subclass's version also flags the binding and notifies viewModel property listeners.
   */
  public abstract void setViewModel(@Nullable SoundTypeListViewModel viewModel);

  @Nullable
  public SoundTypeListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentSoundTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ToolFragmentSoundTypeListBinding>inflateInternal(inflater, R.layout.tool_fragment_sound_type_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
