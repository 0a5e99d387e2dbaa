/*
 * Fills each row of the result list from one item: the name goes to tv_name, and the money goes to
 * tv_money with the unit string after it.
 */
package com.garrilix.walk.reward.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.walk.R

/** Who took a red, and how much. */
class RedRewardResultAdapter : BaseQuickAdapter<RedRewardResultBean.Item, BaseViewHolder>(R.layout.item_red_reward_result) {
    override fun convert(holder: BaseViewHolder, item: RedRewardResultBean.Item) {
        holder.setText(R.id.tv_name, item.name)
        // No number formatting happens here, so the money text appears exactly as the item holds
        // it.
        holder.setText(R.id.tv_money, item.money + context.getString(R.string.yuan))
    }
}
