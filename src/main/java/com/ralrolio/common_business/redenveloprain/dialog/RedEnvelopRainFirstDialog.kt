/*
 * Shows a full-width centered popup that leads into the red envelope rain. Tapping the open image,
 * or letting an optional countdown run out, dismisses the popup and runs the jumpCallback given to
 * show(). The home button instead posts a home-page event on EventBus and only dismisses. The
 * countdown length comes from auto_jump_time in the app config, read as seconds. The timer is kept
 * in a field so that tapping, dismissing and destroying can all cancel it.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainFirstBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.walk.HomeViewPageEvent
import unnamed.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder
import unnamed.click

@SuppressLint("ViewConstructor")
class RedEnvelopRainFirstDialog protected constructor(activity: Activity) : CenterPopupView(activity) {

    var binding: DialogRedEnvelopRainFirstBinding? = null
    /**
     * Must be assigned before the open tap or the countdown finish reads it; reading it unassigned
     * throws.
     */
    private lateinit var jumpCallback: () -> Unit
    var timer: CountDownTimer? = null
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_first
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.app)
    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate() {
        super.onCreate()


        binding = DataBindingUtil.bind(contentView)
        binding?.apply {
            // The timer is cancelled right after dismissing, so the countdown cannot reach
            // onFinish and run jumpCallback a second time.
            openIv.click(500L, block = {

                dismiss()
                timer?.cancel()
                jumpCallback.invoke()
            })
            homeBtn.setOnClickListener {
                EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
                dismiss()
            }
            // A null config or field gives 0, which hides the countdown text and starts no timer;
            // for example, auto_jump_time 5 gives 5000 ms.
            val countdownTime =
                (AppConfigHolder.appConfig?.auto_jump_time?.toLong() ?: 0) * 1000
            countdownTv.visibility = if (countdownTime <= 0) View.GONE else View.VISIBLE
            if (countdownTime > 0) {
                startCountDown()
            }


        }
    }

    fun setChecked(isChecked: Boolean) {


    }


    private fun startCountDown() {

        val countDownInterval: Long = 1000
        val millisInFuture = (AppConfigHolder.appConfig?.auto_jump_time ?: 0) * 1000L
        timer = object : CountDownTimer(millisInFuture, countDownInterval) {
            // Shows the whole seconds left, rounded up: 4999 ms left gives 4999 / 1000 + 1 = 5.
            override fun onTick(millisUntilFinished: Long) {
                // 更新倒计时
                binding?.countdownTv?.text = "${millisUntilFinished / 1000 + 1}s后自动开启"
            }

            override fun onFinish() {
                // 倒计时结束时的处理
               dismiss()
                jumpCallback.invoke()
            }
        }.start() // 开始倒计时
    }

    override fun onDismiss() {
        super.onDismiss()

        // Cancelling on dismiss stops a running countdown from calling jumpCallback after the
        // popup has closed another way, such as the home button.
        timer?.cancel()
    }

    override fun onShow() {
        super.onShow()
        popupContentView.layoutParams.run {
            // Makes the content 200 taller than the screen height that ScreenUtils reports.
            height = ScreenUtils.getScreenHeight(AppConstants.app) + 200
            popupContentView.layoutParams = this
        }
    }

    companion object {
        /** The rain is about to start: [jumpCallback] opens it, on a tap or when the countdown ends. */
        @JvmStatic
        fun show(activity: Activity, jumpCallback: () -> Unit) {
            val dialog = RedEnvelopRainFirstDialog(activity)
            dialog.jumpCallback = jumpCallback
            XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(dialog).show()
        }
    }
}
