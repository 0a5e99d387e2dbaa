package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** The withdrawal row: its title and the money on offer. */
class AtmTaskBinder : ItemViewBinder<ATMTaskInfo, ListTaskBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ListTaskBinder.Holder(inflater.inflate(R.layout.item_me_task, parent, false))

    override fun onBindViewHolder(holder: ListTaskBinder.Holder, item: ATMTaskInfo) {
        holder.title.text = item.title
        holder.reward.text = item.money
    }
}
