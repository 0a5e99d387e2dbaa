/*
 * Runs one round of a red-packet rain screen. Shortly after setup it swaps the intro header for
 * the rain layout and plays a two-pass ready/go scale animation. It then asks the view model for
 * round info. When that info arrives, the click count is reset and both the view model countdown
 * and the falling view start. Each packet tap adds one to the count. When the countdown emits -1,
 * the rain stops, the total shows for two seconds, and a result ad dialog opens. Other view model
 * streams drive gold dialogs, a daily-task toast and finishing the host activity.
 */
package com.garrilix.walk.redenveloprain.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.OldRedFallInfoBean
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.event.HomeEvents
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedEnvelopRainFallBinding
import com.garrilix.walk.dialog.RedFallResultAdDialog
import com.garrilix.walk.dialog.ShowGoldDialogFragment
import com.garrilix.walk.redenveloprain.view.RedPacketFallingView
import com.garrilix.walk.redenveloprain.viewmodel.RedEnvelopRainFallingViewModel
import com.lxj.xpopup.XPopup
import unnamed.DensityUtils
import unnamed.HandlerUtils
import unnamed.ResourceUtils
import unnamed.RunnableTask
import unnamed.StatusBarHelper

/**
 * 红包雨下落子页面
 */
class RedEnvelopRainFallingFragment : BaseVmDbFragment<RedEnvelopRainFallingViewModel, FragmentRedEnvelopRainFallBinding>() {

    private val tag = "RedEnvelopRainFallingFragment"
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment; only the gain-popup timeout is posted here, and onDestroy clears it.
     */
    private var handler: Handler? = Handler()
    /**
     * Counts the remaining ready/go passes: each animation end subtracts one, and reaching 0 ends
     * the sequence and triggers the info request.
     */
    var step = 2

    /**
     * Keeps the loaded scale animation so later passes can restart the same instance; the listener
     * is detached from it once step reaches 0.
     */
    var numberAnimation: Animation? = null
        private set

    override fun layoutId(): Int = R.layout.fragment_red_envelop_rain_fall

    /**
     * Sizes the flStatusBar placeholder to the status bar height so content sits below the
     * transparent bar; the block is skipped when the fragment has no activity.
     */
    override fun initView(savedInstanceState: Bundle?) {
        activity?.let {
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setStatusBarLightMode(it)
            StatusBarHelper.setHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(it))
        }

