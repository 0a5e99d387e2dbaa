/*
 * Binds sound entries to rows that show a title and a play/pause icon, and reports taps on the
 * set-sound and play views as child clicks for the host to handle.
 */
package com.common.ct.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ct.R
import com.garrilix.common.model.callshow.SoundTypeListBean
import unnamed.ImageLoader

class ToolNewMusicAdapter :
    BaseQuickAdapter<SoundTypeListBean.Result.Data.Data_2, BaseViewHolder>(R.layout.tool_item_online_music) {

    init {
        addChildClickViewIds(R.id.ivSetSound, R.id.ivPlay)
    }

    override fun convert(holder: BaseViewHolder, item: SoundTypeListBean.Result.Data.Data_2) {
        holder.setText(R.id.tvTitle, item.title)
        // Only renders isPlay, choosing pause while playing and play otherwise; the host flips the
        // flag and refreshes the row.
        if (item.isPlay) {
            ImageLoader.loadImage(
                context, R.mipmap.ic_pause, holder.getView(
                    R.id.ivPlay
                )
            )
        } else {
            ImageLoader.loadImage(
                context, R.mipmap.ic_play, holder.getView(
                    R.id.ivPlay
                )
            )
        }
    }
}
