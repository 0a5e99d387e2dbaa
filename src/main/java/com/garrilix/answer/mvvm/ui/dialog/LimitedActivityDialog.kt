/*
 * Shows a centered limited-time promotion popup with a scrolling broadcast ticker, an animated
 * image, a delayed icon, and rule, play and close buttons. onCreate binds the layout, attaches
 * ButtonHandler and the animation, and requests the broadcast list. The response, or null on
 * failure, goes to renderBroadcasts, which rebuilds the ViewFlipper or hides it. onShow reveals
 * delayedIcon either at once or after delayMillis, depending on AppState. Button taps reach the
 * caller through Listener.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.R
import com.garrilix.answer.databinding.DialogLimitedTimeActivityBinding
import com.garrilix.answer.databinding.ItemRollingInfoDialogBinding
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ClickUtils
import me.hgj.jetpackmvvm.ext.util.layoutInflater
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.Analytics

/**
 * 限时活动
 */
@SuppressLint("ViewConstructor")
class LimitedActivityDialog(mActivity: Activity, private val listener: Listener) : BaseCenterPopupView(mActivity) {

    /**
     * Null until onCreate binds popupImplView; every use goes through ?. so a call before binding
     * does nothing.
     */
    private var binding: DialogLimitedTimeActivityBinding? = null
    private var animation: Animation? = null
    private val delayMillis: Long = 3000//定时任务延时开启时间

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_limited_time_activity
    }

    override fun onShow() {
        super.onShow()
        if (AppState.isAppInfoEnabled()){
            // The runnable reads binding when it runs, 3000 ms later, so it uses whatever binding
            // holds at that moment.
            binding?.root?.postDelayed({ binding?.delayedIcon?.visible() }, delayMillis)
        }else{
            binding?.delayedIcon?.visible()
        }
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        binding?.handler = ButtonHandler()
        animation = AnimationUtils.loadAnimation(context, R.anim.dialog_double_btn_anim)
        binding?.animatedImage?.setAnimation(animation)
        requestRollingList()
    }

    /**
     * A null result, which is what a failed request sends, hides the whole flipper. Otherwise old
     * children are removed and flipping is stopped first, so a repeated call replaces the items
     * instead of adding to them.
     */
    private fun renderBroadcasts(result: AnswerRollingBean.Result?) {
        if (result == null) {
            binding?.flipper?.gone()
            return
        }
        val flipper = binding?.flipper ?: return
        flipper.removeAllViews()
        if (flipper.isFlipping) {
            flipper.stopFlipping()
        }
        // An empty list leaves the flipper visible but empty and not flipping.
        if (result.broadcastList?.isEmpty() == true) return
        val inflater = flipper.context.layoutInflater ?: return
        val broadcasts = result.broadcastList
        // Each broadcast becomes one flipper child: a vertical LinearLayout holding the inflated
        // item at full width and wrapped height. With 3 broadcasts the flipper cycles through 3
        // children.
        for (i in 0 until (broadcasts?.size ?: 0)) {
            val linearLayout = LinearLayout(flipper.context)
            linearLayout.orientation = LinearLayout.VERTICAL
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val itemBinding = ItemRollingInfoDialogBinding.inflate(inflater)
            itemBinding.broadcastItem = broadcasts?.get(i)
            linearLayout.addView(itemBinding.root, layoutParams)
            flipper.addView(linearLayout)
        }
        flipper.startFlipping()
    }

    private fun requestRollingList() {
        // Success passes the result through; failure passes null, so the ticker is hidden rather
        // than left empty.
        ApiHelper.getApi(this).getAnswerRolling(ApiCallback(
            { result -> renderBroadcasts(result) },
            { _ -> renderBroadcasts(null) }))
    }


    inner class ButtonHandler {
        fun onRuleClick() {
            // Each handler acts only when ClickUtils.isFastClick() returns true; other taps are
            // ignored.
            if (ClickUtils.isFastClick())
                listener.onRuleClick()

        }

        fun onPlayClick() {
            if (ClickUtils.isFastClick()) {
                Analytics.getInstance().onEvent(AppConstants.app, "qycg_play_click")
                // The play event is logged and the caller notified before the dialog is dismissed.
                listener.onPlay()
                dismiss()
            }
        }

        fun onCloseClick() {
            if (ClickUtils.isFastClick()) {
                // Here the dialog is dismissed before the caller is told, the reverse of
                // onPlayClick.
                dismiss()
                listener.onClose()
            }
        }
    }

    interface Listener {
        fun onRuleClick()

        fun onPlay()

        fun onClose()
    }
}
