/*
 * Declares the challenge home page's view references, its three bindable variables and the static
 * factories that create a binding for frament_answer_home. A subclass resolves the views,
 * including four nested include bindings, from its slot array and passes them to the constructor
 * in a fixed order. The variables are written only through the abstract setters, which the
 * subclass implements so that each change also schedules a rebind.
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
 * Base for layout frament_answer_home, the challenge home page.
 */
public abstract class FramentAnswerHomeBinding extends ViewDataBinding {
  /**
   * Nested load-state binding; the subclass passes it the page's resource and the fragment as its
   * retry listener.
   */
  @NonNull
  public final LayoutAnswerLoadStateBinding include;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView sv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout clContent;

  @NonNull
  public final IncludeAnswerHomeTopBarBinding includeHomeTopBar;

  @NonNull
  public final ViewBottomProgressBarBinding includePassProgressBar;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivBg;

  @NonNull
  public final android.widget.FrameLayout flStatusBar;

  @NonNull
  public final android.widget.ViewFlipper vfRollingInfo;

  @NonNull
  public final android.widget.TextView tvThousandsYuanTip;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView ivStartUp;

  @NonNull
  public final android.widget.TextView tvNoticeInfo;

  @NonNull
  public final android.view.View ivStartTarget;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTask;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTaskLookup;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavTaskTakeAward;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lavUnWithdraw;

  @NonNull
  public final androidx.constraintlayout.widget.Group gpNoWithdraw;

  @NonNull
  public final android.widget.TextView tvRank;

  @NonNull
  public final IncludeAnswerSjjsbBinding includeSjjsb;

  @NonNull
  public final android.widget.TextView tvWithdrawCountdown;

  /**
   * Page data together with its load status; a newly set value reaches the load-state include on
   * the next rebind.
   */
  @Bindable
  protected com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> resource;

  /**
   * Handler behind the rank text's click; a null value clears that listener.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler vRank;

  /**
   * Passed to the load-state include as its retry listener, so this fragment type must implement
   * RetryListener for the subclass to compile.
   */
  @Bindable
  protected com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment fragment;

  /**
   * Receives views the subclass has already resolved from its slots; _localFieldCount is the
   * number of observable fields watched, which the subclass passes as 0.
   */
  protected FramentAnswerHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAnswerLoadStateBinding include,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      androidx.core.widget.NestedScrollView sv,
      androidx.constraintlayout.widget.ConstraintLayout clContent,
      IncludeAnswerHomeTopBarBinding includeHomeTopBar,
      ViewBottomProgressBarBinding includePassProgressBar,
      androidx.appcompat.widget.AppCompatImageView ivBg,
      android.widget.FrameLayout flStatusBar,
      android.widget.ViewFlipper vfRollingInfo,
      android.widget.TextView tvThousandsYuanTip,
      androidx.appcompat.widget.AppCompatImageView ivStartUp,
      android.widget.TextView tvNoticeInfo,
      android.view.View ivStartTarget,
      com.airbnb.lottie.LottieAnimationView lavTask,
      com.airbnb.lottie.LottieAnimationView lavTaskLookup,
      com.airbnb.lottie.LottieAnimationView lavTaskTakeAward,
      com.airbnb.lottie.LottieAnimationView lavUnWithdraw,
      androidx.constraintlayout.widget.Group gpNoWithdraw,
      android.widget.TextView tvRank,
      IncludeAnswerSjjsbBinding includeSjjsb,
      android.widget.TextView tvWithdrawCountdown) {
    super(_bindingComponent, _root, _localFieldCount);
    this.include = include;
    this.refreshLayout = refreshLayout;
    this.sv = sv;
    this.clContent = clContent;
    this.includeHomeTopBar = includeHomeTopBar;
    this.includePassProgressBar = includePassProgressBar;
    this.ivBg = ivBg;
    this.flStatusBar = flStatusBar;
    this.vfRollingInfo = vfRollingInfo;
    this.tvThousandsYuanTip = tvThousandsYuanTip;
    this.ivStartUp = ivStartUp;
    this.tvNoticeInfo = tvNoticeInfo;
    this.ivStartTarget = ivStartTarget;
    this.lavTask = lavTask;
    this.lavTaskLookup = lavTaskLookup;
    this.lavTaskTakeAward = lavTaskTakeAward;
    this.lavUnWithdraw = lavUnWithdraw;
    this.gpNoWithdraw = gpNoWithdraw;
    this.tvRank = tvRank;
    this.includeSjjsb = includeSjjsb;
    this.tvWithdrawCountdown = tvWithdrawCountdown;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind;
   * assigning the field directly would skip both steps.
   */
  public abstract void setResource(@Nullable com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> resource);

  @Nullable
  public com.garrilix.common.network.Resource<com.garrilix.common.bean.qcjb.AnswerHomeBean.Result> getResource() {
    return resource;
  }

  public abstract void setVRank(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler vRank);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment.RankClickHandler getVRank() {
    return vRank;
  }

  public abstract void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment fragment);

  @Nullable
  public com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment getFragment() {
    return fragment;
  }

  /**
   * Inflates frament_answer_home with the default binding component; when attachToRoot is false,
   * root only supplies the layout parameters.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FramentAnswerHomeBinding>inflateInternal(inflater, R.layout.frament_answer_home, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With no parent, the layout's own root layout parameters are not applied, and the caller
   * attaches the view itself.
   */
  @NonNull
  public static FramentAnswerHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The view must be the root of an already inflated frament_answer_home layout, and the cast
   * relies on that layout id resolving to this type.
   */
  public static FramentAnswerHomeBinding bind(@NonNull View view) {
    return (FramentAnswerHomeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.frament_answer_home);
  }
}
