/*
 * Preloads and shows one cached reward video through the mediation SDK, and runs the caller's
 * success callback once a reward is verified. Each load runs through retryLoad into
 * loadRewardVideoAd, whose listener flags loadSuccess and, if a request is waiting with loading
 * set, calls showRewardAd again. showRewardAd either plays a ready cached ad under a per-network
 * watchdog timer or shows a loading dialog and starts a fallback load. The flags loadSuccess,
 * loading, rewardVerified and rewardComplete are shared by the SDK listeners and three
 * CountDownTimers. Through them each show ends in at most one callback per request.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.ad.msdk.R
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.AppState
import com.garrilix.common.dialog.LoadingDialog
import com.garrilix.common.event.HomeEvents
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.common.utils.ToastUtils
import unnamed.AdConfig
import unnamed.LogUtils
import unnamed.AdReporter
import unnamed.AdSdkManager
import unnamed.Analytics
import unnamed.AppConfigHolder
import unnamed.NetworkUtils
import unnamed.ResourceUtils
import unnamed.SoundManager

/**
 * Keeps the latest Activity in a var, because showRewardVideo replaces it and later loads, dialogs
 * and shows use whichever Activity was passed last.
 */
class RewardXrhlSinglePresenter private constructor(private var activity: Activity) {

    /**
     * Builds the instance from an Activity through the private constructor reference, so code
     * outside the class cannot call the constructor.
     */
    companion object :
        SingletonHolder<RewardXrhlSinglePresenter, Activity>(::RewardXrhlSinglePresenter)

    /**
     * Implemented by the caller of showRewardVideo; invokeCallback calls it once and then drops
     * it.
     */
    interface SuccessCallback {
        fun success()
    }

    private val TAG = "RewardXrhlVideoSinglePresenter"
    private var moduleType = ""
    private var requestId = ""
    private var timeOutTimer: CountDownTimer? = null
    private var showTimer: CountDownTimer? = null
    /**
     * Counts consecutive attempts in one load chain; onError gives up once it passes 2, so a chain
     * makes three attempts.
     */
    private var loadTryCount = 0        //加载重试次数
    private var adReporter: AdReporter? = null
    private var adNative: TTAdNative? = null
    private var loadingDialog: LoadingDialog? = null
    /**
     * True while a request waits for a fallback load; onRewardVideoCached then shows the ad at
     * once instead of only caching it.
     */
    private var loading = false //加载中
    /**
     * Set by onRewardArrived and consumed by invokeCallback, which pays only while it is true.
     */
    private var rewardVerified = false
    private var callBackType = 0 //回调方式
    /**
     * Counts fallback loads for the current request, separately from loadTryCount, which counts
     * attempts inside one load chain.
     */
    private var retryCount = 0  //加载重试次数
    /**
     * Read only when the loading timer finishes; while true the timer shows a toast and leaves
     * loading set.
     */
    private var forceShow = false //强制展示
    private var rewardVideoAd: TTRewardVideoAd? = null  //缓存广告
    /**
     * Never reset in this class, so onRewardedAdShow reports the exposure and its analytics event
     * only for the first ad this instance shows.
     */
    private var loadSuccessShown = false //曝光只上报一次
    private var loadSuccess = false //广告是否预加载成功
    /**
     * Set by invokeCallback and cleared per request; it blocks a second payout from close,
     * reward-arrived and timeout paths.
     */
    private var rewardComplete = false //广告播放完成标志
    private var clicked = false //广告是否被点击
    private var isOldUser = false //老用户标记
    private var callback: SuccessCallback? = null
    private var loadingTimer: CountDownTimer? = null    //Loading超时处理

    /**
     * Starts preloading as soon as the instance exists, so the first showRewardVideo can often
     * play from cache.
     */
    init {
        retryLoad()
    }

    /**
     * Shows a reward video for callBackType; callback.success() runs once its reward is verified.
     */
    fun showRewardVideo(activity: Activity, callBackType: Int, callback: SuccessCallback) {
        this.activity = activity
        this.callBackType = callBackType
        this.callback = callback
        // Per-request state: each request pays once and has its own fallback loads.
        rewardComplete = false
        retryCount = 0
        showRewardAd()
    }

