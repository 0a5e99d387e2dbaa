/*
 * A full-screen confirmation popup that shows the stored bound user name and today's date, with a
 * title and button style picked by type. The constructor is protected, so instances come from the
 * companion show, which assigns type and callback before displaying the popup. onCreate reads both
 * values, so they must already be set. Closing reports 0. Confirming reports 1, and so does an
 * optional countdown that writes the seconds left into the confirm button. The countdown is
 * cancelled on confirm, dismiss and destroy.
 */
package com.ralrolio.common_business.redenveloprain.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.os.CountDownTimer
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.DialogRedEnvelopRainCheckBinding
import com.garrilix.common.app.AppConstants
import unnamed.ScreenUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import unnamed.AppConfigHolder
import unnamed.ResourceUtils
import unnamed.SpUtils
import unnamed.TimeUtils
import unnamed.click

@SuppressLint("ViewConstructor")
class RedEnvelopRainCheckDialog protected constructor(activity: Activity) : CenterPopupView(activity) {
    var timer: CountDownTimer? = null
    /**
     * lateinit, so invoking it before show assigns it throws UninitializedPropertyAccessException.
     */
    private lateinit var callback: (Int) -> Unit
    var binding: DialogRedEnvelopRainCheckBinding? = null
    var type: Int = 0 //0 微信 2 支付宝
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_red_envelop_rain_check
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
        // Stored under the key bind_user_name with an empty default, so nameTv is blank when
        // nothing has been saved.
        val userName = SpUtils.getString("bind_user_name", "")
        binding = DataBindingUtil.bind(contentView)

        binding?.apply {
            // Only type 2 switches to the other title and button shape; any other value, not just
            // 0, gets the default pair.
            titleTv.text = if(type == 2)  "支付宝转账" else "微信零" + ResourceUtils.getString(R.string.qian)
            ensureTv.setBackgroundResource(if(type == 2)   R.drawable.red_check_ensure_zfb_shape else R.drawable.red_check_ensure_wx_shape)
            // Formats the current time as a year, month and day string.
            dateTv.text = TimeUtils.format(System.currentTimeMillis(),"yyyy年MM月dd日")
            nameTv.text = userName
            closeIv.click(block = {
                dismiss()
                callback.invoke(0)
            })
            ensureTv.click(block = {
                timer?.cancel()
                dismiss()
                callback.invoke(1)
            })

            // Seconds become milliseconds and a missing config counts as 0. With no countdown the
            // button gets a fixed label; with one, each tick overwrites that label.
            val aloneJumpTime = (AppConfigHolder.appConfig?.auto_jump_time ?: 0) * 1000L
            if (aloneJumpTime > 0) startAutoJumpTimer() //确认时加入自动跳转逻辑
            else ensureTv.text = "确认"
        }

    }

    override fun onDismiss() {
        super.onDismiss()
        timer?.cancel()
    }

    override fun onShow() {
        super.onShow()
        val params: ViewGroup.LayoutParams = popupContentView.getLayoutParams()
        params.height =
            ScreenUtils.getScreenHeight(AppConstants.app) + 100 // 把弹窗高度设置为全屏高度
        popupContentView.setLayoutParams(params)
    }

    private fun startAutoJumpTimer() {
        // Ticks each second, and the button label rounds the time left up, so 2400 ms left shows
        // 3s. When time runs out it dismisses and reports 1, just as a tap on ensureTv would.
        val aloneJumpTime = AppConfigHolder.appConfig.auto_jump_time * 1000L
        timer = object : CountDownTimer(aloneJumpTime, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding?.ensureTv?.text = "确认(${millisUntilFinished / 1000 + 1}s)"
            }

            override fun onFinish() {
                timer?.cancel()
                dismiss()
                callback.invoke(1)
            }
        }.apply {
            start()
        }
    }

    companion object {
        /** Asks to confirm the account of [type] the rain pays to; [callback] hears 1 (confirmed) or 0 (closed). */
        @JvmStatic
        fun show(activity: Activity, type: Int, callback: (Int) -> Unit) {
            val dialog = RedEnvelopRainCheckDialog(activity)
            dialog.type = type
            dialog.callback = callback
            // dismissOnTouchOutside(false) means a tap outside the popup does not close it.
            XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(dialog).show()
        }
    }
}
