/*
 * Builds and drives the result ("done") screen shown after each answer: the lives count with its
 * refill countdown, the withdraw amount, the top red-packet badge, the next/revive and explanation
 * buttons, a grid of red packets, and an add-money animation. createView inflates the layout and
 * binds every view, and the other methods are guarded so they do nothing until then. The shared
 * questionData is replaced or patched by setQuestionData, updateFromPage, onLifeAdded and
 * showAnswerResult, and each of these then redraws through refreshLiveInfo. Clicks go to onClick,
 * which hands navigation, rewards and ads to the PageListener and RewardListener it was given.
 */
package com.garrilix.answer.view;

import android.animation.Animator;
import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.RenderMode;
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter;
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter;
import com.garrilix.ad.msdk.presenter.AdPresenter;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.app.AppState;
import com.garrilix.common.bean.GoldBean;
import com.garrilix.common.bean.UserProfileBean;
import com.garrilix.common.bean.ccy.AnswerPageBean;
import com.garrilix.common.bean.ccy.AnswerRedBean;
import com.garrilix.common.bean.ccy.AnswerResultBean;
import com.garrilix.common.bean.ccy.LiveBean;
import com.garrilix.common.bean.ccy.QuestionIdiomBean;
import com.garrilix.common.bean.ccy.QuestionsBean;
import com.garrilix.common.bean.ccy.RedPackageBean;
import com.garrilix.common.event.HomeEvents;
import com.garrilix.common.utils.ClickUtils;
import com.garrilix.common.utils.ToastUtils;
import com.garrilix.common.utils.MoneyUtils;
import com.garrilix.common.utils.AdLifeUtils;
import com.garrilix.common.utils.TimeFormatUtils;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonAdapter;
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity;

import java.util.List;

import unnamed.AdRequest;
import unnamed.PageListener;
import unnamed.AdCallback;
import unnamed.AdCallback2;
import unnamed.GoldCallback;
import unnamed.AdLog;
import unnamed.SpUtils;
import unnamed.RewardListener;
import unnamed.ResourceUtils;
import unnamed.SoundManager;

/**
 * 答题页面的完成题目界面
 */
public class AnswerPageView implements View.OnClickListener {

    private FrameLayout doneView;
    private View openRedLay;
    private GridView redGrid;

    private LottieAnimationView addMoneyAnim;
    private TextView addMoneyTv;
    private FrameLayout moneyAnimLay;

    private TextView lifeSumTv;
    private TextView withdrawMoneyTv;
    private TextView lifeTimeTv;
    private TextView getMoneyTipsTv;
    private FrameLayout topRedPackageLay;
    private TextView topRedPackageTipsTv;
    private View analyzeLay;

    private TextView levelTv;

    private ImageView toHomeIv;
    private ImageView toNextIv;
    private ImageView toExplainIv;
    private LottieAnimationView clickRightAnim;
    private FrameLayout expressContainer;

    private Activity activity;
    private AnswerResultBean answerResult;
    /**
     * True while a countdown runs, so startCountDown ignores repeat calls. cancelCountDown is the
     * only place that clears it.
     */
    private boolean isCounting;
    private AnswerRedBean selectedRed;
    private CountDownTimer countDownTimer;
    /**
     * Seconds still shown by the running countdown. onTick decrements it, and it stops at zero.
     */
    private int remainingSeconds;
    /**
     * The next_live_time the current countdown started from. refreshLiveInfo compares against it
     * to decide whether a running countdown must restart.
     */
    private int countFrom;
    private BestInterFullRewardAdPresenter rewardAdPresenter;
    private PageListener pageListener;
    private RewardListener rewardListener;
    /**
     * Latest question payload. Its lives, red-packet count, withdrawal limit and profile feed the
     * views and the next-button rules.
     */
    private QuestionIdiomBean questionData;
    private List<AnswerRedBean> redList;
    private CommonAdapter<AnswerRedBean> redAdapter;

