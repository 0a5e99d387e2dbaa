/*
 * Declares the binding type for the help dialog layout, exposing its title and content text views
 * as fields. The static inflate and bind overloads all reach the ViewDataBinding helpers with
 * R.layout.help_dialog_layout, with the default component when none is given.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.walk.R;

public abstract class HelpDialogLayoutBinding extends ViewDataBinding {
  /**
   * Of the five views passed in, only tvTitle and tvContent are stored on fields.
   */
  protected HelpDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIv, TextView confirmBtn, TextView tvTitle, RelativeLayout dialogLay,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
    this.tvContent = tvContent;
  }

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvContent;

  /**
   * Inflates into the given parent with the default component, attaching only if attachToRoot is
   * true.
   */
  @NonNull
  public static HelpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static HelpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HelpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Pins the layout id, so the helper always yields this binding type.
    return ViewDataBinding.<HelpDialogLayoutBinding>inflateInternal(inflater, R.layout.help_dialog_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static HelpDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<HelpDialogLayoutBinding>inflateInternal(inflater, R.layout.help_dialog_layout, null, false, component);
  }

  /**
   * Uses the default component for a view already inflated from this layout.
   */
  public static HelpDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HelpDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of help_dialog_layout.
    return (HelpDialogLayoutBinding)bind(component, view, R.layout.help_dialog_layout);
  }
}
