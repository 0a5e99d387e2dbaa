/*
 * Declares the binding type for the wallpaper list layout: the views that the fragment uses, the
 * view model and click handler slots, and the static ways to get an instance. The inflate
 * overloads and bind all end in the ViewDataBinding helpers with R.layout.fragment_wallpaper_list,
 * and the overloads without a component pass DataBindingUtil's default component. A subclass
 * supplies the setters and fills the view fields through the constructor.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.bar.TitleBar;
import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperListFragment;
import com.garrilix.walk.home.viewmodel.WallpaperListViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Callers use this type; the concrete subclass is created by the data binding helpers for this
 * layout.
 */
public abstract class FragmentWallpaperListBinding extends ViewDataBinding {
  /**
   * _localFieldCount tells the base class how many observable slots the subclass watches; the four
   * views are stored as they are passed.
   */
  protected FragmentWallpaperListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, SmartRefreshLayout refreshLayout, RecyclerView rvWallpaper,
      TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.refreshLayout = refreshLayout;
    this.rvWallpaper = rvWallpaper;
    this.titleBar = titleBar;
  }

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWallpaper;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Set by the subclass's setViewModel and read back by getViewModel; null until a view model is
   * set.
   */
  protected WallpaperListViewModel mViewModel;

  /**
   * Same pattern as mViewModel, for the object given through the clickProxy variable.
   */
  protected WallpaperListFragment.WallpaperListClickHandler mClickHandler;

  /**
   * Each subclass decides whether setting this causes a rebind.
   */
  public abstract void setViewModel(@Nullable WallpaperListViewModel viewModel);

  @Nullable
  public WallpaperListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(
      @Nullable WallpaperListFragment.WallpaperListClickHandler clickHandler);

  @Nullable
  public WallpaperListFragment.WallpaperListClickHandler getClickHandler() {
    return mClickHandler;
  }

  /**
   * Inflates into the given parent, attaching only when attachToRoot is true, and uses the default
   * binding component.
   */
  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate overloads end here or in the next method, which pin the layout id so the result is
   * always this binding type.
   */
  @Deprecated
  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_list, root, attachToRoot, component);
  }

  /**
   * Without a parent the root gets no layout params from one and is not attached.
   */
  @Deprecated
  @NonNull
  public static FragmentWallpaperListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWallpaperListBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_list, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentWallpaperListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of fragment_wallpaper_list; a view from another layout
   * would give another binding type.
   */
  @Deprecated
  public static FragmentWallpaperListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWallpaperListBinding)bind(component, view, R.layout.fragment_wallpaper_list);
  }
}
