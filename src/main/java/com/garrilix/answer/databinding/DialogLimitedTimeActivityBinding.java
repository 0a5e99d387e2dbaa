/*
 * Holds the four id-bearing views of dialog_limited_time_activity (an animated image, a delayed
 * icon, a flipper and the rule text) plus one bindable handler. The subclass implements setHandler
 * to store the handler and rebind. inflate and bind use the default component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Base for layout dialog_limited_time_activity: the challenge sign-up popup.
 */
public abstract class DialogLimitedTimeActivityBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView animatedImage;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView delayedIcon;

  @NonNull
  public final android.widget.ViewFlipper flipper;

  @NonNull
  public final android.widget.TextView tvRule;

  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler handler;

  /**
   * Views are stored exactly as the subclass passes them, after the parent constructor has run.
   */
  protected DialogLimitedTimeActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView animatedImage,
      androidx.appcompat.widget.AppCompatImageView delayedIcon,
      android.widget.ViewFlipper flipper,
      android.widget.TextView tvRule) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animatedImage = animatedImage;
    this.delayedIcon = delayedIcon;
    this.flipper = flipper;
    this.tvRule = tvRule;
  }

  /**
   * The getter below returns the last handler given here, or null before any is set.
   */
  public abstract void setHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler handler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog.ButtonHandler getHandler() {
    return handler;
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, a non-null root only supplies layout params.
    return ViewDataBinding.<DialogLimitedTimeActivityBinding>inflateInternal(inflater, R.layout.dialog_limited_time_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLimitedTimeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * This binds a view already inflated from dialog_limited_time_activity and casts the result to
   * this type.
   */
  public static DialogLimitedTimeActivityBinding bind(@NonNull View view) {
    return (DialogLimitedTimeActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_limited_time_activity);
  }
}
