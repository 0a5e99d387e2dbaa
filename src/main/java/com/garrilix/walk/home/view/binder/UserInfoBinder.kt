/*
 * Binds the user header for two item types through one binder typed on Any. The item is read as
 * HomeMeUserInfo or HomeMainUserInfo, and any other item shows an empty DataBean. The entry's
 * click is wired once per holder to the callbacks. Header task labels are rebuilt on every bind,
 * and only a HomeMainUserInfo item has any.
 */
package com.garrilix.walk.home.view.binder

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.walk.R
import com.garrilix.walk.home.view.HomeStepView
import me.drakeet.multitype.ItemViewBinder
import unnamed.HomeMeCallbacks

/**
 * The user header: name, gold, money and an entry, of the "me" page (HomeMeUserInfo, the entry opens the
 * settings) or of the older home step page (HomeMainUserInfo, the entry is the page's header action, and its
 * header tasks go to the page's onTaskClick).
 */
class UserInfoBinder @JvmOverloads constructor(
    private val callbacks: HomeMeCallbacks?,
    private val onTaskClick: (MainHeaderTaskBean) -> Unit = {},
) : ItemViewBinder<Any, UserInfoBinder.Holder>() {

    constructor(stepView: HomeStepView) : this(object : HomeMeCallbacks {
        override fun onSettingsClick() = stepView.onHeaderAction()
    }, stepView::onTaskClick)

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nickname: TextView = view.findViewById(R.id.tv_nickname)
        val gold: TextView = view.findViewById(R.id.tv_gold)
        val money: TextView = view.findViewById(R.id.tv_money)
        val setting: View = view.findViewById(R.id.tv_setting)
        val tasks: LinearLayout = view.findViewById(R.id.ll_header_tasks)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_user_info, parent, false)).apply {
            // The click is wired at creation rather than on bind because it depends only on the
            // binder's callbacks, never on the item. If callbacks is null, the entry does nothing.
            setting.setOnClickListener { callbacks?.onSettingsClick() }
        }

    override fun onBindViewHolder(holder: Holder, item: Any) {
        // The item is tried as HomeMeUserInfo first, then as HomeMainUserInfo. Null data or any
        // other item type falls back to an empty HomeMeUserInfo.DataBean, so the fields below are
        // never read from null.
        val data = (item as? HomeMeUserInfo)?.data ?: (item as? HomeMainUserInfo)?.data ?: HomeMeUserInfo.DataBean()
        val res = holder.itemView.resources
        holder.nickname.text = data.nickname
        holder.gold.text = res.getString(R.string.me_gold, data.gold)
        // A null money value shows "0.00".
        holder.money.text = res.getString(R.string.me_money, data.money ?: "0.00")
        // Clearing on each bind drops a recycled holder's old labels, so a HomeMeUserInfo item
        // ends up with none.
        holder.tasks.removeAllViews()
        (item as? HomeMainUserInfo)?.taskBeanList.orEmpty().forEach { task ->
            holder.tasks.addView(TextView(holder.itemView.context).apply {
                text = task.title
                gravity = Gravity.CENTER
                setPadding(0, 16, 0, 16)
                setTextColor(Color.WHITE)
                setOnClickListener { onTaskClick(task) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
