/*
 * Holds typed references to the five views of dialog_ad_plan_red_paper and offers static inflate
 * and bind entry points that go through the default binding component. A concrete subclass finds
 * the views, passes them to the protected constructor and runs the binding lifecycle.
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

/** Layout dialog_ad_plan_red_paper: the red packets still to take before a withdrawal. */
public abstract class DialogAdPlanRedPaperBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivConfirm;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  @NonNull
  public final android.widget.TextView tvContent;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.FrameLayout flAd;

  /**
   * Stores the views a subclass already found. _localFieldCount goes to the base class as the
   * number of observable fields this binding tracks.
   */
  protected DialogAdPlanRedPaperBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.AppCompatImageView ivConfirm, androidx.appcompat.widget.AppCompatImageView ivClose, android.widget.TextView tvContent, android.widget.ProgressBar progressBar, android.widget.FrameLayout flAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivConfirm = ivConfirm;
    this.ivClose = ivClose;
    this.tvContent = tvContent;
    this.progressBar = progressBar;
    this.flAd = flAd;
  }

  @NonNull
  public static DialogAdPlanRedPaperBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its binding. With attachToRoot false, root only supplies
    // layout parameters and the new view is not added to it.
    return ViewDataBinding.<DialogAdPlanRedPaperBinding>inflateInternal(inflater, R.layout.dialog_ad_plan_red_paper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAdPlanRedPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view stays detached until a dialog or caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  public static DialogAdPlanRedPaperBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout. The layout id lets DataBindingUtil pick the
    // binding class that matches the view.
    return (DialogAdPlanRedPaperBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_ad_plan_red_paper);
  }
}
