/*
 * Abstract binding for the rank row layout: it holds the four views found in that layout plus two
 * bindable variables, a rank item and a boxed rank number, and provides the static inflate and
 * bind factories. Each factory that takes no component passes DataBindingUtil's default component
 * to the matching deprecated overload. That overload either inflates or binds R.layout.item_rank
 * through ViewDataBinding. A concrete subclass such as ItemRankBindingImpl implements the two
 * setters and writes the values to the views.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.garrilix.answer.R;
import com.garrilix.common.bean.qcjb.RankBean;

public abstract class ItemRankBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final AppCompatTextView passText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView rankText;

  /**
   * The bindable variables are protected and have no getters, so only the subclass's setters and
   * executeBindings read or write them.
   */
  @Bindable
  protected RankBean.Result.RankItemBean rankItem;

  /**
   * Boxed so that it can be null; the subclass unboxes it with safeUnbox, which turns null into 0.
   */
  @Bindable
  protected Integer rank;

  /**
   * Receives views that the subclass has already located through mapBindings; _localFieldCount is
   * passed on to ViewDataBinding as the number of observed fields.
   */
  protected ItemRankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeableImageView avatarImage, AppCompatTextView passText, AppCompatTextView nameText,
      AppCompatTextView rankText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.passText = passText;
    this.nameText = nameText;
    this.rankText = rankText;
  }

  /**
   * Implementations store the item and mark it dirty so that the next binding pass refreshes the
   * views that depend on it.
   */
  public abstract void setRankItem(@Nullable RankBean.Result.RankItemBean rankItem);

  public abstract void setRank(@Nullable Integer rank);

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.item_rank against root, and attachToRoot decides whether
    // the new view is added to root.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the default component is forwarded to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view, so no parent's layout params
    // are generated for the layout's root.
    return ViewDataBinding.<ItemRankBinding>inflateInternal(inflater, R.layout.item_rank, null, false, component);
  }

  public static ItemRankBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRankBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from item_rank; bind looks up the binding class for that
    // layout id.
    return (ItemRankBinding)bind(component, view, R.layout.item_rank);
  }
}
