/*
 * Abstract binding for the rolling info row layout: it exposes the root ConstraintLayout, the
 * avatar and two text views as public fields, and holds one bindable broadcast entry with a
 * getter. The static inflate and bind factories either inflate or attach
 * R.layout.item_rolling_info. Those without a component pass DataBindingUtil's default component
 * to the matching deprecated overload. A concrete subclass such as ItemRollingInfoBindingImpl
 * implements setBroadcastItem and writes the entry's fields to the views.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.AnswerRollingBean;

public abstract class ItemRollingInfoBinding extends ViewDataBinding {
  /**
   * Exposed as a field, so callers can reach the root layout by its own type without casting
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView messageText;

  @NonNull
  public final AppCompatTextView timeText;

  /**
   * Written by the subclass setter; the getter below returns the last value set, which is null
   * before any set.
   */
  @Bindable
  protected AnswerRollingBean.Result.BroadcastList broadcastItem;

  /**
   * Receives views that the subclass located through mapBindings, in the same order as the fields.
   */
  protected ItemRollingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ShapeableImageView avatarImage, AppCompatTextView messageText,
      AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  /**
   * Implementations store the entry and schedule a rebind of all views that depend on it.
   */
  public abstract void setBroadcastItem(@Nullable AnswerRollingBean.Result.BroadcastList broadcastItem);

  @Nullable
  public AnswerRollingBean.Result.BroadcastList getBroadcastItem() {
    return broadcastItem;
  }

  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_rolling_info against root; attachToRoot decides
    // whether it is added to root.
    return ViewDataBinding.<ItemRollingInfoBinding>inflateInternal(inflater, R.layout.item_rolling_info, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached view.
    return ViewDataBinding.<ItemRollingInfoBinding>inflateInternal(inflater, R.layout.item_rolling_info, null, false, component);
  }

  public static ItemRollingInfoBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRollingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rolling_info.
    return (ItemRollingInfoBinding)bind(component, view, R.layout.item_rolling_info);
  }
}
