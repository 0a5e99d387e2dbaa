/*
 * Shows the device's battery state as a header line, a percentage over a circular progress bar,
 * and a two-column grid of four detail items. initView builds the grid from the placeholder list
 * in batteryItems. createObserver subscribes to the app-wide charging state. On each emitted
 * value, updateBatteryInfo re-reads level, voltage, capacity and temperature from BatteryUtils,
 * writes them into batteryItems by index and hands the list back to the adapter.
 */
package com.garrilix.ccxql.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ccxql.R
import com.garrilix.ccxql.databinding.FragmentToolBatteryStatusBinding
import com.garrilix.ccxql.ui.adapter.BatteryStatusAdapter
import com.garrilix.common.app.appViewModel
import com.garrilix.common.decoration.GridSpacingItemDecoration
import com.garrilix.common.utils.BatteryUtils
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.BatteryItem
import unnamed.DensityUtils
import unnamed.ScreenUtils

class ToolBatteryStatusFragment :
    BaseDbFragment<BaseViewModel, FragmentToolBatteryStatusBinding>() {
    private val adapter by lazy { BatteryStatusAdapter() }

    // 定义一个数据列表
    private val batteryItems = mutableListOf(
        BatteryItem("充电状态", "未充电", R.mipmap.battery_ic_charge_status),
        BatteryItem("电池电压", "3.73V", R.mipmap.battery_ic_voltage),
        BatteryItem("电池容量", "34958mAh", R.mipmap.battery_ic_capacity),
        BatteryItem("充电温度", "36.0℃", R.mipmap.battery_ic_voltage)
    )

    private fun initRecyclerView(){
        setupRecyclerView(mDatabind.rvData, GridLayoutManager(requireContext(),2), adapter)
        // 使用自定义的 ItemDecoration 设置间距，间距为 15dp
        mDatabind.rvData.addItemDecoration(GridSpacingItemDecoration(2, DensityUtils.dpToPxInt(15), false))

        adapter.setList(batteryItems)
    }

    /**
     * The one shown caller passes this fragment itself.
     */
    private fun updateBatteryInfo(fragment: ToolBatteryStatusFragment, isCharging: Boolean) {
        fragment.mDatabind.tvBatteryStatus.text = "你的电池状态${BatteryUtils.getBatteryStatus(fragment.mActivity)}"
        var batteryLevel = BatteryUtils.getBatteryLevel(fragment.requireContext())
        fragment.mDatabind.tvElectricityPercentage.text =
            Html.fromHtml(fragment.getString(R.string.battery_electricity_percentage, batteryLevel), Html.FROM_HTML_MODE_COMPACT)
        // With a maximum of 100, the progress value is the battery level read as a percentage.
        fragment.mDatabind.cpbProgress.setMax(100)
        fragment.mDatabind.cpbProgress.setProgress(batteryLevel)

        // The reading is divided by 1000 and shown with two decimals, e.g. 3730 gives "3.73V".
        // String.format uses the default locale, so the decimal separator can differ.
        batteryItems[1].value = String.format("%.2f", BatteryUtils.getVoltage(fragment.requireContext()) / 1000.0f) + "V"
        batteryItems[0].value = if (isCharging) "充电中" else "未充电"
        // toInt truncates any fraction, e.g. 4999.9 gives "4999mAh".
        batteryItems[2].value = BatteryUtils.getCapacity(fragment.requireContext()).toInt().toString() + "mAh"
        // The reading is divided by 10, e.g. 360 gives "36.0℃".
        batteryItems[3].value = String.format("%.1f℃",BatteryUtils.getTemperature(fragment.requireContext())/10.0)


        // The items were changed in place, so the same list is set again for the adapter to
        // redraw.
        fragment.adapter.setList(fragment.batteryItems)
    }

    @SuppressLint("SetTextI18n")
    override fun createObserver() {
        super.createObserver()
        // Every charging-state value triggers a full refresh of all fields, not just the charging
        // item.
        appViewModel.chargingState.observeInFragment(this){ isCharging ->
            updateBatteryInfo(this, isCharging)

        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        ScreenUtils.applyStatusBarStyle(mActivity)
        initRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // Applied again on every resume, not only in initView, so the style returns when coming
        // back to this screen.
        ScreenUtils.applyStatusBarStyle(mActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
