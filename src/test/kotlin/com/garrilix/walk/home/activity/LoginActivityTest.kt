/*
 * Drives the sign-in page under Robolectric against the Backend object, whose binding, RTA and
 * user-name flags start resets before each test. Pages are reached the way the app reaches them: a
 * HomeActivity is built, the started intent is taken from its shadow, and a LoginActivity is built
 * from that same intent, so the page gets the extras the app passes. Each sign-in test ticks the
 * agreement box and lets the main looper run. It then taps a sign-in button, waits until the page
 * finishes, and checks the next started activity, the Backend flags and the stored token.
 */
package com.garrilix.walk.home.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import java.time.Duration
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.awaitMain
import com.garrilix.walk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfigHolder
import unnamed.UserManager

/**
 * Sign-in is opened by its route (asked for by the home page's withdrawal while signed out), shows the config's
 * newcomer red, needs the agreement tick, and signs in with WeChat or Alipay before going home.
 */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    /**
     * Each test starts as a signed-out newcomer with no WeChat or Alipay binding, no RTA payment
     * and no RTA targeting, so any sign-in has to bind an account.
     */
    @Before
    fun start() {
        Backend.start()
        Backend.boundWx = false
        Backend.boundAli = false
        Backend.rtaPaid = false
        Backend.rtaTarget = false
        Backend.userName = Backend.NEW_USER_NAME
    }

    @After
    fun stop() {
        // AppConfigHolder is shared state that tests read, such as isRta_is_tx, so it is reset
        // here to keep one test's config from reaching the next.
        AppConfigHolder.appConfig = AppConfigBean()
        Backend.stop()
    }

    /** The sign-in page as LoginManager.goLogin opens it. */
    private fun openLogin(): LoginActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // goLogin runs only after the home has loaded the config (tab_list set), so the newcomer
        // amount shown on the sign-in page comes from the loaded config.
        awaitMain { AppConfigHolder.appConfig.tab_list != null }
        LoginManager.getInstance().goLogin(home)
        // Idling flushes any posted start before the shadow is asked for the started intent.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    }

    /**
     * nextStartedActivity consumes the intent, so this check can be made only once for each
     * started page.
     */
    private fun wentHome(page: Activity): Boolean =
        shadowOf(page).nextStartedActivity?.component?.className == HomeActivity::class.java.name

    @Test
    fun theHomeWithdrawalAsksForSignInWhileSignedOutAndAfterItTheHomeShowsTheUserAndOneTapOpensOneWithdrawal() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        fun withdraw(): Intent {
            var row: View? = null
            // The withdraw row is matched by its visible text anywhere in the window, retried
            // until the home has rendered it.
            awaitMain { row = texts(home.window.decorView).firstOrNull { it.text.toString() == "去提现" }; row != null }
            row!!.performClick()
            // peek waits without consuming, so the nextStartedActivity that follows returns that
            // same intent.
            awaitMain { shadowOf(home).peekNextStartedActivity() != null }
            return shadowOf(home).nextStartedActivity
        }
        val login = withdraw()
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        val page = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        page.mDatabind.cbAgree.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.mDatabind.sclWechatLogin.performClick()
        awaitMain { page.isFinishing }
        // The way home returns to the running home (the launcher is one screen), so one tap opens one withdrawal.
        val back = shadowOf(page).nextStartedActivity
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, page.packageManager.getActivityInfo(back.component!!, 0).launchMode)
        // Replays a single-task relaunch on the existing home: it is paused and stopped, the
        // intent is delivered through onNewIntent, and then it is restarted and resumed.
        controller.pause().stop().newIntent(back).restart().resume()
        // The page is built again for the user now signed in.
        awaitMain { home.findViewById<TextView>(R.id.tv_nickname)?.text?.toString() == Backend.userName }
        // Signed in, the same tap now starts InnerSplashActivity instead of sign-in, and the null
        // check after idling proves that only one activity was started.
        assertEquals(InnerSplashActivity::class.java.name, withdraw().component?.className)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(home).nextStartedActivity)
    }

    /**
     * Collects every TextView under view depth-first, in child order.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheConfigsNewcomerRedAndSkipGoesHome() {
        val page = openLogin()
        assertEquals("0.30元", page.mDatabind.tvNewMoney.text.toString())
        assertEquals("领红包", page.mDatabind.btnLogin.text.toString())
        assertEquals(View.VISIBLE, page.mDatabind.tvBtnJump.visibility)
        page.mDatabind.tvBtnJump.performClick()
        awaitMain { page.isFinishing }
        assertTrue(wentHome(page))
    }

    @Test
    fun wechatSignInNeedsTheTickThenGoesHome() {
        val page = openLogin()
        page.mDatabind.sclWechatLogin.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Without the tick, the tap only shows this toast and starts nothing.
        assertEquals("请先勾选同意协议", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(page).nextStartedActivity)

        page.mDatabind.cbAgree.isChecked = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        page.mDatabind.sclWechatLogin.performClick()
        awaitMain { page.isFinishing }
        assertTrue(wentHome(page))
        assertTrue(Backend.boundWx)
        assertEquals(Backend.token, UserManager.getInstance().token)
    }

    @Test
    fun alipaySignInPaysTheRtaCashThenGoesHome() {
        // With rtaTarget set, Alipay sign-in is also expected to pay cash, which is recorded in
        // three places: the toast, the config's isRta_is_tx and Backend.rtaPaid.
        Backend.rtaTarget = true
        val page = openLogin()
        page.mDatabind.cbAgree.isChecked = true
        page.mDatabind.dctvAlipayLogin.performClick()
        awaitMain { page.isFinishing }
        assertTrue(wentHome(page))
        assertTrue(Backend.boundAli)
        assertEquals("支付宝成功打款1.00元", ShadowToast.getTextOfLatestToast())
        assertTrue(AppConfigHolder.appConfig.isRta_is_tx)
        assertTrue(Backend.rtaPaid)
    }
}
