/*
 * Drives the answering screen end to end over the Backend test server, reached the way a user
 * reaches it. start() seeds Backend fields, builds HomeActivity, switches to the challenge tab,
 * waits for the lives count, taps start, and builds BaseReplaceFragmentActivity from the intent
 * that was fired. Each test then acts through tap, answer and popup, and checks both the screen's
 * texts and the Backend fields those actions changed. Backend has to be started before any
 * activity is built, and stop() ends it after each test.
 */
package com.garrilix.answer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import backend.Backend
import com.garrilix.answer.mvvm.ui.dialog.AnswerBackDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerCashPacketDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryGoldDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerLotteryRetainDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.common.network.awaitMain
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.SpUtils
import java.time.Duration

/** The answering screen as the app opens it: the challenge tab's start button, over the backend. */
@RunWith(RobolectricTestRunner::class)
class AnswerScreenTest {
    /**
     * The activity hosting the answering fragment, assigned at the end of start() once the first
     * question is shown.
     */
    private lateinit var screen: Activity

    @Before
    fun start() {
        // Backend fields are plain shared state, so each one a test reads is reset here; otherwise
        // values left by an earlier test would carry over.
        Backend.start()
        Backend.answerStatus = 4
        Backend.answerLives = 5
        Backend.lifeVideosLeft = Backend.LIFE_VIDEOS
        Backend.answerLevel = 0
        Backend.answerReds = 0
        Backend.answerLotteryChances = 1
        Backend.lotteryDraws = 0
        Backend.userMoneyCents = 0
        Backend.userGold = 0
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", false)
        // ClickUtils keeps earlier clicks in static state, so it is cleared before the first click
        // of each test.
        ClickUtils.reset()
        // The challenge tab's start button flies its token, then opens the answering screen.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val tabs = home.findViewById<ViewGroup>(com.garrilix.walk.R.id.home_tabs)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.single { it.text == "答题" }.performClick()
        // The lives value reads "5" only once the tab has loaded answerLives from the backend, so
        // start is not tapped on an empty page.
        awaitMain { home.findViewById<TextView>(R.id.tv_tili_value)?.text?.toString() == "5" }
        home.findViewById<View>(R.id.iv_start_up).performClick()
        settle()
        val started = shadowOf(home).nextStartedActivity
        // The started intent names the fragment class in its "fragment" extra, and the
        // replace-fragment activity built from that same intent hosts it.
        assertEquals(AnswerIdiomNewFragment::class.java.name, started.getStringExtra("fragment"))
        screen = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, started).setup().get()
        awaitMain { text(R.id.tvQuestion) == "一（ ）当先" }
    }

    @After
    fun stop() = Backend.stop()

    /**
     * Advances the paused main looper two seconds, running every task posted within that window,
     * including delayed ones such as the start button's token animation.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

    /**
     * ClickUtils is cleared before every click so that no earlier click in the test can change how
     * this one is handled.
     */
    private fun tap(id: Int) {
        ClickUtils.reset()
        screen.findViewById<View>(id).performClick()
    }

    /**
     * single() fails unless exactly one option shows this text. The next button appearing marks
     * the answer as handled.
     */
    private fun answer(option: String) {
        val options = screen.findViewById<LinearLayout>(R.id.llOptions)
        (0 until options.childCount).map { options.getChildAt(it) as TextView }.single { it.text == option }.performClick()
        awaitMain { screen.findViewById<View>(R.id.toNextIv).isShown }
    }

    /**
     * Waits until a view of this type is attached anywhere under the window's decor view, where
     * these dialogs are added, and then returns it.
     */
    private fun <T : View> popup(type: Class<T>): T {
        awaitMain { find(screen.window.decorView, type) != null }
        return find(screen.window.decorView, type)!!
    }

    /**
     * Depth-first search returning the first matching view that is attached to a window. A match
     * that is not attached is passed over, but its children are still searched.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root) && root.isAttachedToWindow) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun aRightAnswerAddsMoneyAndMovesToTheNextQuestion() {
        assertEquals("第1关", text(R.id.tvLevel))
        answer("马")
        // The right answer pays 10 cents, which the screen shows as "0.10". The level label keeps
        // "第1关" until next is tapped.
        awaitMain { text(R.id.txMoneyTv) == "0.10" }
        assertEquals(10L, Backend.userMoneyCents)
        assertEquals("第1关", text(R.id.levelTv))
        tap(R.id.toNextIv)
        awaitMain { text(R.id.tvQuestion) == "画蛇添（ ）" }
        assertEquals("第2关", text(R.id.tvLevel))
        assertEquals(false, screen.findViewById<View>(R.id.toNextIv).isShown)
    }

    @Test
    fun aWrongAnswerCostsALifeAndWithNoneLeftNextOffersLivesForAVideo() {
        // With one life, the wrong answer leaves 0, so next opens the energy offer instead of a
        // new question.
        Backend.answerLives = 1
        answer("鸣")
        assertEquals(0, Backend.answerLives)
        assertEquals("0", text(R.id.lifeSumTv))
        tap(R.id.toNextIv)
        val offer = popup(EnergyOverDialog::class.java)
        assertEquals("看视频领能量（剩余3次）", offer.findViewById<TextView>(R.id.tv_message).text.toString())
        ClickUtils.reset()
        offer.findViewById<View>(R.id.tv_action).performClick()
        // the reward video and the lives request end on the main thread, some steps posted with a delay; the
        // lives shown may still be replaced by the page refresh that the answer asked for, when it lands later
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); ShadowToast.getTextOfLatestToast() == "增加体力成功！" }
        assertEquals(1, Backend.answerLives)
        // The reward video used one of the daily videos.
        assertEquals(Backend.LIFE_VIDEOS - 1, Backend.lifeVideosLeft)
    }

    @Test
    fun aLostLifesCountdownEndsWithTheLifeBack() {
        Backend.answerLives = 4
        // Sets the earlier loss so that the backend's LIFE_SECONDS countdown ends 1900 ms from
        // now. The wrong answer then takes the count from 4 to 3, and the 10 ms steps below run
        // the screen's timer until the life returns.
        Backend.lifeLostAt = System.currentTimeMillis() - Backend.LIFE_SECONDS * 1000L + 1900
        answer("鸣")
        assertEquals("3", text(R.id.lifeSumTv))
        // The screen's clock keeps no faster than the backend's.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); text(R.id.lifeSumTv) == "4" }
    }

    @Test
    fun backOffersTheLotteryWhosePrizeIsKeptThroughTheRetainPrompt() {
        // The back dialog offers the single lottery chance seeded in start(). The prize is 2
        // lives, and confirming the retain prompt after closing the prize keeps it, so 5 + 2 = 7.
        tap(R.id.ivBack)
        val back = popup(AnswerBackDialog::class.java)
        assertEquals("您还有1次抽奖机会", back.findViewById<TextView>(R.id.titleTv).text.toString())
        back.findViewById<View>(R.id.submitBtnIv).performClick()
        val prize = popup(AnswerLotteryGoldDialog::class.java)
        assertEquals("+2", prize.findViewById<TextView>(R.id.awardNumIv).text.toString())
        prize.findViewById<View>(R.id.closeIv).performClick()
        popup(AnswerLotteryRetainDialog::class.java).findViewById<View>(R.id.submitIv).performClick()
        awaitMain { text(R.id.lifeSumTv) == "7" }
        assertEquals(7, Backend.answerLives)
    }

    @Test
    fun aRedPacketEarnedByARightAnswerOpensAndPaysGold() {
        answer("马")
        // The right answer earned one red packet, which shows on the top badge.
        awaitMain { text(R.id.topRedPackageTipsTv) == "1" }
        tap(R.id.topRedPackageIv)
        val grid = screen.findViewById<GridView>(R.id.openRedGv)
        awaitMain { grid.isShown && grid.childCount == 6 }
        // Opens the third of the six cells, position 2 with id 2. It pays 300 gold, and the red
        // count drops back to 0.
        grid.performItemClick(grid.getChildAt(2), 2, 2)
        val red = popup(AnswerCashPacketDialog::class.java)
        assertEquals("300金币", red.findViewById<TextView>(R.id.moneyTv).text.toString())
        assertEquals(300L, Backend.userGold)
        assertEquals(0, Backend.answerReds)
    }

    @Test
    fun nextAfterAWrongAnswerOrWithTwoRedsUnopenedWaitsForTheAd() {
        // Two reds are already unopened before the first right answer of this test.
        Backend.answerReds = 2
        answer("马")
        tap(R.id.toNextIv)
        awaitMain { text(R.id.tvQuestion) == "画蛇添（ ）" }
        // A wrong answer with lives left revives through the interstitial, on the same question.
        answer("翼")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.toExplainIv).visibility)
        tap(R.id.toNextIv)
        awaitMain { !screen.findViewById<View>(R.id.toNextIv).isShown }
        assertEquals("画蛇添（ ）", text(R.id.tvQuestion))
        // The wrong answer took lives from 5 to 4, and the revival did not give the life back.
        assertEquals(4, Backend.answerLives)
        // Reds left unopened: the next question comes after the reward video, which pays its gold.
        answer("足")
        // A right answer brings the explanation back.
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.toExplainIv).visibility)
        tap(R.id.toNextIv)
        awaitMain { text(R.id.tvQuestion) == "守（ ）待兔" }
        // Gold started at 0, so it equals exactly one REWARD_GOLD, paid by the single reward video
        // on the last next.
        assertEquals(Backend.REWARD_GOLD, Backend.userGold)
    }
}
