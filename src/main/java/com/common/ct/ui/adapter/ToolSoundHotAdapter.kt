/*
 * Fills a numbered list of hot sound titles and highlights the numbers of the top three rows.
 */
package com.common.ct.ui.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ct.R

class ToolSoundHotAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.tool_item_sound_hot) {
    override fun convert(holder: BaseViewHolder, item: String) {
        // Numbering is 1-based from the layout position, so position 0 reads "1.".
        holder.setText(R.id.tvToolSoundHotNum, "${holder.layoutPosition + 1}.")
        holder.setText(R.id.tvToolSoundHotTitle, item)
        // Positions 0 to 2 get the accent color. Other rows are set back to dark explicitly so
        // that a recycled holder does not keep the accent.
        if (holder.layoutPosition == 0 || holder.layoutPosition == 1 || holder.layoutPosition == 2) {
            holder.setTextColor(R.id.tvToolSoundHotNum, Color.parseColor("#F14166"))
        } else {
            holder.setTextColor(R.id.tvToolSoundHotNum, Color.parseColor("#2B2B2B"))
        }
    }
}
