package com.common.setting

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.network.awaitMain
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The settings entries 关于我们 and 注销账号 open their pages; log-off needs the consent tick. */
@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    private fun <T : Activity> launch(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    @Before
    fun start() = Backend.start()

    @After
    fun stop() {
        controllers.forEach { it.pause().stop().destroy() }
        Backend.stop()
    }

    /** Taps [text] in the settings list and opens the page it starts. */
    private fun openFromSettings(text: String): BaseReplaceFragmentActivity {
        val features = ArrayList(Backend.meFeatures.map { HomeMeFeatures.DataBean.ListBean().apply { this.text = it } })
        val settings = launch(UserSettingActivity::class.java,
            Intent().putExtra("HomeMeFeaturesList", features))
        val list = settings.findViewById<RecyclerView>(com.garrilix.walk.R.id.recycler_view)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == text }.performClick()
        return launch(BaseReplaceFragmentActivity::class.java, shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun aboutShowsTheSloganAndLogOffNeedsTheTick() {
        val about = openFromSettings("关于我们")
        val aboutPage = about.supportFragmentManager.fragments.single() as AboutUsFragment
        assertEquals("充充喜气来", aboutPage.mDatabind.aboutusSlogan.text.toString())

        val logOut = openFromSettings("注销账号")
        val page = logOut.supportFragmentManager.fragments.single() as ToolLogOutFragment
        val web = page.mDatabind.webView
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val button = page.mDatabind.logOutButton
        assertTrue(button.isShown)
        assertFalse(button.isEnabled)

        (page.mDatabind.linearLayout.getChildAt(0) as TextView).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled)
        button.performClick()
        awaitMain { logOut.isFinishing }
    }
}
