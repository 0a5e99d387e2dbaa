/*
 * Binds a tool row on ImageTaskBinder's holder and layout, loading the item's image with Glide.
 * Every row shares the one Runnable given at construction, so a tap does not pass which tool was
 * tapped.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** A tool shown as its picture; a tap runs [onClick]. */
class ToolImageBinder(private val onClick: Runnable) : ItemViewBinder<HomeToolImageTask, ImageTaskBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ImageTaskBinder.Holder(inflater.inflate(R.layout.item_me_image_task, parent, false) as ImageView)

    override fun onBindViewHolder(holder: ImageTaskBinder.Holder, item: HomeToolImageTask) {
        Glide.with(holder.image).load(item.image).into(holder.image)
        holder.image.setOnClickListener { onClick.run() }
    }
}
