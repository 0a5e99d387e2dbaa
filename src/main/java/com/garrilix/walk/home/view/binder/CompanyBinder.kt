/*
 * Binds the company's name into a layout whose root is itself the TextView.
 */
package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeMeCompany
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** The page's footer: the company's name. */
class CompanyBinder : ItemViewBinder<HomeMeCompany, CompanyBinder.Holder>() {
    class Holder(val name: TextView) : RecyclerView.ViewHolder(name)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_company, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: HomeMeCompany) {
        holder.name.text = item.name
    }
}
