/*
 * Binds the video task row on ListTaskBinder's layout and holder. Null data is replaced by an
 * empty DataBean. While remain_time is above 0, the button shows it through the countdown string;
 * otherwise it shows the "go" label.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** The video task: its title and gold, and the seconds until the next video while they run. */
class VideoTaskBinder : ItemViewBinder<VideoTaskInfo, ListTaskBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ListTaskBinder.Holder(inflater.inflate(R.layout.item_me_task, parent, false))

    override fun onBindViewHolder(holder: ListTaskBinder.Holder, item: VideoTaskInfo) {
        val res = holder.itemView.resources
        val data = item.data ?: VideoTaskInfo.DataBean()
        holder.title.text = data.title
        holder.reward.text = res.getString(R.string.me_task_reward, data.gold)
        // For example, remain_time 30 formats 30 into the countdown string, while 0 or below shows
        // "go".
        holder.button.text = if (data.remain_time > 0) res.getString(R.string.me_task_countdown, data.remain_time) else res.getString(R.string.home_task_go)
    }
}
