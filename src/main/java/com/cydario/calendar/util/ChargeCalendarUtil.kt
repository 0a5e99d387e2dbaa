/*
 * Records each switch to charging and shows per-day charge counts on a month calendar. init stores
 * the CalendarView, registers the battery receiver, configures the view and fills the adapter with
 * the current month's records. Each time the charging state changes, a switch to charging saves
 * today's count from SpUtils and reloads the month, and then the caller's callback gets the new
 * state. The two suspend methods count charge records on the IO dispatcher from the start of the
 * week or month until now.
 */
package com.cydario.calendar.util

import android.content.Context
import android.view.View
import com.garrilix.common.bean.walk.ToolClockInBean
import com.garrilix.common.receiver.BatteryChangingReceiver
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.cydario.calendar.CalendarView
import com.cydario.calendar.adapter.CalendarAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.SpUtils
import unnamed.TimeUtils
import unnamed.TimeUtils.monthTimeInMillis
import unnamed.TimeUtils.weekTimeInMillis

class ChargeCalendarUtil(private val context: Context) {

    /**
     * 数据层
     */
    private val dataUtils:ClockInRepository by lazy { ClockInRepository(context) }

    /**
     * 自定义日历适配器
     */
    private val calendarAdapter: CalendarAdapter by lazy { CalendarAdapter() }

    /**
     * 日历控件
     */
    private lateinit var mCalendarView: CalendarView

    /**
     * 是否正在充电中
     */
    private var charging = false

    /**
     * 充电的广播
     */
    private val batteryReceiver: BatteryChangingReceiver by lazy { BatteryChangingReceiver() }



    /**
     * 保存今天的充电次数
     */
    private fun saveToday(){
        val clockInBean = ToolClockInBean().apply {
            // Both the month key and the day key come from the current date, in the YM and DATE
            // formats, and getCurrentDate is called again for each value.
            ym = formatDate(getCurrentDate().year,getCurrentDate().month,getCurrentDate().day,TimeUtils.YM)
            date = formatDate(getCurrentDate().year,getCurrentDate().month,getCurrentDate().day,TimeUtils.DATE)
            // The count is read from SpUtils rather than computed here.
            countDay = getTodayChargingNum()
        }
        dataUtils.insert(clockInBean)
    }

    /**
     * 刷新日历
     */
    private fun loadMonthData() {
        // The adapter takes a map from yyyyMM to a map from date string to record, and only the
        // current month's key is filled.
        val clockList = HashMap<String, Map<String, ToolClockInBean>>()
        val clockDayMap = HashMap<String, ToolClockInBean>()

        val currentDate = getCurrentDate()
        //当前年月
        val ym = formatDate(currentDate.year,currentDate.month,currentDate.day,"yyyyMM")
        //key: yyyyMM value: 当月每天的数据
        val key = formatDate(
            currentDate.year,
            currentDate.month,
            currentDate.day,
            "yyyyMM"
        )
        // The inner map is stored before it is filled, so days added below are seen through
        // clockList.
        clockList[key] = clockDayMap
        val ymData = dataUtils.getDataByYm(ym)
        // With no rows, the month key still maps to an empty day map; a repeated date keeps the
        // later record.
        if (ymData.isNotEmpty()){
            //处理数据
            ymData.forEach {
                //key: 日期 value: 当天的数据
                clockDayMap[it.date] = it
            }
        }
        calendarAdapter.setData(clockList)
        calendarAdapter.refresh()
    }

    /**
     * This reads mCalendarView, so it must run after init assigns it; the lateinit field throws
     * otherwise.
     */
    private fun setupCalendarView(){
        mCalendarView.apply {
            //禁止拖动
            setCanDrag(false)
            //支持缩放
            setScaleEnable(true)

            //不显示溢出的日期
            setShowOverflowDate(false)

            //下个月隐藏
            setNextMonthButtonVisibility(View.GONE)

            //上个月隐藏
            setLastMonthButtonVisibility(View.GONE)

            //月份切换监听
            setOnMonthChangedListener {
            }

            //日期点击监听
            setOnDateClickedListener { _, _, _, _ ->
            }
            setVagueAdapter(calendarAdapter)
        }
    }

    fun getTodayChargingNum():Int{
        return SpUtils.getInt("TODAY_CHARGING_NUM")
    }

    /**
     * 绑定日历控件并监听充电状态
     */
    fun init(calendarView: CalendarView, batteryChangeCallBack: (Boolean) -> Unit) {
        // This is assigned first because setupCalendarView and loadMonthData both read it.
        mCalendarView = calendarView
        batteryReceiver.register(context)

        setupCalendarView()
        loadMonthData()

        batteryReceiver.setCallback {
            // Only state changes act, and charging starts false, so the first true event saves and
            // repeated same-state events are ignored.
            if (charging != it) {
                this@ChargeCalendarUtil.charging = it
                if (this@ChargeCalendarUtil.charging) {
                    //保存今天的数据
                    saveToday()
                    //刷新日历
                    loadMonthData()
                }
                // The caller is told about both transitions, after any save and reload.
                batteryChangeCallBack.invoke(it)
            }
        }
    }

    /**
     * 解绑充电监听，与init成对调用
     */
    fun release() {
        context.applicationContext.unregisterReceiver(batteryReceiver)
    }


    /**
     * 本周开始至今的充电记录数
     */
    suspend fun getChargingDayNumForCurWeek():Int {
        val batteryList = withContext(Dispatchers.IO){
            // The result is the number of records between the week start and now, not a count of
            // distinct days.
            DatabaseManager.getDatabase().getChargeDao().getChargeRecords(weekTimeInMillis().toLong(),System.currentTimeMillis())
        }
        return batteryList.size
    }


    /**
     * 本月开始至今的充电记录数
     */
    suspend fun getChargingDayNum(): Int {
        val batteryList = withContext(Dispatchers.IO){
            DatabaseManager.getDatabase().getChargeDao().getChargeRecords(monthTimeInMillis().toLong(),System.currentTimeMillis())
        }
        return batteryList.size
    }

}
