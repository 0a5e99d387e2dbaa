/*
 * Each test starts the backend with a known user (500 gold, not signed in, no sign days), opens
 * HomeActivity or another page, and polls with awaitMain until the backend's answers reach the
 * views. It then clicks through a dialog and checks both the views and the state the backend
 * recorded. Every activity built here is collected in controllers, so stop() can destroy them
 * before the backend stops. The switches a test turns on are reset there too.
 */
package com.garrilix.walk.home

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import backend.Backend
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.common.network.awaitMain
import com.garrilix.walk.R
import com.garrilix.walk.dialogk.NewerSignInDialog
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.CalendarRemindHelper
import com.garrilix.walk.reward.fragment.RedRewardResultFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The home page's dialogs, opened where the running app opens them. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogsTest {
    @Before
    fun start() {
        // Statics survive between Robolectric tests, so the tab HomeActivity opens on is set back
        // to 0 before each one.
        HomeActivity.pendingTab = 0
        Backend.start()
        // 500 is the balance home() waits for. The gold checks below add each payout to it, for
        // example 500 + 10 = 510.
        Backend.userGold = 500
        Backend.signedToday = false
        Backend.signDays = 0
        Backend.newUserRedTaken = false
        Backend.chargeGold = 0
    }

    /**
     * Holds every controller home() or a test builds, so stop() can destroy them all.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @After
    fun stop() {
        // The two switches are reset after the test rather than in start(), because only some
        // tests turn them on.
        Backend.newUserRedSwitch = 0
        Backend.newUserAdSwitch = false
        // The activities are destroyed before the backend stops, so none of them is still talking
        // to it.
        controllers.forEach { it.destroy() }
        Backend.stop()
    }

    /**
     * Advances the main looper's clock by the given seconds and runs every delayed post that falls
     * due, which is how the countdowns are stepped.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * Lists the view and all its descendants in preorder. Unlike a visible-only walk, it includes
     * invisible and gone views.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Throws NoSuchElementException if no TextView's text matches exactly.
     */
    private fun View.text(text: String) = views(this).first { it is TextView && it.text.toString() == text }

    private fun home() = Robolectric.buildActivity(HomeActivity::class.java).also { controllers += it }.setup().get().also {
        // Waiting for 500 gold means the page data has arrived. The `?.` lets the poll run before
        // tv_gold is inflated.
        awaitMain { it.findViewById<TextView>(R.id.tv_gold)?.text == "我的金币：500" }
    }

    @Test
    fun aNewcomersSignInIsTheNewcomerWeek() {
        val newcomer = home()
        newcomer.window.decorView.text("签到").performClick()
        awaitMain { newcomer.findViewById<View>(R.id.sign_btn) != null }
        // With signDays 0 the first sign-in pays 10 gold (500 → 510), and the backend counts one
        // signed day.
        newcomer.findViewById<View>(R.id.sign_btn).performClick()
        awaitMain { newcomer.findViewById<TextView>(R.id.tv_gold).text == "我的金币：510" }
        assertEquals(1, Backend.signDays)
    }

    @Test
    fun signingInMarksTodayAndPaysItsGold() {
        // A later user: the newcomer week was signed through.
        Backend.signDays = Backend.signWeekGold.size
        val home = home()
        home.window.decorView.text("签到").performClick()
        awaitMain { home.findViewById<View>(R.id.signInBtn) != null }
        // The first row of the sign-in list stands for today.
        assertEquals("今天", home.findViewById<ViewGroup>(R.id.signInRv).getChildAt(0).findViewById<TextView>(R.id.tv_day).text)
        home.findViewById<View>(R.id.signInBtn).performClick()
        awaitMain { home.findViewById<TextView>(R.id.tv_gold).text == "我的金币：510" }
        assertTrue(Backend.signedToday)
        // After signing, the dialog is gone, so its button is no longer in the tree.
        assertNull(home.findViewById<View>(R.id.signInBtn))
    }

    @Test
    fun theNewUserRedCountsDownAndIsClaimed() {
        // The switch turns the new-user red popup on. With money at 0, the home page's later
        // amount equals the 0.30 paid.
        Backend.newUserRedSwitch = 1
        Backend.userMoneyCents = 0
        val home = home()
        awaitMain { home.findViewById<TextView>(R.id.tv_coin_num)?.text?.toString() == "0.30元" }
        // The popup's root is two levels above the amount text, and the title and both buttons are
        // looked up under it.
        val popup = home.findViewById<View>(R.id.tv_coin_num).parent.parent as View
        assertEquals(listOf("新人专享红包", "立即领取", "分享给好友"),
            listOf(R.id.tv_title, R.id.btn_next, R.id.btn_share).map { popup.findViewById<TextView>(it).text.toString() })
        // The countdown starts at 4. One second later it reads 3, and three more seconds bring it
        // to the automatic claim.
        assertEquals("(4秒后自动领取)", home.findViewById<TextView>(R.id.tv_video_title).text.toString())
        idleFor(1)
        assertEquals("(3秒后自动领取)", home.findViewById<TextView>(R.id.tv_video_title).text.toString())
        repeat(3) { idleFor(1) }
        awaitMain { Backend.newUserRedTaken }
        awaitMain { home.findViewById<View>(R.id.tv_coin_num) == null }
        // The home page shows the money paid.
        awaitMain { views(home.window.decorView).any { it is TextView && it.text.toString() == "0.30元" } }
        // nextStartedActivity consumes the intent started after the claim. The result page is a
        // fragment named in the "fragment" extra, with its arguments in a bundle.
        val result = shadowOf(home).nextStartedActivity
        assertEquals(RedRewardResultFragment::class.java.name, result.getStringExtra("fragment"))
        assertEquals(1, result.getBundleExtra("arguments")!!.getInt("from_type_reward_result"))
    }

    @Test
    fun withTheAdSwitchOnTheNewUserRedIsClaimedAfterItsVideo() {
        Backend.newUserRedSwitch = 1
        Backend.newUserAdSwitch = true
        // The reports are cleared so that only those made during this test are checked.
        Backend.adReports.clear()
        val home = home()
        awaitMain { home.findViewById<View>(R.id.btn_next) != null }
        // With the ad switch on, the button plays a video first, and the claim comes only after
        // it. A report with type "3" is sent along the way.
        home.findViewById<View>(R.id.btn_next).performClick()
        awaitMain { Backend.newUserRedTaken }
        assertTrue(Backend.adReports.any { it["type"] == "3" })
    }

    @Test
    fun theRuleDialogsOkWaitsForThePageAndItsCountdown() {
        var ok = 0
        val page = Robolectric.buildActivity(CashRedEnvelopeActivity::class.java).also { controllers += it }.setup().get()
        page.findViewById<View>(R.id.btn_rule).performClick()
        val okBtn = page.findViewById<TextView>(R.id.okBtn)
        // Clicking before the page has loaded does nothing.
        okBtn.performClick()
        idleFor(4)
        // After 4 s with the page not loaded, the label still counts (3) and the button has no
        // listener.
        assertEquals("我已经知晓(3)", okBtn.text.toString())
        assertFalse(okBtn.hasOnClickListeners())
        val web = views(page.window.decorView).filterIsInstance<WebView>().single()
        // Finishing the page load is simulated by calling the WebView's client directly.
        shadowOf(web).webViewClient.onPageFinished(web, "")
        idleFor(2)
        // Two seconds after the load the button still takes no clicks. One more second clears the
        // count and attaches the listener, and a click then dismisses the dialog.
        assertFalse(okBtn.hasOnClickListeners())
        idleFor(1)
        assertEquals("我已经知晓", okBtn.text.toString())
        okBtn.performClick()
        assertNull(page.findViewById<View>(R.id.okBtn))
    }

    @Test
    fun theBatteryCardsRewardWithNoGoldShowsTheChargeHint() {
        val home = home()
        // With chargeGold 0 there is no reward, so the tap opens the hint dialog. Its ok_btn
        // closes it.
        home.findViewById<View>(R.id.unchargeView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.ok_btn).performClick()
        assertNull(home.findViewById<View>(R.id.ok_btn))
    }

    @Test
    fun theFloatingRedOpensTheRedHomeDialogWhoseConfirmTakesTheWaitingGold() {
        // 50 gold waits to be taken, so the confirm makes 500 + 50 = 550, and the floating widget
        // hides afterwards.
        Backend.pendingGold = 50
        val home = home()
        awaitMain { home.findViewById<View>(R.id.floatingWidget).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.floatingWidget).performClick()
        home.findViewById<View>(R.id.btn_confirm).performClick()
        awaitMain { home.findViewById<TextView>(R.id.tv_gold).text == "我的金币：550" }
        assertNull(home.findViewById<View>(R.id.btn_confirm))
        assertEquals(View.GONE, home.findViewById<View>(R.id.floatingWidget).visibility)
    }

    @Test
    fun theNewcomerSignInNeedsATodayAndTakesTheFirstToggle() {
        val home = home()
        val signed = mutableListOf<Int>()
        // The only day is already signed, so the dialog has no today to sign. Clicking sign_btn
        // must then leave the callback uncalled.
        val days = listOf(SignInDataHomeBean.DailyGold(day = 1, gold = 10, is_signed = 1))
        NewerSignInDialog.show(home, SignInDataHomeBean(days), { signed += it.day }, {})
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.sign_btn).performClick()
        assertTrue(signed.isEmpty())
        // The first toggle of the switch turns the calendar reminder on, and the status label
        // follows.
        home.findViewById<View>(R.id.reminder_switch).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(CalendarRemindHelper.isRemindEnabled(home))
        assertEquals("开", home.findViewById<TextView>(R.id.reminder_status).text)
    }
}
