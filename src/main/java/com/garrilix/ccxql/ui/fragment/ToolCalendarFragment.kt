/*
 * Shows a charging calendar with counts of charging days for the current month and week. initView
 * binds the calendar view through ChargeCalendarUtil. It calls setData once right away and again
 * when the util's init callback reports success. The back button finishes the hosting activity.
 * The util is released when the view is destroyed.
 */
package com.garrilix.ccxql.ui.fragment

import android.os.Bundle
import android.text.Html
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.garrilix.ccxql.R
import com.garrilix.ccxql.databinding.FragmentToolCalendartBinding
import com.garrilix.mvvm.base.BaseDbFragment
import com.cydario.calendar.util.ChargeCalendarUtil
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.click
import unnamed.ScreenUtils

class ToolCalendarFragment :
    BaseDbFragment<BaseViewModel, FragmentToolCalendartBinding>() {
    /**
     * Lazy, so requireContext runs on first use in initView, once the fragment is attached.
     */
    private val chargeCalendarUtil by lazy {
        ChargeCalendarUtil(requireContext())
    }


    private fun initBackButton() {
        mDatabind.ivBack.click {
            mActivity.finish()
        }
    }

    private fun setData() {
        // lifecycleScope follows the fragment, not its view, so the view may be gone when the
        // counts arrive; the view?. lookups below then skip the update.
        lifecycleScope.launch {
            val monthlyChargingNum = chargeCalendarUtil.getChargingDayNum()
            val weeklyChargingNum = chargeCalendarUtil.getChargingDayNumForCurWeek()

            // 更新UI显示
            view?.findViewById<TextView>(R.id.tv_month_num)?.text = Html.fromHtml(getString(R.string.charge_calendar_monthly_num,
                monthlyChargingNum),
                Html.FROM_HTML_MODE_COMPACT)
            view?.findViewById<TextView>(R.id.tv_day_num)?.text = Html.fromHtml(getString(R.string.charge_calendar_weekly_num,
                weeklyChargingNum),
                Html.FROM_HTML_MODE_COMPACT)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ScreenUtils.applyStatusBarStyle(mActivity)
        ScreenUtils.applyNavigationBarStyle(mActivity)
        initBackButton()

        // 绑定日历视图
        chargeCalendarUtil.init(mDatabind.calendarView) { success ->
            if (success){
                setData()
            }
        }
        // Runs without waiting for the callback, so counts show even if init does not succeed; a
        // successful init refreshes them.
        setData()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Released after super.onDestroyView, once the calendar view it was bound to is being torn
        // down.
        chargeCalendarUtil.release()
    }
}
