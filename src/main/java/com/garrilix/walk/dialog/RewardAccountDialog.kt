/*
 * Shows an experience value and a red value, then flies copies of their icons across the window
 * into two target views on the host screen before closing. Instances come only from the companion
 * show, which first dismisses the previous popup it tracked. onCreate reads the targets' window
 * positions, and a post records where the dialog's own icons sit. After onShow, a short shake of
 * the icons launches a coroutine that runs playAnimations six times, 150 ms apart. Each pass adds
 * temporary image views to the decor view, scales and moves them to their targets, then removes
 * them. When the fifth pass finishes, the dialog dismisses and calls finishListener. A side whose
 * value is not positive is hidden and skipped in every step.
 */
package com.garrilix.walk.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.PointFEvaluator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.PointF
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.garrilix.common.utils.DialogUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.DialogRewardAccountBinding
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.gone
import unnamed.ActionCallback
import unnamed.AdLog
import unnamed.DensityUtils
import unnamed.ScreenUtils
import unnamed.StatusBarHelper

@SuppressLint("ViewConstructor")
class RewardAccountDialog private constructor(
    private val activity: Activity,
    private val expValue: Int?,
    private val redValue: String?,
    private var expView: View?,
    private var redView: View?,
    private val finishListener: ActionCallback<Unit>?
) : CenterPopupView(activity) {

    /**
     * Set in onCreate; every use goes through a null-safe call, so code running before then does
     * nothing.
     */
    private var binding: DialogRewardAccountBinding? = null

    /**
     * Counts fly passes; incremented before each pass, so passes see values 1 through 6.
     */
    private var shakeCount = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_reward_account
    }

    override fun onShow() {
        super.onShow()
        startShakeAnimation()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()
        binding = DataBindingUtil.bind(popupImplView)

        // At least one target view is required; the check runs after binding, so a missing pair
        // throws during creation.
        if (expView == null && redView == null) {
            throw IllegalArgumentException("mTargetExpView or mTargetRedView can not be null!")
        }

        binding?.run {

            // find both exp and red view location
            setupTargetPositions()

            // Experience coordinates and the status bar height are logged in dp, but red
            // coordinates in raw px.
            AdLog.d(
                "AnswerReceiveAccountDialog",
                "exp_view_position_x=${DensityUtils.px2dp(expViewLocation[0])} y=${DensityUtils.px2dp(expViewLocation[1])},red_view_position_x=${redViewLocation[0]} y=${redViewLocation[1]} status_bar_height=${DensityUtils.px2dp(StatusBarHelper.getStatusBarHeight(activity))}"
            )
        }

        // redValue is parsed with toFloat, which throws on non-numeric text. For example, expValue
        // null and redValue "0.00" give 0 and 0.0, so the listener runs and the dialog closes at
        // once.
        if ((expValue ?: 0) <= 0 && (redValue?.toFloat() ?: 0F) <= 0) {
            finishListener?.invoke()
            dismiss()
        }
    }

    private fun setupTargetPositions() {
        binding?.run {
            if ((expValue ?: 0) > 0) {
                setExpValue(expValue)
                expView?.getLocationInWindow(expViewLocation)
                expTargetWidth = (expView?.width ?: 0)
                // The icon position is read in a callback posted to the dialog view, so it is
                // taken only after the dialog's views have been laid out.
                post { recordExpImageLocation(this@run, this@RewardAccountDialog) }

            } else {
                gpExp.gone()
            }

            if ((redValue?.toFloat() ?: 0F) > 0) {
                setRedValue(redValue)
                redView?.getLocationInWindow(redViewLocation)
                // The red copy lands 5 dp narrower than the red target view, converted to px.
                redTargetWidth = (redView?.width ?: 0) - DensityUtils.dpToPxInt(5)
                post { recordRedImageLocation(this@run, this@RewardAccountDialog) }
            } else {
                gpRed.gone()
            }
        }
    }

    //抖动动画
    private fun startShakeAnimation() {
        // The icon is scaled vertically only, from 1 to 1.2 about its center. Five 50 ms runs
        // alternating direction take about 250 ms before onAnimationEnd.
        val shakeAnimation = ScaleAnimation(1F, 1F, 1F, 1.2F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F)
        shakeAnimation.apply {
            repeatCount = 4
            repeatMode = Animation.REVERSE
            duration = 50
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                    AdLog.d("AnswerReceiveAccountDialog", "shake_animation_finished!")
                    // The loop ends once shakeCount reaches 6, giving six passes 150 ms apart.
                    lifecycleScope.launch {
                        do {
                            shakeCount++
                            playAnimations()
                            delay(150)
                        } while (shakeCount < 6)
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }

        binding?.run {
            if ((expValue ?: 0) > 0) {
                ivExp.startAnimation(shakeAnimation)
            }

            if ((redValue?.toFloat() ?: 0F) > 0) {
                ivRed.startAnimation(shakeAnimation)
            }
        }
    }

    private fun createAnimImageView(resId: Int, location: IntArray): ImageView {
        val imageView = ImageView(activity).apply {
            setImageResource(resId)
            x = location[0].toFloat()
            y = location[1].toFloat()
        }
        return imageView
    }

    private fun playAnimations() {

        binding?.run {
            // Copies are added to the activity's decor view so they can travel outside the
            // dialog's bounds to the host screen's views.
            val decorView = activity.window.decorView as FrameLayout
            val animators = mutableListOf<Animator>()

            if ((expValue ?: 0) > 0) {
                //临时创建一个imageView，添加到decorView上
                val animationExpImageView = createAnimImageView(R.mipmap.ic_anim_exp, expImageLocation)
                // The new view has not been measured, so these sizes are 0; the scale animator's
                // first update sets its real size.
                val fp = FrameLayout.LayoutParams(animationExpImageView.width, animationExpImageView.height)
                decorView.addView(animationExpImageView, fp)

                // 缩放动画，使图片大小和目标吻合
                val scaleAnimator = createScaleAnimator(animationExpImageView, ivExp, expTargetWidth)
                animators.add(scaleAnimator)
                val pointAnimator = createPointAnimator(animationExpImageView, decorView, expViewLocation)
                animators.add(pointAnimator)
            }


            if ((redValue?.toFloat() ?: 0f) > 0) {
                //临时创建一个imageView，添加到decorView上
                val animationAmountImageView = createAnimImageView(R.mipmap.ic_anim_red, redImageLocation)
                val fp = FrameLayout.LayoutParams(animationAmountImageView.width, animationAmountImageView.height)
                decorView.addView(animationAmountImageView, fp)

                // 缩放动画，使图片大小和目标吻合
                val scaleAnimator = createScaleAnimator(animationAmountImageView, ivRed, redTargetWidth)
                animators.add(scaleAnimator)
                val pointAnimator = createPointAnimator(animationAmountImageView, decorView, redViewLocation)
                animators.add(pointAnimator)
            }

            val animatorSet = AnimatorSet()
            // Only the fifth pass gets the closing listener, and it removes itself so dismissal
            // and the callback happen once.
            if (shakeCount == 5) {
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        AdLog.d("AnswerReceiveAccountDialog", "all_sports_animators_real_finished!")
                        animatorSet.removeAllListeners()
                        dismiss()
                        finishListener?.invoke()
                    }
                })
            }
            // The set's 158 ms duration and accelerating interpolator override each child
            // animator, so copies speed up toward their targets.
            animatorSet.duration = 158
            animatorSet.interpolator = AccelerateInterpolator()
            animatorSet.playTogether(*animators.toTypedArray())
            animatorSet.start()
        }
    }

    private var expTargetWidth: Int = 0
    private var redTargetWidth: Int = 0
    private val expViewLocation = intArrayOf(0, 0)
    private val redViewLocation = intArrayOf(0, 0)

    private val expImageLocation = intArrayOf(0, 0)
    private val redImageLocation = intArrayOf(0, 0)

    private fun recordExpImageLocation(binding: DialogRewardAccountBinding, dialog: RewardAccountDialog) {
        binding.ivExp.getLocationInWindow(dialog.expImageLocation)
    }

    private fun recordRedImageLocation(binding: DialogRewardAccountBinding, dialog: RewardAccountDialog) {
        binding.ivRed.getLocationInWindow(dialog.redImageLocation)
    }

    /**
     * The copy moves from its current x and y to the target's window location and is removed from
     * the decor view when it arrives, so each pass cleans up its own views.
     */
    private fun createPointAnimator(target: View, decorView: FrameLayout, destinationLocation: IntArray): ValueAnimator {
        val startPoint = PointF(target.x, target.y)
        val endTargetPoint = PointF(destinationLocation[0].toFloat(), destinationLocation[1].toFloat())
        val pointAnimator = ValueAnimator.ofObject(PointFEvaluator(), startPoint, endTargetPoint)
        pointAnimator.repeatCount = 0
        pointAnimator.addUpdateListener { updatePointPosition(target, it) }
        pointAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                decorView.removeView(target)
            }
        })
        return pointAnimator
    }

    private fun createScaleAnimator(scaleTarget: View, actionTarget: View, actionTargetWidth: Int): ValueAnimator {
        // Example: target width 60 and ivExp width 120 give an end factor of 0.5, so the copy
        // shrinks from the icon's size to half of it.
        val scaleAnimator = ValueAnimator.ofFloat(1.0f, actionTargetWidth.toFloat() / actionTarget.width)
        scaleAnimator.repeatCount = 0
        scaleAnimator.addUpdateListener {
            updateScaleFrame(scaleTarget, actionTarget, it)
        }
        return scaleAnimator
    }

    private fun updatePointPosition(actionView: View, valueAnimator: ValueAnimator) {
        val currentPoint = valueAnimator.animatedValue as PointF
        actionView.x = currentPoint.x
        actionView.y = currentPoint.y
    }

    /**
     * Each frame sizes the copy from the dialog icon's current size times the factor; width 120 at
     * factor 0.75 gives 90.
     */
    private fun updateScaleFrame(scaleImageView: View, actionView: View, valueAnimator: ValueAnimator) {
        val factor = valueAnimator.animatedValue as Float
        val atLp = scaleImageView.layoutParams
        atLp.width = (actionView.width * factor).toInt()
        atLp.height = (actionView.height * factor).toInt()
        scaleImageView.layoutParams = atLp
    }

    companion object {

        /**
         * Shared by every call to show, so opening a new reward popup closes one still showing.
         */
        private var currentPopup: BasePopupView? = null

        fun show(
            activity: Activity?,
            expValue: Int? = 0,
            amountValue: String? = "0.00",
            mTargetExpView: View?,
            mTargetRedView: View?,
            canceledOnTouchOutside: Boolean? = true,
            finishListener: ActionCallback<Unit>? = null
        ): BasePopupView? {
            // A null activity returns null and shows nothing.
            activity ?: return null
            if (currentPopup?.isShow == true) {
                currentPopup?.dismiss()
            }

            // Outside touches never dismiss this popup, and it is destroyed on dismissal.
            val builder: XPopup.Builder = DialogUtils.createBuilder(activity).apply {
                maxWidth(ScreenUtils.getScreenWidth(activity))
                dismissOnTouchOutside(false)
                isDestroyOnDismiss(true)
            }
            // finishListener is wrapped in a non-null lambda, so the dialog always receives a
            // callback even when none was passed.
            currentPopup = RewardAccountDialog(activity, expValue, amountValue, mTargetExpView, mTargetRedView, { finishListener?.invoke() }).apply {
                builder.asCustom(this)
            }
            // canceledOnTouchOutside does not reach the builder; it decides whether show is
            // called, so false returns a popup that has not been shown.
            if (canceledOnTouchOutside == true) {
                currentPopup?.show()
            }
            return currentPopup
        }
    }
}
