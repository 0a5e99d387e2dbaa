/*
 * Fills challenge task rows for BaseQuickAdapter. convert puts the item on the row's data binding,
 * overrides the button label by status, and flushes pending bindings so the row is complete before
 * it is drawn.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemGameTaskBinding
import com.garrilix.common.bean.qcjb.GameTaskBean

/** The challenge tasks; a row's button reads "去完成" (to do), "领取" (reward ready) or "已领取" (taken). */
class GameTaskAdapter :
    BaseQuickAdapter<GameTaskBean.Result.TaskItemBean, BaseDataBindingHolder<ItemGameTaskBinding>>(R.layout.item_game_task) {
    override fun convert(holder: BaseDataBindingHolder<ItemGameTaskBinding>, item: GameTaskBean.Result.TaskItemBean) {
        holder.dataBinding?.apply {
            setTaskItem(item)
            // Any status other than 0 or 1, including negative values, reads as already taken.
            actionButton.text = when (item.status) {
                0 -> "去完成"
                1 -> "领取"
                else -> "已领取"
            }
            executePendingBindings()
        }
    }
}
