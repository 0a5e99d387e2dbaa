package com.garrilix.walk.home.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.walk.R
import com.garrilix.walk.home.model.IdiomBean

/** The grid of character tiles; a tile in a slot or removed leaves its place empty. */
class PicGuessIdiomAnswerAdapter : BaseQuickAdapter<IdiomBean, BaseViewHolder>(R.layout.item_pic_guess_idiom_word) {
    override fun convert(holder: BaseViewHolder, item: IdiomBean) {
        holder.setText(R.id.tv_word, item.text)
        holder.setVisible(R.id.tv_word, item.isOption && !item.isRemoved)
    }
}
