/*
 * Offers the ways to obtain the common_user_info_second binding. The two inflate forms and bind
 * pass the default component to the deprecated component-taking variants. Those go through
 * ViewDataBinding and cast the result, which the module's mapper builds, to this type.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;

/**
 * Base type for common_user_info_second, the user-info block of the "mine" page. It exposes no
 * views and declares no bindable variables.
 */
public abstract class CommonUserInfoSecondBinding extends ViewDataBinding {

  /**
   * No view fields or variables, so only the root and the local field count reach ViewDataBinding.
   */
  protected CommonUserInfoSecondBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds the root itself.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CommonUserInfoSecondBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; returns the binding the mapper creates for the
    // layout id.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonUserInfoSecondBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (CommonUserInfoSecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_user_info_second, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CommonUserInfoSecondBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (CommonUserInfoSecondBinding)ViewDataBinding.inflateInternal(inflater, R.layout.common_user_info_second, null, false, component);
  }

  @Deprecated
  public static CommonUserInfoSecondBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding by layout id. The cast relies on that id yielding
    // CommonUserInfoSecondBindingImpl, which the com.common.setting mapper returns.
    return (CommonUserInfoSecondBinding)ViewDataBinding.bind(component, view, R.layout.common_user_info_second);
  }
}
