/*
 * Declares the security verification dialog's six views and its two bindable variables,
 * clickHandler and viewModel, plus static inflate and bind entry points for that layout. The
 * concrete setters live in the generated subclass, which marks the binding dirty and requests a
 * rebind. The getters here just return the stored value.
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
 * Base for layout dialog_security_verification: phone and SMS code entry for binding a phone.
 */
public abstract class DialogSecurityVerificationBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.EditText etPhone;

  @NonNull
  public final android.widget.EditText etCode;

  @NonNull
  public final com.garrilix.common.widget.StrokeTextView stvGetCode;

  @NonNull
  public final android.widget.TextView tvCountDownNum;

  @NonNull
  public final android.widget.TextView tvSubmit;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivClose;

  /**
   * Written only through the subclass setter, so the change is flagged for the next rebind.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler clickHandler;

  @Bindable
  protected com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel;

  /**
   * Views come in the slot order of the subclass's mapped bindings and stay fixed for the
   * binding's lifetime.
   */
  protected DialogSecurityVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText etPhone,
      android.widget.EditText etCode,
      com.garrilix.common.widget.StrokeTextView stvGetCode,
      android.widget.TextView tvCountDownNum,
      android.widget.TextView tvSubmit,
      androidx.appcompat.widget.AppCompatImageView ivClose) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etPhone = etPhone;
    this.etCode = etCode;
    this.stvGetCode = stvGetCode;
    this.tvCountDownNum = tvCountDownNum;
    this.tvSubmit = tvSubmit;
    this.ivClose = ivClose;
  }

  public abstract void setClickHandler(@Nullable com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler clickHandler);

  @Nullable
  public com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog.SecurityClickHandler getClickHandler() {
    return clickHandler;
  }

  public abstract void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel viewModel);

  @Nullable
  public com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates dialog_security_verification through the default binding component and returns its
    // generated binding.
    return ViewDataBinding.<DialogSecurityVerificationBinding>inflateInternal(inflater, R.layout.dialog_security_verification, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSecurityVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view's XML layout params are not applied until it is
    // attached.
    return inflate(inflater, null, false);
  }

  public static DialogSecurityVerificationBinding bind(@NonNull View view) {
    // Expects a view inflated from dialog_security_verification; the result is cast to this
    // binding type.
    return (DialogSecurityVerificationBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_security_verification);
  }
}
