package com.cydario.calendar.util

import android.content.Context
import com.garrilix.common.bean.walk.ToolClockInBean
import com.garrilix.mvvm.room.entity.ChargeRecord
import com.garrilix.mvvm.room.manager.DatabaseManager
import unnamed.TimeUtils
import java.text.SimpleDateFormat
import java.util.Locale

/** The charging days, kept in the app's charge records (one per date). */
class ClockInRepository(context: Context) {
    private val dao get() = DatabaseManager.getDatabase().getChargeDao()

    /** Records the bean's date; a date already recorded keeps its first record. */
    fun insert(bean: ToolClockInBean) {
        dao.insert(ChargeRecord().apply {
            date = bean.date
            ym = bean.ym
            time = SimpleDateFormat(TimeUtils.DATE, Locale.US).parse(bean.date)!!.time
            countDay = bean.countDay
        })
    }

    /** The charging days of the month [ym] (TimeUtils.YM). */
    fun getDataByYm(ym: String): List<ToolClockInBean> = dao.getChargeRecordsByYm(ym).map {
        ToolClockInBean().apply {
            this.ym = it.ym
            date = it.date
            countDay = it.countDay
        }
    }
}
