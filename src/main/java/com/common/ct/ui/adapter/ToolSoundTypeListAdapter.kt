/*
 * Binds sound entries to cards showing title, singer, duration in seconds, listen count in units
 * of ten thousand and a rounded cover. The action label depends on whether the row's audio URL
 * equals the one stored as the charging voice. Taps on that label are reported as child clicks.
 */
package com.common.ct.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.common.ct.R
import com.garrilix.common.app.AppConstants
import com.garrilix.common.model.callshow.SoundTypeListBean
import unnamed.ImageLoader
import unnamed.SpUtils

class ToolSoundTypeListAdapter :
    BaseQuickAdapter<SoundTypeListBean.Result.Data.Data_2, BaseViewHolder>(R.layout.tool_item_sound_type_list) {

    /**
     * Read once when the adapter is built, so a later change to this setting is not seen by an
     * existing adapter.
     */
    private val showSetLabels = AppConstants.isShowSetLabels()

    init {
        addChildClickViewIds(R.id.tvSetSound)
    }

    override fun convert(holder: BaseViewHolder, item: SoundTypeListBean.Result.Data.Data_2) {
        holder.setText(R.id.tvSoundTypeListTitle, item.title)
        holder.setText(R.id.tvAuthor, item.singer)
        holder.setText(R.id.tvSoundTypeListTime, item.duration + "秒")
        val listencount = item.listencount.toInt()
        // Integer division truncates: 25000 listens shows "2万", and anything under 10000 shows
        // "0万".
        holder.setText(R.id.tvPeople, "${listencount / 10000}万")
        ImageLoader.loadRoundImage(
            context,
            item.imgurl,
            holder.getView<ImageView>(R.id.ivSoundTypeListPlay),
            16
        )
        val setSound = holder.getView<TextView>(R.id.tvSetSound)
        // The row whose URL matches the stored charging voice gets the cancel or pause wording.
        // All other rows get set or play, and the flag picks which wording pair applies.
        if (item.audiourl == SpUtils.getString("BATTERY_CHARGING_VOICE")) {
            setSound.text = if (showSetLabels) "取消" else "暂停"
        } else {
            setSound.text = if (showSetLabels) "设置" else "播放"
        }
    }
}
