/*
 * Declares the four id'd views of tool_fragment_search_sound as public fields, plus the two
 * bindable variables click and vm. The subclass implements the setters so they can mark the
 * binding dirty and rebind. The getters here only return the last value set.
 */
package com.common.ct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.common.ct.R;
import com.common.ct.ui.fragment.ToolSearchSoundFragment;
import com.common.ct.viewmodel.SearchSoundViewModel;
import com.hjq.bar.TitleBar;

/** Base type for layout tool_fragment_search_sound: its views by id, and the click and vm variables. */
public abstract class ToolFragmentSearchSoundBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvSoundHot;

  @NonNull
  public final RecyclerView rvSoundSearch;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Set through setClick; reading it with getClick never triggers a binding pass.
   */
  @Bindable
  protected ToolSearchSoundFragment.ClickHandler mClick;

  /**
   * Null until setVm is called; the subclass then reads this view model's LiveData fields on each
   * pass.
   */
  @Bindable
  protected SearchSoundViewModel mVm;

  /**
   * The view arguments arrive already cast from the subclass's mapped array and are assigned once.
   */
  protected ToolFragmentSearchSoundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, RecyclerView rvSoundHot, RecyclerView rvSoundSearch, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.rvSoundHot = rvSoundHot;
    this.rvSoundSearch = rvSoundSearch;
    this.titleBar = titleBar;
  }

  public abstract void setClick(@Nullable ToolSearchSoundFragment.ClickHandler click);

  @Nullable
  public ToolSearchSoundFragment.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable SearchSoundViewModel vm);

  @Nullable
  public SearchSoundViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ToolFragmentSearchSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under root as LayoutInflater would, using the default component. It returns the
    // binding that data binding builds for this layout id.
    return ViewDataBinding.<ToolFragmentSearchSoundBinding>inflateInternal(inflater, R.layout.tool_fragment_search_sound, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
