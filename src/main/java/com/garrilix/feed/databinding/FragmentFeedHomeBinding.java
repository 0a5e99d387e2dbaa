/*
 * Declares the typed views of fragment_feed_home: flTranslucent, tvTitle, the gpMain group with
 * tvName, tvMoney and tvWithdraw, the btnKefu frame with its tvKefu label, the rvRedPaper list and
 * the ivPopupAnchor frame. It also holds three bindable variables: a main-page Resource, a view
 * model and a ProxyClick. The setters are abstract and left to a concrete subclass, while the
 * getters return the protected field. The static inflate and bind methods create the binding for
 * this layout through the default component.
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

/** Layout fragment_feed_home: the groups page with balance, name, withdraw and customer service. */
public abstract class FragmentFeedHomeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout flTranslucent;

  @NonNull
  public final android.widget.TextView tvTitle;

  /**
   * A LinearLayout grouping tvName, tvMoney and tvWithdraw in the field order above.
   */
  @NonNull
  public final android.widget.LinearLayout gpMain;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvMoney;

  @NonNull
  public final android.widget.TextView tvWithdraw;

  /**
   * A FrameLayout that acts as the tap area around tvKefu.
   */
  @NonNull
  public final android.widget.FrameLayout btnKefu;

  @NonNull
  public final android.widget.TextView tvKefu;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvRedPaper;

  @NonNull
  public final android.widget.FrameLayout ivPopupAnchor;

  /**
   * Main-page result wrapped in a network Resource. It is replaced through setMainResult and read
   * back through getMainResult.
   */
  @Bindable
  protected com.garrilix.common.network.Resource<com.garrilix.common.bean.DDHLMainModel.Result> mainResult;

  /**
   * View model for this page, stored through setViewModel.
   */
  @Bindable
  protected com.garrilix.feed.viewmodel.FeedHomeViewModel viewModel;

  /**
   * Click proxy for this page, stored through setClick and returned by getClick.
   */
  @Bindable
  protected com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick click;

  /**
   * Stores the ten views the subclass found, in the order of the parameters; nothing else is set
   * up here.
   */
  protected FragmentFeedHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout flTranslucent, android.widget.TextView tvTitle, android.widget.LinearLayout gpMain, android.widget.TextView tvName, android.widget.TextView tvMoney, android.widget.TextView tvWithdraw, android.widget.FrameLayout btnKefu, android.widget.TextView tvKefu, androidx.recyclerview.widget.RecyclerView rvRedPaper, android.widget.FrameLayout ivPopupAnchor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.tvTitle = tvTitle;
    this.gpMain = gpMain;
    this.tvName = tvName;
    this.tvMoney = tvMoney;
    this.tvWithdraw = tvWithdraw;
    this.btnKefu = btnKefu;
    this.tvKefu = tvKefu;
    this.rvRedPaper = rvRedPaper;
    this.ivPopupAnchor = ivPopupAnchor;
  }

  /**
   * Abstract: the subclass decides how storing a new result is reflected in the views.
   */
  public abstract void setMainResult(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.DDHLMainModel.Result> mainResult);

  @Nullable
  public com.garrilix.common.network.Resource<com.garrilix.common.bean.DDHLMainModel.Result> getMainResult() {
    return mainResult;
  }

  /**
   * Abstract setter for the view model; the getter below only returns the field.
   */
  public abstract void setViewModel(@Nullable com.garrilix.feed.viewmodel.FeedHomeViewModel viewModel);

  @Nullable
  public com.garrilix.feed.viewmodel.FeedHomeViewModel getViewModel() {
    return viewModel;
  }

  /**
   * Abstract setter for the click proxy; the getter below only returns the field.
   */
  public abstract void setClick(@Nullable com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick click);

  @Nullable
  public com.garrilix.feed.ui.fragment.FeedHomeFragment.ProxyClick getClick() {
    return click;
  }

  @NonNull
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_feed_home and returns its binding; attachToRoot false keeps the view out
    // of root.
    return ViewDataBinding.<FragmentFeedHomeBinding>inflateInternal(inflater, R.layout.fragment_feed_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFeedHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the root, for example as a fragment's view.
    return inflate(inflater, null, false);
  }

  public static FragmentFeedHomeBinding bind(@NonNull View view) {
    // Binds a view that was inflated from fragment_feed_home.
    return (FragmentFeedHomeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_feed_home);
  }
}
