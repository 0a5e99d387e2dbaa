/*
 * Runs a nine-cell lottery screen. It loads the draw data through the view model and shows the
 * grid, the remaining-draw count and a marquee. A draw starts from the start button or the cell at
 * position 4, and its result leads to a gold dialog, a withdraw dialog or a gift animation. The
 * view model keeps state in LiveData; the fragment observes draw completion, reads the result,
 * shows the matching dialog, then clears the result. When that dialog closes, tryAutoLottery
 * starts the next draw while the stored auto flag is on and draws remain, so draws can run back to
 * back. A refresh from the host activity resets the view model and may trigger an ad.
 */
package com.ralrolio.common_business.ninelottery.ui

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryBinding
import com.ralrolio.common_business.ninelottery.dialog.HomeRandomTxDialog
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment
import com.ralrolio.common_business.ninelottery.viewmodel.NineLotteryViewModel
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.common.app.LoginManager
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.LotteryData
import com.garrilix.common.bean.NineLotteryBean
import com.garrilix.common.bean.WithdrawInfoData
import com.garrilix.common.bean.walk.GoldCloseEvent
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.greenrobot.eventbus.EventBus
import unnamed.AdManager
import unnamed.AppConfigHolder
import unnamed.ClickDebounceUtil
import unnamed.JsonUtil
import unnamed.LotteryAdapter
import unnamed.ResourceUtils
import unnamed.SpUtils
import unnamed.StatusBarHelper

class NineLotteryFragment : WithdrawBaseFragment<NineLotteryViewModel, FragmentNineLotteryBinding>() {
    /**
     * Replaced with a new LotteryAdapter each time the lottery LiveData emits; the refresh
     * observer only calls notifyDataSetChanged on whichever adapter is current.
     */
    private var adapter: LotteryAdapter? = null
    /**
     * Mirrors the SpUtils key KEY_AUTO_LOTTERY, which defaults to true. It is reread in
     * updateAutoLotteryIcon and tryAutoLottery, so the stored value wins over this field.
     */
    var isAutoLottery: Boolean = false
        private set
    private var handler = Handler(Looper.getMainLooper())
    /**
     * Set from the draw result before the gift animation: type 4 gives 1, type 3 gives 3. It is
     * passed to showAd when the animation ends.
     */
    var videoType = 0
    /**
     * Running sum of the gold passed to showGoldDialog, sent with the GoldCloseEvent when the host
     * refreshes.
     */
    private var totalGold = 0
    /**
     * True when the most recent gold dialog was dismissed through its confirm action; it decides
     * whether a refresh posts the GoldCloseEvent.
     */
    private var goldDialogShown = false
    private val logTag = "NineLotteryFragment"
    /**
     * Pay type written into the withdraw bean only when startWithdrawFlow runs with auto == 1.
     */
    private var defaultPayType = 2

    private fun setLotteryAdapter(list: MutableList<LotteryData>) {
        adapter = LotteryAdapter(context, list)
        mDatabind.prizeGrid.adapter = adapter
    }

    /**
     * Requires loaded lottery data. With draws left it runs a normal draw whatever hasAD is. With
     * none left, hasAD true does nothing, which is how auto and cell-click draws stop at zero.
     * hasAD false shows ad 20081 when lingqu_ad_type is above 0, or draws directly when it is 0.
     * Example: cxjdj_num 0 and lingqu_ad_type 2 from the button give the ad.
     */
    private fun startLottery(hasAD: Boolean){
        val cxjdjNum = mViewModel.getLotteryLiveData().value?.cxjdj_num
        val adType = mViewModel.getLotteryLiveData().value?.lingqu_ad_type
        if (cxjdjNum!! > 0) {
            mViewModel.startNormalLottery()
        } else {
            if (!hasAD){

            if (adType!! > 0) {
                mViewModel.showAd(requireActivity(), 20081, adType) {
                }
            } else {
                mViewModel.startLotteryDirect()
            }


            }
        }
    }

