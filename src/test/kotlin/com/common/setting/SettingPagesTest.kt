/*
 * Tests that the 关于我们 entry in the settings list opens a page showing the slogan, with the local
 * Backend running. launch keeps every controller so stop() can tear each activity down.
 * openFromSettings walks from the settings list to the BaseReplaceFragmentActivity that the tap
 * starts.
 */
package com.common.setting

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.common.setting.ui.fragment.AboutUsFragment
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The settings entry 关于我们 opens its page (注销账号: MeTabTest). */
@RunWith(RobolectricTestRunner::class)
class SettingPagesTest {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * Builds and sets up an activity of any type and records its controller.
     */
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
        // Each text in Backend.meFeatures becomes one ListBean in the extra the settings activity
        // reads.
        val features = ArrayList(Backend.meFeatures.map { HomeMeFeatures.DataBean.ListBean().apply { this.text = it } })
        val settings = launch(UserSettingActivity::class.java,
            Intent().putExtra("HomeMeFeaturesList", features))
        val list = settings.findViewById<RecyclerView>(com.garrilix.walk.R.id.recycler_view)
        // Idling lays out the list so that its rows exist as children, and the text must then
        // match exactly one row.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == text }.performClick()
        return launch(BaseReplaceFragmentActivity::class.java, shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun aboutShowsTheSlogan() {
        val about = openFromSettings("关于我们")
        // The started activity hosts only the about fragment.
        val aboutPage = about.supportFragmentManager.fragments.single() as AboutUsFragment
        assertEquals("充充喜气来", aboutPage.mDatabind.aboutusSlogan.text.toString())
    }
}
