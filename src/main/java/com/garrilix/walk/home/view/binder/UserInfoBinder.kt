package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder
import unnamed.HomeMeCallbacks

/** The "me" page's header: name, gold, money and the settings entry. */
class UserInfoBinder(private val callbacks: HomeMeCallbacks?) :
    ItemViewBinder<HomeMeUserInfo, UserInfoBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val nickname: TextView = view.findViewById(R.id.tv_nickname)
        val gold: TextView = view.findViewById(R.id.tv_gold)
        val money: TextView = view.findViewById(R.id.tv_money)
        val setting: View = view.findViewById(R.id.tv_setting)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_user_info, parent, false)).apply {
            setting.setOnClickListener { callbacks?.onSettingsClick() }
        }

    override fun onBindViewHolder(holder: Holder, item: HomeMeUserInfo) {
        val data = item.data ?: HomeMeUserInfo.DataBean()
        val res = holder.itemView.resources
        holder.nickname.text = data.nickname
        holder.gold.text = res.getString(R.string.me_gold, data.gold)
        holder.money.text = res.getString(R.string.me_money, data.money ?: "0.00")
    }
}
