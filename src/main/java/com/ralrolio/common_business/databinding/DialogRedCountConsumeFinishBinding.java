/*
 * Provides typed, non-null references to six views of the dialog_red_count_consume_finish layout,
 * along with inflate and bind factories. Factories without a component argument supply
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * inflate through inflateInternal or cast the binding found for an existing view. A subclass
 * constructs the instance once it has mapped the inflated views.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralrolio.common_business.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogRedCountConsumeFinishBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView moneyTv;

  @NonNull
  public final ShapeTextView openNewBtn;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tipsTv;

  @NonNull
  public final FrameLayout ttAdContainer;

  /**
   * Arguments are positional and come from the subclass's mapped array. Swapping two same-typed
   * parameters, such as timeTv and tipsTv, would compile but bind each field to the other view.
   */
  protected DialogRedCountConsumeFinishBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView closeIv, ShapeConstraintLayout contentBg, TextView moneyTv,
      ShapeTextView openNewBtn, TextView timeTv, TextView tipsTv, FrameLayout ttAdContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.moneyTv = moneyTv;
    this.openNewBtn = openNewBtn;
    this.timeTv = timeTv;
    this.tipsTv = tipsTv;
    this.ttAdContainer = ttAdContainer;
  }

  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, inflation returns a detached root. The layout params declared on that root
    // are not applied until the caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRedCountConsumeFinishBinding>inflateInternal(inflater, R.layout.dialog_red_count_consume_finish, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRedCountConsumeFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false for the parent and attach flag, so the binding's root view is not
    // added anywhere.
    return ViewDataBinding.<DialogRedCountConsumeFinishBinding>inflateInternal(inflater, R.layout.dialog_red_count_consume_finish, null, false, component);
  }

  public static DialogRedCountConsumeFinishBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRedCountConsumeFinishBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding found for the view was created from this layout id.
    return (DialogRedCountConsumeFinishBinding)bind(component, view, R.layout.dialog_red_count_consume_finish);
  }
}
