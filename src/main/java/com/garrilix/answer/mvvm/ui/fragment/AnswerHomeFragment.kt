/*
 * Drives the answer-game home screen. It fetches home data, draws the challenge state, lives,
 * withdraw limit and a rolling broadcast, and decides which popup to show. refreshHomeData asks
 * the view model for data; the answerHomeResult observer stores it in homeResult and calls
 * updateHomeUi, and most clicks, dialogs and animation callbacks then read homeResult. On the
 * first successful load, handlePopupsIfNeeded may open a status popup and set pendingPopupCheck;
 * closing that popup then fetches sign-in info, whose observer opens the sign-in dialog. Three
 * CountDownTimers and three AnimManagers are kept in fields, and the timer and ad-result helpers
 * reach private state through the companion functions.
 */
package com.garrilix.answer.mvvm.ui.fragment

import android.animation.Animator
import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import com.gyf.immersionbar.ImmersionBar
import com.garrilix.answer.R
import com.garrilix.answer.anim.AnimManager
import com.garrilix.answer.databinding.FramentAnswerHomeBinding
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.fragment.AnswerIdiomNewFragment
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerHomeSignInDialog
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.RankDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.qcjb.AnswerHomeBean
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerSignInBean
import com.garrilix.common.event.AdResultEvent
import com.garrilix.common.helper.ToastHelper
import com.garrilix.common.network.Resource
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.TimeFormatUtils
import com.garrilix.common.utils.ali.AliAuthHelper
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import me.hgj.jetpackmvvm.ext.view.gone
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Analytics
import unnamed.DensityUtils
import unnamed.HandlerUtils
import unnamed.ResourceUtils
import unnamed.RunnableTask
import unnamed.SoundManager
import unnamed.ScreenUtils
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.throttleClick

/**
 * Implementing RetryListener lets a failed-load view call retry(), which reloads the home data.
 */
