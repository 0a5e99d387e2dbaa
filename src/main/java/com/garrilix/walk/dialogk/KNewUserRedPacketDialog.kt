/*
 * Shows a new-user red packet popup. It reads the amount, ad switch, countdown length and
 * auto-claim switch from userDataBean. It reports the outcome through callback: 1 when the user
 * taps to watch the video or when the countdown reaches zero, and 0 when the user closes it.
 * addInnerContent builds the views and the first hint text. onShow reveals the close button and
 * starts the countdown when auto-claim is on, and onDismiss stops the countdown. The tap handlers,
 * the tick and onDismiss share countDownTimer and redTimeSeconds, so watching, auto-claiming or
 * dismissing all stop further ticks.
 */
package com.garrilix.walk.dialogk

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.answer.mvvm.ui.dialog.base.BaseCenterPopupView
import com.garrilix.common.app.AppConstants
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.walk.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.view.visible
import unnamed.AdPositionParams
import com.garrilix.common.app.AppState
import unnamed.Analytics
import unnamed.AdConfig
import unnamed.NetworkUtils
import unnamed.ResourceUtils
import unnamed.SpUtils

/**
 * 新人红包对话框
 * 
 * @property activity 当前活动
 * @property userDataBean 用户数据
 * @property callback 结果回调，1表示观看视频，0表示关闭
 */
