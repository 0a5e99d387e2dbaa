/*
 * Reuses ListTaskBinder's holder and the item_me_task layout, so this row looks like a list task.
 * Its button doesn't withdraw by itself: it posts an EventTaskClick keyed
 * NewHomeStepFragment.KEY_WITHDRAW for the home page to act on.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus

/** The withdrawal row: its title and the money on offer; its button asks the home page to withdraw. */
class AtmTaskBinder : ItemViewBinder<ATMTaskInfo, ListTaskBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ListTaskBinder.Holder(inflater.inflate(R.layout.item_me_task, parent, false))

    override fun onBindViewHolder(holder: ListTaskBinder.Holder, item: ATMTaskInfo) {
        holder.title.text = item.title
        holder.reward.text = item.money
        // The label is set on every bind, overriding whatever text the shared layout carries.
        holder.button.setText(R.string.home_withdraw_go)
        holder.button.setOnClickListener { EventBus.getDefault().post(EventTaskClick(NewHomeStepFragment.KEY_WITHDRAW)) }
    }
}