    /**
     * Only stores the collaborators. No views exist until createView is called.
     */
    public AnswerPageView(Activity activity,
                          PageListener pageListener,
                          RewardListener rewardListener) {
        this.activity = activity;
        this.pageListener = pageListener;
        this.rewardListener = rewardListener;
    }

    /**
     * useInterstitial selects InterFullSinglePresenter. Otherwise the reward presenter is fetched once,
     * on first use, and a new request is built for every call.
     */
    private void showRewardAd(boolean useInterstitial, int adPosition) {
        // Once the ad closes, the page moves on to the next question.
        Runnable next = () -> {
            // The ad may close after the page has ended, so the callbacks must not run then.
            if (isActivityGone()) return;
            pageListener.onNextQuestion();
            pageListener.onNextAction(true);
        };
        if (!useInterstitial) {
            // The presenter is created lazily and reused by later calls.
            if (rewardAdPresenter == null) {
                rewardAdPresenter = BestInterFullRewardAdPresenter.Companion.getInstance(activity);
            }
            AdRequest request = new AdRequest(activity, 5000);
            request.config(adPosition, "", "");
            request.setCallback(new GoldCallback() {
                @Override
                public void onGoldReceived(GoldBean bean, String tips) {
                }

                @Override
                public void onAdClose(String msg) {
                    next.run();
                }
            });
            // AdCallback wraps the same request, so the GoldCallback set above is the one that
            // gets onAdClose and moves to the next question.
            rewardAdPresenter.showAd(activity, request.getAdId(), new AdCallback(request));
        } else {
            InterFullSinglePresenter.get(activity).show(adPosition, new AdCallback2() {
                @Override
                public void onAdShow() {
                }

                @Override
                public void onAdClose() {
                    next.run();
                }
            }, activity);
        }
    }


