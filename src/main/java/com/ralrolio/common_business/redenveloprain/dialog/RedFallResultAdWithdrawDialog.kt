/*
 * Shows a full-screen reward result popup and reports the user's choice to a callback as a code,
 * together with the caller's type value. The companion show is the entry point: it sets the type,
 * activity and callback, then hands the view to XPopup, which later runs onCreate. onCreate binds
 * the layout and wires three click targets. When the closeAnim animation ends, it may start a
 * countdown whose finish acts like an automatic choice. The timer and animations are cancelled
 * both on dismiss and on destroy.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.animation.Animator
import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedAdWithdrawResultBinding
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigHolder
import unnamed.CoroutineBlock
import unnamed.click

@SuppressLint("ViewConstructor")
class RedFallResultAdWithdrawDialog protected constructor(activity: Activity) : CenterPopupView(activity) {

    /**
     * Not read by this class; it is passed back unchanged as the first callback argument.
     */
    var type = 0
    /**
     * Second argument codes: -1 when the countdown finishes, 0 for the close icon, 1 for
     * closeAnim, 2 for descAnim. The handlers use !! here, so show must set it before any click or
     * tick.
     */
    private var callback: CoroutineBlock<Int, Int, Unit>? = null
    private var activity: Activity? = null
    var binding: DialogRedAdWithdrawResultBinding? = null
    var scaleAnimation: Animation? = null

    var timer: CountDownTimer? = null

    private fun startCountdown() {
        // The configured value is in seconds, so 3 becomes 3000 ms, ticking once per second.
        val time = AppConfigHolder.appConfig.auto_jump_time * 1000L
        timer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division plus one rounds up partial seconds, so 2400 ms left gives 2 +
                // 1, shown as "3s".
                binding?.viewNowBtn?.text = "${(millisUntilFinished / 1000) + 1}s自动领取"
            }

            override fun onFinish() {
                timer?.cancel()
                dismiss()
                // Unlike the click paths, this dismisses first and then reports the timeout code.
                callback!!.invoke(type, -1)
            }
        }.start()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_ad_withdraw_result
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        // This is the View's own animation property, separate from scaleAnimation.
        animation?.cancel()
        scaleAnimation?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        setBackgroundColor(context.resources.getColor(R.color.color2190A0))
        val binding = DataBindingUtil.bind<DialogRedAdWithdrawResultBinding>(contentView)
        this.binding = binding
        binding?.apply {
            // The countdown is tied to this listener, so it only begins once closeAnim finishes
            // playing, never at creation.
            closeAnim.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    viewNowBtn.visibility = View.VISIBLE
                    // A missing config counts as 0, which hides the button and skips the timer.
                    val time = (AppConfigHolder.appConfig?.auto_jump_time
                        ?: 0) * 1000L
                    viewNowBtn.visibility = if (time <= 0) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                    if (time > 0) {
                        startCountdown()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            })
            scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.btn_scale_anim)
            // This path does not cancel the timer itself; dismiss leads to onDismiss, which
            // cancels it.
            closeIv.setOnClickListener(RedFallResultAdWithdrawCloseClickListener {
                callback!!.invoke(type, 0)
                dismiss()
            })
            closeAnim.click(500L) {
                timer?.cancel()
                callback!!.invoke(type, 1)
                dismiss()
            }
            descAnim.setOnClickListener(RedFallResultAdWithdrawDescClickListener {
                timer?.cancel()
                callback!!.invoke(type, 2)
                dismiss()
            })
        }
    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
        animation?.cancel()
        scaleAnimation?.cancel()
    }

    override fun onShow() {
        super.onShow()
        val params = popupContentView.layoutParams
        // The content is made 100 px taller than the reported screen height.
        params.height = ScreenUtils.getScreenHeight(AppConstants.app) + 100
        popupContentView.layoutParams = params
    }

    companion object {
        /** The reward to claim, for the account of [type]; [callback] hears the type and the choice. */
        @JvmStatic
        fun show(activity: Activity, type: Int, callback: CoroutineBlock<Int, Int, Unit>) {
            // The fields are assigned before show() because onCreate and the handlers read them
            // when XPopup builds the view.
            val dialog = RedFallResultAdWithdrawDialog(activity)
            dialog.type = type
            dialog.activity = activity
            dialog.callback = callback
            XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(dialog).show()
        }
    }
}
