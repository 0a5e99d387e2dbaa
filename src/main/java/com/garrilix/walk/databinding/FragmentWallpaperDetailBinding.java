/*
 * Abstract binding for the wallpaper detail layout. It holds three views found by id (a
 * translucent frame, the pager's wrapper and a TitleBar), plus a view model and a click proxy
 * whose setters a subclass implements. The static inflate and bind go through ViewDataBinding with
 * DataBindingUtil's default component and R.layout.fragment_wallpaper_detail.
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

import com.garrilix.walk.R;
import com.garrilix.walk.home.fragment.WallpaperDetailFragment;
import com.garrilix.walk.home.viewmodel.WallpaperDetailViewModel;
import com.hjq.bar.TitleBar;

/** Binding for fragment_wallpaper_detail: the pager's container under a title bar, and the view model. */
public abstract class FragmentWallpaperDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final FrameLayout pagerWrap;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Written only through the subclass's setViewModel; getViewModel returns it as stored, null
   * until set.
   */
  protected WallpaperDetailViewModel mViewModel;

  /**
   * Follows the same pattern through setClickHandler and getClickHandler.
   */
  protected WallpaperDetailFragment.ClickProxy mClickHandler;

  /**
   * The subclass passes the views already cast; _localFieldCount is the number of observable
   * fields it tracks.
   */
  protected FragmentWallpaperDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, FrameLayout pagerWrap, TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.pagerWrap = pagerWrap;
    this.titleBar = titleBar;
  }

  public abstract void setViewModel(@Nullable WallpaperDetailViewModel viewModel);

  @Nullable
  public WallpaperDetailViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClickHandler(@Nullable WallpaperDetailFragment.ClickProxy clickHandler);

  @Nullable
  public WallpaperDetailFragment.ClickProxy getClickHandler() {
    return mClickHandler;
  }

  @NonNull
  public static FragmentWallpaperDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentWallpaperDetailBinding>inflateInternal(inflater, R.layout.fragment_wallpaper_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * For a view already inflated from this layout.
   */
  public static FragmentWallpaperDetailBinding bind(@NonNull View view) {
    return (FragmentWallpaperDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_wallpaper_detail);
  }
}
