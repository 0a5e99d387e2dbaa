/*
 * Loads, caches and shows a mediated rewarded video ad, and pays the caller's RewardCallback at
 * most once per show. One instance is built through the companion SingletonHolder from an Activity
 * and starts a preload as soon as it exists. showRewardVideo resets the per-show state, then
 * either pays at once or calls showRewardAd. showRewardAd plays a ready ad, or shows a loading
 * dialog and sets loadPending so that the next cache callback calls showRewardAd again. The
 * interaction listener pays through setCallback, reports through reportAdEvent and preloads the
 * next ad, while three CountDownTimers recover when loading, showing or playing stalls.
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
import unnamed.AdReporter
import unnamed.AdSdkManager
import unnamed.Analytics
import unnamed.AppConfigHolder
import unnamed.LogUtils
import unnamed.NetworkUtils
import unnamed.ResourceUtils
import unnamed.SoundManager

/**
 * 激励视频
 */
class RewardSingleNewPresenter private constructor(activity: Activity) {

    private val TAG = "RewardSingleNewPresenter"
    private var showType = 0
    private var activity: Activity
    /**
     * Created on the first load from the activity current at that moment, and kept for every later
     * load even after the activity changes.
     */
    private var adNative: TTAdNative? = null
    private var callback: RewardCallback? = null
    /**
     * True after either load callback, false once an ad is shown, fails or times out; showRewardAd
     * plays only when this and the mediation isReady flag are both true.
     */
    private var loadSuccess = false
    /**
     * A valid reward is waiting to be paid; setCallback pays only while this is true and clears it
     * when it pays.
     */
    private var isRewardVerify = false
    /**
     * The reward was already paid during this show, so the close, arrival and play-timeout paths
     * do not pay a second time.
     */
    private var hasRewardVerify = false
    private var loadingDialog: LoadingDialog? = null
    private var adReporter: AdReporter? = null
    private var moduleType = ""
    /**
     * Set by onRewardVideoAdLoad; showAd below copies it when a show starts, so the listener reads
     * the ecpm of the ad on screen even after a preload replaces loadedAd.
     */
    private var loadedAd: TTRewardVideoAd? = null
    /**
     * Raised before every request, and reset on success or after the third failure in a row.
     */
    private var loadTryCount = 0 // 控制加载次数
    private var isOldCache = false
    private var requestId: String = ""

    /**
     * The first ad is requested at construction, so a later show can often play from cache.
     */
    init {
        this.activity = activity
        loadAdWithRetry()
    }

    private var showAd: TTRewardVideoAd? = null

    fun showRewardVideo(activity: Activity, showType: Int, callBackListener: RewardCallback) {
        LogUtils.d(TAG, "showRewardVideo callBackType = $showType")
        if (!ClickUtils.isFastClick() && !AppState.isRewardVideoEnabled()) {
            LogUtils.d(TAG, "2 点击太快 showType = ")
            return
        }
        // Every show starts clean: nothing earned or paid, show not yet reported, load retry
        // budget back to zero.
        this.isRewardVerify = false
        isOldCache = AdConfig.isOldCache()
        this.activity = activity
        adShowIsReported = false
        showRetryCount = 0
        hasRewardVerify = false
        this.showType = showType
        this.callback = callBackListener

        // The ad is played only when the reward video switch is off and rewardGoldAdSwitch is not
        // 1; otherwise isRewardVerify is forced true and setCallback pays at once, with no ad
        // shown.
        if (!AppState.isRewardVideoEnabled() && AppConfigHolder.appConfig.rewardGoldAdSwitch != 1) {
            showRewardAd()
            return
        }
        this.isRewardVerify = true
        setCallback()
    }

    private var forceRewardAd = false

    /**
     * Returns this so it can be chained before showRewardVideo; the flag is cleared once a show
     * starts or the loading timeout ends.
     */
    fun forceShow(force: Boolean): RewardSingleNewPresenter {
        forceRewardAd = force
        return this
    }

