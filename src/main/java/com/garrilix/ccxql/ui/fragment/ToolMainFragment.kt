/*
 * Drives the toolbox home screen. It shows charge state and battery level in a ring progress view,
 * one quotation line from the view model, and monthly and weekly charging-day counts from a charge
 * calendar. initView sets up the ring, adapter, click handlers and calendar, then loads the
 * counts. createObserver updates the screen on charge-state events and quotation data. The screen
 * stays on while the view exists, and it is released along with the calendar helper in
 * onDestroyView.
 */
package com.garrilix.ccxql.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.garrilix.ccxql.R
import com.garrilix.ccxql.databinding.FragmentToolMainBinding
import com.garrilix.ccxql.ui.adapter.BatteryStatusAdapter
import com.garrilix.ccxql.viewmodel.ToolMainViewModel
import com.garrilix.common.app.eventViewModel
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.cydario.calendar.util.ChargeCalendarUtil
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.BatteryItem
import unnamed.ScreenUtils
import unnamed.click

/**
 * 主界面工具箱页面
 */
class ToolMainFragment : BaseDbFragment<ToolMainViewModel, FragmentToolMainBinding>() {

    private val adapter: BatteryStatusAdapter by lazy { BatteryStatusAdapter() }
    private val batteryItems = ArrayList<BatteryItem>()
    /**
     * Lazy because requireContext needs an attached fragment; the first use is in initView.
     */
    private val chargeCalendarUtil by lazy { ChargeCalendarUtil(requireContext()) }

    private fun setupAdapter() {
        adapter.setList(batteryItems)
    }

    override fun createObserver() {
        // 设置充电状态、电量
        eventViewModel.chargeStateEvent.observeInFragment(this) { isCharge ->
            mViewModel.statusText.value = if (isCharge) {
                "手机：充电中"
            } else {
                "手机：放电中"
            }
            // The level is read fresh from the device on every charge-state event.
            val electricityQuantity = BatteryUtils.getBatteryLevel(mActivity)
            // While charging, the ring animates instead of showing the level. Otherwise the
            // animation stops and the ring is set to the level, for example 63 becomes 63f.
            if (isCharge) {
                mDatabind.batteryProgressView.startAnimation()
            } else {
                mDatabind.batteryProgressView.apply {
                    stopAnimation()
                    setProgress(electricityQuantity.toFloat())
                }
            }
            mDatabind.tvCurrentElectricityPercentage.text = Html.fromHtml(
                getString(
                    R.string.home_electricity_percentage,
                    electricityQuantity
                ), Html.FROM_HTML_MODE_COMPACT
            )
        }

        mViewModel.chargeQuotationLiveData.observe(this) {
            // Skips the update once isFragmentDetached reports true, so the bindings are not
            // touched.
            if (isFragmentDetached) return@observe
            //设置下方标签
            val list = it.list
            // Only the first quotation is shown; an empty list hides the whole quotation group.
            if (list.isNotEmpty()) {
                mDatabind.tvQuotationContent.text = list.get(0)
                mDatabind.gpQuotation.visible()
            } else {
                mDatabind.gpQuotation.gone()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //保持屏幕常亮
        ScreenUtils.keepScreenOn(mActivity)
        setupProgressView()
        setupAdapter()
        mDatabind.apply {
            ivChargeRecord.click {
                // Toggles the record panel. Invisible keeps its layout space, and the arrow icon
                // swaps to match the new state.
                if (clRecord.isVisible) {
                    clRecord.invisible()
                    ivRecordExpand.setImageResource(R.mipmap.icon_shang)
                } else {
                    ivRecordExpand.setImageResource(R.mipmap.icon_xia)
                    clRecord.visible()
                }
            }
            clChargeProgress.click { BaseReplaceFragmentActivity.start(ToolBatteryStatusFragment(), mActivity) }
            tvRecordTitle.click { BaseReplaceFragmentActivity.start(ToolCalendarFragment(), mActivity) }
        }
        // Counts reload whenever the calendar callback reports true. The direct setData call below
        // fills them without waiting for the callback.
        chargeCalendarUtil.init(mDatabind.calendarView) {
            if(it) {
                setData()
            }
        }
        setData()
    }

    override fun initData() {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ClickProxy()
    }

    override fun onResume() {
        super.onResume()
        // Requests only while no quotation is held, so returning to the screen does not fetch
        // again.
        if(mViewModel.chargeQuotationLiveData.value == null) {
            mViewModel.requestChargeQuotation("1")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with keepScreenOn in initView.
        ScreenUtils.releaseScreenOn(mActivity)
        chargeCalendarUtil.release()
    }

    inner class ClickProxy

    /**
     * 初始化圆环
     */
    private fun setupProgressView() {
        mDatabind.batteryProgressView.apply {
            setProgressColor(Color.parseColor("#48D77A"))
            // Sets the starting animation from the charging state read now, before any
            // charge-state event is handled.
            if (BatteryUtils.isCharging(mActivity)) startAnimation()
        }
    }

    private fun setData() {
        // The count queries run in a coroutine. view?.let skips the text updates if the view is
        // gone when they return, and findViewById with ?. tolerates a missing TextView.
        lifecycleScope.launch {
            val monthNum = chargeCalendarUtil.getChargingDayNum()
            val weekNum = chargeCalendarUtil.getChargingDayNumForCurWeek()
            view?.let {
                it.findViewById<android.widget.TextView>(R.id.tv_month_num)?.text = Html.fromHtml( getString(
                    R.string.charge_calendar_monthly_num,
                    monthNum
                ), Html.FROM_HTML_MODE_COMPACT )
                it.findViewById<android.widget.TextView>(R.id.tv_day_num)?.text = Html.fromHtml( getString(
                    R.string.charge_calendar_weekly_num,
                    weekNum
                ), Html.FROM_HTML_MODE_COMPACT )
            }
        }
    }
}
