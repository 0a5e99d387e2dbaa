/*
 * Runs the idiom answering screen on top of AnswerHomeViewModel. It fetches a question, shows its
 * options as tappable text views and submits the tapped one. When the judged result arrives, it
 * opens the AnswerPageView done panel and refreshes the page data. LiveData observers drive every
 * later step: red packet lists and openings, lives added after a reward video, the backend's back
 * offer and lottery prizes. Every popup goes through show, which records only the latest in popup.
 * Back either asks the user to stay while a taken jp_pos 7 prize's timer runs, or requests the
 * back offer.
 */
package com.garrilix.answer.fragment

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryGoldDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryPdRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.SetupDialog
import com.garrilix.answer.mvvm.ui.fragment.NoOpAction
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.answer.view.AnswerPageView
import com.garrilix.common.bean.ccy.AnswerLotteryResultBean
import com.garrilix.common.bean.ccy.LiveBean
import com.garrilix.common.bean.ccy.QuestionsBean
import com.garrilix.common.event.AdResultEvent
import com.garrilix.common.event.HomeEvents
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.greenrobot.eventbus.EventBus
import unnamed.PageListener
import unnamed.RewardListener
import unnamed.SoundManager
import unnamed.SpUtils

/**
 * The idiom answering screen: a question from the backend, whose answer the backend judges, and the done panel
 * ([AnswerPageView]) with the result, lives, money and red packets. Back offers what the backend names
 * ([AnswerBackDialog]); the lottery it may offer shows its prize and, on closing, a retain prompt.
 */
class AnswerIdiomNewFragment : Fragment(), PageListener, RewardListener {
    /**
     * Scoped to this fragment through ViewModelProvider(this), so it lives and dies with the
     * fragment rather than the activity.
     */
    private lateinit var viewModel: AnswerHomeViewModel
    private lateinit var pageView: AnswerPageView
    /**
     * Set by showQuestion; the answer observer reads its analysis, so it stays null until the
     * first question is shown.
     */
    private var question: QuestionsBean? = null
    /**
     * Only the most recent popup is kept; the addedLive observer dismisses it, and earlier popups
     * are no longer referenced.
     */
    private var popup: BasePopupView? = null

