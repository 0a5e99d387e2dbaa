/*
 * Binds each IdiomBean's text into a slot and paints its background from a colour table indexed by
 * the bean's state.
 */
package com.garrilix.walk.home.adapter

import android.graphics.Color
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import com.garrilix.walk.home.model.IdiomBean

/** The four answer slots, coloured by state: empty or filled, selected, right, wrong. */
class PicGuessIdiomAdapter : BaseQuickAdapter<IdiomBean, BaseViewHolder>(R.layout.item_pic_guess_idiom_word) {
    override fun convert(holder: BaseViewHolder, item: IdiomBean) {
        holder.setText(R.id.tv_word, item.text)
        // state is used directly as the array index, so it must lie in 0..3; any other value
        // throws.
        holder.setBackgroundColor(R.id.tv_word, Color.parseColor(STATE_COLORS[item.state]))
    }

    private companion object {
        val STATE_COLORS = arrayOf("#FFFFFF", "#FFD54F", "#81C784", "#E57373")
    }
}
