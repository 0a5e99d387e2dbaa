/*
 * Binds a single-image task using ImageTaskBinder's holder and layout. The layout root is cast to
 * ImageView, each bind has Glide load the item's image into it, and no click is handled.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** A task shown as one wide picture. */
class SingleImageTaskBinder : ItemViewBinder<HomeSingleImageTask, ImageTaskBinder.Holder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ImageTaskBinder.Holder(inflater.inflate(R.layout.item_me_image_task, parent, false) as android.widget.ImageView)

    override fun onBindViewHolder(holder: ImageTaskBinder.Holder, item: HomeSingleImageTask) {
        Glide.with(holder.image).load(item.image).into(holder.image)
    }
}
