package com.garrilix.walk.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R

/** The characters of a right answer, one a cell. */
class PicGuessIdiomWordAdapter : BaseQuickAdapter<Char, BaseViewHolder>(R.layout.item_pic_guess_idiom_word) {
    override fun convert(holder: BaseViewHolder, item: Char) {
        holder.setText(R.id.tv_word, item.toString())
    }
}
