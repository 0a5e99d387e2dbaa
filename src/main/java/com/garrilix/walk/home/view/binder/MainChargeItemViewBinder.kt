/*
 * Binds the home step page's header row from NewHomeMainUserInfo: nickname, gold, a battery card
 * reset to 0, and one equally wide label per header task. Each bind stores the row's adapter
 * position in the companion's position, which resetPosition can overwrite. The task labels are
 * rebuilt on every bind, and a tap hands that task to the NewHomeStepView given at construction.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.walk.R
import com.garrilix.walk.home.presenter.StepPresenter
import com.garrilix.walk.home.view.BatteryView
import com.garrilix.walk.home.view.NewHomeStepView
import me.drakeet.multitype.ItemViewBinder

/**
 * Row 0 of the home step page: the user's gold, the battery card and the header tasks, each task's
 * click going to the page's onTaskClick.
 */
class MainChargeItemViewBinder(
    private val activity: Activity,
    private val presenter: StepPresenter,
    private val stepView: NewHomeStepView,
) : ItemViewBinder<NewHomeMainUserInfo, MainChargeItemViewBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nickname: TextView = view.findViewById(R.id.tv_nickname)
        val gold: TextView = view.findViewById(R.id.tv_gold)
        val battery: BatteryView = view.findViewById(R.id.battery_view)
        val tasks: LinearLayout = view.findViewById(R.id.ll_header_tasks)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_main_charge, parent, false))

    override fun onBindViewHolder(holder: Holder, item: NewHomeMainUserInfo) {
        // This is recorded on every bind, so the stored value follows the row when it is bound
        // again at a new position.
        position = holder.bindingAdapterPosition
        val data = item.data
        holder.nickname.text = data?.nickname
        holder.gold.text = activity.getString(R.string.home_gold, data?.gold ?: 0L)
        holder.battery.updateBatteryUI(0)
        // The container is cleared first because holders are recycled. Without this, the previous
        // bind's labels would stay beside the new ones.
        holder.tasks.removeAllViews()
        item.taskBeanList.orEmpty().forEach { task ->
            val label = TextView(activity).apply {
                // A task titled "Walk" with times 3 shows "Walk" above "3s". With times 0 or 1,
                // only the title shows.
                text = if (task.times > 1) "${task.title}\n${task.times}s" else task.title
                gravity = Gravity.CENTER
                setPadding(0, 16, 0, 16)
                setBackgroundColor(0xFFFFE0B2.toInt())
                setOnClickListener { stepView.onTaskClick(task) }
            }
            // A width of 0 with weight 1 shares the row evenly. For example, three tasks each take
            // a third of the width, less the 8 px end margin.
            holder.tasks.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f).apply { marginEnd = 8 })
        }
    }

    companion object {
        /** The adapter position the header row was last bound at; -1 before a full load binds it again. */
        var position = -1
            private set

        fun resetPosition(pos: Int) {
            position = pos
        }
    }
}
