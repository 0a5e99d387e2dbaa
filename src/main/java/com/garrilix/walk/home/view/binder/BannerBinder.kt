/*
 * Fills the row's FrameLayout with a banner ad, shown by a BannerAdPresenter that is built again
 * on every bind from the item's position.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.common.bean.walk.HomeBannerInfo
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** A banner ad row. */
class BannerBinder : ItemViewBinder<HomeBannerInfo, BannerBinder.Holder>() {
    class Holder(val container: FrameLayout) : RecyclerView.ViewHolder(container)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_banner, parent, false) as FrameLayout)

    override fun onBindViewHolder(holder: Holder, item: HomeBannerInfo) {
        /**
         * Without an Activity context the presenter can't be made, so such a row stays empty.
         */
        val activity = holder.container.context as? Activity ?: return
        /**
         * This binder neither keeps nor releases the presenter after show.
         */
        BannerAdPresenter(activity).apply { setAdParams(0, item.position) }.show(holder.container, activity)
    }
}
