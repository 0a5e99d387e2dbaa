/*
 * Drives the red-envelope rain end to end through real activities under Robolectric, with
 * Backend's fields acting as server state that each test sets and reads. Every test starts
 * HomeActivity, opens the rain from the home task or its popups, and follows the started intents
 * into BaseReplaceFragmentActivity pages that it launches itself. The helpers share one pattern:
 * give awaitMain a condition that turns true once a popup, intent or view is present, then act on
 * what was found. tap waits out button debouncing first. playRound plays one rain by driving the
 * countdown animations and touch events by hand, and each test then follows one branch of the
 * results.
 */
package com.garrilix.walk.redenveloprain

import com.ralrolio.common_business.redenveloprain.dialog.MakePaymentDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultAdWithdrawDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDiffFirstDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWaitFirstWithdrawDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWithdrawDialog
import com.garrilix.walk.home.activity.InnerSplashActivity
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Transformation
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import backend.Backend
import com.garrilix.common.network.awaitMain
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.redenveloprain.fragment.RedEnvelopRainFallingFragment
import com.garrilix.walk.reward.fragment.RedRewardResultFragment
import com.lxj.xpopup.core.BasePopupView
import com.ralrolio.common_business.redenveloprain.dialog.RedActivityFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedEnvelopRainFirstDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The red-envelope rain as the app joins it: its popups, the rain page, the payout, the result page. */
@RunWith(RobolectricTestRunner::class)
class RedEnvelopRainTest {
    /**
     * Every launched controller is kept so that stop can pause, stop and destroy it before Backend
     * stops.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun start() {
        // Each field is reset so no earlier test leaks into this one: no gold or cash, signed in
        // to the rain, a full set of rounds and no coins.
        Backend.start()
        Backend.userGold = 0
        Backend.userMoneyCents = 0
        Backend.rainSigned = true
        Backend.rainRoundsLeft = Backend.RAIN_ROUNDS
        Backend.rainCoins = 0
        ClickUtils.reset()
    }

    @After
    fun stop() {
        controllers.forEach { it.pause().stop().destroy() }
        Backend.stop()
    }

    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * These popups are added as children of the activity's decor view, so the last matching child
     * is the newest popup of type T.
     */
    private inline fun <reified T : BasePopupView> popup(activity: Activity): T {
        var found: T? = null
        awaitMain {
            val decor = activity.window.decorView as ViewGroup
            found = (0 until decor.childCount).map { decor.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
            found != null
        }
        return found!!
    }

    /** A tap past the buttons' 500 ms debounce. */
    private fun View.tap(id: Int) {
        // Idling also runs anything the previous step posted. Clearing ClickUtils afterwards keeps
        // this click from being dropped as a repeat.
        idle(600)
        ClickUtils.reset()
        findViewById<View>(id).performClick()
        // Running the looper afterwards lets the work the click posted take effect before the test
        // reads any results.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next page [from] started that shows [fragment]. */
    private fun started(from: Activity, fragment: Class<*>): Intent {
        var intent: Intent? = null
        awaitMain {
            // Each check consumes one started intent, so intents for other fragments are skipped
            // and cannot be read again.
            intent = shadowOf(from).nextStartedActivity
            intent?.getStringExtra("fragment") == fragment.name
        }
        return intent!!
    }

    /** The home step page's task 红包雨. */
    private fun openFromHomeTask(home: FragmentActivity) {
        var task: View? = null
        awaitMain {
            // Searches every TextView in the window and takes the first one whose text is exactly
            // the task name.
            task = texts(home.window.decorView).firstOrNull { it.text.toString() == "红包雨" }
            task != null
        }
        task!!.performClick()
    }

    /**
     * Walks depth-first, so TextViews come out in layout order; views that are neither a TextView
     * nor a ViewGroup add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Opens the rain from the home page's task, through the start popup, and shows its page. */
    private fun openRain(home: FragmentActivity): Pair<Intent, RedEnvelopRainFallingFragment> {
        openFromHomeTask(home)
        popup<RedEnvelopRainFirstDialog>(home).tap(com.ralrolio.common_business.R.id.open_iv)
        // The intent is returned as well, because the tests later hand it to receiveResult so that
        // HomeActivity sees the rain page close.
        val intent = started(home, RedEnvelopRainFallingFragment::class.java)
        // The launched page holds a single fragment: the rain page the intent named.
        val page = launch(BaseReplaceFragmentActivity::class.java, intent).supportFragmentManager.fragments.single()
        return intent to page as RedEnvelopRainFallingFragment
    }

    /** The ready and go passes, the round's info, then [taps] packets tapped and the rain's end: the result popup. */
    private fun playRound(page: RedEnvelopRainFallingFragment, taps: Int): BasePopupView {
        idle(100)
        repeat(2) {
            // Calling getTransformation at now and again one second later starts the countdown
            // animation and runs it past its end, so its end listener fires without real waiting.
            // The 500 ms idle lets the next animation be set up; the two passes cover ready and
            // go.
            val animation = page.numberAnimation!!
            animation.getTransformation(SystemClock.uptimeMillis(), Transformation())
            animation.getTransformation(SystemClock.uptimeMillis() + 1000, Transformation())
            idle(500)
        }
        val rain = page.mDatabind.redPacketFallingView
        awaitMain { rain.isRaining }
        // Laying the rain view out at 1080 x 1920 gives the shown items' positions a real frame
        // for touch hit-testing.
        rain.layout(0, 0, 1080, 1920)
        repeat(taps) {
            val item = rain.shownItems().first()
            val now = SystemClock.uptimeMillis()
            // Each tap re-reads the first shown item and sends a DOWN event at its position;
            // tvGain must later show exactly the number of taps.
            rain.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, item.getPositionX(), item.getPositionY(), 0))
        }
        // RAIN_SECONDS plus two seconds of slack lets the rain time out and its result popup
        // appear.
        idle(Backend.RAIN_SECONDS * 1000L + 2000)
        assertEquals("+$taps", page.mDatabind.tvGain.text.toString())
        return popup(page.requireActivity())
    }

