/*
 * Binds each ChatGroupResultBean.UserRedBean to a chat_group_result_item row through data binding.
 * It sets the money text by hand as HTML so the unit after the amount is marked as small.
 */
package com.garrilix.feed.chat_group.ui.adapter

import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.feed.R
import com.garrilix.feed.databinding.ChatGroupResultItemBinding

class ChatGroupResultAdapter :
    BaseQuickAdapter<ChatGroupResultBean.UserRedBean, BaseDataBindingHolder<ChatGroupResultItemBinding>>(
        R.layout.chat_group_result_item
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ChatGroupResultItemBinding>,
        item: ChatGroupResultBean.UserRedBean
    ) {
        holder.dataBinding?.let {
            it.item = item
            // todo 验证是否支持<small>
            it.tvMoney.text = Html.fromHtml("${item.money}<small>元</small>")
            // Applies the binding now rather than on the next frame, so the row is complete when
            // it is laid out.
            it.executePendingBindings()
        }
    }
}
