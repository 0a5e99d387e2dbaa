package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/** A feature entry; the first of a group is set apart from the rows above it. 关于我们 and 注销账号 open their pages. */
class FeatureBinder : ItemViewBinder<HomeMeFeatures.DataBean.ListBean, FeatureBinder.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_feature, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: HomeMeFeatures.DataBean.ListBean) {
        holder.text.text = item.text
        val params = holder.text.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = if (item.isFirst) holder.text.resources.getDimensionPixelSize(R.dimen.me_group_gap) else 0
        holder.text.layoutParams = params
        holder.text.setOnClickListener { view ->
            val page = when (item.text) {
                "关于我们" -> AboutUsFragment()
                "注销账号" -> ToolLogOutFragment()
                else -> return@setOnClickListener
            }
            BaseReplaceFragmentActivity.start(page, view.context as? Activity)
        }
    }
}
