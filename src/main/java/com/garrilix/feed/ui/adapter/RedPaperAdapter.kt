/*
 * Binds each red-paper list entry into item_red_paper: its title, its content rendered from HTML,
 * and its icon loaded into ivPic. A red marker and a count view stay visible only until the
 * entry's isClick flag becomes true.
 */
package com.garrilix.feed.ui.adapter

import android.text.Html
import android.text.TextUtils
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.feed.R
import unnamed.ImageLoader

class RedPaperAdapter : BaseQuickAdapter<DDHLMainModel.Result.MyList, BaseViewHolder>(R.layout.item_red_paper) {
    override fun convert(holder: BaseViewHolder, item: DDHLMainModel.Result.MyList) {
        with(holder) {
            setText(R.id.tvTitle, item.name)
            // Content is rendered as compact HTML. Null or empty content clears tvContent.
            setText(R.id.tvContent, if (TextUtils.isEmpty(item.content)) "" else Html.fromHtml(item.content, Html.FROM_HTML_MODE_COMPACT))
            ImageLoader.load(context, item.icon, getView<ImageView>(R.id.ivPic))
            // Both the marker and the count follow the same flag, so they appear and disappear
            // together.
            setVisible(R.id.vRed, !item.isClick)
            setVisible(R.id.tvNum, !item.isClick)
        }
    }
}
