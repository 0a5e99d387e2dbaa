/*
 * Tests HomeActivity's me tab and what it opens against Backend: the user header and gold,
 * settings with the features moved there, the agreement and service links, log-off, the version
 * check and the empty-view retry. openMeTab keeps the HomeActivity controller in home so that stop
 * can destroy it, taps the 我的 tab and idles. Header texts are checked through awaitMain because
 * the user data comes from Backend on network threads. stop also sets the static
 * HomeActivity.pendingTab back to 0 so no tab choice carries into the next test.
 */
package com.garrilix.walk

import android.app.Activity
import android.view.ViewGroup
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.network.awaitMain
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.walk.home.presenter.WechatLoginPresenter
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.AppConfigHolder
import unnamed.LoginView
import unnamed.SpUtils
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class MeTabTest {
    @Before
    fun start() {
        Backend.start()
        // These are the name and gold the header is expected to show, as 小明 and 1234金币.
        Backend.userName = "小明"
        Backend.userGold = 1234
        ClickUtils.reset()
    }

    /**
     * The controller is null until openMeTab runs, so stop's safe call skips tests that never
     * opened the tab.
     */
    private var home: ActivityController<HomeActivity>? = null

    @After
    fun stop() {
        home?.destroy()
        HomeActivity.pendingTab = 0
        Backend.stop()
    }

    private fun openMeTab(): Activity {
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val tabs = home!!.get().findViewById<ViewGroup>(R.id.home_tabs)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.single { it.text == "我的" }.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return home!!.get()
    }

    /**
     * Returns null when the activity has no such view, so awaitMain keeps polling until the view
     * exists and has the text.
     */
    private fun Activity.text(id: Int): String? = findViewById<TextView?>(id)?.text?.toString()

    /**
     * Only direct children that are TextViews are collected, in layout order, so rows that were
     * not laid out are missing.
     */
    private fun RecyclerView.texts() = (0 until childCount).mapNotNull { (getChildAt(it) as? TextView)?.text?.toString() }

    @Test
    fun meTabShowsTheUserAndFollowsGoldUpdatesAndTaskRewards() {
        val activity = openMeTab()
        awaitMain { activity.text(R.id.tv_nickname) == "小明" }
        assertEquals("1234金币", activity.text(R.id.tv_gold))

        // The event carries no value: the tab rereads gold from SpUtils, which is set just before
        // the post.
        SpUtils.putString("KEY_USER_GOLD", "1300")
        EventBus.getDefault().post(GoldUpdateEvent())
        awaitMain { activity.text(R.id.tv_gold) == "1300金币" }

        activity.findViewById<TextView>(R.id.tv_button).performClick()
        // Tapping the task button adds REWARD_GOLD on the backend, and the header then shows 1234
        // + REWARD_GOLD.
        awaitMain { activity.text(R.id.tv_gold) == "${1234 + Backend.REWARD_GOLD}金币" }
    }

    @Test
    fun settingsOpensWithTheFeaturesMovedOutOfTheList() {
        val activity = openMeTab()
        awaitMain { activity.text(R.id.tv_nickname) != null }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Only rows whose text appears in Backend.meFeatures are kept, and the first two must be
        // the agreement and privacy entries.
        assertEquals(listOf("用户协议", "隐私政策"), list.texts().filter { it in Backend.meFeatures }.take(2))

        activity.findViewById<TextView>(R.id.tv_setting).performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(UserSettingActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java, intent).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val entries = settings.findViewById<RecyclerView>(R.id.recycler_view)
        // Settings lists the three features handed over in the HomeMeFeaturesList extra.
        assertEquals(listOf("我的钱包", "注销账号", "充电提示音"), entries.texts())
        @Suppress("UNCHECKED_CAST")
        val handed = intent.getSerializableExtra("HomeMeFeaturesList") as List<HomeMeFeatures.DataBean.ListBean>
        assertEquals(3, handed.size)

        (entries.getChildAt(0) as TextView).performClick()
        // The wallet entry opens BaseReplaceFragmentActivity hosting UserWalletFragment.
        val wallet = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertTrue(wallet.supportFragmentManager.fragments.single() is UserWalletFragment)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun agreementAndServiceEntriesOpenTheirLinksWithTitles() {
        val activity = openMeTab()
        // The test also waits for protocol_url, which the agreement intent must carry.
        awaitMain { activity.text(R.id.tv_nickname) != null && AppConfigHolder.appConfig.protocol_url != null }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        // Taps the row with this text and polls until an activity start is recorded.
        // nextStartedActivity consumes the intent, so each call returns its own start.
        fun open(text: String): Intent {
            (0 until list.childCount).map { list.getChildAt(it) }.first { (it as? TextView)?.text == text }.performClick()
            lateinit var started: Intent
            awaitMain { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
            return started
        }
        val agreement = open("用户协议")
        assertEquals(WebViewActivity::class.java.name, agreement.component!!.className)
        assertEquals(AppConfigHolder.appConfig.protocol_url, agreement.getStringExtra("Url"))
        assertEquals("用户协议", agreement.getStringExtra("Title"))
        // Only the ending of the service link's path is checked.
        assertTrue(open("联系客服").getStringExtra("Url")!!.endsWith("/page/kefu"))
    }

    /** Opens the settings from the me tab and taps [text] there; returns the settings page. */
    private fun tapInSettings(activity: Activity, text: String): UserSettingActivity {
        activity.findViewById<TextView>(R.id.tv_setting).performClick()
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        settings.findViewById<RecyclerView>(R.id.recycler_view).let { list ->
            (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == text }.performClick()
        }
        return settings
    }

    /** Opens 注销账号 from the settings, ticks its consent and taps its button; returns the log-off page. */
    private fun logOff(activity: Activity): Activity {
        val settings = tapInSettings(activity, "注销账号")
        val logOut = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        val page = logOut.supportFragmentManager.fragments.single() as ToolLogOutFragment
        val web = page.mDatabind.webView
        // onPageFinished is called by hand because the shadow WebView loads no pages, and the
        // log-off button is expected to show only after it.
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val button = page.mDatabind.logOutButton
        assertTrue(button.isShown)
        // The button stays disabled until the consent at linearLayout's first child is ticked.
        assertFalse(button.isEnabled)
        (page.mDatabind.linearLayout.getChildAt(0) as TextView).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        button.performClick()
        return logOut
    }

    @Test
    fun logOffNeedsTheTickThenSignsOutAndTheMeTabShowsANewUser() {
        val activity = openMeTab()
        awaitMain { activity.text(R.id.tv_nickname) == "小明" }
        // Signs in with a WeChat code, and the name expected after resume, 微信用户1009, follows from
        // this code.
        WechatLoginPresenter(activity, object : LoginView {}).handleWechatCode("wx_code_1009")
        awaitMain { LoginManager.getInstance().isLoggedIn() }
        // Pausing and resuming makes the tab load the signed-in user again.
        home!!.pause().resume()
        awaitMain { activity.text(R.id.tv_nickname) == "微信用户1009" }

        val logOut = logOff(activity)
        // The log-off page finishes once the backend accepts. The token is then empty both in
        // UserManager and in Backend.
        awaitMain { logOut.isFinishing }
        assertFalse(LoginManager.getInstance().isLoggedIn())
        assertEquals("", UserManager.getInstance().token)
        assertEquals("", Backend.token)

        home!!.pause().resume()
        // After resume, the tab shows the backend's new user with 0 gold.
        awaitMain { activity.text(R.id.tv_nickname) == Backend.NEW_USER_NAME }
        assertEquals("0金币", activity.text(R.id.tv_gold))
    }

    @Test
    fun logOffSignedOutIsRefusedAndTheAccountStays() {
        // With Backend.token set to tk_other, log-off is refused with 请先登录, and the account keeps
        // its name and gold.
        Backend.token = "tk_other"
        val activity = openMeTab()
        awaitMain { activity.text(R.id.tv_nickname) == "小明" }
        val logOut = logOff(activity)
        awaitMain { ShadowToast.getTextOfLatestToast() == "请先登录" }
        assertFalse(logOut.isFinishing)
        assertEquals("小明", Backend.userName)
        assertEquals(1234L, Backend.userGold)
    }

    @Test
    @Config(qualifiers = "h2000dp")
    fun versionUpdateSaysWhetherTheAppIsTheNewest() {
        val activity = openMeTab()
        awaitMain { activity.text(R.id.tv_nickname) != null }
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        fun tap() = (0 until list.childCount).map { list.getChildAt(it) }.first { (it as? TextView)?.text == "版本更新" }.performClick()
        // Version 1.0 is reported as the newest, while 1.1 is reported as a new version by its
        // number.
        Backend.latestVersion = "1.0"
        tap()
        awaitMain { ShadowToast.getTextOfLatestToast() == "已是最新版本" }
        Backend.latestVersion = "1.1"
        tap()
        awaitMain { ShadowToast.getTextOfLatestToast() == "发现新版本1.1" }
    }

    @Test
    fun tappingTheEmptyViewRetriesTheLoad() {
        // With Backend stopped, the first load fails and the empty view shows. Restarting Backend
        // and tapping the view loads the user and hides it.
        Backend.stop()
        val activity = openMeTab()
        awaitMain { activity.findViewById<TextView?>(R.id.empty_view)?.isShown == true }
        val empty = activity.findViewById<TextView>(R.id.empty_view)
        Backend.start()
        empty.performClick()
        awaitMain { activity.text(R.id.tv_nickname) == "小明" }
        assertEquals(false, empty.isShown)
    }
}
