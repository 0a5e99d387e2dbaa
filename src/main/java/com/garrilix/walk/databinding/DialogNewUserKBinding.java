/*
 * Declares the typed binding for the dialog_new_user_k layout, which has no bindable variables. It
 * exposes three of the layout's views as public fields: two ShapeTextView buttons and the title
 * text. The static inflate and bind factories all pass the dialog_new_user_k id to the
 * ViewDataBinding machinery, which builds the matching concrete binding. The overloads without a
 * component argument fall back to the default DataBindingComponent.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.common.widget.DrawableCenterTextView;
import com.garrilix.walk.R;

public abstract class DialogNewUserKBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView btnNext;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ShapeTextView btnShare;

  /**
   * Receives thirteen views in the fixed order the concrete binding supplies from its bindings
   * array, and stores btnNext, tvTitle and btnShare; changing this order without changing the
   * caller would hand the wrong view to a field.
   */
  protected DialogNewUserKBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, Barrier barrierMiddle, ConstraintLayout clCoin, AppCompatImageView ivBag,
      AppCompatTextView tvCoinNum, ShapeTextView btnNext, ShapeFrameLayout flVideoAd,
      ShapeTextView btnWithdraw, ImageView ivShare, AppCompatImageView ivTitle,
      AppCompatTextView tvTitle, ShapeTextView btnShare, DrawableCenterTextView tvVideoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.tvTitle = tvTitle;
    this.btnShare = btnShare;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root; root may be null.
   */
  @NonNull
  public static DialogNewUserKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogNewUserKBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogNewUserKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserKBinding>inflateInternal(inflater, R.layout.dialog_new_user_k, root, attachToRoot, component);
  }

  /**
   * Same as the two-argument inflate, but with a caller-chosen component.
   */
  @Deprecated
  @NonNull
  public static DialogNewUserKBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogNewUserKBinding>inflateInternal(inflater, R.layout.dialog_new_user_k, null, false, component);
  }

  /**
   * The view must be the root of an inflated dialog_new_user_k layout, and the result is cast to
   * this type.
   */
  public static DialogNewUserKBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogNewUserKBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogNewUserKBinding)bind(component, view, R.layout.dialog_new_user_k);
  }
}
