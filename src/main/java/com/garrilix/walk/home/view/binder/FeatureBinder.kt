/*
 * Each feature row is a bare TextView. Its top margin marks where a group starts, and its click is
 * picked by matching the row's text against fixed labels. The four page labels fall through to
 * BaseReplaceFragmentActivity. The web, service and version labels return early, the last two
 * after a backend call. Any other text does nothing.
 */
package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.common.ct.ui.fragment.ToolChargeSoundFragment
import com.common.setting.ui.fragment.AboutUsFragment
import com.common.setting.ui.fragment.ToolLogOutFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.bean.walk.HomeMeFeatures
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder
import unnamed.AppConfigHolder

/**
 * A feature entry; the first of a group is set apart from the rows above it. The agreements open the config's
 * links, 联系客服 the service link of the red-packet groups, 版本更新 says whether the app is the backend's
 * newest version, the others their pages.
 */
class FeatureBinder : ItemViewBinder<HomeMeFeatures.DataBean.ListBean, FeatureBinder.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        Holder(inflater.inflate(R.layout.item_me_feature, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, item: HomeMeFeatures.DataBean.ListBean) {
        holder.text.text = item.text
        val params = holder.text.layoutParams as ViewGroup.MarginLayoutParams
        /**
         * Other rows get 0, since a recycled holder may still carry a first row's gap.
         */
        params.topMargin = if (item.isFirst) holder.text.resources.getDimensionPixelSize(R.dimen.me_group_gap) else 0
        /**
         * Assigning the params back makes the view lay itself out again with the new margin.
         */
        holder.text.layoutParams = params
        holder.text.setOnClickListener { view ->
            val activity = view.context as? Activity
            // Matching is on the shown text, so a label the backend spells differently ends in
            // else and the tap does nothing.
            val page = when (item.text) {
                "关于我们" -> AboutUsFragment()
                "注销账号" -> ToolLogOutFragment()
                "充电提示音" -> ToolChargeSoundFragment()
                "我的钱包" -> UserWalletFragment()
                "用户协议" -> return@setOnClickListener WebViewActivity.start(activity, AppConfigHolder.appConfig.protocol_url, "用户协议", true)
                "隐私政策" -> return@setOnClickListener WebViewActivity.start(activity, AppConfigHolder.appConfig.conceal_url, "隐私政策", true)
                "联系客服" -> return@setOnClickListener ApiHelper.getApi(activity).getFeedHome(ApiCallback({
                    // The service link is fetched anew on every tap, then opened under the title
                    // 人工客服.
                    WebViewActivity.start(activity, it.kefuUrl, "人工客服", true)
                }))
                "版本更新" -> return@setOnClickListener ApiHelper.getApi(activity).getAppVersion(ApiCallback({
                    // An exact string match: a backend "1.2.0" against an installed "1.2" is
                    // reported as a new version.
                    val current = view.context.packageManager.getPackageInfo(view.context.packageName, 0).versionName
                    ToastUtils.showToast(if (it.version_name == current) "已是最新版本" else "发现新版本${it.version_name}")
                }, ToastUtils::showToast))
                else -> return@setOnClickListener
            }
            // Only the four page labels get here, since every other branch has already returned.
            BaseReplaceFragmentActivity.start(page, activity)
        }
    }
}