    @Test
    fun aRoundOfTapsPaysWhatTheBackendComputesFromTheCountAndItsRedOpensTheResultPageWithTheBalance() {
        val home = launch(HomeActivity::class.java)
        val (intent, page) = openRain(home)
        val result = playRound(page, 3)

        // After three taps, watching the ad must credit 3 × RAIN_TAP_GOLD to Backend and show that
        // same sum in the gold dialog.
        result.tap(R.id.btn_watch_ad)
        idle(1000)
        awaitMain { page.childFragmentManager.fragments.any { it is DialogFragment } }
        assertEquals(3L * Backend.RAIN_TAP_GOLD, Backend.userGold)
        val gold = page.childFragmentManager.fragments.single() as DialogFragment
        assertEquals("+${3 * Backend.RAIN_TAP_GOLD}金币", gold.requireView().findViewById<TextView>(R.id.tv_gold).text.toString())
        // Closing the gold dialog must also finish the rain page.
        gold.requireView().tap(R.id.btn_gold_close)
        assertTrue(page.requireActivity().isFinishing)

        // Returning RESULT_CANCELED for the rain's intent is how HomeActivity is told the page
        // closed, which makes it show its result popup.
        shadowOf(home).receiveResult(intent, Activity.RESULT_CANCELED, null)
        popup<com.garrilix.walk.dialog.RedFallResultDialog>(home).tap(R.id.btn_confirm)
        val resultPage = launch(BaseReplaceFragmentActivity::class.java, started(home, RedRewardResultFragment::class.java))
            .supportFragmentManager.fragments.single() as RedRewardResultFragment
        shadowOf(Looper.getMainLooper()).idle()
        // The balance is read only after the looper has run the result page's load.
        assertEquals("当前红包余额:0.03元", resultPage.mDatabind.tvCurrentBalance.text.toString())
    }

    @Test
    fun coinsEnoughToExchangeAreWithdrawnThroughTheAtmWithdrawal() {
        val home = launch(HomeActivity::class.java)
        val (intent, page) = openRain(home)
        playRound(page, 1).tap(R.id.btn_close)
        // Setting coins to the exchange threshold before the result returns steers HomeActivity
        // into the exchange chain of popups instead of the shortfall popup.
        Backend.rainCoins = Backend.RAIN_EXCHANGE_COINS
        shadowOf(home).receiveResult(intent, Activity.RESULT_CANCELED, null)
        popup<RedFallResultCoinDialog>(home).tap(R.id.money_change_tv)
        popup<RedFallResultAdWithdrawDialog>(home).tap(R.id.close_anim)
        popup<RedWaitFirstWithdrawDialog>(home).tap(R.id.ensure_tv)
        popup<RedWithdrawDialog>(home).tap(R.id.ensure_tv)
        popup<MakePaymentDialog>(home).tap(R.id.ensure_tv)
        awaitMain {
            // generateSequence drains the started intents until none is left; the condition holds
            // once InnerSplashActivity is among them.
            generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == InnerSplashActivity::class.java.name }
        }
    }

    @Test
    fun theResultPopupsCloseEndsThePageUnpaidAndTheCoinsShortAreShown() {
        val home = launch(HomeActivity::class.java)
        val (intent, page) = openRain(home)
        playRound(page, 1).tap(R.id.btn_close)
        // Closing without the ad must finish the page and credit no gold.
        assertTrue(page.requireActivity().isFinishing)
        assertEquals(0L, Backend.userGold)
        shadowOf(home).receiveResult(intent, Activity.RESULT_CANCELED, null)
        val short = popup<RedFallResultCoinDiffFirstDialog>(home)
        // The shortfall shown is the exchange threshold minus the coins Backend holds.
        assertEquals("${Backend.RAIN_EXCHANGE_COINS - Backend.rainCoins}", short.findViewById<TextView>(R.id.diff_count_tv).text.toString())
    }

    @Test
    fun theEndOfActivityPopupStartsANewRound() {
        // No rounds left and a full coin count make the home task open the end-of-activity popup.
        Backend.rainCoins = Backend.RAIN_EXCHANGE_COINS
        Backend.rainRoundsLeft = 0
        val home = launch(HomeActivity::class.java)
        openFromHomeTask(home)
        popup<RedActivityFinishDialog>(home).tap(com.ralrolio.common_business.R.id.open_new_btn)
        popup<RedEnvelopRainFirstDialog>(home).tap(com.ralrolio.common_business.R.id.open_iv)
        started(home, RedEnvelopRainFallingFragment::class.java)
        // Opening a new round must restore the full round count and clear the coins.
        assertEquals(Backend.RAIN_ROUNDS, Backend.rainRoundsLeft)
        assertEquals(0, Backend.rainCoins)
    }
}
