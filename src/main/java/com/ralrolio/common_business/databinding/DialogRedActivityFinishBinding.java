/*
 * Declares the view handles of the dialog_red_activity_finish layout and the static calls that
 * produce a binding for it. Both inflate overloads hand the layout id and the default component to
 * the data-binding runtime, which builds the concrete subclass and so runs the protected
 * constructor. bind does the same for a view tree that was already inflated from this layout. Each
 * final field is set once, in that constructor, and never changes afterwards.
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

/** Layout dialog_red_activity_finish: the rain activity is over; a new round can be opened. */
public abstract class DialogRedActivityFinishBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView failTv;

  @NonNull
  public final android.widget.ImageView closeIv;

  @NonNull
  public final android.widget.TextView openNewBtn;

  @NonNull
  public final android.widget.TextView timeTv;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  /**
   * The concrete subclass passes its looked-up views by position, so this parameter list and the
   * subclass's argument list must change together. Otherwise a view lands in the wrong field.
   */
  protected DialogRedActivityFinishBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView failTv, android.widget.ImageView closeIv, android.widget.TextView openNewBtn, android.widget.TextView timeTv, android.widget.FrameLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.failTv = failTv;
    this.closeIv = closeIv;
    this.openNewBtn = openNewBtn;
    this.timeTv = timeTv;
    this.adContainer = adContainer;
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<DialogRedActivityFinishBinding>inflateInternal(inflater, R.layout.dialog_red_activity_finish, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogRedActivityFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToRoot false returns the root detached, and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  public static DialogRedActivityFinishBinding bind(@NonNull View view) {
    return (DialogRedActivityFinishBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_red_activity_finish);
  }
}
