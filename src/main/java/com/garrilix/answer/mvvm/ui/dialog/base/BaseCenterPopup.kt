/*
 * Base for center dialogs that show ads. Banner and bottom feed ads go into containers the caller
 * passes in, and those containers are hidden instead when AppState reports a VIP user. A reward
 * video can also be played, and closing that ad dismisses the dialog. The reward presenter is
 * fetched in onCreate, and fetched again lazily if it is still null. On destroy the popup
 * unregisters itself from EventBus only if it is registered.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.widget.FrameLayout
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import me.hgj.jetpackmvvm.ext.view.gone
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback
import unnamed.AdRequest
import unnamed.GoldCallback

abstract class BaseCenterPopup(private val mActivity: Activity) : BaseCenterPopupView(mActivity) {
    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null

    override fun onDestroy() {
        // The check lets subclasses that never register with EventBus share this teardown.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * banner节点
     */
    fun showBannerAd(mFlBanner: FrameLayout?, mBannerPosId: String?) {
        if (AppState.isVip()) {
            mFlBanner?.gone()
        } else {
            // A new banner presenter is built on each call, while the feed and reward presenters
            // come from getInstance.
            val adPresenter = BannerAdPresenter(mActivity)
            adPresenter.setAdParams(1, mBannerPosId)
            adPresenter.show(mFlBanner, mActivity)
        }
    }


    override fun onCreate() {
        super.onCreate()
        rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
    }

    //展示激励视频
    fun showRewardVideo(param: RewardVideoParam) {
        // This covers a call made before onCreate has set the presenter.
        if (rewardAdPresenter == null) {
            rewardAdPresenter = BestInterFullRewardAdPresenter.getInstance(mActivity)
        }
        val adRequest = AdRequest(mActivity, param.type)
        adRequest.config(param.position, param.taskId, param.did)
        // The gold result is ignored here; only closing the ad has an effect, which is calling
        // dismiss.
        adRequest.setCallback(object : GoldCallback {
            override fun onGoldReceived(t: GoldBean?, reward_msg_type: String?) {
            }

            override fun onAdClose(msg: String?) {
                dismiss()
            }
        })
        // The presenter receives the request's id and the request wrapped in an AdCallback.
        rewardAdPresenter?.showAd(mActivity, adRequest.adId, AdCallback(adRequest))
    }

    /**
     * 显示底部信息流广告
     * @param flFeed 承载广告的容器
     * @param param 底部广告参数
     */
    fun showBottomAd(flFeed: FrameLayout?, param: BottomADParam) {
        if (AppState.isVip()) {
            flFeed?.gone()
        } else {
            val adPresenter = AdPresenter.getInstance(mActivity)
            adPresenter.setParams(param.isDialog, param.module_type, param.did)
            adPresenter.show(mActivity, flFeed)
        }
    }
}
