/*
 * Exposes the five views of the dialog_red_envelop_rain_check layout, four texts and a close
 * image, with the static factories that produce a binding for it. inflate hands the layout id and
 * default component to the data-binding runtime, which builds the concrete subclass. bind attaches
 * to a tree that was inflated earlier. The protected constructor is the single place where each
 * final field is set.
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

/** Layout dialog_red_envelop_rain_check: the account the rain pays to, to confirm. */
public abstract class DialogRedEnvelopRainCheckBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleTv;

  @NonNull
  public final android.widget.TextView dateTv;

  @NonNull
  public final android.widget.TextView nameTv;

  @NonNull
  public final android.widget.TextView ensureTv;

  @NonNull
  public final android.widget.ImageView closeIv;

  /**
   * Views arrive by position from the subclass in the slot order of its id table, the title first
   * and the close image last.
   */
  protected DialogRedEnvelopRainCheckBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView titleTv, android.widget.TextView dateTv, android.widget.TextView nameTv, android.widget.TextView ensureTv, android.widget.ImageView closeIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.dateTv = dateTv;
    this.nameTv = nameTv;
    this.ensureTv = ensureTv;
    this.closeIv = closeIv;
  }

  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedEnvelopRainCheckBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_check, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedEnvelopRainCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no parent to resolve against, so the
    // caller sizes it.
    return inflate(inflater, null, false);
  }

  public static DialogRedEnvelopRainCheckBinding bind(@NonNull View view) {
    return (DialogRedEnvelopRainCheckBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_envelop_rain_check);
  }
}