        // 点击事件
        initListeners()
    }

    /**
     * Each view model stream is bound to one handler below, with the fragment itself as lifecycle
     * owner.
     */
    override fun createObserver() {
        mViewModel.redFallInfo().observe(this, ::onRedFallInfo)
        mViewModel.countdown().observe(this, ::onCountdownTick)
        mViewModel.redFallPackage().observe(this, ::onRedFallPackage)
        mViewModel.goldResult().observe(this, ::onGoldReceived)
        mViewModel.dailyTaskResult().observe(this, ::onDailyTaskResult)
        mViewModel.closeEvent().observe(this, ::onCloseRequested)
        mViewModel.finishEvent().observe(this, ::onFinishRequested)
    }

    private fun initListeners() {
        mDatabind.ivBack.setOnClickListener(this::onBackClick)
        mDatabind.ivClose.setOnClickListener(this::onCloseClick)

        // After 100 ms, hides the intro views, shows the rain area, prepares the falling view and
        // starts the ready/go passes; the request for round info only follows once those passes
        // finish.
        HandlerUtils.postDelayed(object : RunnableTask {
            override fun run() {
                mDatabind.ivTitle.visibility = View.GONE
                mDatabind.ivBack.visibility = View.GONE
                mDatabind.layoutHeader.visibility = View.GONE
                mDatabind.tvDesc.visibility = View.GONE

                mDatabind.ivReadyGo.visibility = View.VISIBLE
                mDatabind.btnStart.visibility = View.GONE

                mDatabind.layoutRain.visibility = View.VISIBLE
                mDatabind.redPacketFallingView.prepare()
                startCountdownAnimation()
            }
        }, 100)

        // 点击红包回调
        mDatabind.redPacketFallingView.setOnRedPacketClickListener(
            object : RedPacketFallingView.OnRedPacketClickListener {
                // Reads the current count from the view model and stores it plus one, so 5 earlier
                // taps become 6; that total later appears as the gain. The gold icon flies from
                // the tapped packet's position with the label "1".
                override fun onRedPacketClick(
                    fallingItem: RedPacketFallingView.FallingItem,
                    position: Int,
                    sonPosition: Int,
                ) {
                    //刷新金币
                    mViewModel.updateClickCount(mViewModel.clickCount() + 1)

                    mDatabind.goldFlyView.showGold(
                        fallingItem.getPositionX(),
                        fallingItem.getPositionY(),
                        position,
                        sonPosition,
                        "1", true
                    )
                }
            })
    }

    private fun onBackClick(view: View) = activity?.finish()

    private fun onCountdownTick(tick: Long?) {
        // Only -1 marks the end; every other value, including null, is treated as a running tick
        // and written as text.
        if (tick == null || tick != -1L) {
            // 倒计时生效中
            mDatabind.tvCountdown.text = tick.toString()
        } else {
            // 倒计时完成，停止红包雨
            mDatabind.redPacketFallingView.stopRain()
            // 展示收益
            mDatabind.layoutGain.visibility = View.VISIBLE
            // The gain is the tap count with a plus sign, so 12 taps show "+12".
            mDatabind.tvGain.text = "+" + mViewModel.clickCount()

            // 2秒后将收益窗口隐藏
            handler?.postDelayed(this::onGainPopupTimeout, 2000)
        }
    }

    /**
     * Runs on the fragment's own handler 2 seconds after the countdown ends; it hides the gain
     * panel before opening the result dialog.
     */
    private fun onGainPopupTimeout() {
        mDatabind.layoutGain.visibility = View.GONE
        showAdResultDialog()
    }

    private fun showAdResultDialog() {
        // The dialog needs this value; the !! below throws if no round info has been delivered
        // yet.
        val adItem = mViewModel.redFallInfo().value
        activity?.let { hostActivity ->
            val popup = XPopup.Builder(hostActivity).apply {
                dismissOnBackPressed(false)
                dismissOnTouchOutside(false)
            }.asCustom(
                RedFallResultAdDialog(hostActivity, adItem!!) { index ->
                    if (index == 0) activity?.finish()
                    else mViewModel.showRewardAd(
                        requireActivity(),
                        HomeEvents.RED_FALL_RESULT,
                        adItem?.ad_type!!
                    )
                }
            )
            popup.show()
        }
    }

    private fun onCloseClick(view: View) = activity?.finish()

    /**
     * The argument is not read; its arrival alone moves the screen into the rain state. The count
     * is reset to 0 before the countdown and rain start, so taps from this round start counting at
     * zero.
     */
    private fun onRedFallInfo(redFallInfoBean: OldRedFallInfoBean?) {
        mDatabind.layoutHeader.visibility = View.GONE
        mDatabind.ivReadyGo.visibility = View.GONE

        mDatabind.redPacketFallingView.visibility = View.VISIBLE
        mDatabind.ivBack.visibility = View.GONE
        mDatabind.ivTip.visibility = View.GONE

        mDatabind.tvTip.visibility = View.GONE
        mDatabind.layoutCountdown.visibility = View.VISIBLE

        mViewModel.updateClickCount(0)
        mViewModel.startCountdown()
        mDatabind.redPacketFallingView.startRain()
    }

    private fun startCountdownAnimation() {
        Log.e("wanglei", "开启anim0000---:")
        numberAnimation = AnimationUtils.loadAnimation(activity, R.anim.number_scale_anim)
        // 只需要在这里手动控制动画的开启和暂停即可
        mDatabind.ivReadyGo.startAnimation(numberAnimation)
        numberAnimation?.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                Log.e("wanglei", "onAnimationEnd0000---:")
                // Trace from step 2: the first end gives 1, so the go image is set, the width
                // grows and the animation replays after 500 ms; the second end gives 0, so the
                // animation is torn down and info is requested 300 ms later.
                step--
                if (step == 0) {
                    numberAnimation?.cancel()
                    numberAnimation?.setAnimationListener(null)

                    mDatabind.ivReadyGo.clearAnimation()
                    // 动画播放完毕后请求红包雨信息
                    HandlerUtils.postDelayed(object : RunnableTask {
                        override fun run() {
                            // HandlerUtils runnables are not cleared in onDestroy, so each one
                            // checks the destroyed state before touching the view model or views.
                            if (!isDestroyedState()) {
                                mViewModel?.loadRedFallInfo()
                            }
                        }
                    }, 300)

                    return
                }

                HandlerUtils.postDelayed(object : RunnableTask {
                    override fun run() {
                        if (isDestroyedState()) return
                        mDatabind?.ivReadyGo?.setImageResource(
                            if (step == 2) R.mipmap.icon_red_fall_ready else R.mipmap.icon_red_fall_go
                        )

                        // From the second pass on, the image is widened to 266 dp for the go
                        // artwork.
                        if (step < 2) {
                            var layoutParams = mDatabind.ivReadyGo.layoutParams
                            layoutParams.width = DensityUtils.dpToPxInt(266)
                            mDatabind.ivReadyGo.layoutParams = layoutParams
                        }

                        numberAnimation?.let {
                            // 重启动画
                            mDatabind.ivReadyGo.startAnimation(it)
                        }
                    }
                }, 500)
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // This only clears callbacks posted on this Handler. The HandlerUtils runnables rely on
        // their isPageDestroyed checks instead.
        handler?.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Close, finish, back and close-icon events all end the same way, by finishing the host
     * activity when one is attached.
     */
    private fun onFinishRequested(bool: Boolean?) = activity?.finish()

    private fun onRedFallPackage(data: RedFallPackageBean) {
        // The view model is notified first; the gold amount and did from the package are then
        // passed to the shared gold dialog.
        mViewModel.handleRedFallPackage()
        val gold = data.gold.toString()
        val did = data.did
        showGoldDialog(gold, did)
    }

    /**
     * Plain gold results carry no did, so an empty one is passed.
     */
    private fun onGoldReceived(bean: GoldBean) = showGoldDialog(bean.gold.toString(), "")

    fun showGoldDialog(gold: String?, did: String) {
        if (isDestroyedState()) return
        // The dialog is shown only when ClickUtils.isFastClick() returns true; otherwise the call
        // does nothing. It is added to the child fragment manager under this fragment's tag.
        if (ClickUtils.isFastClick()) {
            val goldDialogFragment = ShowGoldDialogFragment.newInstance()
            goldDialogFragment.setGoldData(
                gold,
                RefreshHomeEvent.POSITION_RED_FALL,
                false,
                ResourceUtils.getString(R.string.hongbao) + "雨结果弹窗",
                did,
                true
            )
            goldDialogFragment.setOnCloseListener { index -> onGoldDialogDismiss(index) }
            goldDialogFragment.show(childFragmentManager, tag)
        }
    }

    private fun onGoldDialogDismiss(index: Int) {
        // Index 0 from the gold dialog's close callback finishes the activity; other indices leave
        // the screen open.
        if (index == 0) {
            activity?.finish()
        }
    }

    private fun onCloseRequested(bool: Boolean?) = activity?.finish()

    private fun onDailyTaskResult(result: DailyTaskResultBean.Result?) {
        if (isDestroyedState() || result == null) return
        // Example: with finish_num 3, need_num 3 and is_tx false, the toast appears after 500 ms;
        // with finish_num 0 and need_num 0, no toast appears.
        val item = result.hbyrwtx
        // Only a task that has some progress and has reached need_num counts. The toast is skipped
        // when is_tx is true.
        if (item != null && item.finish_num > 0 && item.finish_num == item.need_num) {
            if (!item.is_tx) {
                mDatabind.root.postDelayed({
                    showCompleteToast()
                }, 500)
            }
        }
    }

    private fun showCompleteToast() {
        // The message is built from string resources, and the tixian string appears twice in it.
        val tixian = R.string.tixian
        ToastUtils.showToast(
            "恭喜完成" + ResourceUtils.getString(tixian) + "任务！\n返回每日任务列表可" + ResourceUtils.getString(R.string.lingqu) + "${ResourceUtils.getString(tixian)}${
                ResourceUtils.getString(
                    R.string.jiangli
                )
            }"
        )
    }

}
