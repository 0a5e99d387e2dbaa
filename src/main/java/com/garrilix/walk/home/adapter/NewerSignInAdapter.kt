/*
 * Holds a list of DailyGold days that setData replaces as a whole; each DayHolder writes the day's
 * label, its gold and a background colour chosen from the same three states.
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

/** The newcomer sign-in week: each day's gold, signed days marked, today picked out. */
class NewerSignInAdapter : RecyclerView.Adapter<NewerSignInAdapter.DayHolder>() {
    private var days: List<SignInDataHomeBean.DailyGold> = emptyList()

    fun setData(list: List<SignInDataHomeBean.DailyGold>?) {
        // A null list clears the week, and the whole list is redrawn because a full data-set
        // change is signalled.
        days = list.orEmpty()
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
            // Signed wins over today: a day with is_signed 1 reads 已签 even when is_today is true;
            // an unsigned day 3 that is not today reads 第3天.
            tvDay.text = if (day.is_signed == 1) "已签" else if (day.is_today) "今天" else "第${day.day}天"
            tvGold.text = "+${day.gold}"
            itemView.setBackgroundColor(
                when {
                    // The background follows the label's precedence, so a signed day that is also
                    // today is grey, not orange.
                    day.is_signed == 1 -> Color.parseColor("#DDDDDD")
                    day.is_today -> Color.parseColor("#FFB84D")
                    else -> Color.parseColor("#FFF3D6")
                }
            )
        }
    }
}
