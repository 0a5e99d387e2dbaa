/*
 * Abstract binding for the red-reward result layout: five views looked up by id, plus two bindable
 * variables, a finish click handler and a view model. FragmentRedRewardResultBindingImpl fills the
 * view fields from its mapped view array and implements both setters, which store the value and
 * schedule a rebind; the getters here only return what is stored. The static inflate and bind
 * methods go through ViewDataBinding with DataBindingUtil's default component and
 * R.layout.fragment_red_reward_result.
 */
package com.garrilix.walk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.garrilix.walk.R;

/** Layout fragment_red_reward_result: the balance and list after a red is taken. */
public abstract class FragmentRedRewardResultBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View flStatusBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.widget.TextView tvCurrentBalance;

  @NonNull
  public final android.widget.TextView tvResultMoney;
  /**
   * Written only by the subclass's setClick and read in executeBindings to build tv_close's
   * listener; null until set.
   */
  @Bindable
  protected com.garrilix.walk.reward.fragment.RedRewardResultFragment.FinishClickHandler mClick;

  /**
   * Written only by setVm; its master title and avatar feed tv_master and iv_master on each
   * binding pass.
   */
  @Bindable
  protected com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel mVm;

  public abstract void setClick(@Nullable com.garrilix.walk.reward.fragment.RedRewardResultFragment.FinishClickHandler click);

  @Nullable
  public com.garrilix.walk.reward.fragment.RedRewardResultFragment.FinishClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel vm);

  @Nullable
  public com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel getVm() {
    return mVm;
  }

  /**
   * _localFieldCount is how many observable fields the binding tracks, and the subclass passes 0;
   * the five views arrive already cast from its mapping.
   */
  protected FragmentRedRewardResultBinding(Object _bindingComponent, View _root, int _localFieldCount, android.view.View flStatusBar, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.FrameLayout adContainer, android.widget.TextView tvCurrentBalance, android.widget.TextView tvResultMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.recyclerView = recyclerView;
    this.adContainer = adContainer;
    this.tvCurrentBalance = tvCurrentBalance;
    this.tvResultMoney = tvResultMoney;
  }

  @NonNull
  public static FragmentRedRewardResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentRedRewardResultBinding>inflateInternal(inflater, R.layout.fragment_red_reward_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false, so the root is not attached and its layout params are not
   * resolved against any parent.
   */
  @NonNull
  public static FragmentRedRewardResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For a view already inflated from this layout.
   */
  public static FragmentRedRewardResultBinding bind(@NonNull View view) {
    return (FragmentRedRewardResultBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_red_reward_result);
  }
}
