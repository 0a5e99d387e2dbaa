/*
 * Declares the view references of the challenge page's top bar and the static factories that
 * create a binding for include_answer_home_top_bar. The layout has no bindable variables, so the
 * class exposes only final view fields. A subclass resolves these from its slots and passes them
 * to the constructor once.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.answer.R;

/**
 * Base for layout include_answer_home_top_bar: music, rules, lives, withdraw limit and wallet entry of the challenge page.
 */
public abstract class IncludeAnswerHomeTopBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout ivSwitchBg;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivMusic;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView stvRule;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivTili;

  @NonNull
  public final android.widget.TextView tvTiliValue;

  @NonNull
  public final android.widget.TextView tvTiliName;

  @NonNull
  public final android.widget.LinearLayout llQy;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivRed;

  @NonNull
  public final android.widget.TextView tvMoneyValue;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView toTxIv;

  /**
   * Views arrive in the order of the subclass's slots 1 to 10, so reordering these parameters
   * needs the same change to the subclass's casts.
   */
  protected IncludeAnswerHomeTopBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout ivSwitchBg,
      androidx.appcompat.widget.AppCompatImageView ivMusic,
      com.garrilix.common.widget.StrokeTextView stvRule,
      androidx.appcompat.widget.AppCompatImageView ivTili,
      android.widget.TextView tvTiliValue,
      android.widget.TextView tvTiliName,
      android.widget.LinearLayout llQy,
      androidx.appcompat.widget.AppCompatImageView ivRed,
      android.widget.TextView tvMoneyValue,
      androidx.appcompat.widget.AppCompatImageView toTxIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSwitchBg = ivSwitchBg;
    this.ivMusic = ivMusic;
    this.stvRule = stvRule;
    this.ivTili = ivTili;
    this.tvTiliValue = tvTiliValue;
    this.tvTiliName = tvTiliName;
    this.llQy = llQy;
    this.ivRed = ivRed;
    this.tvMoneyValue = tvMoneyValue;
    this.toTxIv = toTxIv;
  }

  /**
   * Inflates the top bar with the default binding component; when attachToRoot is false, root only
   * supplies the layout parameters.
   */
  @NonNull
  public static IncludeAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<IncludeAnswerHomeTopBarBinding>inflateInternal(inflater, R.layout.include_answer_home_top_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout's own root layout parameters are not applied, and the caller
   * attaches the view itself.
   */
  @NonNull
  public static IncludeAnswerHomeTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an inflated include_answer_home_top_bar layout; otherwise the
   * lookup cannot produce this type.
   */
  public static IncludeAnswerHomeTopBarBinding bind(@NonNull View view) {
    return (IncludeAnswerHomeTopBarBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_answer_home_top_bar);
  }
}
