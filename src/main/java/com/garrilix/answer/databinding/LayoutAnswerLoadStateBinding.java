/*
 * Declares the load-state notice's retry text, its two bindable variables and the static factories
 * for layout_answer_load_state. The abstract setters are implemented by the subclass, which marks
 * the binding dirty and schedules a rebind on each change.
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
 * Base for layout_answer_load_state: the failed-load notice over the challenge page.
 */
public abstract class LayoutAnswerLoadStateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvRetry;

  /**
   * The wildcard type lets a resource of any data type drive the notice; the subclass reads only
   * its status, data and message.
   */
  @Bindable
  protected com.garrilix.common.network.Resource<?> resource;

  /**
   * Called when the retry text is tapped; a null listener leaves the text without a click handler.
   */
  @Bindable
  protected com.garrilix.common.network.RetryListener retryListener;

  protected LayoutAnswerLoadStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRetry = tvRetry;
  }

  /**
   * Needs the subclass so that the change also schedules a rebind; writing the field directly
   * would not refresh the view.
   */
  public abstract void setResource(@Nullable com.garrilix.common.network.Resource<?> resource);

  @Nullable
  public com.garrilix.common.network.Resource<?> getResource() {
    return resource;
  }

  public abstract void setRetryListener(@Nullable com.garrilix.common.network.RetryListener retryListener);

  @Nullable
  public com.garrilix.common.network.RetryListener getRetryListener() {
    return retryListener;
  }

  @NonNull
  public static LayoutAnswerLoadStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component; when attachToRoot is false, root only supplies
    // the layout parameters.
    return ViewDataBinding.<LayoutAnswerLoadStateBinding>inflateInternal(inflater, R.layout.layout_answer_load_state, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutAnswerLoadStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an inflated layout_answer_load_state layout for the cast to hold.
   */
  public static LayoutAnswerLoadStateBinding bind(@NonNull View view) {
    return (LayoutAnswerLoadStateBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_answer_load_state);
  }
}
