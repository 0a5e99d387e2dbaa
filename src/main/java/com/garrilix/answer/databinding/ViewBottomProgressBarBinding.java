/*
 * Gives typed access to the four views of the view_bottom_progress_bar layout: a progress bar and
 * three text views. It has no bindable variables, so callers update these views directly through
 * the public fields. Factory methods inflate the layout or bind an existing root. Each
 * default-component overload passes DataBindingUtil.getDefaultComponent() to the overload that
 * takes a component.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;
import com.garrilix.common.widget.StrokeTextView;

public abstract class ViewBottomProgressBarBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView passNumText;

  @NonNull
  public final StrokeTextView progressValueText;

  @NonNull
  public final AppCompatTextView rentTimeText;

  /**
   * Receives the views the subclass located by id and exposes all four as public fields.
   */
  protected ViewBottomProgressBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, AppCompatTextView passNumText, StrokeTextView progressValueText,
      AppCompatTextView rentTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.passNumText = passNumText;
    this.progressValueText = progressValueText;
    this.rentTimeText = rentTimeText;
  }

  /**
   * The view passed here must be the root of an inflated view_bottom_progress_bar layout.
   */
  public static ViewBottomProgressBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBottomProgressBarBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for a binding created for view_bottom_progress_bar.
    return (ViewBottomProgressBarBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_bottom_progress_bar);
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // With attachToParent false, the parent only supplies layout parameters and the root is not
    // added.
    return (ViewBottomProgressBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_progress_bar, parent, attachToParent, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ViewBottomProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attachment, so the caller must place the returned root.
    return (ViewBottomProgressBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_bottom_progress_bar, null, false, bindingComponent);
  }
}
