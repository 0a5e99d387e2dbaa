package com.garrilix.ccxql.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.ccxql.R
import com.garrilix.ccxql.databinding.ItemBatteryStatusBinding

import unnamed.BatteryStatusItem

class BatteryStatusAdapter : BaseQuickAdapter<BatteryStatusItem, BaseDataBindingHolder<ItemBatteryStatusBinding>>(R.layout.item_battery_status) {
    /**
     * With no data binding on the holder, the row is left unbound.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemBatteryStatusBinding>, item: BatteryStatusItem) {
        holder.dataBinding?.apply {
            tvTop.text = item.top
            tvName.text = item.name
            // iconRes must be a drawable resource id, or setImageResource cannot resolve it.
            ivIcon.setImageResource(item.iconRes)
        }
    }
}
