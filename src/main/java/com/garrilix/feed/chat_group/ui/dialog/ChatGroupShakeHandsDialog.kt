/*
 * Shows a popup that plays an applause sound with a Lottie animation and closes itself after
 * calling finishListener once the animation ends. Its flow matches the red-arrived dialog:
 * onCreate() binds the layout and attaches the end listener, onShow() posts playback 100 ms later,
 * and the companion's show() keeps one currentPopup, dismissing a predecessor that is still
 * showing.
 */
package com.garrilix.feed.chat_group.ui.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import androidx.databinding.DataBindingUtil
import com.garrilix.feed.R
import com.garrilix.feed.databinding.ChatGroupDialogShakeHandsBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupPosition
import unnamed.ActionCallback
import unnamed.SoundManager

@SuppressLint("ViewConstructor")
class ChatGroupShakeHandsDialog private constructor(
    activity: Activity,
    private val finishListener: ActionCallback<Unit>
) : BottomPopupView(activity) {
    /**
     * Null until onCreate() binds the layout, so all uses are null-safe.
     */
    private var binding: ChatGroupDialogShakeHandsBinding? = null

    private fun addAnimationEndListener() {
        binding?.lottieView?.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // finishListener runs before dismiss() when the animation ends.
                finishListener.invoke()
                dismiss()
            }
        })
    }

    private fun startAnimation() {
        // The sound starts even if binding is null. In that case no animation plays, and the end
        // listener never dismisses the popup.
        SoundManager.playEffect(SoundManager.applaudType)
        binding?.lottieView?.playAnimation()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.chat_group_dialog_shake_hands
    }

    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)
        // Attached here, before onShow() posts startAnimation(), so the end callback exists before
        // playback.
        addAnimationEndListener()
    }

    override fun onShow() {
        super.onShow()
        binding?.root?.postDelayed({
            startAnimation()
        }, 100)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared only when this instance is the tracked one, so an older popup destroyed late
        // does not drop the reference to a newer one.
        if (currentPopup === this) currentPopup = null
    }

    companion object {
        private var currentPopup: BasePopupView? = null
        fun show(
            activity: Activity?,
            finishListener: ActionCallback<Unit>
        ) {
            if (activity == null) return
            // Only the latest popup is tracked, and the previous one gets dismiss() when its isShow is
            // true.
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }
            // isDestroyOnDismiss(true) makes dismissal run onDestroy(). With back press and
            // outside touch disabled, the animation end listener is how the popup closes itself.
            val popup = XPopup.Builder(activity).apply {
                hasShadowBg(false)
                offsetY(0)
                dismissOnTouchOutside(false)
                isDestroyOnDismiss(true)
                dismissOnBackPressed(false)
                shadowBgColor(Color.parseColor("#B3000000"))
                popupPosition(PopupPosition.Top)
            }.asCustom(
                ChatGroupShakeHandsDialog(
                    activity,
                    { finishListener.invoke() }
                )
            )
            popup.show()
            currentPopup = popup
        }
    }
}
