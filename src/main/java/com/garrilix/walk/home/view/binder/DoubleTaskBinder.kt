/*
 * Builds a row by hand and gives each half a holder that SingleTaskBinder both creates and binds,
 * so the two halves look just like single task rows.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import me.drakeet.multitype.ItemViewBinder

/** Two task rows side by side, each as a SingleTaskBinder shows it. */
class DoubleTaskBinder(private val activity: FragmentActivity) : ItemViewBinder<NewHomeDoubleTask, DoubleTaskBinder.Holder>() {
    /**
     * One SingleTaskBinder serves both halves of every row.
     */
    private val single = SingleTaskBinder()

    class Holder(val row: LinearLayout, val left: ListTaskBinder.Holder, val right: ListTaskBinder.Holder) : RecyclerView.ViewHolder(row)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder {
        // A LinearLayout is horizontal by default, which puts the halves side by side.
        val row = LinearLayout(activity)
        val left = single.onCreateViewHolder(inflater, row)
        val right = single.onCreateViewHolder(inflater, row)
        // Width 0 with weight 1 on both halves splits the row evenly, half each, whatever their
        // content.
        row.addView(left.itemView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        row.addView(right.itemView, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return Holder(row, left, right)
    }

    override fun onBindViewHolder(holder: Holder, item: NewHomeDoubleTask) {
        // Each side is bound only when the item has a task for it.
        item.left?.let { single.onBindViewHolder(holder.left, it) }
        item.right?.let { single.onBindViewHolder(holder.right, it) }
    }
}
