/*
 * Declares the binding type for the step page's top layout, exposing its container and five step
 * text views as fields. The static inflate and bind overloads reach the ViewDataBinding helpers
 * with R.layout.home_main_step_top_layout, with the default component when none is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.iwgang.countdownview.CountdownView;

import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.StatusBarHeightView;
import com.garrilix.common.widget.TuiAAdView;
import com.garrilix.walk.R;

public abstract class HomeMainStepTopLayoutBinding extends ViewDataBinding {
  /**
   * Parameter order is what a subclass must follow when passing the views it finds.
   */
  protected HomeMainStepTopLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeStepIv, ImageView closeTimeIv, TextView coinTv, TextView hourTv1,
      RelativeLayout rlStepTimeClick, TextView tvStepTop1, CountdownView tvTimeCount,
      ShapeTextView tvTimeHint, TextView tvTimeHint2, RelativeLayout rlStepTop,
      ImageView ivTimeGif, TextView tvTime, FrameLayout topAdLay, TuiAAdView taAdView,
      TextView tvTimeHint3, TextView tvTimeHint4, TextView tvTimeHintStart,
      RelativeLayout rlStepWrapLay, RelativeLayout rlTaskWrapLay, RelativeLayout rlTimeWrapLay,
      TextView tvStepTop2, TextView tvStepTop3, TextView tvStepTop4, StatusBarHeightView topBgWrap,
      TextView tvTimeStart, TextView tvStepTop5) {
    // Only rlStepTop and tvStepTop1 to tvStepTop5 are stored; the other views passed in are not
    // kept on fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvStepTop1 = tvStepTop1;
    this.rlStepTop = rlStepTop;
    this.tvStepTop2 = tvStepTop2;
    this.tvStepTop3 = tvStepTop3;
    this.tvStepTop4 = tvStepTop4;
    this.tvStepTop5 = tvStepTop5;
  }

  @NonNull
  public final TextView tvStepTop1;

  /**
   * The container view that holds the step texts.
   */
  @NonNull
  public final RelativeLayout rlStepTop;

  @NonNull
  public final TextView tvStepTop2;

  @NonNull
  public final TextView tvStepTop3;

  @NonNull
  public final TextView tvStepTop4;

  @NonNull
  public final TextView tvStepTop5;

  /**
   * Inflates into the given parent with the default component, attaching only if attachToRoot is
   * true.
   */
  @NonNull
  public static HomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pins the layout id, so the helper always yields this binding type.
   */
  @Deprecated
  @NonNull
  public static HomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.home_main_step_top_layout, root, attachToRoot, component);
  }

  /**
   * Without a parent the root is not attached and gets no layout params from one.
   */
  @Deprecated
  @NonNull
  public static HomeMainStepTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HomeMainStepTopLayoutBinding>inflateInternal(inflater, R.layout.home_main_step_top_layout, null, false, component);
  }

  /**
   * Uses the default component for a view already inflated from this layout.
   */
  public static HomeMainStepTopLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view is the root of home_main_step_top_layout.
   */
  @Deprecated
  public static HomeMainStepTopLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeMainStepTopLayoutBinding)bind(component, view, R.layout.home_main_step_top_layout);
  }
}
