/*
 * Binds a task row whose layout root is itself an ImageView. That is why onCreateViewHolder casts
 * the inflated view, and each bind has Glide load the item's image into it.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** A task shown as its picture. */
class ImageTaskBinder : ItemViewBinder<HomeImageTask, ImageTaskBinder.Holder>() {
    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_image_task, parent, false) as ImageView)

    override fun onBindViewHolder(holder: Holder, item: HomeImageTask) {
        /**
         * Glide.with(view) ties the load to that view, so rebinding a recycled row loads into the
         * same target again.
         */
        Glide.with(holder.image).load(item.image).into(holder.image)
    }
}