    /**
     * Called once from bindViews, so the listener is attached once. A repeat count of 0 plays the
     * animation a single time, and its end hides the money layer and asks for a user refresh so
     * the balance reflects the new coins.
     */
    private void setupRewardTipsAnim() {
        if (addMoneyAnim == null) {
            return;
        }
        addMoneyAnim.setRenderMode(RenderMode.AUTOMATIC);
        addMoneyAnim.setImageAssetsFolder("reward_tips");
        addMoneyAnim.setAnimation("reward_tips.json");
        addMoneyAnim.setRepeatCount(0);
        addMoneyAnim.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isActivityGone()) return;
                if (addMoneyAnim != null && moneyAnimLay != null) {
                    addMoneyAnim.cancelAnimation();
                    moneyAnimLay.setVisibility(View.GONE);
                    AdLog.d("AnswerPresenter", "---onAnimationEnd---getUserInfo--");
                    refreshUserInfo();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void showExpressAd() {
        // A non-empty user id skips the express ad entirely.
        if (!AppState.getUserId().isEmpty()) {
            return;
        }
        if (expressContainer == null) {
            return;
        }
        expressContainer.setVisibility(View.VISIBLE);
        AdPresenter adPresenter = AdPresenter.Companion.getInstance(activity);
        adPresenter.setParams(false, "答题结果页", "");
        adPresenter.show(activity, expressContainer);
    }

    /**
     * Runs on whole seconds. Each tick shows remainingSeconds and then decrements it, so the text
     * follows this counter and not millisUntilFinished.
     */
    private void startCountDown(int time) {
        if (isCounting) {
            return;
        }
        // Both counters are set before cancelCountDown. That call resets isCounting, so the flag
        // is set true again after it.
        remainingSeconds = time;
        countFrom = time;
        cancelCountDown();
        isCounting = true;
        countDownTimer = new CountDownTimer(remainingSeconds * 1000, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isActivityGone()) return;
                if (lifeTimeTv == null) {
                    return;
                }
                // Example: startCountDown(90) shows 90 seconds on the first tick, then 89, 88 and
                // so on. onFinish then writes "00:00" and refreshes the user, which can deliver a
                // new next_live_time.
                lifeTimeTv.setText(TimeFormatUtils.formatSeconds((long) remainingSeconds));
                if (remainingSeconds > 0) {
                    remainingSeconds--;
                }
            }

            @Override
            public void onFinish() {
                if (isActivityGone()) return;
                cancelCountDown();
                if (lifeTimeTv != null) lifeTimeTv.setText("00:00");
                refreshUserInfo();
            }
        };
        countDownTimer.start();
    }

    private void setClickRightAnimVisible(boolean visible) {
        if (clickRightAnim == null) {
            return;
        }
        if (visible) {
            clickRightAnim.setVisibility(View.VISIBLE);
            clickRightAnim.playAnimation();
        } else {
            clickRightAnim.cancelAnimation();
            clickRightAnim.setVisibility(View.GONE);
        }
    }

    private void toggleAnalyze() {
        if (analyzeLay == null) {
            return;
        }
        if (analyzeLay.getVisibility() == View.VISIBLE) {
            analyzeLay.setVisibility(View.GONE);
        } else {
            analyzeLay.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Views that are only clicked, such as lifeAddIv, toTxIv, topRedPackageIv and dialogLay, stay
     * local. Every listener is this object, so all taps arrive in onClick.
     */
    private void bindViews(FrameLayout resultView) {
        lifeTimeTv = resultView.findViewById(R.id.lifeTimeTv);
        lifeSumTv = resultView.findViewById(R.id.lifeSumTv);
        ImageView lifeAddIv = resultView.findViewById(R.id.lifeAddIv);
        withdrawMoneyTv = resultView.findViewById(R.id.txMoneyTv);
        ImageView toTxIv = resultView.findViewById(R.id.toTxIv);
        topRedPackageLay = resultView.findViewById(R.id.topRedPackageLay);
        ImageView topRedPackageIv = resultView.findViewById(R.id.topRedPackageIv);
        topRedPackageTipsTv = resultView.findViewById(R.id.topRedPackageTipsTv);
        levelTv = resultView.findViewById(R.id.levelTv);
        ImageView titleIv = resultView.findViewById(R.id.titleIv);
        toHomeIv = resultView.findViewById(R.id.toHomeIv);
        toNextIv = resultView.findViewById(R.id.toNextIv);
        toExplainIv = resultView.findViewById(R.id.toExplainIv);
        getMoneyTipsTv = resultView.findViewById(R.id.getMoneyTipsTv);
        expressContainer = resultView.findViewById(R.id.tt_express_container);
        analyzeLay = resultView.findViewById(R.id.questionAnalyzeLay);
        View dialogLay = resultView.findViewById(R.id.dialogLay);
        clickRightAnim = resultView.findViewById(R.id.clickRightLav);

        dialogLay.setOnClickListener(this);
        toHomeIv.setOnClickListener(this);
        toNextIv.setOnClickListener(this);
        toExplainIv.setOnClickListener(this);

        openRedLay = resultView.findViewById(R.id.openRedLay);
        redGrid = resultView.findViewById(R.id.openRedGv);

        moneyAnimLay = resultView.findViewById(R.id.moneyAnimLay);
        addMoneyAnim = resultView.findViewById(R.id.addMoneyLav);
        addMoneyTv = resultView.findViewById(R.id.addMoneyTv);

        openRedLay.setOnClickListener(this);
        lifeAddIv.setOnClickListener(this);
        toTxIv.setOnClickListener(this);
        topRedPackageIv.setOnClickListener(this);

        // Must come after addMoneyAnim is bound, or setupRewardTipsAnim returns early and the
        // animation never gets its asset or end listener.
        setupRewardTipsAnim();
    }

    private void refreshUserInfo() {
        if (pageListener != null) {
            pageListener.onRefreshUser();
        }
    }

    private void hideAnalyze() {
        if (analyzeLay != null && analyzeLay.getVisibility() == View.VISIBLE) {
            analyzeLay.setVisibility(View.GONE);
        }
    }

    private void cancelCountDown() {
        // Cleared first so the next startCountDown is allowed even when no timer exists.
        isCounting = false;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Timers, animations, ad callbacks and public setters can all arrive after the activity ends,
     * so each of them checks this first.
     */
    private boolean isActivityGone() {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    private void bindResultInfo(AnswerResultBean resultInfo, QuestionsBean questions, UserProfileBean userProfileBean) {
        // levelTv is null until createView has bound the views.
        if (levelTv == null) return;
        // Example: question_num 12 gives "第12关".
        levelTv.setText("第" + questions.getQuestion_num() + "关");
        // A wrong answer swaps the next button to the revive image and hides the explanation
        // button; a right answer shows it again.
        if (resultInfo.isRight()) {
            toNextIv.setImageResource(R.mipmap.dialog_answer_next);
            toExplainIv.setVisibility(View.VISIBLE);
        } else {
            toNextIv.setImageResource(R.mipmap.dialog_answer_revive);
            toExplainIv.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(resultInfo.getWithdraw_rule_msg())) {
            getMoneyTipsTv.setVisibility(View.GONE);
        } else {
            getMoneyTipsTv.setVisibility(View.VISIBLE);
            // The withdraw rule message is rendered as HTML in compact mode.
            getMoneyTipsTv.setText(Html.fromHtml(resultInfo.getWithdraw_rule_msg(), Html.FROM_HTML_MODE_COMPACT));
        }
        setClickRightAnimVisible(resultInfo.isRight());
    }

    private void refreshLiveInfo() {
        // The views exist only once createView has run.
        if (lifeSumTv == null) return;
        if (questionData != null && questionData.getLive() != null) {
            LiveBean live = questionData.getLive();
            lifeSumTv.setText("" + live.getLives());
            int nextLiveTime = live.getNext_live_time();
            // A positive value starts the countdown; zero shows "00:00" and a negative value the
            // full state, each stopping a running countdown.
            if (nextLiveTime > 0) {
                // Example: while a countdown from 300 runs, a payload with 300 keeps it going
                // because startCountDown ignores the call. A payload with 280 cancels it and
                // restarts from 280.
                if (countFrom != nextLiveTime) {
                    cancelCountDown();
                }
                startCountDown(nextLiveTime);
            } else if (nextLiveTime == 0) {
                cancelCountDown();
                lifeTimeTv.setText("00:00");
            } else {
                cancelCountDown();
                lifeTimeTv.setText("已满");
            }
            // A negative count hides the whole top red-packet area.
            if (questionData.getRemove_red_num() < 0) {
                topRedPackageLay.setVisibility(View.GONE);
            } else {
                int num = questionData.getRemove_red_num();
                topRedPackageLay.setVisibility(View.VISIBLE);
                // Zero keeps the packet icon but makes the badge INVISIBLE, so the layout keeps
                // its space. Example: 3 shows a badge reading "3".
                topRedPackageTipsTv.setVisibility(num == 0 ? View.INVISIBLE : View.VISIBLE);
                topRedPackageTipsTv.setText("" + num);

            }
            withdrawMoneyTv.setText(MoneyUtils.formatMoney(questionData.getWithdrawal_limit()));
        }
    }

    /**
     * 显示加钱的动画
     */
    private void showAddMoney(String money) {
        if (moneyAnimLay == null) return;
        if (addMoneyAnim == null) return;
        if (addMoneyTv == null) return;
        addMoneyTv.setText("+" + money);
        moneyAnimLay.setVisibility(View.VISIBLE);
        addMoneyAnim.playAnimation();
    }

    @Override
    public void onClick(View v) {
        // Clicks refused by ClickUtils are dropped entirely. The page's own key leaves the ad a
        // click may start free to pass its own check.
        if (!ClickUtils.isFastClick("answerPage")) {
            return;
        }
        int viewId = v.getId();
        // Tapping the red-packet overlay background only dismisses it.
        if (viewId == R.id.openRedLay) {
            if (openRedLay.getVisibility() == View.VISIBLE) {
                openRedLay.setVisibility(View.GONE);
            }
        } else if (viewId == R.id.topRedPackageIv) {
            // With no question data or no packets left, a toast is shown instead of a request.
            if (questionData == null || questionData.getRemove_red_num() <= 0) {
                ToastUtils.showToast("今日" + ResourceUtils.getString(R.string.hongbao) + "已拆完，请明日再来");
            } else {
                // If the grid is already open, a second tap on the top packet closes it rather
                // than asking for packets again.
                if (openRedLay.getVisibility() == View.VISIBLE) {
                    openRedLay.setVisibility(View.GONE);
                    return;
                }
                if (pageListener != null) {
                    pageListener.onOpenRedPacket();
                }
            }
        } else if (viewId == R.id.toTxIv) {
            BaseReplaceFragmentActivity.start(new UserWalletFragment(), activity);
        } else if (viewId == R.id.lifeAddIv) {
            // Hands the lives URL from the payload to the reward listener.
            if (questionData != null && rewardListener != null) {
                rewardListener.onTiLiClick(questionData.getTi_li_url());
            }
        } else if (viewId == R.id.toHomeIv) {
            // Any open explanation is closed before the activity finishes.
            hideAnalyze();
            if (activity != null) {
                activity.finish();
            }
        } else if (viewId == R.id.toNextIv) {
            SoundManager.INSTANCE.playBtnClick();
            hideAnalyze();
            // answerResult is set only by showAnswerResult, so the next button does nothing before
            // a result has been shown.
            if (answerResult == null || questionData.getUser_profile() == null) {
                return;
            }
            if (pageListener == null) {
                return;
            }
            // The lives check comes before the right/wrong split. Even a right answer goes to
            // onNoLife when lives are 0 or fewer.
            if (questionData.getLive() != null) {
                if (questionData.getLive().getLives() <= 0) {
                    if (rewardListener != null) {
                        rewardListener.onNoLife(questionData.getLive());
                    }
                    return;
                }
            }
            if (answerResult.isRight()) {
                // Example: close_red_num 1 moves straight on with onNextAction(false). A value of
                // 2 or more first plays the rewarded ad, whose close calls onNextAction(true).
                if (questionData.getUser_profile().getClose_red_num() < 2) {
                    pageListener.onNextQuestion();
                    pageListener.onNextAction(false);
                } else {
                    showRewardAd(false, HomeEvents.AD_POSITION_ANSWER_NEXT);
                }
            } else {
                // A wrong answer always plays the interstitial at the revive position, then
                // advances.
                showRewardAd(true, HomeEvents.AD_POSITION_REVIVE);
            }
        } else if (viewId == R.id.dialogLay) {
            hideAnalyze();
        } else if (viewId == R.id.toExplainIv) {
            toggleAnalyze();
        }

    }

    /**
     * A payload without questions is ignored, so the previous questionData stays in place.
     */
    public void setQuestionData(QuestionIdiomBean questionIdiomBean) {
        if (isActivityGone()) return;
        if (questionIdiomBean == null) {
            return;
        }
        if (questionIdiomBean.getQuestions() != null) {
            this.questionData = questionIdiomBean;
            refreshLiveInfo();
        }
    }

    public void setDoneViewVisible(boolean isVis) {
        if (doneView == null) return;
        if (isVis) {
            doneView.setVisibility(View.VISIBLE);
        } else {
            doneView.setVisibility(View.GONE);
        }
    }


    /**
     * The page update only patches an existing questionData, and the lives are replaced only when
     * the update carries them.
     */
    public void updateFromPage(AnswerPageBean pageBean) {
        if (isActivityGone()) return;
        if (pageBean == null) {
            return;
        }
        if (questionData != null) {
            questionData.setRemove_red_num(pageBean.getRemove_red_num());
            questionData.setWithdrawal_limit(pageBean.getWithdrawalLimit());

            if (pageBean.getLive() != null) {
                questionData.setLive(pageBean.getLive());
            }
            refreshLiveInfo();
        }
    }

    /**
     * 体力领取成功
     */
    public void onLifeAdded(LiveBean liveBean) {
        if (isActivityGone()) return;
        ToastUtils.showToast("增加体力成功！");
        if (questionData != null && liveBean != null) {
            questionData.setLive(liveBean);
            refreshLiveInfo();
        }
        // The life reward callback and the stored key happen only when isLifeAdLimited(7) returns
        // false. The key is written only if a reward listener exists.
        if (!AdLifeUtils.isLifeAdLimited(7)) {
            if (rewardListener != null) {
                rewardListener.onLifeReward();
                SpUtils.INSTANCE.put("KEY_CP_AD_LIFE", AdLifeUtils.getLifeAdKey());
            }
        }
    }

    /**
     * Needs setQuestionData to have run first, otherwise the result is dropped without being
     * stored. Lives carried in the result replace the current ones before the buttons are bound.
     */
    public void showAnswerResult(AnswerResultBean answerResult) {
        if (isActivityGone()) return;
        if (questionData == null) {
            return;
        }
        this.answerResult = answerResult;
        if (answerResult.getUser_live() != null) {
            questionData.setLive(answerResult.getUser_live());
            refreshLiveInfo();
        }
        bindResultInfo(answerResult, questionData.getQuestions(), questionData.getUser_profile());
        showExpressAd();
    }


    public void onRedPackageGet(RedPackageBean redPackageBean) {
        if (isActivityGone()) return;
        // The packet amount goes through formatCoin and is then shown with a leading "+" by
        // showAddMoney. The animation's end triggers a user refresh.
        showAddMoney(MoneyUtils.formatCoin(redPackageBean.getRed()));
    }

    /**
     * Null until createView has run.
     */
    public View getDoneView() {
        return doneView;
    }

    /**
     * Null or empty lists leave the grid untouched. The adapter is built once and later lists
     * replace its items, while the item click listener is set again on every call.
     */
    public void showRedList(List<AnswerRedBean> redList) {
        if (isActivityGone()) return;
        if (redList == null || redList.isEmpty()) {
            return;
        }
        if (openRedLay == null) {
            return;
        }
        this.redList = redList;
        openRedLay.setVisibility(View.VISIBLE);
        if (redAdapter == null) {
            redAdapter = new CommonAdapter<AnswerRedBean>(activity, R.layout.item_answer_red, this.redList) {

                @Override
                public void onUpdate(BaseAdapterHelper holder, AnswerRedBean item, int position) {
                    ImageView redIv = (ImageView) holder.getView(R.id.redIv);
                    // Only packets with status 1 are drawn enabled. Opened ones are set to 0 on
                    // click.
                    redIv.setEnabled(item.getStatus() == 1);
                }
            };
            redGrid.setAdapter(redAdapter);
        } else {
            redAdapter.replaceAll(this.redList);
        }
        redGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picks the list entry at the clicked position.
                int count = AnswerPageView.this.redList.size();
                for (int i = 0; i < count; ++i) {
                    if (position == i) {
                        selectedRed = AnswerPageView.this.redList.get(i);
                        break;
                    }
                }
                if (selectedRed == null) {
                    return;
                }
                // A status-0 packet is already opened, so a repeat tap does nothing.
                if (selectedRed.getStatus() == 0) {
                    return;
                }
                // The packet is marked opened and redrawn before the listener is told, so a quick
                // second tap on it stops at the status check.
                selectedRed.setStatus(0);
                redAdapter.notifyDataSetChanged();
                if (rewardListener == null || selectedRed == null) {
                    return;
                }
                // The packet index is sent as a string.
                rewardListener.onRedClick("" + selectedRed.getIndex());
            }
        });
    }

    public void createView(Bundle bundle) {
        if (activity == null) {
            return;
        }
        // Inflated with no parent, so the view is not attached here. The caller places getDoneView
        // into its own hierarchy.
        doneView = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.view_answer_done, null);
        bindViews(doneView);
        initAfterCreate();
    }

    private void initAfterCreate() {

    }

    public void onPageShow() {

    }

    public void onPageHide() {

    }


    public void onPageDestroy() {

    }
}