@SuppressLint("ViewConstructor")
class KNewUserRedPacketDialog(
    private val activity: Activity,                // 当前活动
    private val userDataBean: AppConfigBean.UserData, // 用户数据
    private val callback: (Int) -> Unit, // 结果回调
) : BaseCenterPopupView(activity) {
    
    // 广告开关
    private var adSwitchOn = false
    // 红包剩余时间（秒）
    private var redTimeSeconds = 0
    // 是否自动领取
    private var autoClaimEnabled = false
    // 关闭按钮
    private var closeView: ImageView? = null
    // 倒计时文本
    private var countDownText: TextView? = null
    // 倒计时对象
    private var countDownTimer: CountDownTimer? = null

    /**
     * 获取布局ID
     */
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_new_user_k
    }

    /**
     * 添加内部内容
     */
    @SuppressLint("SetTextI18n")
    override fun addInnerContent() {
        super.addInnerContent()
        
        // 数据绑定
        DataBindingUtil.bind<ViewDataBinding>(popupImplView)
        
        // 获取广告开关状态
        adSwitchOn = userDataBean.nuser_ad_switch
        // 获取红包时间
        redTimeSeconds = userDataBean.nuser_red_time
        // 获取自动领取开关
        autoClaimEnabled = userDataBean.nuserRedSwitch == 1

        // 初始化视图
        closeView = findViewById(R.id.closeIv)
        // btn_next is the watch-video button, and tv_video_title serves as the countdown hint that
        // the tick and click handlers rewrite.
        val watchVideoBtn = findViewById<TextView>(R.id.btn_next)
        countDownText = findViewById(R.id.tv_video_title)
        
        // 显示广告
        ADHelper.showAd(
            activity,
            findViewById<FrameLayout>(R.id.fl_video_ad),
            AdPositionParams(position = "新人${ResourceUtils.getString(R.string.hongbao)}弹窗")
        )
        
        // 设置关闭按钮点击事件
        closeView?.setOnClickListener { onCloseClick(it) }
        
        // 设置观看视频按钮点击事件
        watchVideoBtn.setOnClickListener { onWatchVideoClick(it) }
        
        // 获取红包金额
        val moneyStr = userDataBean.nuser_red_money
        // With an empty amount, tv_coin_num keeps the text the layout gives it; otherwise the
        // amount is shown followed by the unit string.
        if (moneyStr.isNotEmpty()) {
            val spannableString = SpannableString(ResourceUtils.getString(R.string.yuan))
            // Only the unit gets the 27dp size, since the dip flag is true; the amount digits keep
            // the TextView's own size, so an amount of 0.3 shows 0.3 at normal size and then the
            // unit at 27dp.
            val sizeSpan = AbsoluteSizeSpan(27, true)
            spannableString.setSpan(sizeSpan, 0, spannableString.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            
            // 设置金额文本
            val builder = SpannableStringBuilder()
            builder.append(userDataBean.nuser_red_money)
            builder.append(spannableString)
            
            findViewById<TextView>(R.id.tv_coin_num).text = builder
        }
        
        // 设置缩放动画
        val scaleAnimation = AnimationUtils.loadAnimation(activity, R.anim.dialog_double_btn_anim)
        watchVideoBtn.animation = scaleAnimation
        // This is written every time the content is built, whichever button the user later
        // presses.
        SpUtils.put("KEY_SHOW_GUIDE", false)

        // 获取激励视频Presenter实例
        if (AdConfig.isAdEnabled()) {
            RewardXrhlSinglePresenter.getInstance(activity)
        }
        
        // 埋点统计
        Analytics.getInstance().trackEvent(AppConstants.app, "13_cdyb_mdsj")

        // 设置图标
        var leftDrawable: Drawable? = null
        if (adSwitchOn) {
            val newerRedIcon = AppCompatResources.getDrawable(activity, R.drawable.newer_red_ic_ad)
            if (null != newerRedIcon) {
                // A drawable passed to setCompoundDrawablesRelative is drawn with its own bounds,
                // so the bounds must be set first or the icon has zero size.
                newerRedIcon.setBounds(0, 0, newerRedIcon.intrinsicWidth, newerRedIcon.intrinsicHeight)
                leftDrawable = newerRedIcon
            }
        }
        
        // 设置左侧图标
        watchVideoBtn.setCompoundDrawablesRelative(leftDrawable, null, null, null)
        // With the ad icon the text is only vertically centred, so the icon and text start at the
        // leading edge; without the icon the text is fully centred.
        watchVideoBtn.gravity = (if (adSwitchOn) Gravity.CENTER_VERTICAL else Gravity.CENTER)

        // 更新倒计时文本
        updateCountDownText()
    }

    /**
     * 观看视频点击事件
     */
    private fun onWatchVideoClick(view: View) {
        // 使用全局的Analytics实例记录点击事件
        Analytics.getInstance().trackEvent(AppConstants.app, "14_cdyb_mdsj")
        
        // 取消倒计时
        countDownTimer?.cancel()
        
        // 更新倒计时文本
        val countDownText = countDownText
        // The hint switches to the in-progress wording; with both switches off the text becomes
        // empty, and its visibility is left as it was.
        if (countDownText != null) {
            val sb = StringBuilder()
            val adText = if (adSwitchOn) "观看视频广告${ResourceUtils.getString(R.string.lingqu)}${ResourceUtils.getString(R.string.jiangli)}" else ""
            sb.append(adText)
            if (autoClaimEnabled) {
                sb.append("(自动${ResourceUtils.getString(R.string.lingqu)}中...)")
            }
            countDownText.text = sb.toString()
        }
        
        // 回调1表示观看视频
        callback.invoke(1)
    }

    /**
     * 关闭点击事件
     */
    private fun onCloseClick(view: View) {
        // 使用全局的Analytics实例记录点击事件
        Analytics.getInstance().trackEvent(AppConstants.app, "15_cdyb_mdsj")
        // 回调0表示关闭
        callback.invoke(0)
        // callback(0) runs before dismiss, and onDismiss then cancels the timer, so no auto-claim
        // callback(1) can follow a close.
        dismiss()
    }

    /**
     * 更新倒计时文本
     */
    private fun updateCountDownText() {
        // Builds the first hint from the two switches and hides the view when the result is empty.
        // With the ad off, auto-claim on and 5 seconds, only the bracketed countdown appears; with
        // the ad off and auto-claim off, the view becomes GONE.
        val sb = StringBuilder()
        sb.append(if (adSwitchOn) "观看视频广告${ResourceUtils.getString(R.string.lingqu)}" else "")
        if (autoClaimEnabled && redTimeSeconds > 0) {
            sb.append("(${redTimeSeconds}秒后自动${ResourceUtils.getString(R.string.lingqu)})")
        }
        
        val countDownText = countDownText ?: return
        countDownText.visibility = if (TextUtils.isEmpty(sb)) View.GONE else View.VISIBLE
        countDownText.text = sb
    }

    /**
     * 开始倒计时
     */
    @SuppressLint("SetTextI18n")
    private fun startCountDown() {
        // 确保Activity有效
        if (!NetworkUtils.isActivityValid(activity) || countDownTimer != null) return
        
        // 显示倒计时文本
        countDownText?.visible()
        
        // 创建倒计时对象
        // Half of Long.MAX_VALUE: the timer adds the clock to it, and the full value would overflow and
        // finish the timer before its first tick.
        countDownTimer = object : CountDownTimer(Long.MAX_VALUE / 2, 1000L) {
            // Completion is handled in onTick when redTimeSeconds reaches zero, so nothing depends
            // on the very long timer ever finishing.
            override fun onFinish() {}

            // Each tick subtracts one second before testing, so starting from 3 the ticks show 2
            // and then 1, and the third tick claims. A start value of 0 or below turns negative on
            // the first tick, so neither branch runs, the text stays as it was, and the timer
            // keeps ticking until the dialog is dismissed.
            override fun onTick(millisUntilFinished: Long) {
                // 减少剩余时间
                redTimeSeconds--
                
                // 显示倒计时文本
                countDownText?.visible()
                
                if (redTimeSeconds == 0) {
                    // 时间到，自动领取
                    countDownText?.text = "观看视频广告${ResourceUtils.getString(R.string.lingqu)}" + "(自动${ResourceUtils.getString(R.string.lingqu)}中...)"
                    // 回调1表示自动领取
                    callback.invoke(1)
                    // cancel() stops the ticks but leaves countDownTimer set. The same holds for
                    // the cancel in onWatchVideoClick, so startCountDown will not create another
                    // timer until onDismiss clears the field.
                    cancel()
                } else if (redTimeSeconds >= 0) {
                    // 更新倒计时文本
                    countDownText?.text = "" + (if (adSwitchOn) "观看视频广告${ResourceUtils.getString(R.string.lingqu)}" else "") + '(' + redTimeSeconds + "秒后自动" + ResourceUtils.getString(R.string.lingqu) + ')'
                }
            }
        }.apply { start() }
    }

    /**
     * 对话框消失时
     */
    override fun onDismiss() {
        super.onDismiss()
        // 取消倒计时
        countDownTimer?.cancel()
        // Clearing the reference is what lets startCountDown run again on a later onShow;
        // redTimeSeconds is not reset here, so it keeps its last value.
        countDownTimer = null
    }

    /**
     * 对话框显示时
     */
    override fun onShow() {
        super.onShow()
        
        // 延迟显示关闭按钮
        if (!AppState.isVip()) {
            // The delay runs in GlobalScope and is not tied to the dialog, so only the activity
            // check below stops a late update; the view itself is changed on Main.
            GlobalScope.launch {
                delay(3000)
                withContext(Dispatchers.Main) {
                    if (!NetworkUtils.isActivityValid(activity)) return@withContext
                    closeView?.visible()
                }
            }
        } else {
            // VIP users see the close button at once.
            closeView?.visible()
        }
        
        // 开始倒计时
        if (autoClaimEnabled) {
            // Without auto-claim no timer starts, and the hint keeps the text set by
            // updateCountDownText.
            startCountDown()
        }
    }
}
