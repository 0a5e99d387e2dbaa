/*
 * Adapts rank items to ItemRankBinding rows. setItems replaces the whole list and redraws every
 * row. tabType is read only while binding, so a change to it shows only after the rows rebind.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.answer.databinding.ItemRankBinding
import com.garrilix.common.bean.qcjb.RankBean
import unnamed.ResourceUtils

/** The ranking below the top three, from rank 4; [tabType] 0 shows each level, 1 each user's earnings. */
class RankAdapter : RecyclerView.Adapter<RankAdapter.Holder>() {
    var tabType = 0
    private var items: List<RankBean.Result.RankItemBean> = emptyList()

    class Holder(val binding: ItemRankBinding) : RecyclerView.ViewHolder(binding.root)

    fun setItems(list: List<RankBean.Result.RankItemBean>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemRankBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.apply {
            setRankItem(item)
            // Ranks start at 4 because the top three are shown elsewhere: position 0 is rank 4,
            // position 2 is rank 6.
            setRank(position + 4)
            // Any tabType other than 0 shows earnings as HTML, with a null gold rendering as
            // nothing before the yuan unit.
            passText.text = if (tabType == 0) item.guan else
                Html.fromHtml("已获<font color='#F0393A'>${item.gold ?: ""}${ResourceUtils.getString(R.string.yuan)}</font>", Html.FROM_HTML_MODE_LEGACY)
            executePendingBindings()
        }
    }
}
