/*
 * Binds a lottery row on ListTaskBinder's layout and holder. Only the title and a fixed "go" label
 * are set, and a button tap posts an EventTaskClick with the task's key on the default EventBus.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

/** A lottery row; its button asks the home page to open the lottery the task names. */
class LotteryTaskBinder : ItemViewBinder<HomeLotteryTask, ListTaskBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ListTaskBinder.Holder(inflater.inflate(R.layout.item_me_task, parent, false))

    override fun onBindViewHolder(holder: ListTaskBinder.Holder, item: HomeLotteryTask) {
        holder.title.text = item.title
        holder.button.text = holder.itemView.resources.getString(R.string.home_task_go)
        // A null key is posted as an empty string. The listener is replaced on each bind, so a
        // recycled row posts the key of the item it now shows.
        holder.button.setOnClickListener { EventBus.getDefault().post(EventTaskClick(item.key.orEmpty())) }
    }
}
