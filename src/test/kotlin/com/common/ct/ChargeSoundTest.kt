/*
 * Tests the charging tone pages and the tones played on battery broadcasts, with the local Backend
 * running. Each test reaches the pages as a user would, from the settings list entry through the
 * started activities, and waits on the main looper for async loads. Chosen tones are stored in
 * SpUtils under per-event keys. ShadowMediaPlayer's info provider records every data source the
 * player opens, so each battery() broadcast can be checked against played.
 */
package com.common.ct

import android.app.Activity
import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.common.ct.ui.adapter.ToolNewMusicAdapter
import com.common.ct.ui.adapter.ToolSoundHotAdapter
import com.common.ct.ui.adapter.ToolSoundTypeListAdapter
import com.common.ct.ui.fragment.ToolChargeSoundFragment
import com.common.ct.ui.fragment.ToolOnlineSoundFragment
import com.common.ct.ui.fragment.ToolSearchSoundFragment
import com.common.ct.ui.fragment.ToolSoundTypeListFragment
import com.donkingliang.labels.LabelsView
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.hjq.bar.TitleBar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import unnamed.SpUtils
import java.time.Duration

/** The tone pages, reached from the 充电提示音 settings entry, and the tones the charging events play. */
@RunWith(RobolectricTestRunner::class)
class ChargeSoundTest {
    /**
     * Holds every controller built in a test, so stop() can tear each activity down.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val played = mutableListOf<DataSource>()

    @Before
    fun start() {
        Backend.start()
        // Records each data source the player opens and reports its media as 200 ms long with no
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(200, 0) }
    }

    @After
    fun stop() {
        // Each activity is taken through pause, stop and destroy before the backend is stopped.
        controllers.forEach { it.pause().stop().destroy() }
        Backend.stop()
    }

    /** Runs the main looper, with its clock, until [done] holds. */
    private fun await(done: () -> Boolean) {
        // Ten seconds of wall clock in all. Each pass advances the looper's clock 50 ms and sleeps
        // 10 ms, so work from other threads can post back.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun launch(intent: Intent): BaseReplaceFragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).also { controllers += it }.setup().get()

    private fun openTones(): BaseReplaceFragmentActivity {
        // The settings activity takes its entries as an extra list of ListBean, one per text in
        // Backend.meFeatures.
        val features = ArrayList(Backend.meFeatures.map { HomeMeFeatures.DataBean.ListBean().apply { text = it } })
        val settings = Robolectric.buildActivity(UserSettingActivity::class.java, Intent().putExtra("HomeMeFeaturesList", features))
            .also { controllers += it }.setup().get()
        val list = settings.findViewById<RecyclerView>(com.garrilix.walk.R.id.recycler_view)
        // Idling lets the list lay out its rows before they are searched by text.
        shadowOf(Looper.getMainLooper()).idle()
        (0 until list.childCount).map { list.getChildAt(it) as TextView }.single { it.text == "充电提示音" }.performClick()
        // The tap only records an intent, which is then launched in a new controller.
        return launch(shadowOf(settings).nextStartedActivity)
    }

    /**
     * Exactly one fragment of type T must be attached, or single() throws.
     */
    private inline fun <reified T> BaseReplaceFragmentActivity.page() = supportFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Throws if the row at that position has not been laid out.
     */
    private fun RecyclerView.row(position: Int, id: Int) = findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(id)

    /**
     * Broadcasts ACTION_BATTERY_CHANGED with the given status and either an AC plug or none, then
     * idles so the receivers run before played is checked.
     */
    private fun battery(plugged: Boolean, status: Int) {
        RuntimeEnvironment.getApplication().sendBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_PLUGGED, if (plugged) BatteryManager.BATTERY_PLUGGED_AC else 0)
        )
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anEventTabPagesAndItsSetToneRingsWhenPluggedIn() {
        val host = openTones().page<ToolChargeSoundFragment>()
        // The first tab's fragment appears under tag f0 only after it is added, so it is awaited.
        await { host.childFragmentManager.findFragmentByTag("f0") != null }
        val tab = host.childFragmentManager.findFragmentByTag("f0") as ToolOnlineSoundFragment
        val adapter = tab.mDatabind.rvSound.adapter as ToolNewMusicAdapter
        // A page holds 12 tones, and a load-more brings the count to 24.
        await { adapter.data.size == 12 }
        assertEquals("连接充电提示音1", adapter.data[0].title)
        tab.mDatabind.refreshLayout.autoLoadMore()
        await { adapter.data.size == 24 }

        tab.mDatabind.rvSound.row(1, R.id.ivSetSound).performClick()
        val url = adapter.data[1].audiourl
        assertEquals(url, SpUtils.getString("BATTERY_CHARGING_CONNECT_VOICE"))
        // The first broadcast only sets the starting state and plays nothing. Discharging is
        // therefore sent first, and the charging broadcast after it plays the connect tone alone.
        battery(false, BatteryManager.BATTERY_STATUS_DISCHARGING)
        battery(true, BatteryManager.BATTERY_STATUS_CHARGING)
        assertEquals(listOf(DataSource.toDataSource(url)), played)
    }

