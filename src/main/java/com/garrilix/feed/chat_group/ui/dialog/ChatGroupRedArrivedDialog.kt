/*
 * Shows a top-positioned popup announcing received money, plays a Lottie animation whose speed
 * depends on the amount, and closes itself when that animation ends. show() in the companion
 * builds the popup through XPopup and keeps a single currentPopup, dismissing the previous one if
 * it is still showing. The popup lifecycle fixes the order: onCreate() binds the layout, attaches
 * the end listener and fills the texts and the ad, onShow() schedules playback 100 ms later, and
 * the animation end calls finishListener and then dismiss().
 */
package com.garrilix.feed.chat_group.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.Html
import androidx.databinding.DataBindingUtil
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.feed.R
import com.garrilix.feed.databinding.ChatGroupDialogRedArrivedBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.enums.PopupPosition
import unnamed.ActionCallback
import unnamed.DensityUtils
import unnamed.LogUtils
import unnamed.AdPositionParams
import unnamed.ResourceUtils
import unnamed.SoundManager
import unnamed.SpUtils
import unnamed.StatusBarHelper

@SuppressLint("ViewConstructor")
class ChatGroupRedArrivedDialog private constructor(
    private val activity: Activity,
    private val mUserMoney: String,
    private val mGetMoney: String,
    private val topPadding: Int,
    private val finishListener: ActionCallback<Unit>,
    private val withdrawListener: ActionCallback<Unit>?
) : PositionPopupView(activity) {
    /**
     * Null until onCreate() binds the layout, so every later use goes through a null-safe call.
     */
    private var binding: ChatGroupDialogRedArrivedBinding? = null

    /**
     * Handed to the layout as its withdrawListener variable in onCreate(); a click is logged and
     * then forwarded, and nothing happens beyond the log when withdrawListener is null.
     */
    inner class WithdrawClickListener {
        fun onWithdrawClick() {
            LogUtils.d(
                "ChatGroupRedArrivedDialog",
                "dialog_click_withdraw"
            )
            withdrawListener?.invoke()
        }
    }

    private fun addAnimationEndListener() {
        binding?.lottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // finishListener runs before dismiss(), both from the animation end callback.
                finishListener.invoke()
                dismiss()
            }
        })
    }

    private fun startAnimation() {
        binding?.lottieView?.also {
            // mGetMoney must parse as a float, or toFloat() throws before playback. Tiers: up to 1
            // gives speed 1.5, above 1 and below 4 gives 2.2, and 4 or more gives 3; for "2.5" the
            // second branch picks 2.2.
            val floatValue = mGetMoney.toFloat()
            // Larger amounts play the animation faster
            it.speed = when {
                floatValue <= 1f -> 1.5f
                floatValue > 1f && floatValue < 4f -> 2.2f
                else -> 3f
            }
            LogUtils.d("ChatGroupRedArrivedDialog", "current_duration:${it.duration}   speed:${it.speed}  get_money:$mGetMoney")
            it.playAnimation()
        }
        // The coin sound plays even when binding is null and no animation runs.
        SoundManager.playEffect(SoundManager.homeCoinType)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_group_dialog_red_arrived
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // The end listener is attached here, before onShow() posts startAnimation(), so it is in place
        // when playback starts.
        addAnimationEndListener()
        binding?.also {
            it.withdrawListener = WithdrawClickListener()
            it.userMoney = mUserMoney
            it.getMoney = mGetMoney
            // The amount renders as "+", the amount and the yuan string, with the sign and unit
            // inside two nested small tags so they appear smaller than the number; tvMoney below
            // does the same for the balance, without the sign.
            it.tvAmount.text = Html.fromHtml(
                "<small><small>+</small></small>" + it.getMoney + "<small><small>" + ResourceUtils.getString(
                    R.string.yuan
                ) + "</small></small>"
            )
            it.withdrawLayout.tvMoney.text = Html.fromHtml(
                it.userMoney +  "<small><small>" + ResourceUtils.getString(
                    R.string.yuan
                ) + "</small></small>"
            )
            it.withdrawLayout.tvWithdraw.text = ResourceUtils.getString(R.string.tixian)
            // defTopPadding is the stored value if present, otherwise the status bar height plus 5
            // dp. The padding line below reads the same key again with this as its default, so
            // both reads give the stored value when it exists. Example: topPadding 0, no stored
            // key, a 72 px status bar and 5 dp converting to 15 px give a top padding of 87.
            val defTopPadding =
                SpUtils.getInt("KEY_CHAT_GROUP_MONEY_REGION_TOP", StatusBarHelper.getStatusBarHeight(activity) + DensityUtils.dpToPxInt(5))
            // Use the given padding if positive, otherwise fall back to the stored one
            it.moneyRegion.setPadding(0,if (topPadding > 0) topPadding else SpUtils.getInt(
                "KEY_CHAT_GROUP_MONEY_REGION_TOP", defTopPadding), 0, 0)
        }
        // The ad goes into adContainer, and a null container is passed if binding is still null.
        ADHelper.showAd(activity, binding?.adContainer,
            AdPositionParams().apply { position = "聊天群到账动画弹窗底部" })
    }

    override fun onShow() {
        super.onShow()
        // If binding is null nothing is posted, so no animation runs and the end listener never
        // dismisses the popup.
        binding?.root?.postDelayed({
            startAnimation()
        }, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a late-destroyed older popup from clearing the reference to a
        // newer one that show() has already stored.
        if (currentPopup === this) currentPopup = null
    }

    companion object {
        /**
         * Shared by every instance and holds only the most recently shown popup, until it is
         * destroyed.
         */
        private var currentPopup: BasePopupView? = null
        fun show(
            activity: Activity?,
            mUserMoney: String,
            mGetMoney: String,
            topPadding: Int,
            finishListener: ActionCallback<Unit>,
            withdrawListener: ActionCallback<Unit>? = null
        ) {
            if (activity == null) return
            // The previous popup gets dismiss() only when its isShow is true, and it is replaced as
            // currentPopup either way.
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            // isDestroyOnDismiss(true) makes each dismissal destroy the popup, which runs
            // onDestroy() and clears currentPopup. Touch-outside and back-press dismissal are off,
            // so the animation end is the popup's own way to close.
            val popup = XPopup.Builder(activity).apply {
                hasShadowBg(false)
                offsetY(0)
                dismissOnTouchOutside(false)
                isDestroyOnDismiss(true)
                dismissOnBackPressed(false)
                shadowBgColor(Color.parseColor("#B3000000"))
                popupPosition(PopupPosition.Top)
            }.asCustom(
                ChatGroupRedArrivedDialog(
                    activity,
                    mUserMoney,
                    mGetMoney,
                    topPadding,
                    { finishListener.invoke() },
                    { withdrawListener?.invoke() }
                )
            )
            popup.show()
            currentPopup = popup
        }
    }
}
