/*
 * Exposes the confirm image, close image and ad frame of dialog_zero_red_paper as typed fields.
 * Static inflate and bind entry points reach the layout through the default binding component. A
 * concrete subclass hands the views to the constructor and owns the binding lifecycle.
 */
package com.garrilix.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.feed.R;

/** Layout dialog_zero_red_paper: the zero-balance popup. */
public abstract class DialogZeroRedPaperBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final android.widget.FrameLayout flAd;

  /**
   * Only stores the views a subclass found; nothing else is set up here.
   */
  protected DialogZeroRedPaperBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivConfirm, androidx.appcompat.widget.AppCompatImageView ivClose, android.widget.FrameLayout flAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConfirm = ivConfirm;
    this.ivClose = ivClose;
    this.flAd = flAd;
  }

  @NonNull
  public static DialogZeroRedPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates and binds in one step. Pass attachToRoot false when a dialog will attach the root
    // itself.
    return ViewDataBinding.<DialogZeroRedPaperBinding>inflateInternal(inflater, R.layout.dialog_zero_red_paper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogZeroRedPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate, so layout parameters from a container are not applied.
    return inflate(inflater, null, false);
  }

  public static DialogZeroRedPaperBinding bind(@NonNull View view) {
    // Binds an existing view, which must have been inflated from dialog_zero_red_paper.
    return (DialogZeroRedPaperBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_zero_red_paper);
  }
}