    @Test
    fun eachEventPlaysItsOwnToneAndTheFirstReportNone() {
        // Each event gets its own file. The first charging broadcast plays nothing, then full,
        // unplug and replug play full.wav, off.wav and charge.wav in that order.
        SpUtils.put("BATTERY_CHARGING_FULL_VOICE", "full.wav")
        SpUtils.put("BATTERY_CHARGING_DISCONNECT_VOICE", "off.wav")
        SpUtils.put("BATTERY_CHARGING_VOICE", "charge.wav")
        battery(true, BatteryManager.BATTERY_STATUS_CHARGING)
        battery(true, BatteryManager.BATTERY_STATUS_FULL)
        battery(false, BatteryManager.BATTERY_STATUS_DISCHARGING)
        battery(true, BatteryManager.BATTERY_STATUS_CHARGING)
        assertEquals(listOf("full.wav", "off.wav", "charge.wav").map(DataSource::toDataSource), played)
    }

    @Test
    fun searchShowsHotTermsResultsAndTheEmptyHint() {
        val tones = openTones()
        // The search button is the title bar's last child.
        val bar = tones.findViewById<TitleBar>(R.id.titleBar)
        bar.getChildAt(bar.childCount - 1).performClick()
        val page = launch(shadowOf(tones).nextStartedActivity).page<ToolSearchSoundFragment>()
        // The hot terms shown must equal Backend.soundHot exactly.
        await { (page.mDatabind.rvSoundHot.adapter as ToolSoundHotAdapter).data == Backend.soundHot }

        val results = page.mDatabind.rvSoundSearch.adapter as ToolSoundTypeListAdapter
        page.mDatabind.etSearch.setText("搞笑")
        // Typing alone starts the search, which fills one list of Backend.TONES_PER_LIST tones,
        // each with the term in its title.
        await { results.data.size == Backend.TONES_PER_LIST }
        assertTrue(results.data.all { "搞笑" in it.title })
        assertEquals(View.VISIBLE, page.mDatabind.rvSoundSearch.visibility)

        // A tone playing when the same words are searched again stops, so leaving before the results can't crash.
        page.mDatabind.rvSoundSearch.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        page.mDatabind.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // The pause and resume while the repeat search is in flight stand for leaving the page,
        // and the results must still arrive with no row marked as playing.
        controllers.last().pause().resume()
        await { results.data.size == Backend.TONES_PER_LIST }
        assertTrue(results.data.none { it.isPlay })

        page.mDatabind.etSearch.setText("没有这个词")
        // A term with no matches switches the adapter to its empty view, whose first child carries
        // the hint text.
        await { results.isUseEmpty }
        assertEquals(0, results.data.size)
        assertEquals("没有找到相关的提示音，换个词试试", (results.emptyLayout!!.getChildAt(0) as TextView).text)
    }

    @Test
    fun aCategoryPickedFromTheMoreDialogListsAndSetsItsTones() {
        val tones = openTones()
        tones.findViewById<View>(R.id.tvMore).performClick()
        // The more dialog fills its LabelsView with one label per Backend.soundTypes entry, and
        // tapping label 1 opens that category's list.
        await { tones.findViewById<LabelsView?>(R.id.labelsView)?.childCount == Backend.soundTypes.size }
        tones.findViewById<LabelsView>(R.id.labelsView).getChildAt(1).performClick()
        val page = launch(shadowOf(tones).nextStartedActivity).page<ToolSoundTypeListFragment>()
        val adapter = page.mDatabind.rvSound.adapter as ToolSoundTypeListAdapter
        await { adapter.data.size == 12 }
        assertEquals("搞笑提示音1", adapter.data[0].title)

        // A user id is set before the tone is chosen. The row's button then reads 取消 once the
        // choice is saved under BATTERY_CHARGING_VOICE.
        AppState.setUserId("u1")
        page.mDatabind.rvSound.row(0, R.id.tvSetSound).performClick()
        assertEquals(adapter.data[0].audiourl, SpUtils.getString("BATTERY_CHARGING_VOICE"))
        await { page.mDatabind.rvSound.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tvSetSound)?.text == "取消" }
    }
}