    /**
     * Every load passes through here so that onError can count its attempts.
     */
    private fun retryLoad() {
        loadTryCount++
        loadRewardVideoAd()
    }

    private fun cancelTimeOut() {
        LogUtils.d(TAG, "Video cancelTimerOut")
        timeOutTimer?.cancel()
        timeOutTimer = null
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        LogUtils.d(TAG, "shutDialog onDismiss")
    }

    private fun cancelLoadingTimer() {
        LogUtils.d(TAG, "Video cancelLoadingTimer")
        loadingTimer?.cancel()
        loadingTimer = null
    }

    private fun cancelShowTimer() {
        LogUtils.d(TAG, "Video cancelShowTimer")
        showTimer?.cancel()
        showTimer = null
    }

    /**
     * Watchdog for networks other than "ks": if onAdShow, which cancels it, has not fired 20 s
     * after the show call, the cached ad is treated as dead and a new load starts.
     */
    private fun startShowTimeOut() {
        if (showTimer != null) {
            return
        }
        LogUtils.d(TAG, "Video startShowTimeOut")
        showTimer = object : CountDownTimer(20 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            // Only invalidates and reloads; no callback runs here, so a request whose ad never
            // appeared gets no reward.
            override fun onFinish() {
                cancelShowTimer()
                Analytics.getInstance()
                    .onEvent(
                        AppConstants.app,
                        "count_reward_video_time_out",
                        if (isOldUser) "old" else "new"
                    )
                loadSuccess = false
                loading = false
                dismissLoadingDialog()
                retryLoad()
            }
        }
        showTimer?.start()
    }

    /**
     * Limits how long the loading dialog stays up while a fallback load runs; the guard keeps a
     * repeated request from restarting the 20 s count.
     */
    private fun startLoadingTimeOut() {
        if (loadingTimer != null) {
            return
        }
        LogUtils.d(TAG, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(20 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // With forceShow false, clearing loading means a cache that arrives after 20 s is
                // stored for later and is not shown automatically.
                if (forceShow) {
                    ToastUtils.showToast("正在加载视频，请稍等")
                } else {
                    loading = false
                }
                LogUtils.d(TAG, "Video startLoadingTimeOut onFinish forceShow = $forceShow")
                forceShow = false
                cancelLoadingTimer()
                dismissLoadingDialog()
            }
        }
        loadingTimer?.start()
    }

    /**
     * Reports pageType "3" (watch finished), using the ECPM info of the ad that was shown.
     */
    private fun reportVideoWatchFinish() {
        rewardVideoAd?.let {
            val mediationManager = it.mediationManager
            if (mediationManager != null) {
                val showEcpm = mediationManager.showEcpm
                showEcpm?.let { info ->
                    LogUtils.i(TAG, "adReportVideoWatchFinish adReport click id = ${info.slotId}")
                    reportAd(info, "3")
                }
            }
        }
    }

    /**
     * 加载激励视频
     */
    private fun loadRewardVideoAd() {
        // The SDK loader is created once and reused; if creating it throws, this load is dropped
        // silently and loading keeps its value.
        if (adNative == null) {
            try {
                adNative = AdSdkManager.getInstance().createAdNative(activity)
            } catch (e: Exception) {
                return
            }
        }
        // Every load requests the same reward unit in vertical orientation, with a reward amount
        // of 3, tagged with the current user ID.
        val slot = AdSlot.Builder()
            .setCodeId(AdConfig.getRewardCodeId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName(ResourceUtils.getString(R.string.jinbi))  //奖励的名称
            .setRewardAmount(3)  //奖励的数量
            .setUserID(AppState.getUserId())
            .setOrientation(TTAdConstant.VERTICAL)
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0f) //设置广告播放前的初始音量
                    .setBidNotify(true)
                    .setUseSurfaceView(false)// 使用SurfaceView播放视频广告
                    .setExtraObject(
                        "pangle",
                        "pangle media_extra")  //"穿山甲ExtraData"
                    .setExtraObject(
                        "gdt",
                        "gdt custom data"
                    ) //优量汇ExtraData
                    .setExtraObject(
                        "ks",
                        "ks custom data"
                    ) //"快手ExtraData"
                    .setExtraObject(
                        "gromoreExtra",
                        AdConfig.getRewardCodeId()
                    )
                    .build()
            ).build()
        Analytics.getInstance()
            .onEvent(AppConstants.app, "count_reward_video_load", if (isOldUser) "old" else "new")

