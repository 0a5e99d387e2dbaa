/*
 * Binds a single task row on ListTaskBinder's layout and holder. It sets the title, the gold
 * through the shared reward string, and a fixed "go" button that posts EventTaskClick with the
 * task's key.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

/** A task row; its button asks the home page to open the page the task names. */
class SingleTaskBinder : ItemViewBinder<NewHomeSingleTask, ListTaskBinder.Holder>() {
    public override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ListTaskBinder.Holder(inflater.inflate(R.layout.item_me_task, parent, false))

    public override fun onBindViewHolder(holder: ListTaskBinder.Holder, item: NewHomeSingleTask) {
        holder.title.text = item.title
        holder.reward.text = holder.itemView.resources.getString(R.string.me_task_reward, item.gold)
        holder.button.text = holder.itemView.resources.getString(R.string.home_task_go)
        // The listener is replaced on each bind, so a recycled row posts its current item's key. A
        // null key is posted as an empty string.
        holder.button.setOnClickListener { EventBus.getDefault().post(EventTaskClick(item.key.orEmpty())) }
    }
}
