/*
 * Fills a feed ad row by handing its inflated FrameLayout to the shared AdPresenter. The presenter
 * is first configured from the item's module_type and did, with null values sent as empty strings,
 * and is then shown into that container.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.bean.walk.HomeImageAdTask
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** A feed ad row. */
class ImageAdTaskBinder : ItemViewBinder<HomeImageAdTask, ImageAdTaskBinder.Holder>() {
    class Holder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_image_ad_task, parent, false) as FrameLayout)

    override fun onBindViewHolder(holder: Holder, item: HomeImageAdTask) {
        /**
         * The presenter needs an Activity. If the row's context is not one, nothing is bound, and
         * a recycled container keeps whatever it showed before.
         */
        val activity = holder.container.context as? Activity ?: return
        AdPresenter.getInstance(activity).apply { setParams(false, item.module_type.orEmpty(), item.did.orEmpty()) }
            .show(activity, holder.container)
    }
}