        adNative?.loadRewardVideoAd(slot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(errorCode: Int, errorMsg: String?) {
                loadSuccess = false
                // Example: the first load makes loadTryCount 1 and fails, which retries with 2;
                // that fails and retries with 3; the third failure sees 3 > 2, resets the count
                // and stops.
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    // Only a waiting request has a dialog worth closing; a failed background
                    // preload stays silent.
                    if (loading) {
                        dismissLoadingDialog()
                    }
                    Analytics.getInstance()
                        .onEvent(AppConstants.app, "count_reward_video_load_fail", "$errorCode $errorMsg")
                } else {
                    retryLoad()
                }
                Log.e(TAG, "load RewardVideo ad error : $errorCode, $errorMsg loadTryCount = $loadTryCount")
            }

            // A usable ad is ready here; the timer is cancelled first so its timeout cannot clear
            // loading after the ad has started.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                Analytics.getInstance()
                    .onEvent(
                        AppConstants.app,
                        "count_reward_video_load_success",
                        if (isOldUser) "old" else "new"
                    )
                Log.d(TAG, "onRewardVideoCached....缓存成功")
                ClickUtils.reset()
                loadSuccess = true
                // Resuming the waiting request re-enters showRewardAd, which now finds loadSuccess
                // true and plays the ad.
                if (loading) {
                    loading = false
                    showRewardAd()
                }
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                // Stores the ad and marks it loaded before the cache callback; showRewardAd still
                // checks mediationManager.isReady before playing it.
                rewardVideoAd = ad
                loadSuccess = true
                loadTryCount = 0
                Log.e(TAG, "load RewardVideo ad success !")
                rewardVideoAd?.mediationManager?.let {
                    //判断是否有单开 多阶非bidding类型的adn在缓存池中的填充展示失败的error信息
                    val multiBiddingEcpm = it.multiBiddingEcpm
                    if (multiBiddingEcpm != null && multiBiddingEcpm.isNotEmpty()) {
                        for (adEcpmInfo in it.multiBiddingEcpm) {
                            adEcpmInfo?.let { adEcpmInfo ->
                                LogUtils.d(
                                    TAG,
                                    "多阶+client相关信息 AdNetworkPlatformId"
                                            + adEcpmInfo.slotId
                                            + "  ReqBiddingType:" + adEcpmInfo.reqBiddingType
                                            + "  ecpm:" + adEcpmInfo.ecpm
                                            + "  LevelTag:" + adEcpmInfo.levelTag
                                            + "  ErrorMsg:" + adEcpmInfo.errorMsg
                                )
                            }
                        }
                    }
                    LogUtils.i(TAG, "reward ad loadinfos: " + it.adLoadInfo)
                }
            }

            // Left empty: the no-argument onRewardVideoCached above drives the show.
            override fun onRewardVideoCached(ad: TTRewardVideoAd?) {

            }
        })
    }

    /**
     * 展示激励视频的loading
     */
    private fun showLoadingDialog() {
        LogUtils.d(TAG, "initDialog show 0")
        // Without a network no dialog appears, but showRewardAd still starts its fallback load.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        }
        loadingDialog?.apply {
            // One dialog object is reused; a dialog that is already showing is closed and shown
            // again.
            if (isShowing) dismiss()
            show()
            LogUtils.d(TAG, "initDialog show 1")
        }
    }

    /**
     * 上报
     */
    private fun reportAd(info: MediationAdEcpmInfo, pageType: String) {
        // The reporter is created on first use and then kept; pageType codes in this class are "1"
        // for show, "2" for click and "3" for watch finished.
        if (adReporter == null) {
            adReporter = AdReporter()
        }
        adReporter?.report(info, "激励视频", pageType, moduleType)
    }

    /**
     * 激励视频曝光
     */
    private fun onRewardedAdShow(info: MediationAdEcpmInfo?) {
        if (info == null) return
        LogUtils.d(TAG, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${info.reqBiddingType}")
        if (!loadSuccessShown) {
            loadSuccessShown = true
            reportAd(info, "1")
            Analytics.getInstance().onEvent(
                AppConstants.app,
                "count_reward_video_load_show",
                if (isOldUser) "old" else "new"
            )
        }
    }

    /**
     * Used on the "ks" timeout path to send a show report ("1") for the ad that was played,
     * whatever loadSuccessShown says.
     */
    private fun reportAdShow() {
        rewardVideoAd?.let {
            val mediationManager = it.mediationManager
            if (mediationManager != null) {
                val showEcpm = mediationManager.showEcpm
                showEcpm?.let { info -> reportAd(info, "1") }
            }
        }
    }

    /**
     * 激励视频的点击
     */
    private fun onRewardedAdClick(info: MediationAdEcpmInfo?) {
        if (info == null) return
        // clicked is cleared in showRewardAd, so each show reports at most one click.
        if (!clicked) {
            clicked = true
            LogUtils.d(TAG, "onRewardedAdClick")
            reportAd(info, "2")
        }
    }

    /**
     * 超时处理
     */
    private fun startTimeOut() {
        // A 30 s watchdog used only for "ks" ads; onAdShow cancels it, so it fires only if the ad
        // never reports that it was shown.
        if (timeOutTimer != null) {
            return
        }
        LogUtils.d(TAG, "Video startTimeOut")
        timeOutTimer = object : CountDownTimer(30 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                loadSuccess = false
                loading = false
                retryLoad()
                // Pays only if a reward arrived and nothing has paid yet; invokeCallback itself
                // returns early without a verified reward.
                if (!rewardComplete) {
                    reportAdShow()
                    invokeCallback()
                }
                dismissLoadingDialog()
                cancelTimeOut()
            }
        }
        timeOutTimer?.start()
    }

    private fun invokeCallback() {
        // Without a verified reward the playing flag is still cleared, so AppState does not stay
        // in the playing state after a skip or a timeout.
        if (!rewardVerified) {
            LogUtils.i(TAG, "setCallback isRewardVerify = false")
            AppState.setRewardVideoPlaying(false)
            return
        }
        // The flag is consumed before paying, so a later close or timeout cannot pay twice for one
        // verification.
        rewardVerified = false
        AppState.setRewardVideoPlaying(false)
        rewardComplete = true
        LogUtils.i(TAG, "setCallback moduleType = $moduleType")
        Analytics.getInstance().onEvent(
            AppConstants.app,
            "count_reward_video_play_complete",
            if (isOldUser) "old" else "new"
        )
        LogUtils.i(TAG, "rewardVideoAd Callback")
        callback?.success()
        // Dropping the callback makes a second success() impossible until showRewardVideo sets a
        // new one.
        callback = null
    }

    /**
     * Only SIGN_IN and NEWBIE_GIFT map to a module name. Any other callBackType reports an empty
     * string.
     */
    private fun setModuleType() {
        moduleType = ""
        if (callBackType == HomeEvents.SIGN_IN) {
            moduleType = "签到" + ResourceUtils.getString(R.string.tixian) + "弹窗"
        } else if (callBackType == HomeEvents.NEWBIE_GIFT) {
            moduleType = "新人好礼"
        }
        Log.d(TAG, "setModuleType  module_type = $moduleType callBackType = $callBackType")
    }

    /**
     * Either plays the cached ad and returns, or falls through to the loading path, which starts a
     * fallback load and comes back here when onRewardVideoCached fires.
     */
    private fun showRewardAd() {
        // The network check only logs; the cache flag is kept and play is still tried.
        if (!NetworkUtils.isNetworkAvailable(activity)) {
            LogUtils.i(TAG, "showRewardAd 设置缓存失效 loadSuccess = false")
        }
        SoundManager.pauseBgm()
        AppState.setRewardVideoPlaying(true)
        AppState.setRewardVideoShown(true)
        // Read once per show; every analytics event in this class sends "old" or "new" from this
        // value.
        isOldUser = AdConfig.isOldCache()
        moduleType = ""
        AppState.setRewardVideoCount(0)
        clicked = false
        setModuleType()
        LogUtils.i(TAG, "showRewardAd loadSuccess = $loadSuccess")
        if (loadSuccess) {
            val rewardAd = rewardVideoAd
            // loadSuccess alone is not enough; the mediation manager must also report the ad as
            // ready, or the fallback load path runs.
            if (rewardAd != null && rewardAd.mediationManager?.isReady == true) {
                LogUtils.d(TAG, "showRewardAd 展示")
                rewardVideoAd?.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {
                    override fun onAdShow() {
                        // Clears any verification left from an earlier ad so only this ad's
                        // onRewardArrived can pay.
                        rewardVerified = false
                        cancelShowTimer()
                        cancelTimeOut()
                        dismissLoadingDialog()
                        // A shown ad cannot be shown again, so the next request must load a new
                        // one.
                        loadSuccess = false
                        onRewardedAdShow(rewardAd.mediationManager?.showEcpm)
                        SoundManager.pauseBgm()
                        loading = false
                        // When the SDK cache option is off, the next ad is preloaded as soon as
                        // this one appears.
                        if (!AppConfigHolder.appConfig.isUseRewardSdkCache) {
                            retryLoad()
                        }
                    }

                    override fun onAdVideoBarClick() {
                        onRewardedAdClick(rewardAd.mediationManager?.showEcpm)
                    }

                    override fun onAdClose() {
                        LogUtils.d(TAG, "onRewardedAdClosed")
                        val info = rewardAd.mediationManager?.showEcpm
                        // Non-"ks" networks pay on close, after onRewardArrived has already set
                        // rewardVerified; "ks" pays in onRewardArrived instead, so each network
                        // has a single payout path.
                        if (info == null || info.sdkName == "ks") return
                        if (!rewardComplete) {
                            invokeCallback()
                            reportVideoWatchFinish()
                        }
                    }

                    override fun onVideoError() {
                        LogUtils.d(TAG, "onVideoError")
                    }

                    override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?) {}

                    // 激励视频播放完毕验证是否有效回调
                    override fun onRewardArrived(rewardVerify: Boolean, rewardType: Int, bundle: Bundle?) {
                        // Stored for every network before the "ks" check, so the non-"ks" close
                        // path can later see the verification.
                        rewardVerified = rewardVerify
                        LogUtils.d(TAG, "onRewardVerify")
                        val info = rewardAd.mediationManager?.showEcpm
                        if (info == null || info.sdkName != "ks") return
                        if (!rewardComplete) {
                            invokeCallback()
                            reportVideoWatchFinish()
                        }
                    }

                    override fun onSkippedVideo() {

                    }

                    override fun onVideoComplete() {

                    }
                })
                rewardVideoAd?.showRewardVideoAd(activity)
                val info = rewardAd.mediationManager?.showEcpm
                if (info != null) {
                    // The network of the shown ad picks the watchdog: 30 s with callback handling
                    // for "ks", 20 s with reload only for the rest.
                    if (info.sdkName == "ks") {
                        startTimeOut()
                    } else {
                        startShowTimeOut()
                    }
                    forceShow = false
                    LogUtils.d(
                        TAG, "showRewardAd"
                                + " adNetworkPlatformId: " + info.sdkName
                                + "   adNetworkRitId：" + info.slotId
                                + "   ecpm: " + info.ecpm
                    )
                }
                return
            }
        }
        // Fallback path: the dialog covers the wait while a new ad loads.
        showLoadingDialog()
        LogUtils.d(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceShow")
        // The stale ad is dropped so a later show cannot use it before the new load arrives.
        rewardVideoAd = null
        // retryCount is reset by showRewardVideo. Once one request has started four fallback loads,
        // it gives up and closes the dialog.
        if (retryCount > 3) {
            LogUtils.i(TAG, "---广告加载失败重试次数大于3次---")
            dismissLoadingDialog()
            return
        }
        retryCount++
        startLoadingTimeOut()
        // Marks the request as waiting, so onRewardVideoCached resumes it through showRewardAd.
        loading = true
        retryLoad()
    }
}
