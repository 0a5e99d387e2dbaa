/*
 * Drives the home step page through the backend and through sticky battery broadcasts. Each test
 * opens HomeActivity, waits until NewHomeStepFragment fills home_content, and usually waits for
 * the 500-gold label before acting. Pages opened from home are checked through the intents
 * shadowOf(home) records, or built into their own controllers when their content matters. Toasts
 * and the backend's flags are checked as well. stop() resets the withdraw and config-delay
 * settings and destroys the home activity before the backend stops.
 */
package com.garrilix.walk.home

import android.content.Intent
import android.content.pm.PackageInfo
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.cddn.ui.fragment.RichManFragment
import com.garrilix.common.network.awaitMain
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.WallpaperListActivity
import com.garrilix.walk.home.fragment.AnswerPicGuessIdiomFragment
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.presenter.StepPresenter
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import com.ralrolio.common_business.ninelottery_zfb.ui.ZfbNineLotteryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfigHolder
import unnamed.SpUtils
import java.time.Duration

/** The home step page as the app starts it: HomeActivity's first tab over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeStepPageTest {
    /**
     * Holds the HomeActivity that open() built. It is null if the test opened none, and stop()
     * destroys it.
     */
    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun start() {
        HomeActivity.pendingTab = 0
        AppConfigHolder.appConfig = AppConfigBean() // as at a fresh start, until the backend's config answers
        Backend.start()
        Backend.userGold = 500
        Backend.cashRedTaken = false
        Backend.chargeTaken = false
        Backend.chargeGold = 0
    }

    @After
    fun stop() {
        Backend.withdrawActiveSeconds = 0
        Backend.withdrawLevel = 0
        Backend.withdrawVideos = 0
        Backend.configDelayMillis = 0
        controller?.destroy()
        Backend.stop()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Lets time pass on the main thread (the nine-grid's light runs round) until [done]. */
    private fun passUntil(done: () -> Boolean) = awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Waits for the step fragment itself, not only for the activity, because the first tab's
     * fragment is added after setup.
     */
    private fun open(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        awaitMain { home.supportFragmentManager.findFragmentById(R.id.home_content) is NewHomeStepFragment }
        return home
    }

    /**
     * Lists every TextView under the view, including invisible and blank ones.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Throws NoSuchElementException if no TextView shows exactly that text.
     */
    private fun HomeActivity.text(text: String) = texts(window.decorView).first { it.text.toString() == text }

    /**
     * Returns null until tv_gold is inflated, so awaitMain can poll it from the very start.
     */
    private fun HomeActivity.gold() = findViewById<TextView>(R.id.tv_gold)?.text?.toString()

    /**
     * The broadcast is sticky, so a receiver registered later still receives the last battery
     * state. With scale 100 the level is a percentage: 60 reads as "60%". idle() delivers it
     * before returning.
     */
    @Suppress("DEPRECATION")
    private fun sendBattery(charging: Boolean, level: Int = 60) = RuntimeEnvironment.getApplication().sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS,
                if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING)
            .putExtra(BatteryManager.EXTRA_LEVEL, level)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
    ).also { idle() }

    @Test
    fun showsTheGoldAndTasksAndATaskOpensItsPage() {
        val home = open()
        awaitMain { home.gold() == "我的金币：500" }
        home.text("看视频领金币")
        home.text("每日任务")
        // These titles open their own activities, identified by the class of the started
        // component.
        mapOf("现金红包" to CashRedEnvelopeActivity::class, "精美壁纸" to WallpaperListActivity::class).forEach { (title, page) ->
            home.text(title).performClick()
            assertEquals(page.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        // These titles open a host activity that names the fragment to show in its "fragment"
        // extra. nextStartedActivity pops one intent per click, so each title is checked against
        // its own intent.
        mapOf("看图猜成语" to AnswerPicGuessIdiomFragment::class, "九宫格抽奖" to NineLotteryFragment::class,
            "支付宝抽奖" to ZfbNineLotteryFragment::class, "大富翁" to RichManFragment::class).forEach { (title, page) ->
            home.text(title).performClick()
            assertEquals(page.java.name, shadowOf(home).nextStartedActivity.getStringExtra("fragment"))
        }
    }

    @Test
    fun chargingTurnsTheCardToChargingAndItsRewardPaysGold() {
        // The battery reads discharging before the page opens, so the card starts out not
        // charging.
        sendBattery(charging = false)
        val home = open()
        awaitMain { home.gold() == "我的金币：500" }
        sendBattery(charging = true)
        awaitMain { home.findViewById<TextView>(R.id.chargeTextTv).text.toString() == "充电赚金币中..." }
        // The backend accrues CHARGE_GOLD while the battery is charging.
        awaitMain { Backend.chargeGold == Backend.CHARGE_GOLD }
        sendBattery(charging = false)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.unchargeLay).visibility)
        home.findViewById<View>(R.id.unchargeView).performClick()
        // Tapping the card after unplugging pays the accrued gold: 500 + CHARGE_GOLD.
        awaitMain { home.gold() == "我的金币：${500 + Backend.CHARGE_GOLD}" }
        // the reward taken, nothing waits: a second tap tells how to earn it
        awaitMain { !StepPresenter.hasReward() }
        home.findViewById<View>(R.id.unchargeView).performClick()
        awaitMain { home.findViewById<View>(R.id.ok_btn) != null }
    }

    @Test
    fun theCardAndTheChargingTabFollowTheLevelWhileCharging() {
        // The battery is charging before the page opens, so the card shows its level from the
        // start.
        sendBattery(charging = true, level = 60)
        val home = open()
        val percentage = { home.findViewById<TextView>(R.id.battery_percentage_tv)?.text?.toString() }
        awaitMain { percentage() == "60%" }
        sendBattery(charging = true, level = 75)
        awaitMain { percentage() == "75%" }
        home.text("充电").performClick()
        idle()
        sendBattery(charging = true, level = 80)
        // Checked without waiting, because sendBattery idles the looper after delivering the
        // broadcast.
        assertEquals("当前电量 80%", home.findViewById<TextView>(R.id.tv_current_electricity_percentage).text.toString())
    }

    @Test
    fun theOneKeySavingShowsWhileIdleAndPaysItsGold() {
        sendBattery(charging = false)
        Backend.saveTaken = false
        val home = open()
        awaitMain { home.gold() == "我的金币：500" }
        // When the battery is not charging, the same view serves as the one-key saving button. A
        // click pays 500 + SAVE_GOLD.
        val save = home.findViewById<TextView>(R.id.chargeTextTv)
        assertTrue(save.isShown && save.isEnabled)
        assertEquals("一键省电", save.text.toString())
        save.performClick()
        awaitMain { home.gold() == "我的金币：${500 + Backend.SAVE_GOLD}" }
    }

    @Test
    fun aPayoutOnAPageOpenedFromHomeShowsOnHomeAfterIt() {
        // Automatic lottery is switched off, so each draw must be started by hand. The backend
        // grants 3 draws, which tipText shows as "3".
        SpUtils.putBoolean("KEY_AUTO_LOTTERY", false)
        Backend.nineDraws = 3
        Backend.nineDrawCount = 0
        val home = open()
        awaitMain { home.gold() == "我的金币：500" }
        home.text("九宫格抽奖").performClick()
        // Robolectric only records the started intent, so the lottery page is built from it as its
        // own controller.
        val lottery = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup()
        val page = lottery.get().supportFragmentManager.fragments.single() as NineLotteryFragment
        // Each poll advances the clock by 100 ms, so the nine-grid's light and its dialog can come
        // in.
        passUntil { page.mDatabind.tipText.text == "3" }
        page.mDatabind.startIv.performClick()
        passUntil { page.childFragmentManager.fragments.isNotEmpty() }
        (page.childFragmentManager.fragments.single() as NineLotteryGoldDialogFragment).mDatabind.btnConfirm.performClick()
        // The lottery is torn down before home is checked: its payout (500 + NINE_GOLD) must show
        // on home after the page closes.
        lottery.pause().stop().destroy()
        awaitMain { home.gold() == "我的金币：${500 + Backend.NINE_GOLD}" }
    }

    @Test
    fun theRedEnvelopeAreaOpensTheCashRedEnvelopeAndItsAwardShowsOnHome() {
        // Money starts at 0, so the 0.88 award shows on home as exactly "0.88元".
        Backend.userMoneyCents = 0
        val home = open()
        awaitMain { home.findViewById<View>(R.id.animationLay).visibility == View.VISIBLE }
        home.findViewById<View>(R.id.animationLay).performClick()
        val intent = shadowOf(home).nextStartedActivity
        // The cash red envelope page is built from the intent home started.
        val page = Robolectric.buildActivity(CashRedEnvelopeActivity::class.java, intent).setup().get()
        page.findViewById<View>(R.id.btn_open).performClick()
        awaitMain { page.findViewById<TextView>(R.id.tv_award).text.startsWith("恭喜获得0.88元") }
        awaitMain { texts(home.window.decorView).any { it.text.toString() == "0.88元" } }
        // After the award, home hides the red envelope area.
        assertEquals(View.GONE, home.findViewById<View>(R.id.animationLay).visibility)
    }

    @Test
    fun theWithdrawRowsGateShowsTheActiveTimeAndThenTheLevelStillToReach() {
        // Active time counts from now and 3600 s are required, so the active-time condition is the
        // one shown.
        Backend.activeSince = System.currentTimeMillis()
        Backend.withdrawActiveSeconds = 3600
        Backend.withdrawLevel = 2
        Backend.userExp = 0
        AppState.setUserId("u1")
        val home = open()
        val condition = { home.findViewById<TextView>(R.id.tv_condition)?.text?.toString() }
        awaitMain { home.gold() == "我的金币：500" }
        home.text("去提现").performClick()
        awaitMain { condition() == "未达到活跃时长" }
        assertTrue(home.findViewById<TextView>(R.id.tv_countdown).text.endsWith("后可提现"))
        val watched = Backend.videosWatched
        // Confirming on the active-time condition only closes the dialog, and videosWatched stays
        // the same.
        home.findViewById<View>(R.id.btn_confirm).performClick()
        awaitMain { condition() == null }
        assertEquals("only the videos condition plays a video", watched, Backend.videosWatched)

        // With no active time required, the level condition shows next. userExp 0 reads as level 1
        // against the required 2, and no page is started.
        Backend.withdrawActiveSeconds = 0
        home.text("去提现").performClick()
        awaitMain { condition() == "达到等级2可提现" }
        assertEquals("您的当前等级为:1", home.findViewById<TextView>(R.id.tv_current_level).text.toString())
        assertEquals(null, shadowOf(home).nextStartedActivity)
    }

    @Test
    fun theWithdrawVideosConditionsGoPlaysAVideoThatCountsAndThenTheAtmWithdrawalOpens() {
        // One video is required and none has been watched, so the condition asks for 1 more.
        Backend.withdrawVideos = 1
        Backend.videosWatched = 0
        AppState.setUserId("u1")
        val home = open()
        awaitMain { home.gold() == "我的金币：500" }
        home.text("去提现").performClick()
        awaitMain { home.findViewById<TextView>(R.id.tv_condition)?.text?.toString() == "再看1个视频可提现" }
        home.findViewById<View>(R.id.btn_confirm).performClick()
        // Time is let pass until the backend counts the watched video.
        passUntil { Backend.videosWatched == 1 }
        home.text("去提现").performClick()
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity can still
        // read it below.
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(InnerSplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedLoadShowsTheRetryViewThatLoadsAgain() {
        // The backend is stopped before the page opens, so the first load fails and the retry view
        // shows.
        Backend.stop()
        val home = open()
        val empty = home.findViewById<TextView>(R.id.empty_view)
        awaitMain { empty.visibility == View.VISIBLE }
        // The backend is back up before the click on the retry view, so the reload succeeds and
        // the retry view hides.
        Backend.start()
        empty.performClick()
        awaitMain { home.gold() == "我的金币：500" }
        assertEquals(View.GONE, empty.visibility)
    }

    /**
     * With Alipay installed and the backend's config with its Alipay RTA switch on, the page loads again and the
     * backend's RTA check decides: a target is offered the RTA cash.
     */
    private fun openWithAlipay(target: Boolean): HomeActivity {
        Backend.rtaTarget = target
        Backend.rtaPaid = false
        // Registering a package with this name makes the package manager report Alipay as
        // installed.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        return open()
    }

    /** A target takes the offer; the backend pays only an Alipay account bound ([boundAli]). */
    private fun takeTheOffer(boundAli: Boolean): HomeActivity {
        // The flag decides whether the backend pays or refuses when the offer is taken.
        Backend.boundAli = boundAli
        val home = openWithAlipay(target = true)
        awaitMain { texts(home.window.decorView).any { it.text.toString() == "立即提现" } }
        home.text("立即提现").performClick()
        return home
    }

    @Test
    fun withAlipayATargetIsOfferedTheRtaCashThatTheBackendPaysThoughTheConfigAnswersAfterThePageData() {
        // The config answers 1500 ms late, after the page data. The offer must still appear and be
        // paid. stop() resets the delay to 0.
        Backend.configDelayMillis = 1500
        val home = takeTheOffer(boundAli = true)
        awaitMain { texts(home.window.decorView).any { it.text.toString() == "1.00元已到账" } }
        assertTrue(Backend.rtaPaid)
    }

    @Test
    fun aRefusedRtaPayoutShowsTheBackendsWordsAndTheGuideFollows() {
        takeTheOffer(boundAli = false)
        // On a refused payout the backend's message shows as a toast, nothing is paid, and the
        // home guide then counts as no longer needed.
        awaitMain { ShadowToast.getTextOfLatestToast() == "不满足打款条件" }
        assertFalse(Backend.rtaPaid)
        assertFalse(GuideHomeHelper.isNeedShowHomeGuide())
    }

    @Test
    fun withAlipayAUserWhoIsNoTargetGetsTheGuideAndNoOffer() {
        val home = openWithAlipay(target = false)
        // The test waits until the page has loaded and the guide has passed, and only then checks
        // that no offer button is present.
        awaitMain { home.gold() != null && !GuideHomeHelper.isNeedShowHomeGuide() }
        assertTrue(texts(home.window.decorView).none { it.text.toString() == "立即提现" })
    }
}