    /** Until then (elapsed ms) the lottery's party time runs. */
    private var partyEndsAt = 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_answer_idiom, container, false)

    /**
     * pageView must exist before observe() registers observers that call it. Its done panel is
     * added to answerRoot hidden, and stays hidden until an answer result arrives.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel = ViewModelProvider(this)[AnswerHomeViewModel::class.java]
        // The fragment is passed twice, as PageListener and as RewardListener, so the panel's
        // callbacks land in the overrides below.
        pageView = AnswerPageView(requireActivity(), this, this)
        pageView.createView(savedInstanceState)
        view.findViewById<FrameLayout>(R.id.answerRoot).addView(pageView.doneView)
        pageView.setDoneViewVisible(false)
        view.findViewById<View>(R.id.ivBack).setOnClickListener { onBack() }
        view.findViewById<View>(R.id.ivSetup).setOnClickListener { showSetupDialog() }
        // The system back press and the ivBack button both route to onBack; the callback is
        // removed with the view lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
        observe()
        viewModel.getQuestion()
        // The settings' rules link comes with the challenge's home data.
        viewModel.getHomeInfo()
    }

    private fun observe() = viewModel.apply {
        // A null bean is ignored. A bean with null questions still updates the page view, but no
        // question is drawn.
        questionData.observe(viewLifecycleOwner) { data ->
            data ?: return@observe
            pageView.setQuestionData(data)
            showQuestion(data.questions ?: return@observe)
        }
        // Plays the right or wrong sound, fills the analysis of the question stored by
        // showQuestion, reveals the panel, then refreshes pageData.
        answerResult.observe(viewLifecycleOwner) { result ->
            result ?: return@observe
            if (result.isRight) SoundManager.playGuessRight() else SoundManager.playAnswerError()
            pageView.showAnswerResult(result)
            pageView.doneView.findViewById<TextView>(R.id.questionAnalyzeTv).text = question?.analysis
            pageView.setDoneViewVisible(true)
            getPageInfo()
        }
        pageData.observe(viewLifecycleOwner) { pageView.updateFromPage(it) }
        redList.observe(viewLifecycleOwner) { pageView.showRedList(it) }
        // Each opened packet plays a sound and updates the panel; closing the cash dialog
        // refreshes page info.
        redPackage.observe(viewLifecycleOwner) { red ->
            red ?: return@observe
            SoundManager.playAnswerRedPacket()
            pageView.onRedPackageGet(red)
            show(AnswerCashPacketDialog(requireActivity(), red) { getPageInfo() })
        }
        // A life granted after the video closes whichever popup is current (such as the energy
        // dialog), then posts the ad result for the life position.
        addedLive.observe(viewLifecycleOwner) { live ->
            live ?: return@observe
            popup?.dismiss()
            pageView.onLifeAdded(live)
            EventBus.getDefault().post(AdResultEvent(1, HomeEvents.AD_POSITION_ANSWER_LIFE, null))
        }
        // The back dialog's actions map "finish" to closing the activity, "qcj" to a lottery draw
        // and "ksp" to the life video; any other string does nothing.
        backInfo.observe(viewLifecycleOwner) { info ->
            info ?: return@observe
            show(AnswerBackDialog(requireActivity(), info) { action ->
                when (action) {
                    "finish" -> activity?.finish()
                    "qcj" -> drawLottery()
                    "ksp" -> onTiLiClick(null)
                }
            })
        }
        lotteryResult.observe(viewLifecycleOwner) { it?.let(::showLotteryDialog) }
    }

    /**
     * Rebuilds the options from scratch, since removeAllViews keeps a new question from appending
     * to the old buttons. Each "_" in the idiom becomes "（ ）", so "a_b" reads "a（ ）b".
     */
    private fun showQuestion(bean: QuestionsBean) {
        question = bean
        val root = requireView()
        root.findViewById<TextView>(R.id.tvLevel).text = "第${bean.question_num}关"
        root.findViewById<TextView>(R.id.tvQuestion).text = bean.idiom.replace("_", "（ ）")
        val options = root.findViewById<LinearLayout>(R.id.llOptions)
        options.removeAllViews()
        bean.options.forEach { option ->
            options.addView(TextView(requireContext()).apply {
                text = option
                textSize = 28f
                setPadding(40, 20, 40, 20)
                setBackgroundColor(Color.WHITE)
                // A tap submits the question id with the option's own text as the answer.
                setOnClickListener {
                    SoundManager.playBtnClick()
                    viewModel.submitAnswer(bean.id, option)
                }
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                marginStart = 16
                marginEnd = 16
            })
        }
    }

    /**
     * The new popup replaces the stored reference without dismissing the previous one.
     */
    private fun show(view: BasePopupView) {
        popup = XPopup.Builder(requireContext()).asCustom(view).show()
    }

    /** During party time, leaving asks first; otherwise the backend names what leaving offers. */
    private fun onBack() {
        // elapsedRealtime is used so that wall-clock changes do not move the window; partyEndsAt
        // is 0 until a jp_pos 7 prize is taken, so back normally fetches the offer.
        if (SystemClock.elapsedRealtime() < partyEndsAt) {
            show(AnswerLotteryPdRetainDialog(requireContext(), 1, { activity?.finish() }, NoOpAction))
        } else {
            viewModel.getBackInfo()
        }
    }

    private fun showSetupDialog() = show(SetupDialog(requireContext(), object : SetupDialog.SetupListener {
        override fun onMusicOn() = SoundManager.playBgm()

        override fun onMusicOff() = SoundManager.pauseBgm()
    }, viewModel))

    private fun showLotteryDialog(prize: AnswerLotteryResultBean) {
        // Shared by the take button and both retain dialogs. For jp_pos 7 with continued_time 30,
        // taken at elapsed 100000 ms, partyEndsAt becomes 130000.
        val take = {
            if (prize.jp_pos == 7) partyEndsAt = SystemClock.elapsedRealtime() + prize.jp_data.continued_time * 1000L
            viewModel.takeLottery(prize.id, false)
        }
        // The callbacks are: take, close (which opens a retain dialog that can still take), and
        // double. The double path only calls takeLottery(id, true) after the video, so it never
        // sets partyEndsAt.
        show(AnswerLotteryGoldDialog(requireContext(), prize, { take() }, {
            // Closing the prize asks once more before it is given up.
            show(if (prize.jp_pos == 7) AnswerLotteryPdRetainDialog(requireContext(), 0, NoOpAction) { take() }
            else AnswerLotteryRetainDialog(requireContext(), NoOpAction) { take() })
        }, {
            showRewardVideo(HomeEvents.AD_POSITION_LOTTERY_DOUBLE) { viewModel.takeLottery(prize.id, true) }
        }))
    }

    /**
     * onWatched runs only from the success callback; any other outcome of the video leaves nothing
     * done here.
     */
    private fun showRewardVideo(position: Int, onWatched: () -> Unit) {
        RewardSingleNewPresenter.getInstance(requireActivity())
            .showRewardVideo(requireActivity(), position, object : RewardSingleNewPresenter.RewardCallback {
                override fun success() = onWatched()
            })
    }

    override fun onRefreshUser() {
        viewModel.getPageInfo()
    }

    override fun onOpenRedPacket() {
        viewModel.getRedList()
    }

    override fun onNextQuestion() {
        viewModel.getQuestion()
    }

    /**
     * Only hides the panel, whatever afterAd is; the next question comes through onNextQuestion.
     */
    override fun onNextAction(afterAd: Boolean) {
        pageView.setDoneViewVisible(false)
    }

    /** Lives are had by watching a video. */
    override fun onTiLiClick(url: String?) {
        showRewardVideo(HomeEvents.AD_POSITION_ANSWER_LIFE) { viewModel.addLives() }
    }

    /**
     * The dialog is always built in video mode with the backend's remaining count, and its button
     * starts the life video.
     */
    override fun onNoLife(live: LiveBean) {
        show(EnergyOverDialog(requireActivity(), true, live.video_num) { onTiLiClick(null) })
    }

    override fun onLifeReward() {
        InterFullSinglePresenter.get(activity).show(HomeEvents.AD_POSITION_ANSWER_LIFE, null, requireActivity())
    }

    override fun onRedClick(index: String) {
        viewModel.openRed(index)
    }

    /**
     * Background music resumes only if the stored preference allows it; a missing preference
     * counts as on. onPause always pauses it.
     */
    override fun onResume() {
        super.onResume()
        if (SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)) SoundManager.playBgm()
    }

    override fun onPause() {
        super.onPause()
        SoundManager.pauseBgm()
    }
}
