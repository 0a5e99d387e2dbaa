/*
 * Holds the six views of the dialog_red_envelop_rain_opened layout, three texts, two images and an
 * ad frame, with the static factories that produce its binding. The inflate overloads delegate to
 * the data-binding runtime with the default component. The runtime picks the concrete subclass by
 * layout id and runs this constructor through it. bind wraps a tree already inflated from the
 * layout. Every field is final and set exactly once.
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

/** Layout dialog_red_envelop_rain_opened: the rain sign-up. */
public abstract class DialogRedEnvelopRainOpenedBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView weChatTv;

  @NonNull
  public final android.widget.TextView openedBtn;

  @NonNull
  public final android.widget.ImageView avatarIv;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView withdrawIv;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * These parameters follow slots 1 to 6 in the subclass. withdrawIv is a TextView and avatarIv an
   * ImageView, so the subclass casts at those positions must match.
   */
  protected DialogRedEnvelopRainOpenedBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView weChatTv, android.widget.TextView openedBtn, android.widget.ImageView avatarIv, android.widget.ImageView closeIv, android.widget.TextView withdrawIv, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.weChatTv = weChatTv;
    this.openedBtn = openedBtn;
    this.avatarIv = avatarIv;
    this.closeIv = closeIv;
    this.withdrawIv = withdrawIv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedEnvelopRainOpenedBinding>inflateInternal(inflater, R.layout.dialog_red_envelop_rain_opened, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedEnvelopRainOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRedEnvelopRainOpenedBinding bind(@NonNull View view) {
    return (DialogRedEnvelopRainOpenedBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_envelop_rain_opened);
  }
}
