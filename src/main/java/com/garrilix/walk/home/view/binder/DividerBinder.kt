/*
 * Every HomeMeDivider looks the same, so only the item_me_divider layout decides the gap's size.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** A gap between two groups of rows. */
class DividerBinder : ItemViewBinder<HomeMeDivider, DividerBinder.Holder>() {
    class Holder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_divider, parent, false))

    /**
     * Binding has nothing to set, since the item carries no data.
     */
    override fun onBindViewHolder(holder: Holder, item: HomeMeDivider) = Unit
}