    private var showRetryCount = 0
    private var loadPending = false
    /**
     * Either plays the cached ad or falls back to dialog plus load, and is re-entered from
     * onRewardVideoCached while loadPending is set.
     */
    private fun showRewardAd() {
        if (!NetworkUtils.isActivityValid(activity)) {
            LogUtils.i(TAG, "showRewardAd 设置缓存失效 loadSuccess = false")
        }
        SoundManager.pauseBgm()
        AppState.setRewardVideoPlaying(true)
        AppState.setRewardVideoShown(true)
        isOldCache = AdConfig.isOldCache()
        moduleType = ""
        // moduleType is rebuilt for each show, so reports carry the label of the current showType.
        AppState.setRewardVideoCount(0)
        adReportVideoIsClick = false
        setModuleType()
        LogUtils.i(TAG, "showRewardAd loadSuccess = $loadSuccess")
        showAd = loadedAd
        // loadSuccess alone is not enough, because the mediation layer can report the cached ad as
        // not ready.
        if (loadSuccess && showAd?.mediationManager?.isReady == true) {
            LogUtils.d(TAG, "showRewardAd 展示")
            showAd?.setRewardAdInteractionListener(rewardAdInteractionListener)
            showAd?.showRewardVideoAd(activity)
            //快手单独走播放超时，其他adn走展示超时
            val showEcpmInfo = showAd?.mediationManager?.showEcpm
            // With no showEcpm info, no timeout is started and forceRewardAd stays set.
            showEcpmInfo?.let {
                if (it.sdkName == "ks") {
                    startPlayTimeout()
                } else {
                    startShowTimeOut()
                }
                forceRewardAd = false
                LogUtils.d(
                    TAG,
                    "showRewardAd adNetworkPlatformId: ${it.sdkName}   ${"adNetworkRitId："}${it.slotId}   ecpm: ${it.ecpm}"
                )
            }
            return
        }
        initDialog()
        LogUtils.d(TAG, "showRewardAd Loading 加载并展示 forceShow = $forceRewardAd")
        showAd = null
        // showRetryCount is reset to 0 in showRewardVideo; calls made at 0, 1, 2 and 3 each start
        // a load, so a single show waits for at most four loads.
        if (showRetryCount > 3) {
            LogUtils.i(TAG, "---广告加载失败重试次数大于3次---")
            return
        }
        showRetryCount++
        startLoadingTimeOut()
        // Tells onRewardVideoCached to call showRewardAd again as soon as the ad is cached.
        loadPending = true
        loadAdWithRetry()
    }

    //广告行为监听
    private var rewardAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener =
        object : TTRewardVideoAd.RewardAdInteractionListener {
            // 展示回调
            override fun onAdShow() {
                // Cleared on show, so a close before onRewardArrived pays nothing; onRewardArrived
                // sets it to whether the reward is valid.
                isRewardVerify = false
                // Reaching onAdShow means the ad did appear, so the show and play timeouts and the
                // loading dialog are no longer needed.
                cancelShowTimer()
                cancelPlayTimeout()
                dismissDialog()
                // A shown ad cannot be replayed, so the next show must wait for a new load.
                loadSuccess = false
                showAd?.mediationManager?.showEcpm?.let {
                    onRewardedAdShow(it)
                }
                loadPending = false
                // When the SDK cache is not used, the next ad is preloaded right after this one
                // appears.
                if(!AppConfigHolder.appConfig.isUseRewardSdkCache){
                    loadAdWithRetry()
                }
            }

            override fun onAdVideoBarClick() {
                showAd?.mediationManager?.showEcpm?.let {
                    onRewardedAdClick(it)
                }
            }

            // For networks other than "ks", payment and the watch-finish report happen here;
            // setCallback pays only if onRewardArrived set isRewardVerify, yet the report is sent
            // either way.
            override fun onAdClose() {
                LogUtils.d(TAG, "onRewardedAdClosed")
                showAd?.mediationManager?.showEcpm?.let {
                    //快手在onRewardArrived中处理
                    if (it.sdkName != "ks") {
                        if (!hasRewardVerify) {
                            setCallback()
                            reportVideoWatchFinish()
                        }
                    }
                }
            }

