/*
 * Exercises the charging tool over the Backend test server. It walks the main tab's battery
 * readout, animation and charging-day counts, the battery status and calendar pages opened from
 * it, and the tab's behaviour once the backend is gone. sendBattery fakes the system battery
 * broadcast and runs the receivers. chargingTab switches HomeActivity to the tool tab through
 * EventBus, and openFrom builds whatever activity the host last started. The second test writes
 * clock-in records directly and checks how ChargeCalendarUtil counts them per month and week.
 */
package com.garrilix.ccxql

import android.content.Intent
import android.os.BatteryManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.cydario.calendar.util.ChargeCalendarUtil
import com.cydario.calendar.util.ClockInRepository
import com.cydario.calendar.util.formatDate
import com.garrilix.ccxql.ui.fragment.ToolBatteryStatusFragment
import com.garrilix.ccxql.ui.fragment.ToolCalendarFragment
import com.garrilix.ccxql.ui.fragment.ToolMainFragment
import com.garrilix.ccxql.ui.widget.BatteryProgressView
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.ToolClockInBean
import com.garrilix.common.network.awaitMain
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.TimeUtils
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ChargingToolTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The broadcast is sticky, so receivers registered after it is sent still get it. Level 60 of
     * 100 shows 60%, 4120 mV shows "4.12V", and 315 tenths of a degree shows "31.5℃".
     */
    @Suppress("DEPRECATION")
    private fun sendBattery(charging: Boolean) = app.sendStickyBroadcast(
        Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_STATUS,
                if (charging) BatteryManager.BATTERY_STATUS_CHARGING else BatteryManager.BATTERY_STATUS_DISCHARGING)
            .putExtra(BatteryManager.EXTRA_PLUGGED, if (charging) BatteryManager.BATTERY_PLUGGED_AC else 0)
            .putExtra(BatteryManager.EXTRA_LEVEL, 60)
            .putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_VOLTAGE, 4120)
            .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
            .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
    ).also { idle() }

    /**
     * Depth-first list of every TextView under the given view.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * single() fails unless exactly one cell's text is today's day number.
     */
    private fun todayCell(calendar: View) =
        texts(calendar).single { it.text == Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString() }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /** HomeActivity switched to its charging tool tab (id 3). */
    private fun chargingTab() = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        .also { EventBus.getDefault().post(HomeViewPageEvent(3)); idle() }

    /**
     * Takes the host's next started intent, which removes it from the shadow, so each call opens
     * the activity started since the previous one.
     */
    private fun <T> openFrom(host: HomeActivity): T {
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(host).nextStartedActivity)
            .setup().get()
        idle()
        @Suppress("UNCHECKED_CAST")
        return page.supportFragmentManager.findFragmentById(com.garrilix.walk.R.id.content) as T
    }

    @Test
    fun chargingToolFromTheHomeTabs() {
        Backend.start()
        try {
            val home = chargingTab()
            val page = home.supportFragmentManager.findFragmentById(com.garrilix.walk.R.id.home_content) as ToolMainFragment
            val main = page.mDatabind
            // The quotation group becomes visible once the backend's quote has loaded.
            awaitMain { main.gpQuotation.visibility == View.VISIBLE }
            assertEquals("充电时请勿长时间玩游戏", main.tvQuotationContent.text.toString())
            // the page's first count lands before charging starts, or it may land after the new one
            awaitMain { text(main.root, R.id.tv_month_num) == "本月充电 0 天" }

            sendBattery(charging = true)
            assertEquals("手机：充电中", main.shapeTextView.text.toString())
            assertEquals("当前电量 60%", main.tvCurrentElectricityPercentage.text.toString())
            // Reads the view's private animating flag through reflection, since the test has no
            // other way to see whether the animation runs.
            val animating = BatteryProgressView::class.java.getDeclaredField("animating").apply { isAccessible = true }
            assertTrue(animating.getBoolean(main.batteryProgressView))
            // Charging marks today in the calendar, and the counts rise to one day.
            assertTrue(todayCell(main.calendarView).isSelected)
            awaitMain { text(main.root, R.id.tv_month_num) == "本月充电 1 天" }
            assertEquals("本周充电 1 天", text(main.root, R.id.tv_day_num))

            // With the level at 60%, the 4000mAh shown matches 2,400,000 µAh ÷ 0.60 = 4,000,000
            // µAh.
            shadowOf(app.getSystemService(BatteryManager::class.java))
                .setIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, 2_400_000)
            main.clChargeProgress.performClick()
            val status = openFrom<ToolBatteryStatusFragment>(home).mDatabind
            assertEquals(listOf("充电中", "4.12V", "4000mAh", "31.5℃"),
                (0 until status.rvData.childCount).map { text(status.rvData.getChildAt(it), R.id.tv_top) })
            assertEquals("60%", status.tvElectricityPercentage.text.toString())
            assertEquals("你的电池状态良好", status.tvBatteryStatus.text.toString())

            main.tvRecordTitle.performClick()
            val calendarPage = openFrom<ToolCalendarFragment>(home)
            assertTrue(todayCell(calendarPage.mDatabind.calendarView).isSelected)
            awaitMain { text(calendarPage.requireView(), R.id.tv_month_num) == "本月充电 1 天" }
            calendarPage.mDatabind.ivBack.performClick()
            // The back button finishes the calendar page's activity.
            assertTrue(calendarPage.requireActivity().isFinishing)

            sendBattery(charging = false)
            assertEquals("手机：放电中", main.shapeTextView.text.toString())
            assertTrue(!animating.getBoolean(main.batteryProgressView))

            // The page gone listens to the battery no more.
            fun receivers() = shadowOf(app).registeredReceivers.count { it.broadcastReceiver is BatteryChangingReceiver }
            val listening = receivers()
            // commitNow removes the fragment at once, and exactly one battery receiver goes with
            // it.
            home.supportFragmentManager.beginTransaction().remove(page).commitNow()
            assertEquals(listening - 1, receivers())
        } finally {
            Backend.stop()
        }
        // With the backend stopped, the tab gets 50 rounds of idling with 20 ms real sleeps, about
        // one second, for its requests to fail. The quotation stays GONE.
        val offline = chargingTab()
        val gpQuotation = (offline.supportFragmentManager.findFragmentById(com.garrilix.walk.R.id.home_content)
            as ToolMainFragment).mDatabind.gpQuotation
        repeat(50) { idle(); Thread.sleep(20) }
        assertEquals(View.GONE, gpQuotation.visibility)
    }

    @Test
    fun aChargingDayCountsOnceInItsMonthAndWeek() {
        val repository = ClockInRepository(app)
        fun record(day: Calendar) = repository.insert(ToolClockInBean().apply {
            ym = formatDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), TimeUtils.YM)
            date = formatDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH), TimeUtils.DATE)
        })
        val today = Calendar.getInstance()
        record(today)
        // Today is recorded twice to check that a duplicate day counts once.
        record(today)
        val eightDaysAgo = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -8) }
        record(eightDaysAgo)

        val util = ChargeCalendarUtil(app)
        // Eight days back stays in this month only after the 8th. On the 15th it lands on the 7th,
        // giving 2 days; on the 5th it falls in the previous month, giving 1.
        val inThisMonth = if (today.get(Calendar.DAY_OF_MONTH) > 8) 2 else 1
        assertEquals(inThisMonth, runBlocking { util.getChargingDayNum() })
        // A date eight days back can never fall in the current week, so only today counts.
        assertEquals(1, runBlocking { util.getChargingDayNumForCurWeek() })
        // The month holds one row per date, so today's two inserts leave a single row.
        assertEquals(inThisMonth, repository.getDataByYm(formatDate(today.get(Calendar.YEAR),
            today.get(Calendar.MONTH) + 1, 1, TimeUtils.YM)).size)
    }
}
