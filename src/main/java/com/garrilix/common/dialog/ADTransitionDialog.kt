package com.garrilix.common.dialog

import android.app.Activity
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.app.AppState
import com.garrilix.common.utils.ToastUtils
import unnamed.AdCallback2

/** Tells the user an ad comes, plays the full-screen video, then runs [onFinish] (at once for a VIP). */
object ADTransitionDialog {
    /** The ad position of the video before a red opens. */
    private const val POSITION = 10013

    @JvmStatic
    @JvmOverloads
    fun show(activity: Activity?, text: String = "观看广告即可领取红包", onFinish: () -> Unit) {
        activity ?: return
        if (!AppState.isVip()) ToastUtils.showToast(text)
        InterFullSinglePresenter.get(activity).show(POSITION, object : AdCallback2 {
            override fun onAdShow() {}

            override fun onAdClose() = onFinish()
        }, activity)
    }
}
