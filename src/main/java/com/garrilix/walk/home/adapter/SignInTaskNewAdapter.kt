/*
 * Shows a replaceable list of DailyGold days; each holder derives its label, gold text and
 * background by comparing the day's number with its todayDay rather than reading an is-today flag.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.SignInDataHomeBean
import com.garrilix.walk.R

/** The sign-in task week: days before today are past, today is picked out, the last day is the big one. */
class SignInTaskNewAdapter : RecyclerView.Adapter<SignInTaskNewAdapter.DayHolder>() {
    private var days: List<SignInDataHomeBean.DailyGold> = emptyList()

    fun setData(list: List<SignInDataHomeBean.DailyGold>) {
        days = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = days.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DayHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sign_in_day, parent, false))

    override fun onBindViewHolder(holder: DayHolder, position: Int) = holder.bind(days[position])

    class DayHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvDay: TextView = view.findViewById(R.id.tv_day)
        private val tvGold: TextView = view.findViewById(R.id.tv_gold)

        fun bind(day: SignInDataHomeBean.DailyGold) {
            tvDay.text = when {
                day.is_signed == 1 -> "已签"
                // Signed takes precedence; with todayDay 4, an unsigned day 4 reads 今天 and day 6
                // reads 第6天.
                day.day == day.todayDay -> "今天"
                else -> "第${day.day}天"
            }
            // itemType 1 appends 大礼, so a gold of 500 shows +500大礼.
            tvGold.text = if (day.itemType == 1) "+${day.gold}大礼" else "+${day.gold}"
            itemView.setBackgroundColor(
                when {
                    // Past days are grey even when unsigned, so with todayDay 4 a missed day 2
                    // looks the same as a signed one; today turns orange only while it is not yet
                    // signed.
                    day.is_signed == 1 || day.day < day.todayDay -> Color.parseColor("#DDDDDD")
                    day.day == day.todayDay -> Color.parseColor("#FFB84D")
                    else -> Color.parseColor("#FFF3D6")
                }
            )
        }
    }
}
