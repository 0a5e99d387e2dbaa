/*
 * Binds each BatteryItem into item_battery_status, putting its value in the top text, its name in
 * the label and its icon resource in the image.
 */
package com.garrilix.ccxql.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.ccxql.R
import com.garrilix.ccxql.databinding.ItemBatteryStatusBinding

import unnamed.BatteryItem

class BatteryStatusAdapter : BaseQuickAdapter<BatteryItem, BaseDataBindingHolder<ItemBatteryStatusBinding>>(R.layout.item_battery_status) {
    override fun convert(holder: BaseDataBindingHolder<ItemBatteryStatusBinding>, item: BatteryItem) {
        // If the holder has no binding, the item is left unbound.
        holder.dataBinding?.apply {
            tvTop.text = item.value
            tvName.text = item.name
            ivIcon.setImageResource(item.iconRes)
        }
    }
}
