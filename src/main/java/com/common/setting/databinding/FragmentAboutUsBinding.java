/*
 * Gathers the typed view fields of fragment_about_us and the proxyClick variable, with the same
 * inflate and bind entry points as the other setting bindings. Each non-deprecated helper passes
 * the default component to a deprecated one, which calls ViewDataBinding and casts the result. No
 * getter for proxyClick is declared, so the value is read only through the protected field.
 */
package com.common.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.common.setting.R;
import com.common.setting.ui.fragment.AboutUsFragment;
import com.hjq.shape.layout.ShapeRecyclerView;

/**
 * Base type that exposes the fragment_about_us views and the bindable proxyClick. The concrete
 * binding class implements the setter.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final TextView aboutusBottom;

  @NonNull
  public final ImageView aboutusNo;

  @NonNull
  public final TextView aboutusSlogan;

  @NonNull
  public final TextView aboutusVersion;

  @NonNull
  public final ImageView back;

  /**
   * Typed as the library's ShapeRecyclerView rather than a plain RecyclerView.
   */
  @NonNull
  public final ShapeRecyclerView rclData;

  @NonNull
  public final RelativeLayout settingTopbar;

  @NonNull
  public final AppCompatTextView usersettingTop;

  /**
   * Protected with no getter: only subclasses and classes in this package can read it.
   */
  @Bindable
  protected AboutUsFragment.ProxyClick mProxyClick;

  /**
   * The subclass passes the eight views already cast; each is assigned once here.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView aboutusBottom, ImageView aboutusNo, TextView aboutusSlogan, TextView aboutusVersion,
      ImageView back, ShapeRecyclerView rclData, RelativeLayout settingTopbar,
      AppCompatTextView usersettingTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutusBottom = aboutusBottom;
    this.aboutusNo = aboutusNo;
    this.aboutusSlogan = aboutusSlogan;
    this.aboutusVersion = aboutusVersion;
    this.back = back;
    this.rclData = rclData;
    this.settingTopbar = settingTopbar;
    this.usersettingTop = usersettingTop;
  }

  public abstract void setProxyClick(@Nullable AboutUsFragment.ProxyClick proxyClick);

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Inflates under root as LayoutInflater would, with the default component.
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached: the caller places the returned root.
    return inflateDetached(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_about_us.
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the com.common.setting mapper answers R.layout.fragment_about_us with
    // FragmentAboutUsBindingImpl.
    return (FragmentAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentAboutUsBinding inflateDetached(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as inflateWithComponent with a null root and attachToRoot false.
    return (FragmentAboutUsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  @Deprecated
  public static FragmentAboutUsBinding bindWithComponent(@NonNull View view,
      @Nullable Object component) {
    // Looks up this view's binding by the fragment_about_us layout id, through the app's mapper.
    return (FragmentAboutUsBinding)ViewDataBinding.bind(component, view, R.layout.fragment_about_us);
  }
}
