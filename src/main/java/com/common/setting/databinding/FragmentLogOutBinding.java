/*
 * Declares the typed view fields and the two bindable variables of the log-out layout, plus static
 * factories that inflate or bind that layout. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_log_out. The
 * concrete subclass fills the fields through the protected constructor and implements the two
 * setters.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.fragment.ToolLogOutFragment;
import com.common.setting.ui.viewmodel.LogOutViewModel;
import com.example.library_mvvm.databinding.TitleBarBinding;
import com.garrilix.common.webview.JLWebView;

public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final TitleBarBinding titleBar;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView logOutButton;

  @NonNull
  public final JLWebView webView;

  /**
   * These are changed only through the abstract setters. In the subclass, each setter marks its
   * own dirty bit and requests a rebind.
   */
  @Bindable
  protected LogOutViewModel viewModel;

  @Bindable
  protected ToolLogOutFragment.ProxyClick proxyClick;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observable slots the subclass
   * registers for change callbacks.
   */
  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TitleBarBinding titleBar, LinearLayout linearLayout, TextView logOutButton, JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.linearLayout = linearLayout;
    this.logOutButton = logOutButton;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

  public abstract void setProxyClick(@Nullable ToolLogOutFragment.ProxyClick proxyClick);

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The no-component overloads pass DataBindingUtil's default component, which is null unless
    // one was set with DataBindingUtil.setDefaultComponent.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    // This inflates with no parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view passed in must have been inflated from fragment_log_out.
   */
  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLogOutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLogOutBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  @Deprecated
  public static FragmentLogOutBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    return (FragmentLogOutBinding)ViewDataBinding.bind(component, view, R.layout.fragment_log_out);
  }
}
