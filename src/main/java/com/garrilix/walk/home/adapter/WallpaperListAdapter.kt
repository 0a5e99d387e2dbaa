/*
 * Loads each wallpaper's img into its cell's ImageView with Glide.
 */
package com.garrilix.walk.home.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.walk.R

/** The wallpapers' grid: one image a cell. */
class WallpaperListAdapter :
    BaseQuickAdapter<WallpaperListModel.Result.MyList, BaseViewHolder>(R.layout.item_wallpaper) {

    override fun convert(holder: BaseViewHolder, item: WallpaperListModel.Result.MyList) {
        // Glide.with(itemView) ties the request to the lifecycle of the host the view sits in;
        // rebinding a recycled cell starts a new load into the same ImageView, replacing the old
        // image.
        Glide.with(holder.itemView).load(item.img).into(holder.getView<ImageView>(R.id.ivWallpaper))
    }
}
