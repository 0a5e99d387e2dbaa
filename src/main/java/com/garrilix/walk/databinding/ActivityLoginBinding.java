/*
 * Declares the public view handles of activity_login and two ways to get a binding. inflate builds
 * the views from the layout, and bind wraps a tree that was already inflated. Both go through
 * DataBindingUtil with the default component, which passes the layout id on to
 * DataBinderMapperImpl. That mapper constructs ActivityLoginBindingImpl, which fills these fields
 * through the protected constructor.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.walk.R;
import com.hjq.shape.layout.ShapeConstraintLayout;

/** Layout activity_login: the sign-in page. */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * All thirteen fields are final and set once in the constructor, in parameter order. The Impl
   * subclass passes them from binding slots 1 to 13.
   */
  @NonNull public final FrameLayout adContainer;
  @NonNull public final TextView btnLogin;
  @NonNull public final CheckBox cbAgree;
  @NonNull public final DrawableCenterTextView dctvAlipayLogin;
  @NonNull public final FrameLayout flStatusBar;
  @NonNull public final Group gpWechatLogin;
  @NonNull public final LinearLayout llAgreement;
  @NonNull public final ShapeConstraintLayout sclWechatLogin;
  @NonNull public final TextView tvAgreeProtocol;
  @NonNull public final TextView tvBtnJump;
  @NonNull public final TextView tvNewMoney;
  @NonNull public final TextView tvRedDesc;
  @NonNull public final TextView tvRedJb;

  /**
   * _localFieldCount is the number of observable fields tracked. The Impl passes 0 because the
   * layout observes nothing.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout adContainer,
      TextView btnLogin, CheckBox cbAgree, DrawableCenterTextView dctvAlipayLogin, FrameLayout flStatusBar,
      Group gpWechatLogin, LinearLayout llAgreement, ShapeConstraintLayout sclWechatLogin, TextView tvAgreeProtocol,
      TextView tvBtnJump, TextView tvNewMoney, TextView tvRedDesc, TextView tvRedJb) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnLogin = btnLogin;
    this.cbAgree = cbAgree;
    this.dctvAlipayLogin = dctvAlipayLogin;
    this.flStatusBar = flStatusBar;
    this.gpWechatLogin = gpWechatLogin;
    this.llAgreement = llAgreement;
    this.sclWechatLogin = sclWechatLogin;
    this.tvAgreeProtocol = tvAgreeProtocol;
    this.tvBtnJump = tvBtnJump;
    this.tvNewMoney = tvNewMoney;
    this.tvRedDesc = tvRedDesc;
    this.tvRedJb = tvRedJb;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true. With a null root and false,
   * the views stay detached until the caller adds getRoot() to a parent.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result is cast, so the view must come from activity_login. The layout id passed along lets
   * the mapper choose ActivityLoginBindingImpl.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return (ActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
