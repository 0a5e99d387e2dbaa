/*
 * Gives typed access to the three text views of the dialog_red_envelop_rain_first layout and the
 * static calls that create its binding. inflate passes the layout id and the default component to
 * the data-binding runtime, which constructs the concrete subclass and through it this
 * constructor. bind does the same for a tree already inflated. Each field is final, assigned once
 * and typed as a TextView, including the one named openIv.
 */
package com.ralrolio.common_business.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.ralrolio.common_business.R;

/** Layout dialog_red_envelop_rain_first: the rain is about to start. */
public abstract class DialogRedEnvelopRainFirstBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView openIv;

  @NonNull
  public final android.widget.TextView homeBtn;

  @NonNull
  public final android.widget.TextView countdownTv;

  /**
   * The argument order matches slots 1 to 3 of the subclass id table.
   */
  protected DialogRedEnvelopRainFirstBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView openIv, android.widget.TextView homeBtn, android.widget.TextView countdownTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.openIv = openIv;
    this.homeBtn = homeBtn;
    this.countdownTv = countdownTv;
  }

  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedEnvelopRainFirstBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_first, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedEnvelopRainFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRedEnvelopRainFirstBinding bind(@NonNull View view) {
    return (DialogRedEnvelopRainFirstBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_envelop_rain_first);
  }
}
