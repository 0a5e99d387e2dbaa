package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.GoldCallback
import unnamed.SpUtils

/**
 * A list task: its title, reward and button. While its countdown runs the button shows the seconds left;
 * otherwise a tap plays a reward video of [adType] for [position], whose gold is saved and announced.
 */
class ListTaskBinder(private val position: Int, private val adType: Int) :
    ItemViewBinder<HomeTask.DataBean.ListBean, ListTaskBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tv_title)
        val reward: TextView = view.findViewById(R.id.tv_reward)
        val button: TextView = view.findViewById(R.id.tv_button)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_task, parent, false))

    override fun onBindViewHolder(holder: Holder, item: HomeTask.DataBean.ListBean) {
        val res = holder.itemView.resources
        holder.title.text = item.title
        holder.reward.text = res.getString(R.string.me_task_reward, item.gold)
        holder.button.text = if (item.countdown > 0) res.getString(R.string.me_task_countdown, item.countdown) else item.button_text
        holder.button.setOnClickListener {
            val activity = it.context as? Activity ?: return@setOnClickListener
            if (item.countdown > 0) return@setOnClickListener
            playRewardVideo(activity, position, adType, item.id.orEmpty())
        }
    }

    companion object {
        /** A reward video of [adType] for [position]; the backend counts it watched and pays its gold, which is saved and announced. */
        fun playRewardVideo(activity: Activity, position: Int, adType: Int, taskId: String) {
            val request = AdRequest(activity, adType).apply {
                config(position, taskId, "")
                setCallback(GoldCallback { bean, _ ->
                    SpUtils.putString("KEY_USER_GOLD", "${bean?.user_gold ?: 0}")
                    EventBus.getDefault().post(GoldUpdateEvent())
                })
            }
            BestInterFullRewardAdPresenter.getInstance(activity).showAd(activity, request.adId, AdCallback(request))
        }
    }
}
