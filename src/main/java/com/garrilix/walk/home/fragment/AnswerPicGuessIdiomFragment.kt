/*
 * Runs a four-character picture idiom quiz with its rewards. The view model's picGuessResult
 * supplies each question: its candidate characters become tiles in the six-column answer grid, and
 * tapping a tile fills the selected slot of the four-slot guess grid. When all four slots are
 * filled the joined text is compared with rightAnswer. A right answer leads to the next-question
 * dialog or a stage red-paper dialog, and a wrong one re-enables the tiles. Tip and
 * remove-distractor counts live in SpUtils under fixed keys, are reset once per day from server
 * values and are topped up when a ContinueEvent arrives on the EventBus. The EventBus registration
 * made in initData must be undone in onDetach.
 */
package com.garrilix.walk.home.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.IdentifyWordsRedBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.ContinueEvent
import com.garrilix.common.event.HomeEvents
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.walk.databinding.FragmentAnswerPicGuessIdiomBinding
import com.garrilix.walk.dialog.PicGuessIdiomFinishDialog
import com.garrilix.walk.dialog.PicGuessIdiomNextDialog
import com.garrilix.walk.dialog.PicGuessIdiomRedDialog
import com.garrilix.walk.dialog.PicGuessIdiomTipsDialog
import com.garrilix.walk.dialog.RewardAccountDialog
import com.garrilix.walk.home.adapter.PicGuessIdiomAdapter
import com.garrilix.walk.home.adapter.PicGuessIdiomAnswerAdapter
import com.garrilix.walk.home.model.IdiomBean
import com.garrilix.walk.home.viewmodel.AnswerPicGuessIdiomViewModel
import com.lxj.xpopup.XPopup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.Analytics
import unnamed.SoundManager
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.TimeUtils
import java.math.BigDecimal

/**
 * Screen for one quiz session. Layout clicks reach ClickProxy, view-model LiveData feeds
 * createObserver, and reward outcomes come back through onTaskDoneEvent.
 */
