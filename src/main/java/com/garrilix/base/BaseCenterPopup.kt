/*
 * A base for centered popups that inflate their layout through data binding into the center
 * container and can show an ad at the bottom. On create it calls
 * BestInterFullRewardAdPresenter.getInstance with the activity. On dismiss it unregisters itself
 * from the default EventBus, if registered, before the parent's dismiss handling. Subclasses
 * supply implLayoutId.
 */
package com.garrilix.base

import android.app.Activity
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.qcjb.BottomADParam

import me.hgj.jetpackmvvm.ext.view.gone

import org.greenrobot.eventbus.EventBus

import unnamed.AppConfigHolder

abstract class BaseCenterPopup(private val activity: Activity) : BaseCenterPopupView(activity) {
    var mDataBind: ViewDataBinding? = null
    override fun onCreate() {
        super<BaseCenterPopupView>.onCreate()
        BestInterFullRewardAdPresenter.getInstance(activity)
    }


    override fun onDismiss() {
        // Guarded so popups that never registered skip the unregister call.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDismiss()
    }

    override fun addInnerContent() {
        // attachToRoot is true, so the root is added to centerPopupContainer and gets that
        // container's layout params. The cast to FrameLayout.LayoutParams relies on this.
        mDataBind = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            implLayoutId,
            centerPopupContainer,
            true
        )
        (mDataBind?.root?.layoutParams as FrameLayout.LayoutParams).gravity = Gravity.CENTER
    }

    open val dataBinding: ViewDataBinding?
        get() = null


    fun showBottomAd(container: FrameLayout?, param: BottomADParam) {
        // The container is hidden only for VIP users or when the config switch is explicitly
        // false; a null config or a null switch makes `?.not() == true` false, so the ad still
        // shows.
        if (AppState.isVip() || AppConfigHolder.appConfig?.isDialog_bottom_ad_switch?.not() == true) {
            container?.gone()
            return
        }
        val adpresenter = AdPresenter.getInstance(activity)
        // The shared presenter is set up from this param before each show, so calls with different
        // params don't keep the earlier values.
        adpresenter.setParams(param.isDialog, param.module_type, param.did)
        adpresenter.show(activity, container)
    }
}
