/*
 * Holds the seventeen views of the red-envelope rain page for the page code to drive, and binds no
 * data to them. The views run from the status bar view and header through the start button, the
 * rain frame, the falling and gold fly views, the gain and tip views, and the countdown. Instances
 * come from inflating the layout or from binding a root that is already inflated, and the
 * generated subclass hands over the views by slot.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/** Layout fragment_red_envelop_rain_fall: the red-envelope rain page. */
public abstract class FragmentRedEnvelopRainFallBinding extends ViewDataBinding {
  /**
   * Typed as plain View, so only generic View calls apply without a cast.
   */
  @NonNull
  public final android.view.View flStatusBar;

  /**
   * Declared as a TextView, as is ivTitle, so setText works on both without a cast.
   */
  @NonNull
  public final android.widget.TextView ivBack;

  @NonNull
  public final android.widget.ImageView ivClose;

  @NonNull
  public final android.widget.TextView ivTitle;

  @NonNull
  public final android.widget.LinearLayout layoutHeader;

  @NonNull
  public final android.widget.TextView tvDesc;

  @NonNull
  public final android.widget.ImageView ivReadyGo;

  @NonNull
  public final android.widget.TextView btnStart;

  @NonNull
  public final android.widget.FrameLayout layoutRain;

  /**
   * Declared with its own class type, so that class's methods are reachable without a cast; the
   * same holds for goldFlyView.
   */
  @NonNull
  public final com.garrilix.walk.redenveloprain.view.RedPacketFallingView redPacketFallingView;

  @NonNull
  public final com.garrilix.walk.redenveloprain.view.GoldFlyView goldFlyView;

  @NonNull
  public final android.widget.TextView tvCountdown;

  @NonNull
  public final android.widget.LinearLayout layoutGain;

  @NonNull
  public final android.widget.TextView tvGain;

  @NonNull
  public final android.widget.ImageView ivTip;

  @NonNull
  public final android.widget.TextView tvTip;

  @NonNull
  public final android.widget.LinearLayout layoutCountdown;

  /**
   * Arguments arrive in slot order 1 to 17 of the subclass's bindings array, from flStatusBar to
   * layoutCountdown.
   */
  protected FragmentRedEnvelopRainFallBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View flStatusBar, android.widget.TextView ivBack, android.widget.ImageView ivClose, android.widget.TextView ivTitle, android.widget.LinearLayout layoutHeader, android.widget.TextView tvDesc, android.widget.ImageView ivReadyGo, android.widget.TextView btnStart, android.widget.FrameLayout layoutRain, com.garrilix.walk.redenveloprain.view.RedPacketFallingView redPacketFallingView, com.garrilix.walk.redenveloprain.view.GoldFlyView goldFlyView, android.widget.TextView tvCountdown, android.widget.LinearLayout layoutGain, android.widget.TextView tvGain, android.widget.ImageView ivTip, android.widget.TextView tvTip, android.widget.LinearLayout layoutCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.layoutHeader = layoutHeader;
    this.tvDesc = tvDesc;
    this.ivReadyGo = ivReadyGo;
    this.btnStart = btnStart;
    this.layoutRain = layoutRain;
    this.redPacketFallingView = redPacketFallingView;
    this.goldFlyView = goldFlyView;
    this.tvCountdown = tvCountdown;
    this.layoutGain = layoutGain;
    this.tvGain = tvGain;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
    this.layoutCountdown = layoutCountdown;
  }

  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRedEnvelopRainFallBinding>inflateInternal(inflater, R.layout.fragment_red_envelop_rain_fall, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRedEnvelopRainFallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root: no parent and nothing attached, so the caller adds it.
    return inflate(inflater, null, false);
  }

  public static FragmentRedEnvelopRainFallBinding bind(@NonNull View view) {
    // Expects view to be the root of fragment_red_envelop_rain_fall.
    return (FragmentRedEnvelopRainFallBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_red_envelop_rain_fall);
  }
}