    /**
     * Each observer is tied to this fragment's lifecycle, so callbacks run only while it is
     * active.
     */
    override fun createObserver() {
        super.createObserver()
        mViewModel.getLotteryLiveData().observe(this) {
            updateLotteryViews(it)
            setLotteryAdapter(it.list!!)
            val list = mutableListOf<String>()
            // Marquee texts come from lunbo; an empty list hides the record row and leaves the
            // marquee as it was.
            it.lunbo!!.forEach { item ->
                list.add(item.text!!)
            }
            mDatabind.recordLayout.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE

            if (list.isNotEmpty()) {
                mDatabind.marqueeView.setTexts(list)
            }
            // A pending dialog from the view model takes priority; auto draw starts only when none
            // was shown.
            if (!mViewModel.tryShowDialog(requireActivity()))
                tryAutoLottery()
        }



        // Reacts only to true. The result is read here and cleared at the end, so a later emission
        // does not replay the same prize.
        mViewModel.getLotteryDoneLiveData().observe(this) {
            if (it) {
                mDatabind.startIv.visibility = View.VISIBLE
                val type = mViewModel.getResultLiveData().value?.type
                when (type) {
                    1 -> {
                        val gold = mViewModel.getResultLiveData().value?.gold
                        showGoldDialog(gold.toString(),"")
                    }

                    2 -> {
                        val info = mViewModel.getResultLiveData().value?.tixian_gui_ze
                        showWithdrawMoneyDialog(info?.money.toString())
                    }

                    3, 4 -> {
                        Log.e("LotteryLog", "幸运礼包-后台返回-type:$type")
                        // Example: type 4 sets videoType to 1 and type 3 sets it to 3.
                        videoType = if (type == 4) 1 else 3
                        Log.e("LotteryLog", "幸运礼包--videoType:$videoType")
                        playGiftAnimation()
                    }
                }
                mViewModel.clearResult()
            }
        }

        mViewModel.getLotteryUpdateLiveData().observe(this) {
            updateLotteryViews(it)
        }

        mViewModel.getAdapterRefreshLiveData().observe(this) {
            adapter?.notifyDataSetChanged()
        }

        mViewModel.getAutoTriggerLiveData().observe(this) {
            if (it == true){
                tryAutoLottery()
            }
        }

        // The emitted value is ignored; the amount comes from getWithdrawData and the pay type
        // from withdrawInfo, which must be set by then.
        mViewModel.getWithdrawBeanLiveData().observe(this){
            val money = mViewModel.getWithdrawData()?.money.toString()
            val payType = mViewModel.withdrawInfo?.pay_type
            showWithdrawSuccess(money, payType!!)
        }

        (activity as BaseReplaceFragmentActivity).refreshLiveData.observe(this) {
            if (goldDialogShown){
                EventBus.getDefault().post(GoldCloseEvent("抽${ResourceUtils.getString(R.string.xianjin)}大奖${ResourceUtils.getString(R.string.jinbi)}弹窗", true,totalGold))
            }
            mViewModel.reset()
            // A value of 1 triggers the ad once per process, guarded by the companion flag. A
            // value of 2 triggers it on every refresh, and any other value never does.
            val sShowAd =
                AppConfigHolder.appConfig.ad_cddn_list?.cddn_ad_ccxjdjymfhcdy ?: 0

            if (sShowAd == 1 && !sHasShowedAd) {
                sHasShowedAd = true
                AdManager.getAdLiveData().value = true
            }else if (sShowAd == 2){
                AdManager.getAdLiveData().value = true
            }
        }

        // Shows a toast after 500 ms when the task is complete, meaning finish_num is positive and
        // equals need_num, and is_tx is still false. Destroyed activities are skipped.
        mViewModel.getTaskLiveData().observe(this){
            if (!mActivity.isDestroyed) {
                it?.let { results ->
                    results.xjdrwtx?.let { data ->
                        if (data.finish_num > 0 && data.finish_num == data.need_num) {
                            if (!data.is_tx) {
                                mDatabind.root.postDelayed({
                                    ToastUtils.showToast(
                                        "恭喜完成${ResourceUtils.getString(R.string.tixian)}任务！\n" +
                                                "返回每日任务列表可领取${ResourceUtils.getString(R.string.tixian)}${ResourceUtils.getString(R.string.jiangli)}"
                                    )
                                }, 500)

                            }
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        activity?.let {
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setStatusBarLightMode(it)
            StatusBarHelper.setPadding(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(this.activity))
        }
        // Starts the load; everything on screen is filled by the lottery observer once data
        // arrives.
        mViewModel.loadData("0", "1")

        showBottomAd()
        // 初始化 按钮状态
        updateAutoLotteryIcon()
        mDatabind.prizeGrid.setOnItemClickListener { parent, view, position, id ->
            Log.e("LotteryLog" , "点击position:$position")
            if (!ClickUtils.canClick()) return@setOnItemClickListener
            if (mViewModel.isLotteryRunning()) return@setOnItemClickListener
            // Only the cell at position 4 starts a draw, and it passes hasAD true, so it never
            // offers an ad.
            if (position != 4) return@setOnItemClickListener
                   startLottery(true)
        }
        ClickDebounceUtil.click(mDatabind.startIv){
            if (!ClickUtils.canClick()) return@click
            if (mViewModel.isLotteryRunning()) return@click
            // startLottery needs loaded data, so the button does nothing until the first load
            // completes.
            if (mViewModel.getLotteryLiveData().value == null) return@click
            startLottery(false)
        }

        mDatabind.buttonLayout.setOnClickListener {
            // Flips the stored flag; updateAutoLotteryIcon then reads it back, so isAutoLottery
            // already holds the new value at the check below.
            SpUtils.putBoolean("KEY_AUTO_LOTTERY", !isAutoLottery)
            updateAutoLotteryIcon()
            Log.e("666666", "isAutoLottery:$isAutoLottery")
            Log.e("666666", "isLotteryRunning:${mViewModel.isLotteryRunning()}")
            // Turning auto on while idle starts a draw at once; turning it off only lets the
            // running chain stop after its next dialog.
            if (isAutoLottery && !mViewModel.isLotteryRunning()) {
                tryAutoLottery()
            }

        }

        // Clears view-model state before the activity closes.
        mDatabind.bgImage.setOnClickListener {
            mViewModel.reset()
            activity?.finish()
        }

        (activity as BaseReplaceFragmentActivity).refreshLiveData.observe(this) {
            LoginManager.getInstance().refreshLogin(activity)
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_nine_lottery
    }

    private fun updateAutoLotteryIcon() {
        isAutoLottery = SpUtils.getBoolean("KEY_AUTO_LOTTERY", true)
        mDatabind.wheelImage.setImageResource(
            if (isAutoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect
        )
    }
    /**
     * Stores the data for the success dialog and sets showDialogMode when money is at least 0.3;
     * missing money counts as 0 and gives false. A JSON round trip copies the data into a
     * WithdrawInfoBean before doWithdraw is called.
     */
    private fun startWithdrawFlow(info: WithdrawInfoData?, auto: Int) {
        mViewModel.setWithdrawData(info)
        mViewModel.showDialogMode = (mViewModel.getWithdrawData()?.money?.toFloat() ?: 0f) >= 0.3
        val withdrawInfo = JsonUtil.fromJson(
            JsonUtil.toJson(info), WithdrawInfoBean::class.java)
        if (auto == 1){
            withdrawInfo?.pay_type = defaultPayType
        }
        // user_money takes the same amount as money.
        withdrawInfo?.user_money = withdrawInfo?.money
        Log.e("LotteryLog", "txInfo:" +JsonUtil.toJson( withdrawInfo))
        mViewModel.doWithdraw(requireActivity(), withdrawInfo!!,auto)
    }

    /**
     * 尝试自动抽奖
     */
    private fun tryAutoLottery() {// 抽奖条件 1：自动抽奖开关打开 2：抽奖冷却次数大于0
        isAutoLottery = SpUtils.getBoolean("KEY_AUTO_LOTTERY", true)
        // Missing data counts as zero draws, so nothing starts.
        val cooldown = mViewModel.getLotteryLiveData().value?.cxjdj_num
        if (!isAutoLottery) return
        // Auto draw needs remaining draws. At zero, or before the lottery has loaded, it stops
        // rather than offering an ad; the load then tries again.
        if ((cooldown ?: 0) > 0) startLottery(true)
    }

    /**
     * Only a callback type of 1 starts the withdraw; it passes auto 1, so the default pay type is
     * applied.
     */
    private fun showWithdrawMoneyDialog(money : String) {
        HomeRandomTxDialog.show(mActivity, money){ type ->
            if (type == 1) {
                val info =
                    mViewModel.getResultLiveData().value?.tixian_gui_ze
                startWithdrawFlow(info,1)
            }
        }
    }

    /**
     * The amount is added to totalGold before the click check, so gold still counts when the
     * dialog is skipped. Example: "50" adds 50, while null or "abc" adds 0.
     */
    fun showGoldDialog(gold: String?,did: String) {//金币掉落弹窗
        totalGold += gold?.toIntOrNull() ?: 0
        if (!ClickUtils.canClick()) return
        val dialog = NineLotteryGoldDialogFragment.newInstance()
        dialog.setParams(gold, RefreshHomeEvent.POSITION_NINE_LOTTERY,false,"抽现金大奖金币弹窗",did)
        // Records whether confirm closed the dialog, then lets auto draw continue.
        dialog.setDismissListener { goldValue, isClickConfirm ->
            goldDialogShown = isClickConfirm
            Log.e("666666", "OnGoldDismiss:${isClickConfirm}")

            tryAutoLottery()
        }
        dialog.show(childFragmentManager, logTag)

    }

    private fun showWithdrawSuccess(money: String,payType:Int) {
            // The dialog's type 1 is Alipay's wording; the withdraw flow pays Alipay as 2 and WeChat as 1.
            NewTwoWithdrawSuccessDialog.show(requireActivity(), money, if (payType == 2) 1 else 0, 4, R.mipmap.icon_withdraw_certificate){
                    // Closing the success dialog resumes auto draw, which ends the withdraw path.
                    tryAutoLottery()
            }
    }

    /**
     * Example: cxjdj_num 0, lingqu_ad_num 3 and lingqu_ad_type 2 show "限时+3" and the ad start
     * image. With draws left the title is hidden and the normal start image is used.
     */
    private fun updateLotteryViews(data: NineLotteryBean) {
        mDatabind.tipText.text = data.cxjdj_num.toString()
        mDatabind.titleText.text = "限时+${data.lingqu_ad_num}"
        mDatabind.titleText.visibility = if (data.cxjdj_num!! > 0) View.GONE else View.VISIBLE
        if (data.cxjdj_num!! > 0) {
            mDatabind.startIv.setImageResource(R.mipmap.icon_nine_lottery_start)
        } else {
            mDatabind.startIv.setImageResource(
                if (data.lingqu_ad_type in 1..2) R.mipmap.circle_lottery_btn_ad
                else R.mipmap.circle_lottery_btn
            )
        }
    }

    private fun playGiftAnimation() {
        // Any running animation is stopped, and an earlier gift's listener removed, before the
        // gift animation is loaded again.
        mDatabind.lottieView.cancelAnimation()
        mDatabind.lottieView.removeAllAnimatorListeners()
        mDatabind.lottieView.clearAnimation()
        mDatabind.giftView.visibility = View.VISIBLE
        mDatabind.lottieView.setImageAssetsFolder("giftlottery")
        mDatabind.lottieView.setAnimation("gift_lottery.json")
        mDatabind.lottieView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
            override fun onAnimationCancel(animation: Animator) {}
            // The video plays only if ClickUtils.isAdReady() is true; otherwise the gift view
            // stays visible and no ad is requested.
            override fun onAnimationEnd(animation: Animator) {
                Log.e("LotteryLog", "礼包动画结束----")
                if (ClickUtils.isAdReady()){
                    mDatabind.giftView.visibility = View.GONE
                    Log.e("LotteryLog", "展示视频----:$videoType")
                    mViewModel.showAd(requireActivity(), 20080, videoType){
                    }
                }
            }
        })
        mDatabind.lottieView.playAnimation()
    }

    private fun showBottomAd() {
        // VIP users get no bottom banner.
        if (AppState.isVip()) return

        val presenter = BannerAdPresenter(requireActivity()).apply {
            setAdParams(1, "抽${ResourceUtils.getString(R.string.xianjin)}大奖底部")
        }
        presenter.show(mDatabind.lotteryFrame, requireActivity())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears view-model state when the fragment is destroyed, as the close button and refresh
        // also do.
        mViewModel.reset()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Held in the companion object, so it outlives fragment instances and the once-only ad is
         * shown once per process.
         */
        private var sHasShowedAd: Boolean = false

    }

}
