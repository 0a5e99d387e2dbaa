/*
 * Declares the binding for layout chat_group_dialog_input, with its two views and the bindable
 * inputText that a concrete subclass must store and rebind through setInputText. Both inflate
 * methods and bind resolve that layout with the default binding component. getInputText returns
 * whatever was last stored in the field, whether it came from a setter or from typing, once the
 * subclass's watcher writes it back.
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

/** Layout chat_group_dialog_input: the text to send, kept two-way in inputText. */
public abstract class ChatGroupDialogInputBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etInput;

  @NonNull
  public final android.widget.TextView tvSend;

  @Bindable
  protected java.lang.String inputText;

  /**
   * The subclass passes the views after mapping the inflated tree by id, so these fields are set
   * once and never reassigned.
   */
  protected ChatGroupDialogInputBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.EditText etInput, android.widget.TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.tvSend = tvSend;
  }

  public abstract void setInputText(@Nullable java.lang.String inputText);

  @Nullable
  public java.lang.String getInputText() {
    return inputText;
  }

  @NonNull
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root is only used for layout params and the caller adds the
    // view itself.
    return ViewDataBinding.<ChatGroupDialogInputBinding>inflateInternal(inflater, R.layout.chat_group_dialog_input, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatGroupDialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach suits dialogs, whose content view is placed later.
    return inflate(inflater, null, false);
  }

  public static ChatGroupDialogInputBinding bind(@NonNull View view) {
    return (ChatGroupDialogInputBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.chat_group_dialog_input);
  }
}