class AnswerPicGuessIdiomFragment :
    BaseDbFragment<AnswerPicGuessIdiomViewModel, FragmentAnswerPicGuessIdiomBinding>() {

    /**
     * The four guess slots. The state field holds 1 for the slot the next tile fills, 2 after a
     * right answer, 3 after a wrong one, and 0 otherwise.
     */
    private val guessIdiomAdapter: PicGuessIdiomAdapter by lazy { PicGuessIdiomAdapter() }
    /**
     * Candidate character tiles. A tile can be tapped only while isOption is true and isRemoved is
     * false. Placing a tile in a slot sets isOption to false.
     */
    private val idiomAnswerAdapter: PicGuessIdiomAnswerAdapter by lazy { PicGuessIdiomAnswerAdapter() }

    /**
     * Set once all four slots are filled. The coroutine in showAnswerListAfterDelay clears it
     * about one second later, and until then tile taps are ignored.
     */
    private var isRequesting = false

    /**
     * 问题ID
     */
    private var questionId = 0

    /**
     * 答对题数，达到间隔后展示插屏
     */
    private var answerCount = 0

    /**
     * True when the latest result has isFinish == 1. In that case the finish dialog is shown
     * instead of a new question.
     */
    private var isFinished = false
    /**
     * Default payout values. Every unfinished result overwrites them, and they are handed to the
     * stage red-paper dialog.
     */
    private var allRealGold = 1.25
    private var xRealGold = 0.01

    /**
     * Per-refill amount from the latest result. A REMOVE_REWARD event adds it to the free remove
     * count.
     */
    private var removeInterferenceNum = 0
    /**
     * Per-refill amount from the latest result. A TIP_REWARD event adds it to the free tip count.
     */
    private var tipCount = 0
    /**
     * Number of remove-distractor uses on the current question. It is reset to 0 for each new
     * question and capped at 3 in onRemoveClick.
     */
    private var removeCount = 0

    /**
     * Lets the free tip count drop only once per question. Opening the tip again on the same
     * questionId shows the dialog without charging.
     */
    private var lastTipQuestionId = -1

    /**
     * The idiom the filled slots must match exactly. onTipClick also requires it to have at least
     * four characters.
     */
    private var rightAnswer = ""

    /**
     * 当前红包阶段的题目数
     */
    private var questionCount = 10

    /**
     * Fetched on first use in requestRewardVideo and dropped in onDetach.
     */
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * Experience value from the latest result, passed to the red-paper dialog. It is 0 when the
     * server sends none.
     */
    private var exp: Int = 0

    private var redPaperView: View? = null

    /**
     * Number of right-answer dialogs between interstitials. It starts at 5 and is replaced by
     * kdcAdRate on each question.
     */
    private var adInterval: Int = 5

    /**
     * Wires both grids and their tap handlers. It runs from initView, so the bindings exist before
     * any tap.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun initAdapters() {
        setupRecyclerView(
            mDatabind.rvIdiom,
            GridLayoutManager(context, 4),
            guessIdiomAdapter,
            false
        )
        // Clears every slot and then marks only the tapped one. At most one slot is selected
        // afterwards.
        guessIdiomAdapter.setOnItemClickListener { _, _, position ->
            SoundManager.playBtnClick()
            guessIdiomAdapter.data.forEach {
                it.state = 0
            }
            guessIdiomAdapter.data[position].state = 1
            guessIdiomAdapter.notifyDataSetChanged()
        }

        setupRecyclerView(mDatabind.rvAnswer, GridLayoutManager(context, 6), idiomAnswerAdapter, false)
        idiomAnswerAdapter.setOnItemClickListener { _, _, position ->
            SoundManager.playBtnClick()
            // The click sound plays first, so taps during the one-second reset still make a sound
            // but change nothing.
            if (isRequesting) return@setOnItemClickListener
            // Tiles already placed in a slot, or hidden by the remove tool, cannot be placed
            // again.
            if (!idiomAnswerAdapter.data[position].isOption || idiomAnswerAdapter.data[position].isRemoved) {
                return@setOnItemClickListener
            }

            // Finds the selected slot. If no slot has state 1, the tap changes nothing apart from
            // the redraw at the end.
            for (index in guessIdiomAdapter.data.indices) {
                if (guessIdiomAdapter.data[index].state == 1) {
                    val curText = idiomAnswerAdapter.data[position].text

                    // The character being replaced goes back to the pool by re-enabling the first
                    // used tile whose text matches it.
                    if (!TextUtils.isEmpty(guessIdiomAdapter.data[index].text)) {
                        for (i in idiomAnswerAdapter.data.indices) {
                            if (guessIdiomAdapter.data[index].text == idiomAnswerAdapter.data[i].text && !idiomAnswerAdapter.data[i].isOption) {
                                idiomAnswerAdapter.data[i].isOption = true
                                break
                            }
                        }
                    }

                    // The slot takes the tile's text and is deselected, and the tile is marked as
                    // used.
                    guessIdiomAdapter.data[index].text = curText
                    guessIdiomAdapter.data[index].state = 0
                    idiomAnswerAdapter.data[position].isOption = false


                    // Joins the four slots in order. Empty slots are padded with curText, but that
                    // string is used only when finish stays true, i.e. when every slot has text.
                    var answer = ""
                    var finish = true

                    for (i in guessIdiomAdapter.data.indices) {
                        if (TextUtils.isEmpty(guessIdiomAdapter.data[i].text)) {
                            answer += curText
                            finish = false
                        } else {
                            answer += guessIdiomAdapter.data[i].text
                        }
                    }

                    // Picks the next slot to select. After slot 3 it takes the first empty slot
                    // among 0, 1 and 2. Otherwise it tries index+1, index+2 and index+3, then slot
                    // 0, and finally slot 1. Example: slots 0 and 2 are filled and slot 1 is just
                    // filled, so slot 2 is taken, slot 3 is empty and gets selected.
                    if (!finish) {
                        if (index + 1 >= 4) {
                            if (TextUtils.isEmpty(guessIdiomAdapter.data[0].text)) {
                                guessIdiomAdapter.data[0].state = 1
                            } else if (TextUtils.isEmpty(guessIdiomAdapter.data[1].text)) {
                                guessIdiomAdapter.data[1].state = 1
                            } else if (TextUtils.isEmpty(guessIdiomAdapter.data[2].text)) {
                                guessIdiomAdapter.data[2].state = 1
                            }
                        } else {
                            if (TextUtils.isEmpty(guessIdiomAdapter.data[index + 1].text)) {
                                guessIdiomAdapter.data[index + 1].state = 1
                            } else {
                                if (index + 2 < 4 && TextUtils.isEmpty(
                                        guessIdiomAdapter.data[index + 2].text
                                    )
                                ) {
                                    guessIdiomAdapter.data[index + 2].state = 1
                                } else if (index + 3 < 4 && TextUtils.isEmpty(
                                        guessIdiomAdapter.data[index + 3].text
                                    )
                                ) {
                                    guessIdiomAdapter.data[index + 3].state = 1
                                } else if (TextUtils.isEmpty(guessIdiomAdapter.data[0].text)) {
                                    guessIdiomAdapter.data[0].state = 1
                                } else {
                                    guessIdiomAdapter.data[1].state = 1
                                }
                            }
                        }
                        // Leaves the search loop so a slot selected just now further down the list
                        // is not filled by the same tap.
                        break
                    }

                    // Both outcomes lock taps and rebuild four empty slots one second later, with
                    // slot 0 selected.
                    isRequesting = true
                    showAnswerListAfterDelay(1000)

                    // The comparison is exact string equality with rightAnswer.
                    if (rightAnswer == answer) {
                        //回答正确
                        SoundManager.playGuessRight()
                        for (i in guessIdiomAdapter.data.indices) {
                            guessIdiomAdapter.data[i].state = 2
                        }

                        lifecycleScope.launch(Dispatchers.Main) {
                            delay(1000)
                            // The number of questions left in the stage after this one. With
                            // questionCount 10 the dialog shows "9题". At 0 the stage red-paper
                            // dialog appears instead. Both branches then ask the view model for
                            // the next question.
                            val successCount = questionCount - 1

                            if (successCount == 0) {
                                showRedPaperDialog(allRealGold, xRealGold)
                                mViewModel.onQuestionChanged()
                            } else {
                                showAnswerRightDialog("${successCount}题")
                                mViewModel.onQuestionChanged()
                            }
                        }
                    } else {
                        //回答错误
                        SoundManager.playAnswerError()
                        // Marks every slot as wrong and returns all tiles to the pool. The
                        // isRemoved flags are left as they are, so hidden tiles stay hidden.
                        for (i in guessIdiomAdapter.data.indices) {
                            guessIdiomAdapter.data[i].state = 3
                        }
                        for (i in idiomAnswerAdapter.data.indices) {
                            idiomAnswerAdapter.data[i].isOption = true
                        }
                        vibrate(mActivity)
                    }

                    break
                }

            }
            // Both grids are redrawn on every tap that gets past the early returns, whether or not
            // a slot was selected.
            idiomAnswerAdapter.notifyDataSetChanged()
            guessIdiomAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Builds four empty slot beans with the first one selected, then installs them after the delay
     * and unlocks taps. initData calls it with 0 to create the starting slots.
     */
    private fun showAnswerListAfterDelay(delayTime: Long) {
        val dataList = mutableListOf<IdiomBean>()

        repeat(4) {
            dataList += IdiomBean(state = if (it == 0) 1 else 0)
        }

        lifecycleScope.launch(Dispatchers.Main) {
            delay(delayTime)
            isRequesting = false
            guessIdiomAdapter.setList(dataList)
        }
    }

    /**
     * 答题结束弹窗
     */
    private fun showAnswerFinishDialog() {
        // Closing this dialog stores PIC_GUESS_IDIOM_FINISH_ALL and finishes the host activity.
        XPopup.Builder(mActivity).apply {
            hasShadowBg(false)
            shadowBgColor(Color.parseColor("#CC000000"))
        }
            .asCustom(PicGuessIdiomFinishDialog(mActivity) {
                SpUtils.putBoolean("PIC_GUESS_IDIOM_FINISH_ALL", true)
                activity?.finish()
            })
            .show()
    }

    /**
     * 答题正确弹窗
     */
    private fun showAnswerRightDialog(answerCountText: String) {
        // Counted before the dialog opens. Either dialog button then checks whether an
        // interstitial is due.
        answerCount++

        XPopup.Builder(mActivity).apply {
            hasShadowBg(false)
            shadowBgColor(Color.parseColor("#CC000000"))
        }
            .asCustom(PicGuessIdiomNextDialog(mActivity, answerCountText, rightAnswer, {
                checkAndShowInterAd()

            }, {
                checkAndShowInterAd()
            }))
            .show()
    }

    /**
     * 刷新顶部奖励栏并弹出奖励到账弹窗
     */
    private fun applyTopReward(bean: IdentifyWordsRedBean?) {
        // Reloads the question data and then fills the reward top bar.
        mViewModel.loadData()
        mDatabind.includeRewardTopBar.apply {
            // A null bean leaves both bar values at 0.
            pbExp.max = bean?.next_level_exp ?: 0
            pbExp.progress = bean?.current_level_exp ?: 0

            // The level group is shown only when exp is above 0.
            if ((bean?.exp ?: 0) <= 0) {
                gpExp.gone()
            } else {
                gpExp.visible()
                tvLevel.text = "${bean?.current_level}级"
            }

            // Trailing zeros are dropped, so a money value of 1.50 shows as ¥1.5.
            tvMoney.text =
                "¥${bean!!.money?.let { BigDecimal(it).stripTrailingZeros()?.toPlainString() }}"

            root.visible()

            // The reward dialog animates into ivReward and tvReward, and its close callback hides
            // the bar again.
            RewardAccountDialog.show(
                mActivity,
                bean.exp,
                BigDecimal.valueOf(bean.red).stripTrailingZeros().toPlainString(),
                ivReward,
                tvReward
            ) {
                root.gone()
            }
        }
    }

    /**
     * Publishes the stored counts to the view model. The ad button for a tool is enabled only when
     * its free count is 0 and its ad count is above 0. Example: free tips 0 and ad tips 2 gives
     * tipAdEnabled true, while free tips 1 gives false.
     */
    private fun refreshToolStates() {
        mViewModel.tipCountLive.value = getToolCount(1)
        if (getToolCount(1) > 0) {
            mViewModel.tipAdEnabled.value = false
        } else {
            mViewModel.tipAdEnabled.value = getToolCount(2) > 0
        }

        mViewModel.removeFreeCount.value = getToolCount(3)
        if (getToolCount(3) > 0) {
            mViewModel.removeAdEnabled.value = false
        } else {
            mViewModel.removeAdEnabled.value = getToolCount(4) > 0
        }
    }

    /**
     * The tip dialog shows the whole answer, and its close callback does nothing.
     */
    private fun showAnswerTipsDialog(answer: String) {
        XPopup.Builder(mActivity)
            .asCustom(PicGuessIdiomTipsDialog(mActivity, answer) {

            })
            .show()
    }

    /**
     * 插屏广告
     */
    private fun showInterAd(interPos: Int) {
        if (isAdBlocked()) {
            return
        }

        // Shows the interstitial for the given position unless isAdBlocked() returns true.
        InterFullSinglePresenter.get(mActivity).show(interPos, null, mActivity)
    }

    /**
     * 激励视频
     */
    private fun requestRewardVideo(params: RewardVideoParam) {
        // The presenter is fetched once and reused until onDetach clears it.
        if (null == rewardAdPresenter) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }

        // Builds the request from the position, task id and did in the param object. The codes
        // handled in onTaskDoneEvent are the same HomeEvents constants used as params.position by
        // the callers.
        val adRequest = AdRequest(mActivity, params.type)
        adRequest.config(
            params.position,
            params.taskId,
            params.did
        )
        adRequest.setCallback(null)
        rewardAdPresenter?.showAd(mActivity, adRequest.adId, AdCallback(adRequest))
    }

    /**
     * Each red paper stays enabled until its IS_OPEN key is stored as true.
     */
    private fun refreshRedPaperStates() {
        mViewModel.redPaper1Enabled.value =
            !SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1")
        mViewModel.redPaper2Enabled.value =
            !SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_2")
        mViewModel.redPaper3Enabled.value =
            !SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_3")
        mViewModel.redPaper4Enabled.value =
            !SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4")
    }

    /**
     * 读取道具剩余次数
     */
    private fun getToolCount(type: Int): Int {
        // Any type other than 1, 2 or 3 reads the remove-by-ad count.
        return when (type) {
            // 免费提示次数
            1 -> SpUtils.getInt("PIC_GUESS_IDIOM_TIPS_FREE")

            // 广告提示次数
            2 -> SpUtils.getInt("PIC_GUESS_IDIOM_TIPS_AD")

            // 免费去除干扰项次数
            3 -> SpUtils.getInt("PIC_GUESS_IDIOM_REMOVE_FREE")

            // 广告去除干扰项次数
            else -> SpUtils.getInt("PIC_GUESS_IDIOM_REMOVE_AD")
        }
    }

    /**
     * With adInterval 5, the fifth right-answer dialog to close shows interstitial 1107 and resets
     * the counter. Every later dialog that closes before the next right answer finds the counter
     * below 5.
     */
    private fun checkAndShowInterAd() {
        if (answerCount >= adInterval) {
            showInterAd(1107)
            answerCount = 0
        }
    }

    /**
     * Vibrates once for 500 ms with no initial pause. A repeat index of -1 means the pattern does
     * not loop.
     */
    private fun vibrate(context: Context) {
        (context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator).vibrate(
            longArrayOf(
                0,
                500
            ), -1
        )
    }

    /**
     * 过关红包弹窗
     */
    private fun showRedPaperDialog(allRealGold: Double, xRealGold: Double) {
        // Both arguments shadow the fields of the same name.
        Analytics.getInstance().onEvent(AppConstants.app, "ktc_taskhbpop_view")
        XPopup.Builder(mActivity).apply {
            shadowBgColor(Color.parseColor("#CC000000"))
            hasShadowBg(false)
        }
            .asCustom(
                PicGuessIdiomRedDialog(mActivity,
                    allRealGold,
                    xRealGold,
                    exp, {
                        // First dialog callback: requests a reward video. Its result comes back as
                        // RED_PAPER_ALL_REWARD and is reported as "all".
                        val params = RewardVideoParam()
                        params.position = HomeEvents.RED_PAPER_ALL_REWARD
                        params.type = 5000
                        requestRewardVideo(params)

                        Analytics.getInstance().onEvent(AppConstants.app, "ktc_taskhb_recevie")

                    }, {

                        // Second dialog callback: reports the red paper as "one" and shows
                        // interstitial 1109.
                        redPaperView = mDatabind.layoutRedPaper
                        mViewModel.reportRedPaper("one")
                        showInterAd(1109)
                    })
            ).run {
                show()
            }
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        // Runs for every question result. A finished result only opens the finish dialog and
        // leaves all the state below untouched.
        mViewModel.picGuessResult.observe(viewLifecycleOwner, {
            isFinished = it.isFinish == 1
            if (isFinished) {
                showAnswerFinishDialog()
            } else {
                mViewModel.redNum.value = it.redNum
                allRealGold = it.allRealGold
                xRealGold = it.xRealGold
                exp = it.exp ?: 0
                adInterval = it.kdcAdRate
                rightAnswer = it.qestion.rightStr

                questionId = it.qestion.id

                mViewModel.withdrawLimitText.value = "￥${it.withdrawalLimit}"

                mViewModel.redPacketProgressText.value = "第${it.redPacketProgress.start}题"
                // Questions in the stage from the current one to its end. With start 3 and end 10
                // the value is 8. When start equals end the value is 1, so a right answer goes
                // straight to the red-paper dialog.
                questionCount = it.redPacketProgress.end + 1 - it.redPacketProgress.start

                mViewModel.questionCountText.value = "${questionCount}题"

                mViewModel.topicText.value = it.qestion.topic

                // Integer percentage of the stage already done. With start 3 and end 10, (2 * 100)
                // / 9 = 22; a stage ending at question 1 is at 0.
                mViewModel.progressValue.value =
                    ((it.redPacketProgress.start - 1) * 100) / maxOf(it.redPacketProgress.end - 1, 1)

                // Every character of mixedCharacter becomes one tile, in order, and the previous
                // question's tiles are replaced.
                val list: MutableList<IdiomBean> = ArrayList()
                //混淆字
                for (character in it.qestion.mixedCharacter) {
                    val curBean: IdiomBean = IdiomBean(text = character)
                    list.add(curBean)
                }
                idiomAnswerAdapter.setList(list)

                // Runs only on the first result of a calendar day. It saves the time, loads the
                // four tool counts from the server and re-opens all four red papers. Later results
                // that day keep the counts already stored.
                if (!TimeUtils.isToday(SpUtils.getLong("PIC_GUESS_IDIOM_SAVE_TIME"))) {
                    SpUtils.putLong(
                        "PIC_GUESS_IDIOM_SAVE_TIME",
                        System.currentTimeMillis()
                    )
                    SpUtils.putInt(
                        "PIC_GUESS_IDIOM_TIPS_FREE",
                        it.tipNum
                    )
                    SpUtils.putInt(
                        "PIC_GUESS_IDIOM_TIPS_AD", it.tipNumAdd
                    )
                    SpUtils.putInt(
                        "PIC_GUESS_IDIOM_REMOVE_FREE",
                        it.removeInterferenceNum
                    )
                    SpUtils.putInt(
                        "PIC_GUESS_IDIOM_REMOVE_AD", it.removeInterferenceNumAdd
                    )
                    refreshToolStates()
                    SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1", false)
                    SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_2", false)
                    SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_3", false)
                    SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4", false)
                }

                // Runs for every question, so the red-paper flags always follow the stored keys.
                refreshRedPaperStates()

                // Caches the refill amounts used by reward events. removeCount restarts at 0
                // because this result is a new question.
                tipCount = it.tipNum
                removeInterferenceNum = it.removeInterferenceNum
                removeCount = 0
            }
        })

        // Any base result reloads the question data.
        mViewModel.baseResult.observe(viewLifecycleOwner) {
            mViewModel.loadData()
        }

        // Each top-reward bean updates the bar and opens the reward dialog.
        mViewModel.topRewardBean.observe(viewLifecycleOwner) {
            applyTopReward(it)
        }
    }

    /**
     * Load order: fetch the first question, show the stored tool counts, create empty slots at
     * once, then register for reward events. The registration is guarded so it is never made
     * twice.
     */
    override fun initData() {
        mViewModel.loadData()
        refreshToolStates()
        showAnswerListAfterDelay(0L)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        Analytics.getInstance().onEvent(AppConstants.app, "ktc_view")
    }

    /**
     * Binds the view model and ClickProxy for layout expressions. It also sizes the translucent
     * spacer and the top bar's status strip to the status bar height before the grids are set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.vm = mViewModel
        mDatabind.click = ClickProxy()

        StatusBarHelper.setTransparent(mActivity)
        StatusBarHelper.setStatusBarLightMode(mActivity)

        //状态栏置顶
        StatusBarHelper.setHeight(
            mDatabind.flTranslucent,
            StatusBarHelper.getStatusBarHeight(mActivity)
        )

        //状态栏置顶
        mDatabind.includeRewardTopBar.flStatusBar.layoutParams =
            (mDatabind.includeRewardTopBar.flStatusBar.layoutParams as ConstraintLayout.LayoutParams).apply {
                height = StatusBarHelper.getStatusBarHeight(mActivity)
            }

        initAdapters()
    }

    /**
     * Drops the ad presenter and stops event delivery, undoing the registration made in initData.
     */
    override fun onDetach() {
        super.onDetach()
        rewardAdPresenter = null

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTaskDoneEvent(event: ContinueEvent?) {
        // Ignored once the fragment is detached or when no event arrives.
        if (isDetached || event == null) return
        when (event.code) {
            HomeEvents.TIP_REWARD -> {
                // A tip reward adds tipCount free tips and uses up one ad tip. Example: free 0,
                // tipCount 3 and ad 2 become free 3 and ad 1.
                SpUtils.putInt(
                    "PIC_GUESS_IDIOM_TIPS_FREE",
                    getToolCount(1) + tipCount
                )
                SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_AD", getToolCount(2) - 1)

                refreshToolStates()
            }

            HomeEvents.REMOVE_REWARD -> {
                // Same rule as the tip reward, using the remove keys and removeInterferenceNum.
                SpUtils.putInt(
                    "PIC_GUESS_IDIOM_REMOVE_FREE",
                    getToolCount(3) + removeInterferenceNum
                )
                SpUtils.putInt("PIC_GUESS_IDIOM_REMOVE_AD", getToolCount(4) - 1)

                refreshToolStates()
            }

            HomeEvents.RED_PAPER_ALL_REWARD -> {
                mViewModel.reportEvent("all", event.extra ?: "0")
            }
            HomeEvents.RED_PAPER_REWARD -> {

                // The remaining red-paper count is lowered by one but never below 0.
                val rewardNum = mViewModel.redNum.value
                if (rewardNum != null && rewardNum > 0) {
                    mViewModel.redNum.value = rewardNum - 1
                }

                // Closes the highest-numbered red paper that is still enabled, checking 4 first
                // and 1 last, and stores it as opened. A null flag counts as not enabled, and if
                // none is enabled nothing changes.
                when (true) {
                    mViewModel.redPaper4Enabled.value -> {
                        mViewModel.redPaper4Enabled.value = false
                        SpUtils.putBoolean(
                            "IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4",
                            true
                        )
                    }

                    mViewModel.redPaper3Enabled.value -> {
                        mViewModel.redPaper3Enabled.value = false
                        SpUtils.putBoolean(
                            "IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_3",
                            true
                        )
                    }

                    mViewModel.redPaper2Enabled.value -> {
                        mViewModel.redPaper2Enabled.value = false
                        SpUtils.putBoolean(
                            "IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_2",
                            true
                        )
                    }

                    mViewModel.redPaper1Enabled.value -> {
                        mViewModel.redPaper1Enabled.value = false
                        SpUtils.putBoolean(
                            "IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1",
                            true
                        )
                    }

                    else -> {
                    }
                }

                // Reported even when no red paper was closed, with "0" when the event has no
                // extra.
                mViewModel.reportEvent("cai", event.extra ?: "0")

            }
        }
    }

    /**
     * Click handlers used by the layout through the click binding.
     */
    inner class ClickProxy {

        /**
         * 点击提示
         */
        fun onTipClick() {
            Analytics.getInstance().onEvent(AppConstants.app, "ktc_tipbtn_click")
            // A free tip is available. Tips are refused for answers shorter than four characters.
            if (mViewModel.tipCountLive.value.toString().toInt() > 0) {
                if (rightAnswer.length < 4) {
                    return
                }

                showAnswerTipsDialog(rightAnswer)
                // Only the first tip shown on a question is charged.
                if (lastTipQuestionId != questionId) {
                    lastTipQuestionId = questionId
                    SpUtils.putInt(
                        "PIC_GUESS_IDIOM_TIPS_FREE",
                        getToolCount(1) - 1
                    )

                    refreshToolStates()
                }
            } else {
                // With no free tips, an available ad tip starts a reward video. The top-up happens
                // later in the TIP_REWARD event.
                if (getToolCount(2) > 0) {
                    val params = RewardVideoParam()
                    params.position = HomeEvents.TIP_REWARD
                    params.type = 5000
                    requestRewardVideo(params)
                } else {
                    ToastUtils.showToast("提示次数已用完")
                }
            }
        }

        /**
         * 点击去除干扰项
         */
        @SuppressLint("NotifyDataSetChanged")
        fun onRemoveClick() {
            Analytics.getInstance().onEvent(AppConstants.app, "ktc_qcgrxbtn_click")
            // Free uses remain. Each question allows at most three uses, tracked by removeCount.
            if ((mViewModel.removeFreeCount.value.toString().toInt() > 0)) {
                if (removeCount < 3) {
                    var removed = 0

                    // Hides up to four tiles whose character is not in rightAnswer, skipping tiles
                    // already hidden. Example: 20 distractors take three uses to hide 12 of them.
                    // A use is still charged when nothing is left to hide.
                    for (i in idiomAnswerAdapter.data.indices) {
                        var find = idiomAnswerAdapter.data[i].isRemoved

                        if (!find) {
                            for (index in rightAnswer.indices) {
                                if (idiomAnswerAdapter.data[i].text == rightAnswer[index].toString()) {
                                    find = true
                                    break
                                }
                            }

                            //不在答案中的字标记为已去除
                            if (!find) {
                                idiomAnswerAdapter.data[i].isRemoved = true
                                removed++
                            }
                        }

                        if (removed >= 4) {
                            break
                        }
                    }

                    removeCount++
                    SpUtils.putInt(
                        "PIC_GUESS_IDIOM_REMOVE_FREE",
                        getToolCount(3) - 1
                    )

                    refreshToolStates()
                } else {
                    ToastUtils.showToast("一题最多可使用3次")
                }
                // Redraws the tiles even when the three-use limit was hit.
                idiomAnswerAdapter.notifyDataSetChanged()
            } else {
                // With no free uses, an available ad use starts a reward video. The top-up comes
                // through REMOVE_REWARD.
                if (getToolCount(4) > 0) {
                    val params = RewardVideoParam()
                    params.position = HomeEvents.REMOVE_REWARD
                    params.type = 5000
                    requestRewardVideo(params)
                } else {
                    ToastUtils.showToast("去除干扰项次数已用完")
                }
            }
        }

        /**
         * 点击过关红包
         */
        fun onRewardRemoveClick() {
            // Always requests a video. The red-paper count and flags change only when
            // RED_PAPER_REWARD arrives.
            val params = RewardVideoParam()
            params.position = HomeEvents.RED_PAPER_REWARD
            params.type = 5000
            requestRewardVideo(params)
        }

        /**
         * 点击返回
         */
        fun onCloseClick() {
            // Closes the host activity, not just this fragment.
            activity?.finish()
        }

    }
}