class AnswerHomeFragment :
    BaseVmDbFragment<AnswerHomeViewModel, FramentAnswerHomeBinding>(), RetryListener {

    /**
     * Stays true until the first onResume finishes, so onResume and setUserVisibleHint can tell
     * the first showing from a return; onCreateView sets it back to true for each new view.
     */
    private var isFirstResume = true
    /**
     * Lets updateHomeUi start the background music once per view, on the first data that arrives.
     */
    private var firstLoad = true
    /**
     * Makes onHomeShown request home data once per view, however often the page becomes visible.
     */
    private var dataRequested = false
    /**
     * Makes the first successful load decide between a status popup and the sign-in fetch; nothing
     * in this class sets it back to false.
     */
    private var popupChecked = false
    /**
     * Set before leaving for another screen; the next onResume reloads home data and clears it.
     */
    private var refreshOnReturn = false
    /**
     * Set only through setNeedsCountdownCheck; the next successful load with remainingTime at or
     * below zero consumes it to handle the ended challenge.
     */
    private var needsCountdownCheck = false
    /**
     * Copied from cgingInfo.sjjsb_time only while bmCgStatus is 2; read and written by other
     * classes through the companion accessors.
     */
    private var sjjsbTime = 0
    /**
     * Milliseconds left until the next life; startLiveCountdown sets it and each tick of the plain
     * timer updates it.
     */
    private var nextLiveTime = 0L
    /**
     * Latest home data, or null before the first response; a resource without data also sets it
     * back to null.
     */
    private var homeResult: AnswerHomeBean.Result? = null
    /**
     * The sign-in, game-task, withdraw-way, security and rank dialogs are built once and shown
     * again later; the energy, limited-activity and challenge-result fields hold the dialog built
     * most recently, so observers can dismiss it.
     */
    private var signInDialog: BasePopupView? = null
    private var gameTaskDialog: BasePopupView? = null
    private var limitedActivityDialog: BasePopupView? = null
    private var withdrawWayDialog: BasePopupView? = null
    private var securityDialog: BasePopupView? = null
    private var rankDialog: BasePopupView? = null
    private var energyOverDialog: BasePopupView? = null
    private var challengeResultDialog: BasePopupView? = null

    /**
     * Loaded in initRotateAnimator and aimed at tvThousandsYuanTip; setYuanTipVisible pauses and
     * resumes it rather than cancelling it.
     */
    private var rotateAnimator: Animator? = null
    /**
     * Each AnimManager is built on first use and reused afterwards, so the start and end views are
     * the ones given when it was built.
     */
    private var redAnimManager: AnimManager? = null
    private var animImgManager: AnimManager? = null
    private var centerAnimManager: AnimManager? = null
    /**
     * Cancelled in onDestroyView because their callbacks write to the binding.
     */
    private var passTimer: CountDownTimer? = null
    private var cgTimer: CountDownTimer? = null
    private var nextLiveCountDownTimer: CountDownTimer? = null
    /**
     * True when the first load's status popup took priority over sign-in; that popup's close or
     * dismiss handler then calls getSignInInfo and clears the flag.
     */
    private var pendingPopupCheck = false
    /**
     * Receives each AdResultEvent that the main-thread subscriber forwards.
     */
    private val adResultHandler = AdResultHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration spans onCreate to onDestroy, so ad results still arrive while the view is
        // being recreated.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    /**
     * MAIN thread delivery lets the handler touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAdResultEvent(event: AdResultEvent) = adResultHandler(event)

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.include.root.setBackgroundColor(Color.WHITE)
        initStatusBar()
        // The preference defaults to true, so music counts as on until the user turns it off.
        mDatabind.includeHomeTopBar.ivMusic.setImageResource(if (SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC",true)) R.mipmap.icon_open_vioce else R.mipmap.icon_close_vioce)
        initEvent()
        // The animator must exist before updateHomeUi calls setYuanTipVisible.
        initRotateAnimator()
    }

    override fun createObserver() {
        mViewModel.apply {
            answerHomeResult().observe(this@AnswerHomeFragment) { resource ->
                mDatabind.refreshLayout.isRefreshing = false
                mDatabind.resource = resource
                // A resource without data sets homeResult to null, which makes updateHomeUi return
                // early and leaves later clicks without data.
                homeResult = resource?.data
                updateHomeUi(resource)
            }
            passStatusResult.observe(this@AnswerHomeFragment) { status ->
                if (isDestroyedState() || status != "1") return@observe
                limitedActivityDialog?.dismiss()
                // Marks the challenge as running at once, so the animation started below can open
                // the challenge screen even before the reload lands.
                homeResult?.bmCgStatus = 2
                refreshHomeData()
                startAnimImg(mDatabind.includeHomeTopBar.ivTili)
            }
            signInDataEvent.observe(this@AnswerHomeFragment) { data ->
                if (isDestroyedState() || data == null || data.signed_finish == true) return@observe
                // Takes the entries flagged as today; if the first of them has is_signed 1, the
                // dialog is skipped. For example [{is_today=false}, {is_today=true, is_signed=1}]
                // returns here.
                val daily = data.daily_gold
                val itemUnsigned = daily?.filter {
                    it.is_today == true
                }
                // 今天是否已经签到了
                if (!itemUnsigned.isNullOrEmpty() && itemUnsigned[0].is_signed?.toInt() == 1){
                    return@observe
                }
                // The dialog receives the whole daily list, not only today's entry.
                showSignInDialog(data.daily_gold)
            }
            openSignInSuccess.observe(this@AnswerHomeFragment) { data ->
                if (isDestroyedState() || data == null) {
                    // A null result is treated as a failed sign-in.
                    ToastHelper.show("签到失败！")
                    return@observe
                }
                signInDialog?.dismiss()
                refreshHomeData()
                // Scrolls back to the top before the reward animation runs from ivBg.
                mDatabind.sv.smoothScrollTo(0, 0)
                startRedAnim(mDatabind.ivBg)
            }

            rollingResult.observe(this@AnswerHomeFragment) { data ->
                if (isDestroyedState() || data == null) return@observe
                showRollingInfo(data)
            }
            challengeResultEvent.observe(this@AnswerHomeFragment) { data ->
                if (isDestroyedState()) return@observe
                // Status 2 opens the result dialog as type 0 and status 5 as type 1; any other
                // status or a null result shows nothing.
                when (data?.bm_cg_status) {
                    2 -> {
                        showChallengeResultDialog(0)
                    }

                    5 -> {
                        showChallengeResultDialog(1)
                    }
                }
            }
            alipayAuthResult.observe(this@AnswerHomeFragment) { data ->
                if (isDestroyedState() || data == null || activity == null)return@observe
                // A null auth_str is passed as an empty string; on success the returned value is
                // sent to bindAlipay under the key "ali_alt".
                AliAuthHelper.auth(this@AnswerHomeFragment.requireActivity(),data.auth_str?:"",{
                    mViewModel.bindAlipay( mapOf(Pair("ali_alt",it)))
                },{
                    ToastHelper.show("认证失败 请稍后再试")
                })
            }
            takeLivesResult.observe(this@AnswerHomeFragment) { data ->
                energyOverDialog?.dismiss()
                data?.let {
                    // Shows the new life count at once, before the reload finishes.
                    mDatabind.includeHomeTopBar.tvTiliValue.text = data.lives.toString()
                    refreshHomeData()
                    startCenterAnim(mDatabind.ivBg)
                    ToastHelper.show("免费领能量成功")
                }
            }
            applyWithdrawResult.observe(this@AnswerHomeFragment) {
                if (isDestroyedState()) return@observe
                withdrawWayDialog?.dismiss()
                // Only true hides the no-withdraw group; any other value just closes the dialog.
                if (it == true){
                    ToastHelper.show(ResourceUtils.format(getString(R.string.apply_withdraw_success)))
                    mDatabind.gpNoWithdraw.gone()
                }
            }
            // 绑定手机号成功
            bindResultEvent.observe(this@AnswerHomeFragment) {
                if (it) {
                    // Updating the cached flag makes the next withdraw tap in the result dialog
                    // skip the security dialog.
                    homeResult?.bind_phone = true
                    securityDialog?.dismiss()
                    showSelectWithdrawWayDialog()
                }
            }
        }
        // A true agent event reloads both the challenge result and the home data.
        appViewModel.agentEvent.observeInFragment(this) {
            if (it == true) {
                mViewModel.getChallengeResult()
                refreshHomeData()
            }
        }
    }

    override fun initData() {
        // Binding variables for the layout's click expressions.
        mDatabind.vRank = RankClickHandler()
        mDatabind.fragment = this
    }

    inner class RankClickHandler {
        fun onRankClick() {
            // Repeated taps are ignored when ClickUtils rejects them.
            if (!ClickUtils.isFastClick()) return
            Analytics.getInstance().onEvent(AppConstants.app, "45_cdyb_mdsj")
            showRankDialog()
        }
    }
    override fun retry() {
        // Uses the same throttle as the rank click, so fast repeated retries do not stack
        // requests.
        if (!ClickUtils.isFastClick()) return
        refreshHomeData()
    }

    override fun layoutId(): Int {
        return R.layout.frament_answer_home
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Resets the per-view flags so that the next onResume treats the new view as a first
        // showing and onHomeShown requests data again.
        dataRequested = false
        isFirstResume = true
        firstLoad = true
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        // Cancels all three timers before the binding goes, because their ticks write to views.
        cancelPassTimer()
        cancelNextLiveTimer()
        stopCgTimer()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pauses only when data has loaded, matching onResume, which resumes music only when
        // homeResult exists.
        if (homeResult != null) {
            Analytics.getInstance().onPageEnd(null, "cghomepage_view")
            SoundManager.pauseBgm()
        }
    }

    override fun onResume() {
        super.onResume()
        // On later resumes while the page is visible and has data, music and the broadcast flipper
        // resume.
        if (!isFirstResume && userVisibleHint && homeResult != null) {
            SoundManager.playBgm()
            if (!mDatabind.vfRollingInfo.isFlipping)
                mDatabind.vfRollingInfo.startFlipping()
        }
        // The first resume while visible runs the first showing, which requests data.
        if (userVisibleHint && isFirstResume) {
            onHomeShown()
        }
        if (isFirstResume) {
            isFirstResume = false
        }
        // Reloads after returning from the wallet or an answer screen.
        if (refreshOnReturn) {
            refreshHomeData()
            refreshOnReturn = false
        }
    }

    /**
     * Called by hosts that page fragments. Becoming visible after the first resume repeats the
     * showing logic; any other call, including one made before the first resume, pauses music,
     * closes the limited-activity and sign-in dialogs and ends page tracking.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (!isFirstResume && isVisibleToUser) {
            // Passes false because the status-bar padding was already added in initView.
            initStatusBar(false)
            homeResult?.let {
                updateMusicIcon(
                    SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC",true)
                )
            }
            onHomeShown()
        } else {
            SoundManager.pauseBgm()
            limitedActivityDialog?.dismiss()
            signInDialog?.dismiss()
            Analytics.getInstance().onPageEnd(null, "cghomepage_view")
        }
    }

    private fun initEvent() {
        // Flips the music preference; updateMusicIcon then plays or pauses music and swaps the
        // icon.
        mDatabind.includeHomeTopBar.ivSwitchBg.throttleClick(onClick = {
            val hasOpen = !SpUtils.getBoolean("KEY_OPEN_ANSWER_MUSIC",true)
            SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", hasOpen)
            updateMusicIcon(hasOpen)
        })
        // Opens the rules page in WebActivity with a transparent title bar, or shows a toast when
        // the link is null or empty.
        mDatabind.includeHomeTopBar.stvRule.throttleClick(onClick = {
            val url = homeResult?.ctivity_rules_link
            if (!TextUtils.isEmpty(url)) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtras(
                    bundleOf(
                        "web_url" to url,
                        "web_titlebar_bg_is_alpha" to true
                    )
                )
                startActivity(intent)
            } else {
                ToastHelper.show("暂无链接")
            }
        })
        mDatabind.ivStartUp.setOnClickListener { onStartClick(it) }
        // The spinner is forced off after 4000 ms even if no response arrives; the observer turns
        // it off earlier when data lands.
        mDatabind.refreshLayout.setOnRefreshListener {
            mDatabind.root.postDelayed({
                if (!isDestroyedState()) {
                    mDatabind.refreshLayout.isRefreshing = false
                }
            }, 4000)
            refreshHomeData()
        }
        // Opens the wallet and marks the page for a reload on return.
        mDatabind.includeHomeTopBar.toTxIv.throttleClick(onClick = {
            refreshOnReturn = true
            Analytics.getInstance().onEvent(AppConstants.app, "43_cdyb_mdsj")
            BaseReplaceFragmentActivity.start(UserWalletFragment(),activity)
        })
        mDatabind.lavUnWithdraw.throttleClick(onClick = {
            Analytics.getInstance().onEvent(AppConstants.app, "qytxpopup_show")
            // The won result the backend holds: fetched (and shown by its observer) where none is held yet.
            if (mViewModel.challengeResultEvent.value?.bm_cg_status == 2) showChallengeResultDialog(0) else mViewModel.getChallengeResult()
        })
        // The first tap records that the task guide was seen and hides the lookup hint, so
        // updateTaskGuide no longer shows it.
        mDatabind.lavTask.throttleClick(onClick = {
            if (!SpUtils.getBoolean("KEY_ANSWER_TASK_GUIDE",false)) {
                SpUtils.putBoolean("KEY_ANSWER_TASK_GUIDE", true)
                mDatabind.lavTaskLookup.gone()
            }
            Analytics.getInstance().onEvent(AppConstants.app, "44_cdyb_mdsj")
            showGameTaskDialog()
        })
    }

    // 首页显示
    private fun onHomeShown() {
        // Page tracking starts on every showing. Without data the method stops after the one-time
        // request, and the flipper, popups and music wait for the observer path.
        Analytics.getInstance().onPageStart(null, "cghomepage_view")
        Analytics.getInstance().onEvent(AppConstants.app, "cgpg_ready")
        if (!dataRequested) {
            refreshHomeData()
            dataRequested = true
        }
        homeResult ?: return
        if (!mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.startFlipping()
        }
        // Runs on every showing with data; the status-3 branch is guarded by a preference, so it
        // fetches the result only once.
        handlePopupsIfNeeded()

        SoundManager.playBgm()
    }

    /**
     * With showMarginTop the status-bar container is padded by the status bar height; the
     * ImmersionBar setup runs in both cases.
     */
    private fun initStatusBar(showMarginTop: Boolean = true) {
        if (showMarginTop) StatusBarHelper.setPadding(
            mDatabind.flStatusBar,
            StatusBarHelper.getStatusBarHeight(activity)
        )
        ImmersionBar.with(this)
            .transparentStatusBar()
            .fitsSystemWindows(false)
            .autoDarkModeEnable(false)
            .statusBarDarkFont(true)
            .statusBarColor("#ffffff")
            .navigationBarColor("#ffffff")
            .init()
    }


    /**
     * Besides swapping the icon, this plays or pauses the background music.
     */
    private fun updateMusicIcon(hasOpen: Boolean) {
        if (hasOpen) {
            SoundManager.playBgm()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_open_vioce)
        } else {
            SoundManager.pauseBgm()
            mDatabind.includeHomeTopBar.ivMusic.setImageResource(R.mipmap.icon_close_vioce)
        }
    }

    /**
     * Builds a new energy dialog on each call and dismisses one that is showing. hasVideoNum is
     * false only when free_power_num is above 0 and free_power_num_admin is "1"; for example 2 and
     * "1" give false, while 0 gives true. The confirm action calls takeLives, and takeLivesResult
     * handles the answer.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showEnergyOverDialog() {
        if (activity == null) return
        if (energyOverDialog?.isShow() == true) {
            energyOverDialog?.dismiss()
        }
        val live = homeResult?.live
        val hasVideoNum =
            !(live != null && (live.free_power_num ?: 0) > 0 && live.free_power_num_admin == "1")
        // The width is the screen width minus 40 dp, the same margin the other centred dialogs
        // use.
        popupBuilder().maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPxInt(40))
            .asCustom(
                EnergyOverDialog(
                    requireActivity(),
                    hasVideoNum,
                    live?.video_num
                ) {
                    mViewModel.takeLives()
                }).also {
                energyOverDialog = it
            }.show()
    }

    /**
     * The dialog is built with the first list it is given and reused; later calls show it again
     * without the new list. The show event is logged on every call.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSignInDialog(data: MutableList<AnswerSignInBean.Result.Daily_gold>?) {
        if (activity == null) return
        Analytics.getInstance().onEvent(AppConstants.app, "cgpg_signmoneypopup_show")
        if (signInDialog == null) {
            popupBuilder()
                .maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPxInt(40))
                .asCustom(
                    AnswerHomeSignInDialog(
                        requireActivity(),
                        mViewModel,
                        data
                    )
                )
                .also { signInDialog = it }
        }
        signInDialog?.show()
    }

    /**
     * A bottom sheet built once. Its answer action sets the status-3 result preference so
     * handlePopupsIfNeeded will not fetch the result, then runs startAnswerFlow. Its withdraw
     * action opens the wallet with a reload on return. A task claim reloads and, when all tasks
     * are taken, plays the red animation. The sign-in action fetches sign-in info, which the
     * signInDataEvent observer turns into the dialog.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showGameTaskDialog() {
        if (activity == null) return
        if (gameTaskDialog == null) {
            XPopup.Builder(context)
                .popupAnimation(PopupAnimation.TranslateFromBottom)
                .dismissOnTouchOutside(false)
                .isDestroyOnDismiss(true)
                .maxWidth(ScreenUtils.getScreenWidth(context))
                .asCustom(
                    GameTaskDialog(
                        requireActivity(),
                        mViewModel,
                        goAnswerListener = {
                            Analytics.getInstance().onEvent(AppConstants.app, "cgtasklist_cgbutton_click")
                            SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                            startAnswerFlow()
                        },
                        goAnswerWithdraw = {
                            refreshOnReturn = true
                            BaseReplaceFragmentActivity.start(UserWalletFragment(),activity)
                        },
                        takeSuccessListener = { allTaken ->
                            refreshHomeData()
                            if (allTaken)
                                startRedAnim(mDatabind.ivBg)
                        },goSignInListener={
                           mViewModel.getSignInInfo()
                        })
                )
                .also { gameTaskDialog = it }
        }
        gameTaskDialog?.show()
    }

    /**
     * Built fresh on each call. Play signs up, and passStatusResult handles the result; close
     * fetches sign-in info only when that was put off for this popup.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showLimitedActivityDialog() {
        if (activity == null) return
        popupBuilder()
            .maxWidth(ScreenUtils.getScreenWidth(context))
            .asCustom(
                LimitedActivityDialog(requireActivity(), object : LimitedActivityDialog.Listener {

                    override fun onPlay() {
                        Analytics.getInstance().onEvent(AppConstants.app, "cgpg_qycgpopup_click")
                        mViewModel.signUpChallenge()
                    }

                    override fun onClose() {
                        if (pendingPopupCheck) {
                            mViewModel.getSignInInfo()
                            pendingPopupCheck = false
                        }
                    }

                    override fun onRuleClick() {
                        val url = homeResult?.ctivity_rules_link
                        if (!TextUtils.isEmpty(url)) {
                            val intent = Intent(context, WebActivity::class.java)
                            intent.putExtras(
                                bundleOf(
                                    "web_url" to url,
                                    "web_titlebar_bg_is_alpha" to true
                                )
                            )
                            // Uses the activity reference, which may be null, so nothing starts
                            // once the fragment is detached.
                            activity?.startActivity(intent)
                        } else {
                            ToastHelper.show("暂无链接")
                        }
                    }
                })
            )
            .also { limitedActivityDialog = it }
            .show()
    }

    /**
     * Built once; SelectWithdrawWayDialog works with the view model, and applyWithdrawResult
     * closes it.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSelectWithdrawWayDialog() {
        if (activity == null) return
        if (withdrawWayDialog == null) {
            popupBuilder()
                .maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPxInt(40))
                .asCustom(
                    SelectWithdrawWayDialog(
                        requireActivity(),
                        mViewModel
                    )
                )
                .also { withdrawWayDialog = it }
        }
        withdrawWayDialog?.show()
    }

    /**
     * Built once with the view model and shown again on later taps.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showRankDialog() {
        if (activity == null) return
        if (rankDialog == null) {
            popupBuilder()
                .maxWidth(ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPxInt(40))
                .asCustom(RankDialog(requireActivity(), mViewModel))
                .also { rankDialog = it }
        }
        rankDialog?.show()
    }

    /**
     * Built once; it opens the soft keyboard and moves up above it. A successful bind then leads
     * to the withdraw-way dialog through bindResultEvent.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showSecurityDialog() {
        if (activity == null) return
        if (securityDialog == null) {
            popupBuilder().autoOpenSoftInput(true).moveUpToKeyboard(true)
                .asCustom(
                    SecurityVerificationDialog(
                        requireActivity(),
                        mViewModel
                    )
                )
                .also { securityDialog = it }
        }
        securityDialog?.show()
    }

    /**
     * Built fresh on each call with the current challengeResultEvent value; one that is showing is
     * dismissed first. A jump value of 0 signs up again and 1 starts a withdraw. Dismissing it
     * runs the deferred sign-in fetch.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun showChallengeResultDialog(type: Int) {
        if (activity == null) return
        if (challengeResultDialog?.isShow() == true) challengeResultDialog?.dismiss()
        popupBuilder()
            .asCustom(
                AnswerResultDialog(
                    requireActivity(),
                    type,
                    mViewModel.challengeResultEvent.value,
                    onJump = {
                        if (it == 0) {
                            mViewModel.signUpChallenge()
                        } else if (it == 1) {
                            Analytics.getInstance().onEvent(AppConstants.app, "qytxpopup_click")
                            // Only an explicit false asks for phone verification; a null or true
                            // bind_phone goes straight to the withdraw choice.
                            if (homeResult?.bind_phone == false) {
                                showSecurityDialog()
                            } else {
                                showSelectWithdrawWayDialog()
                            }
                        }
                    },
                    onDismiss={
                        if (pendingPopupCheck) {
                            mViewModel.getSignInInfo()
                            pendingPopupCheck = false
                        }
                    }
                )
            )
            .also { challengeResultDialog = it }
            .show()
    }


    /**
     * Single entry point for reloading; the response arrives in the answerHomeResult observer.
     */
    private fun refreshHomeData() {
        mViewModel.getHomeInfo()
    }

    /**
     * Draws the home screen from homeResult and starts the popup check, timers and broadcast
     * fetch. Only SUCCESS changes anything; loading and error states leave the views as they are.
     */
    @SuppressLint("SetTextI18n")
    private fun updateHomeUi(resource: Resource<AnswerHomeBean.Result>?) {
        if (isDestroyedState()) return
        // Nothing is drawn until data exists.
        homeResult ?: return
        if (firstLoad) {
            SoundManager.playBgm()
            firstLoad = false
        }

        when (resource?.status) {
            Status.SUCCESS -> {

                val bmCgStatus = homeResult?.bmCgStatus ?: 0
                // Clearing the preference whenever the status is not 3 lets the status-3 result
                // popup be fetched once more the next time the challenge reaches status 3.
                if (bmCgStatus != 3) {
                    SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", false)
                }
                // Once per fragment instance: when no status popup starts, sign-in info is fetched
                // now; otherwise the fetch waits until that popup closes.
                if (!popupChecked) {
                    if (!handlePopupsIfNeeded()) {
                        mViewModel.getSignInInfo()
                    } else {
                        pendingPopupCheck = true
                    }
                    popupChecked = true
                }
                updateTaskGuide()
                // Statuses 3 and 4 hide the broadcast; other statuses fetch it, and rollingResult
                // fills the flipper.
                if (homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4)
                    mDatabind.vfRollingInfo.gone()
                else {
                    mViewModel.getRollingInfo()
                    mDatabind.vfRollingInfo.visible()
                }

                val remainingTime = homeResult?.cgingInfo?.remainingTime ?: 0
                // Handles a challenge whose time ran out. Status 3 marks the preference and
                // fetches the result directly, which also stops handlePopupsIfNeeded from fetching
                // it a second time; other statuses run the normal popup check.
                if (remainingTime <= 0 && needsCountdownCheck) {
                    needsCountdownCheck = false
                    val status = homeResult?.bmCgStatus ?: 0
                    if (status == 3) {
                        SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                        mViewModel.getChallengeResult()
                    } else {
                        handlePopupsIfNeeded()
                    }
                }

                val remainLives = homeResult?.live?.lives
                val nextLiveTime = homeResult?.live?.next_live_time
                val sjjsb = homeResult?.cgingInfo?.sjjsb_time
                mDatabind.includeHomeTopBar.apply {
                    tvTiliValue.text = remainLives.toString()
                    tvMoneyValue.text = "¥${homeResult?.withdrawalLimit}"
                    // A next_live_time of -1 shows the full label; otherwise the seconds are
                    // formatted, so null gives formatSeconds(null).
                    tvTiliName.text = if (nextLiveTime == -1) "已满" else TimeFormatUtils.formatSeconds(nextLiveTime?.toLong())
                    if (homeResult?.bmCgStatus == 2) {
                        // The quick-pass row shows only while sjjsb is above 0, and only when the
                        // status is 2.
                        llQy.isVisible = sjjsb?:0 > 0
                        sjjsbTime = sjjsb ?: 0
                    }

                }

                // Only positive seconds start a timer, for example 90 becomes a 90000 ms
                // countdown; null, -1 and 0 cancel the current one.
                if (nextLiveTime != null && nextLiveTime != -1 && nextLiveTime > 0) {
                    startLiveCountdown(nextLiveTime * 1000L, (sjjsb ?: 0) > 0)
                } else {
                    cancelNextLiveTimer()
                }

                // cgadopt is in seconds; while positive, the no-withdraw group stays visible and
                // counts down to when it ends.
                val cgCountDown = homeResult?.cgadopt ?: 0
                if (cgCountDown > 0) {
                    mDatabind.gpNoWithdraw.visible()
                    startCgCountdown(cgCountDown * 1000L)
                } else {
                    mDatabind.gpNoWithdraw.gone()
                }

                // Statuses 1, 3 and 4 share the start layout: a 36 dp top margin on the start
                // button, the start image, no progress bar and a visible notice. Setting
                // layoutParams again is what makes the new margin take effect.
                if (homeResult?.bmCgStatus == 3 || homeResult?.bmCgStatus == 4 || homeResult?.bmCgStatus == 1) {
                    (requireView().findViewById<View>(R.id.iv_start_up).layoutParams as ConstraintLayout.LayoutParams).apply {
                        topMargin = DensityUtils.dpToPxInt(36)
                        requireView().findViewById<AppCompatImageView>(R.id.iv_start_up).layoutParams =
                            this
                    }
                    mDatabind.apply {
                        ivStartUp.setImageResource(R.mipmap.btn_start_up)
                        includePassProgressBar.root.gone()
                        tvNoticeInfo.visible()
                    }
                }

                when (homeResult?.bmCgStatus) {
                    // Status 2 shows the in-progress layout: a 25 dp bottom margin, the continue
                    // image and the progress bar with time left and levels passed; the text reads
                    // cgNum/1000, for example 250 gives "250/1000".
                    2 -> {
                        (requireView().findViewById<View>(R.id.iv_start_up).layoutParams as ConstraintLayout.LayoutParams).apply {
                            bottomMargin = DensityUtils.dpToPxInt(25)
                            requireView().findViewById<AppCompatImageView>(R.id.iv_start_up).layoutParams =
                                this
                        }
                        setYuanTipVisible(true)
                        mDatabind.apply {
                            ivStartUp.setImageResource(R.mipmap.btn_continue_pass)
                            includePassProgressBar.root.visible()
                            tvNoticeInfo.gone()
                            val info = homeResult?.cgingInfo
                            includePassProgressBar.apply {
                                progressBar.progress = info?.cgNum ?: 0
                                rentTimeText.text =
                                    Html.fromHtml(
                                        "剩余时间:<font color='#F0393A'>${
                                            TimeFormatUtils.formatDuration(
                                                info?.remainingTime?.toLong()
                                            )
                                        }</font>", Html.FROM_HTML_MODE_LEGACY
                                    )
                                progressValueText.text = "${info?.cgNum}/1000"
                                passNumText.text =
                                    Html.fromHtml(
                                        "已闯:<font color='#F0393A'>${info?.cgNum}关</font>",
                                        Html.FROM_HTML_MODE_LEGACY
                                    )
                                // The pass timer starts only for a positive remainingTime,
                                // converted from seconds to ms; for example 3600 gives 3600000.
                                if ((info?.remainingTime ?: 0) > 0) {
                                    startPassTimer((info?.remainingTime ?: 0) * 1000L)
                                }
                            }
                        }
                    }

                    3 -> {
                        setYuanTipVisible(false)
                        homeResult?.drawRule.let { rule ->
                            mDatabind.tvNoticeInfo.text = if ((rule?.money?:"0").toFloat() > 0) {
                                Html.fromHtml(
                                    "再闯<font color='#F0393A'>${rule?.num}关，</font>即可${
                                        ResourceUtils.getString(
                                            R.string.tixian
                                        )
                                    }<font color='#F0393A'>${rule?.money}${
                                        ResourceUtils.getString(
                                            R.string.yuan
                                        )
                                    }</font>",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            } else {
                                Html.fromHtml(
                                    "再赚<font color='#F0393A'>${rule?.routine_money}</font>${
                                        ResourceUtils.getString(
                                            R.string.yuan
                                        )
                                    }，即可${ResourceUtils.getString(R.string.tixian)}",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                        }
                    }

                    // Status 4 always shows the routine_money text.
                    4 -> {
                        setYuanTipVisible(false)
                        homeResult?.drawRule.let { rule ->
                            mDatabind.apply {
                                tvNoticeInfo.text = Html.fromHtml(
                                    "再赚<font color='#F0393A'>${rule?.routine_money}</font>${
                                        ResourceUtils.getString(
                                            R.string.yuan
                                        )
                                    }，即可${ResourceUtils.getString(R.string.tixian)}",
                                    Html.FROM_HTML_MODE_LEGACY
                                )
                            }
                        }
                    }

                    // Status 1, not yet signed up, shows fixed sign-up text and the rotating tip.
                    1 -> {
                        setYuanTipVisible(true)
                        mDatabind.tvNoticeInfo.text = Html.fromHtml(
                            "报名闯关，最高可得<font color='#F0393A'>1000${
                                ResourceUtils.getString(
                                    R.string.yuan
                                )
                            }</font>", Html.FROM_HTML_MODE_LEGACY
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * The lookup hint shows until the task guide preference is set, but a pending task award
     * (is_task_tip) replaces it with the award hint.
     */
    private fun updateTaskGuide() {
        if (isDestroyedState()) return
        if (!SpUtils.getBoolean("KEY_ANSWER_TASK_GUIDE",false)) mDatabind.lavTaskLookup.visible()
        if (homeResult?.is_task_tip == true) {
            mDatabind.lavTaskTakeAward.visible()
            mDatabind.lavTaskLookup.gone()
        } else {
            mDatabind.lavTaskTakeAward.gone()
        }
    }

    /**
     * Returns true when it started a popup path. Status 1 fetches the challenge result when
     * bm_count is above 0 and otherwise opens the limited-activity dialog. Status 3 fetches the
     * result only while the preference is false and then sets it, so a second call returns false.
     * Other statuses or a null homeResult return false.
     */
    private fun handlePopupsIfNeeded(): Boolean {
        val status = homeResult?.bmCgStatus ?: 0
        val hasDialog = homeResult?.let {
            when (status) {
                1 -> {
                    if ((it.bm_count ?: 0) > 0) {
                        // Returns true even though the result observer shows a dialog only for
                        // bm_cg_status 2 or 5.
                        mViewModel.getChallengeResult()
                    } else {
                        Analytics.getInstance().onEvent(AppConstants.app, "cgpg_qycgpopup_show")
                        showLimitedActivityDialog()
                    }
                    true
                }

                3 -> {
                    if (!SpUtils.getBoolean(
                            "KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG",
                            false
                        )
                    ) {
                        mViewModel.getChallengeResult()
                        SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
                        true
                    } else {
                        false
                    }
                }

                else -> false
            }
        } ?: false
        return hasDialog
    }

    /**
     * Setting the preference first stops the status-3 branch from fetching the result, so tapping
     * start goes straight to the animation in that status.
     */
    private fun onStartClick(view: View) {
        if (!ClickUtils.isFastClick()) return
        SpUtils.putBoolean("KEY_IS_SHOW_THIRD_ANSWER_RESULT_DIALOG", true)
        Analytics.getInstance().onEvent(AppConstants.app, "46_cdyb_mdsj")
        startAnswerFlow()
    }

    /**
     * Public so the game-task dialog can call it. A status popup takes precedence; otherwise the
     * fly-to-start animation runs, and its end picks the next screen.
     */
    fun startAnswerFlow() {
        if (handlePopupsIfNeeded()) return
        startAnimImg(mDatabind.includeHomeTopBar.ivTili)
    }

    /**
     * Built once with the first start view; each call then plays five times, 100 ms apart from 0
     * to 400 ms. Each animation end posts StopAllAnimsTask for two seconds later.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun startCenterAnim(view: View?) {
        if (isDestroyedState() || view == null) return
        if (activity == null) return
        if (centerAnimManager == null) {
            centerAnimManager = AnimManager.Builder().apply {
                setActivity(requireActivity())
                setAnimModule(AnimManager.AnimModule.SMALL)
                setStartView(view)
                setEndView(mDatabind.includeHomeTopBar.ivTili)
                setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(animManager: AnimManager) {
                        HandlerUtils.postDelayed(StopAllAnimsTask(this@AnswerHomeFragment), 2000L)
                    }

                    override fun onAnimStart(animManager: AnimManager) {

                    }
                })
                setAnimTag("")
                setDuration(1000L)
            }.build()
        }
        playCenterAnim()
        delayPlayCenterAnim(100L)
        delayPlayCenterAnim(200L)
        delayPlayCenterAnim(300L)
        delayPlayCenterAnim(400L)
    }

    /**
     * Each delayed play checks the destroyed state itself, because the fragment may be gone when
     * it runs.
     */
    private fun delayPlayCenterAnim(delay: Long) {
        HandlerUtils.postDelayed(
            RunnableTask {
                playCenterAnim()
            }, delay
        )
    }

    private fun playCenterAnim() {
        if (isDestroyedState()) return
        centerAnimManager?.play()

    }

    /**
     * Throttled under the "startAnim" tag. Built once with the first view and flies toward
     * ivStartTarget. On its end, status 2 opens AnswerQYActivity; otherwise lives above 0 open the
     * idiom answer fragment; with no lives, video_day_num above 0 opens the energy dialog;
     * otherwise a toast shows. Both navigation paths set refreshOnReturn.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun startAnimImg(view: View?) {
        if (!ClickUtils.isFastClick("startAnim") || view == null) return
        if (activity == null) return

        if (animImgManager == null) {
            animImgManager = AnimManager.Builder().apply {
                setActivity(requireActivity())
                setDuration(600L)
                setAnimModule(AnimManager.AnimModule.SMALL)
                setStartView(view)
                setEndView(mDatabind.ivStartTarget)
                setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(animManager: AnimManager) {
                        animImgManager?.cancel()
                        if (homeResult?.bmCgStatus == 2 || (homeResult?.live?.lives ?: 0) > 0) {
                            refreshOnReturn = true
                            if (homeResult?.bmCgStatus == 2)
                                Analytics.getInstance().onEvent(AppConstants.app,"cgpg_qycganswer_ready")
                            if (homeResult?.bmCgStatus == 2){
                                startActivity(Intent(activity,AnswerQYActivity::class.java))
                            }else{
                                BaseReplaceFragmentActivity.start(AnswerIdiomNewFragment(),activity)
                            }

                        } else if ((homeResult?.live?.video_day_num ?: 0) > 0) {
                            showEnergyOverDialog()
                        } else {
                            ToastHelper.show("可${
                                ResourceUtils.getString(
                                    R.string.lingqu
                                )
                            }的体力值已${
                                ResourceUtils.getString(
                                    R.string.lingqu
                                )
                            }完毕！")
                        }

                    }

                    override fun onAnimStart(animManager: AnimManager) {
                    }
                })
                setAnimTag("animImgUrl")
            }.build()
        }
        animImgManager?.play()
    }

    /**
     * Same pattern as the centre animation, flying to ivRed under the tag "red"; each end posts
     * StopAllAnimsDelayedTask for two seconds later.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun startRedAnim(view: View?) {
        if (isDestroyedState() || view == null) return
        if (activity == null) return

        if (redAnimManager == null) {
            redAnimManager = AnimManager.Builder().apply {
                setActivity(requireActivity())
                setAnimModule(AnimManager.AnimModule.SMALL)
                setStartView(view)
                setEndView(mDatabind.includeHomeTopBar.ivRed)
                setListener(object : AnimManager.Listener {
                    override fun onAnimEnd(animManager: AnimManager) {
                        HandlerUtils.postDelayed(StopAllAnimsDelayedTask(this@AnswerHomeFragment), 2000L)
                    }

                    override fun onAnimStart(animManager: AnimManager) {
                    }
                })
                setAnimTag("red")
                setDuration(1000L)
            }.build()
        }
        playRedAnim()
        delayPlayRedAnim(100L)
        delayPlayRedAnim(200L)
        delayPlayRedAnim(300L)
        delayPlayRedAnim(400L)
    }

    private fun delayPlayRedAnim(delay: Long) {
        HandlerUtils.postDelayed(
            RunnableTask {
                playRedAnim()
            }, delay
        )
    }

    private fun playRedAnim() {
        if (isDestroyedState()) return
        redAnimManager?.play()
    }

    /**
     * Cancels all three managers; other classes reach it through stopAllAnimsFor.
     */
    private fun stopAllAnim() {
        redAnimManager?.cancel()
        animImgManager?.cancel()
        centerAnimManager?.cancel()
    }

    /**
     * Rebuilds the flipper with two items per page. For example, 5 items give 3 pages: [0,1],
     * [2,3], [4]. An empty list returns with the flipper cleared and stopped; a null list gives 0
     * pages but still calls startFlipping.
     */
    private fun showRollingInfo(rollingInfo: AnswerRollingBean.Result) {
        mDatabind.vfRollingInfo.removeAllViews()
        if (mDatabind.vfRollingInfo.isFlipping) {
            mDatabind.vfRollingInfo.stopFlipping()
        }
        if (rollingInfo.broadcastList?.isEmpty() == true) return
        val infoSize = rollingInfo.broadcastList?.size ?: 0
        val pageCount = if (infoSize % 2 == 1) (infoSize / 2) + 1 else (infoSize / 2)
        for (i in 0 until pageCount) {
            val parent = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
            }
            // One params object with an 8 dp top margin is shared by both rows of a page.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).also { params ->
                params.topMargin = DensityUtils.dpToPxInt(8)
            }
            val index = i * 2
            if (index < infoSize) {
                parent.addView(
                    ItemRollingInfoBinding.inflate(layoutInflater).apply { broadcastItem = rollingInfo.broadcastList?.get(index) }.root,
                    params)
            }
            if (index + 1 < infoSize) {
                parent.addView(
                    ItemRollingInfoBinding.inflate(layoutInflater).apply { broadcastItem = rollingInfo.broadcastList?.get(index + 1) }.root,
                    params)
            }
            mDatabind.vfRollingInfo.addView(parent)
        }
        mDatabind.vfRollingInfo.startFlipping()
    }

    /**
     * Shows or hides the thousand-yuan tip together with its rotation.
     */
    private fun setYuanTipVisible(visible: Boolean) {
        if (visible) {
            mDatabind.tvThousandsYuanTip.visible()
            // The tip animation starts when it isn't running, or resumes where hiding paused it
            // rather than cancelling.
            if (rotateAnimator?.isPaused == true) rotateAnimator?.resume()
            else if (rotateAnimator?.isRunning != true) rotateAnimator?.start()
        } else {
            mDatabind.tvThousandsYuanTip.gone()
            if (rotateAnimator?.isRunning == true) rotateAnimator?.pause()
        }
    }

    /**
     * Runs once per initView, so a recreated view gets an animator aimed at the new tip view.
     */
    private fun initRotateAnimator() {
        rotateAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.repeat_infinite_rotate_y_10_dp)
        rotateAnimator?.setTarget(mDatabind.tvThousandsYuanTip)
    }

    /**
     * Cancels any running timer and records the starting remaining time. With an sjjsb value,
     * SjjsbCountdownTimer gets the same milliseconds and this fragment. Otherwise a one-second
     * timer updates nextLiveTime and the label, and reloads at the end so the new next_live_time
     * can start the next countdown.
     */
    private fun startLiveCountdown(remaining: Long, hasSjjsb: Boolean) {
        cancelNextLiveTimer()
        nextLiveTime = remaining
        // With an acceleration pack (sjjsb) the pack's countdown runs instead.
        if (hasSjjsb) {
            nextLiveCountDownTimer = SjjsbCountdownTimer(remaining, this, hasSjjsb).start()
            return
        }
        nextLiveCountDownTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                nextLiveTime = millisUntilFinished
                mDatabind.includeHomeTopBar.tvTiliName.text =
                    TimeFormatUtils.formatSeconds(millisUntilFinished / 1000)
                if (hasSjjsb && sjjsbTime > 0) {
                    sjjsbTime -= 1
                }
            }

            override fun onFinish() {
                cancelNextLiveTimer()
                refreshHomeData()
            }
        }
        nextLiveCountDownTimer?.start()
    }

    /**
     * Only cancels; the field keeps the stopped timer until the next start replaces it.
     */
    private fun cancelNextLiveTimer() {
        nextLiveCountDownTimer?.cancel()
    }

    /**
     * Cancelling first keeps repeated successful loads from stacking pass timers.
     */
    private fun startPassTimer(millisInFuture: Long) {
        cancelPassTimer()
        // Updates the pass remaining-time text every second; at the end the pass bar gives way to
        // the notice and the expired pass is checked.
        passTimer = PassProgressCountdownTimer(millisInFuture, this).start()
    }

    private fun cancelPassTimer() {
        passTimer?.cancel()
    }


    /**
     * Cancelling first means only one no-withdraw countdown runs, for the latest cgadopt.
     */
    private fun startCgCountdown(millisInFuture: Long) {
        stopCgTimer()
        // Each tick shows the time left; at the end the no-withdraw group is hidden.
        cgTimer = NoWithdrawCountdownTimer(millisInFuture, this).start()
    }

    private fun stopCgTimer() {
        cgTimer?.cancel()
    }

    /** What the fragment's timers reach on it. */
    companion object {
        fun cancelPassTimerFor(fragment: AnswerHomeFragment) = fragment.cancelPassTimer()

        /**
         * The flag takes effect on the next successful home load.
         */
        fun setNeedsCountdownCheck(fragment: AnswerHomeFragment, value: Boolean) {
            fragment.needsCountdownCheck = value
        }

        fun refreshHomeDataFor(fragment: AnswerHomeFragment) = fragment.refreshHomeData()

        /**
         * Returns milliseconds, in the same unit that startLiveCountdown stores.
         */
        fun getNextLiveTime(fragment: AnswerHomeFragment) = fragment.nextLiveTime

        fun setNextLiveTime(fragment: AnswerHomeFragment, value: Long) {
            fragment.nextLiveTime = value
        }

        /**
         * The value is in the unit that cgingInfo.sjjsb_time supplies, copied while the status is
         * 2.
         */
        fun getSjjsbTime(fragment: AnswerHomeFragment) = fragment.sjjsbTime

        fun setSjjsbTime(fragment: AnswerHomeFragment, value: Int) {
            fragment.sjjsbTime = value
        }

        fun stopNextLiveTimer(fragment: AnswerHomeFragment) = fragment.cancelNextLiveTimer()

        fun stopCgTimer(fragment: AnswerHomeFragment) = fragment.stopCgTimer()

        /**
         * Cancels the red, start and centre animations together.
         */
        fun stopAllAnimsFor(fragment: AnswerHomeFragment) = fragment.stopAllAnim()
    }
}
