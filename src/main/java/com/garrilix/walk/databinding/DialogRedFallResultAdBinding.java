/*
 * Holds the two views of the rain result popup that offers a video, a close image and a watch
 * text. It creates them either by inflating the layout or by binding a root that is already
 * inflated. DialogRedFallResultAdBindingImpl supplies the concrete subclass.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/** Layout dialog_red_fall_result_ad: the rain result popup: watch a video or close. */
public abstract class DialogRedFallResultAdBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView btnClose;

  @NonNull
  public final android.widget.TextView btnWatchAd;

  /**
   * Receives both views already cast by the subclass constructor from slots 1 and 2 of its mapped
   * bindings array.
   */
  protected DialogRedFallResultAdBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView btnClose, android.widget.TextView btnWatchAd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnWatchAd = btnWatchAd;
  }

  @NonNull
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedFallResultAdBinding>inflateInternal(inflater, R.layout.dialog_red_fall_result_ad, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedFallResultAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent is given and nothing is attached, so the caller adds the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  public static DialogRedFallResultAdBinding bind(@NonNull View view) {
    return (DialogRedFallResultAdBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_fall_result_ad);
  }
}