            override fun onVideoComplete() {}
            override fun onVideoError() {
                LogUtils.d(TAG, "onVideoError")
            }

            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
            }

            // For "ks" the close handling runs here, as soon as the reward arrives; for other
            // networks this only records whether the reward is valid.
            override fun onRewardArrived(isRewardValid: Boolean, rewardAmount: Int, bundle: Bundle?) {
                isRewardVerify = isRewardValid
                LogUtils.d(TAG, "onRewardVerify")
                showAd?.mediationManager?.showEcpm?.let {
                    //快手的关闭回调在这里处理
                    if (it.sdkName == "ks") {
                        if (!hasRewardVerify) {
                            setCallback()
                            reportVideoWatchFinish()
                        }
                    }
                }
            }

            override fun onSkippedVideo() {}
        }


    /**
     * adShowIsReported is reset only in showRewardVideo, so the show event is reported once per
     * call even if onAdShow fires again.
     */
    private fun onRewardedAdShow(showEcpmInfo: MediationAdEcpmInfo) {
        if (!adShowIsReported) {
            adShowIsReported = true
            LogUtils.d(TAG, "onRewardedAdShow ad RequestId = $requestId getReqBiddingType() = ${showEcpmInfo.reqBiddingType}")
            reportAdEvent(showEcpmInfo, "1")
            Analytics.getInstance().onEvent(AppConstants.app, "count_reward_video_load_show", if (isOldCache) "old" else "new")
        }
    }

    /**
     * adReportVideoIsClick is reset in showRewardAd, so at most one click is reported per attempt.
     */
    private fun onRewardedAdClick(showEcpmInfo: MediationAdEcpmInfo) {
        if (!adReportVideoIsClick) {
            adReportVideoIsClick = true
            LogUtils.d(TAG, "onRewardedAdClick")
            reportAdEvent(showEcpmInfo, "2")
        }
    }

    /**
     * Each request passes through here so loadTryCount counts attempts in the current retry chain.
     */
    private fun loadAdWithRetry() {
        loadTryCount++
        loadRewardAd()
    }

    private var showTimer: CountDownTimer? = null

    private var playTimeoutTimer: CountDownTimer? = null

    /**
     * Used for "ks" ads; the 30 s timer is not replaced while one is running, and
     * cancelPlayTimeout clears the field so a later show can start a new one.
     */
    private fun startPlayTimeout() {
        if (playTimeoutTimer != null) {
            return
        }
        LogUtils.d(TAG, "Video startTimeOut")
        playTimeoutTimer = object : CountDownTimer(1000L * 30, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            // On expiry the ad is dropped and reloaded; if nothing was paid, a show event is
            // reported and setCallback runs, which pays only if isRewardVerify is true and
            // otherwise just clears the playing state.
            override fun onFinish() {
                loadSuccess = false
                loadPending = false
                loadAdWithRetry()
                if (!hasRewardVerify) {
                    reportShowEvent();
                    setCallback()
                }
                dismissDialog()
                cancelPlayTimeout()
            }
        }.start()
    }

    /**
     * 20 s limit for a pending load; onRewardVideoCached cancels it on success.
     */
    private fun startLoadingTimeOut() {
        if (loadingTimer != null) {
            return
        }
        LogUtils.d(TAG, "Video startLoadingTimeOut")
        loadingTimer = object : CountDownTimer(1000 * 20, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // With forceRewardAd set, loadPending stays true, so a load that finishes late
                // still starts the ad; otherwise the late ad only goes into the cache.
                if (forceRewardAd) {
                    ToastUtils.showToast("正在加载视频，请稍等")
                } else {
                    loadPending = false
                }
                LogUtils.d(TAG, "Video startLoadingTimeOut onFinish forceShow = $forceRewardAd")
                forceRewardAd = false
                cancelLoadingTimer()
                dismissDialog()
            }
        }.start()
    }

    /**
     * 20 s for onAdShow to arrive on non-"ks" networks; on expiry the ad is counted as a timeout,
     * discarded and reloaded.
     */
    private fun startShowTimeOut() {
        if (showTimer != null) {
            return
        }
        LogUtils.d(TAG, "Video startShowTimeOut")
        showTimer = object : CountDownTimer(1000 * 20, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                cancelShowTimer()
                Analytics.getInstance().onEvent(AppConstants.app, "count_reward_video_time_out", if (isOldCache) "old" else "new")
                loadSuccess = false
                loadPending = false
                dismissDialog()
                loadAdWithRetry()
            }
        }.start()
    }

    private var loadingTimer: CountDownTimer? = null

    /**
     * Does nothing when the activity is not valid; an existing dialog is dismissed and shown again
     * instead of being stacked.
     */
    private fun initDialog() {
        LogUtils.d(TAG, "initDialog show 0")
        if (!NetworkUtils.isActivityValid(activity)) {
            return
        }
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(activity, "加载中,请稍候...", false, true)
        }
        loadingDialog?.let {
            if (it.isShowing) it.dismiss()
            it.show()
            LogUtils.d(TAG, "initDialog show 1")
        }

    }

    /**
     * The field is cleared so the next initDialog builds a dialog on the activity current then.
     */
    private fun dismissDialog() {
        loadingDialog?.dismiss()
        loadingDialog = null
        LogUtils.d(TAG, "shutDialog onDismiss")
    }

    private fun loadRewardAd() {
        if (adNative == null) {
            try {
                adNative = AdSdkManager.getInstance().createAdNative(activity)
            } catch (e: Exception) {
                return
            }
        }
        //创建广告请求参数AdSlot
        val adSlot: AdSlot = AdSlot.Builder().setCodeId(AdConfig.getRewardCodeId())
            .setAdLoadType(TTAdLoadType.LOAD)
            .setRewardName(ResourceUtils.getString(R.string.jinbi)) //奖励的名称
            .setRewardAmount(3) //奖励的数量
            .setUserID(AppState.getUserId())
            .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    .setMuted(false)
                    .setVolume(0.0f)
                    .setBidNotify(true)
                    .setUseSurfaceView(false)
                    //各adn的扩展数据
                    .setExtraObject("pangle", "pangle media_extra")
                    .setExtraObject("gdt", "gdt custom data")
                    .setExtraObject("ks", "ks custom data")
                    .setExtraObject("gromoreExtra", AdConfig.getRewardCodeId())
                    .build()
            )
            .build()
        //请求激励视频广告
        Analytics.getInstance().onEvent(AppConstants.app, "count_reward_video_load", if (isOldCache) "old" else "new")
        adNative?.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            // Trace: the first request makes loadTryCount 1; errors at 1 and 2 retry, the error at
            // 3 resets it and gives up, so a chain makes three requests.
            override fun onError(code: Int, message: String?) {
                loadSuccess = false
                if (loadTryCount > 2) {
                    loadTryCount = 0
                    // After giving up, the loading dialog is closed only if a show is waiting.
                    if(loadPending){
                        dismissDialog()
                    }
                    Analytics.getInstance().onEvent(AppConstants.app, "count_reward_video_load_fail", "$code $message")
                } else {
                    loadAdWithRetry()
                }
                Log.e(TAG, "load RewardVideo ad error : $code, $message loadTryCount = $loadTryCount")
            }


            // Marks the ad playable and, if a show is waiting, clears loadPending before calling
            // showRewardAd again so that call does not start yet another load.
            override fun onRewardVideoCached() {
                cancelLoadingTimer()
                loadTryCount = 0
                Analytics.getInstance().onEvent(AppConstants.app, "count_reward_video_load_success", if (isOldCache) "old" else "new")
                Log.d(TAG, "onRewardVideoCached....缓存成功")
                ClickUtils.reset()
                loadSuccess = true
                if(loadPending){
                    loadPending = false
                    showRewardAd()
                }
            }

            override fun onRewardVideoCached(ad: TTRewardVideoAd) {

            }


            // loadSuccess and the retry count are set before the null check, so a null ad also
            // counts as loaded.
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                loadedAd = ad
                loadSuccess = true
                loadTryCount = 0
                Log.e(TAG, "load RewardVideo ad success !")
                if (ad == null) {
                    return
                }
                //获取MediationManager对象，该对象可以获取所有平台的广告信息。
                ad.mediationManager?.let {
                    // Logs the bidding details of each candidate network; the result of the load
                    // does not depend on them.
                    if (it.multiBiddingEcpm != null && it.multiBiddingEcpm.isNotEmpty()) {
                        for (ecpmInfo: MediationAdEcpmInfo? in it.multiBiddingEcpm) {
                            ecpmInfo?.let { ecpm ->
                                LogUtils.d(
                                    TAG, "多阶+client相关信息 " +
                                            "AdNetworkPlatformId" + ecpm.slotId +
                                            "  ReqBiddingType:" + ecpm.reqBiddingType +
                                            "  ecpm:" + ecpm.ecpm +
                                            "  LevelTag:" + ecpm.levelTag +
                                            "  ErrorMsg:" + ecpm.errorMsg
                                )
                            }
                        }
                    }
                    LogUtils.i(TAG, "reward ad loadinfos: ${it.adLoadInfo}")
                }
            }
        })
    }

    /**
     * Both paths clear the reward-playing state; only the verified path pays, and it sets
     * hasRewardVerify and drops the callback so later calls cannot pay again.
     */
    private fun setCallback() {
        if (!isRewardVerify) {
            LogUtils.i(TAG, "setCallback isRewardVerify = false")
            AppState.setRewardVideoPlaying(false)
            return
        }
        isRewardVerify = false
        AppState.setRewardVideoPlaying(false)
        hasRewardVerify = true
        LogUtils.i(TAG, "setCallback moduleType = $moduleType")
        Analytics.getInstance()
            .onEvent(AppConstants.app, "count_reward_video_play_complete", if (isOldCache) "old" else "new")
        LogUtils.i(TAG, "rewardVideoAd Callback")
        callback?.success()
        callback = null
    }

    /**
     * Sends report type "3" for the ad on screen, and does nothing when no showEcpm info is
     * available.
     */
    private fun reportVideoWatchFinish() {
        showAd?.mediationManager?.showEcpm?.let {
            //播放完成
            LogUtils.i(TAG, "adReportVideoWatchFinish adReport click id = ${it.slotId}")
            reportAdEvent(it, "3")
        }
    }

    /**
     * The reporter is created on first use and reused; every report carries the fixed ad label,
     * the event type and the current moduleType.
     */
    private fun reportAdEvent(ecpmInfo: MediationAdEcpmInfo, type: String) {
        if (adReporter == null) {
            adReporter = AdReporter()
        }
        adReporter?.report(ecpmInfo, "激励视频", type, moduleType)
    }

    private fun reportShowEvent() {
        showAd?.mediationManager?.showEcpm?.let {
            reportAdEvent(it, "1")
        }
    }

    private var adShowIsReported = false // 标记广告是否已展示
    private var adReportVideoIsClick = false // 标记广告是否已点击

    private fun cancelPlayTimeout() {
        LogUtils.d(TAG, "Video cancelTimerOut")
        playTimeoutTimer?.cancel()
        playTimeoutTimer = null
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
     * Only the three showType values below have a label; any other value leaves moduleType empty.
     */
    private fun setModuleType() {
        moduleType = ""
        if (showType == HomeEvents.SIGN_IN) {
            moduleType = "签到" + ResourceUtils.getString(R.string.tixian) + "弹窗"
        } else if (showType == HomeEvents.NEWBIE_GIFT) {
            moduleType = "新人好礼"
        } else if (showType == 1099) {
            moduleType = ResourceUtils.getString(R.string.tixian) + ResourceUtils.getString(R.string.hongbao)
        }
        Log.d(TAG, "setModuleType  module_type = $moduleType callBackType = $showType")
    }

    /**
     * The constructor is private, so instances come only from this holder, which builds them from
     * an Activity.
     */
    companion object :
        SingletonHolder<RewardSingleNewPresenter, Activity>(::RewardSingleNewPresenter)

    interface RewardCallback {
        fun success()
    }

}
