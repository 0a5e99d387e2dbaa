/*
 * Abstract binding for the rolling info dialog row: it has the same fields as the rolling info row
 * binding (root ConstraintLayout, avatar, message and time views, and one bindable broadcast
 * entry), but is tied to R.layout.item_rolling_info_dialog. The static factories inflate that
 * layout or bind an existing view. Those without a component pass DataBindingUtil's default
 * component to the deprecated overload that does the work. ItemRollingInfoDialogBindingImpl
 * implements the setter and fills the views.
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

public abstract class ItemRollingInfoDialogBinding extends ViewDataBinding {
  /**
   * Public so callers get the root layout as a ConstraintLayout rather than the plain view from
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
   * Set through the subclass setter and read back by getBroadcastItem; null until first set.
   */
  @Bindable
  protected AnswerRollingBean.Result.BroadcastList broadcastItem;

  /**
   * Views arrive already located by the subclass's mapBindings pass, in field order.
   */
  protected ItemRollingInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootLayout, ShapeableImageView avatarImage,
      AppCompatTextView messageText, AppCompatTextView timeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.messageText = messageText;
    this.timeText = timeText;
  }

  /**
   * Implementations store the entry and mark it dirty so the next pass rewrites the avatar,
   * message and time.
   */
  public abstract void setBroadcastItem(@Nullable AnswerRollingBean.Result.BroadcastList broadcastItem);

  @Nullable
  public AnswerRollingBean.Result.BroadcastList getBroadcastItem() {
    return broadcastItem;
  }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_rolling_info_dialog against root; attachToRoot
    // decides whether it is added to root.
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRollingInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is detached.
    return ViewDataBinding.<ItemRollingInfoDialogBinding>inflateInternal(inflater, R.layout.item_rolling_info_dialog, null, false, component);
  }

  public static ItemRollingInfoDialogBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRollingInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_rolling_info_dialog.
    return (ItemRollingInfoDialogBinding)bind(component, view, R.layout.item_rolling_info_dialog);
  }
}
