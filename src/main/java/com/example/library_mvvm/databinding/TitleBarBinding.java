/*
 * Exposes the title bar's back button and title as final fields and offers static ways to get a
 * binding for the layout. inflate, with or without a parent, and bind on an existing view each
 * pass the default component to a deprecated variant. That variant asks the ViewDataBinding
 * runtime to inflate or bind R.layout.title_bar and casts the result. The runtime picks the
 * concrete class through the module's mapper.
 */
package com.example.library_mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.R;

/** Base type that exposes the title_bar views: a back button and a title. No bindable variables. */
public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass in the views they found, so the fields are set once and never change.
   */
  protected TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the root view is added to root; otherwise root only supplies layout
    // parameters.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of an inflated title_bar, so that the runtime maps it to this layout.
   */
  public static TitleBarBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the mapper returns a TitleBarBinding subclass for this layout id.
    return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TitleBarBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_bar, null, false, component);
  }

  @Deprecated
  public static TitleBarBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
    return (TitleBarBinding)ViewDataBinding.bind(component, view, R.layout.title_bar);
  }
}
