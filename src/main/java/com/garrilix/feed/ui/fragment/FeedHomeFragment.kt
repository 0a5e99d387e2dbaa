/*
 * Drives a home screen that shows the user's balance, a list of red-envelope groups and a
 * customer-service link, all filled from the view model's main-result LiveData. The first load and
 * one-time setup start in initView when the host is a BaseReplaceFragmentActivity, and otherwise
 * wait until the fragment is both visible and resumed. The one-time setup may start a WeChat
 * login; after that, the login callbacks, the bind event and handleMainResult all lead to a single
 * automatic jump into a chat group. That jump is gated by a once-per-day interstitial ad and a
 * first-entry preference. Each return from a group is counted so that an ad shows every N returns,
 * and the home data is reloaded.
 */
package com.garrilix.feed.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.BannerAdPresenter
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.bean.tx.WechatBean
import com.garrilix.common.bean.walk.BindWXEvent
import com.garrilix.common.event.HomeEvents
import com.garrilix.common.app.AppState
import com.garrilix.common.utils.ToastUtils
import com.garrilix.common.network.Resource
import com.garrilix.common.network.RetryListener
import com.garrilix.common.network.Status
import com.garrilix.common.webview.WebViewActivity
import com.garrilix.feed.chat_group.helper.ChatGroupJumpHelper
import com.garrilix.feed.databinding.FragmentFeedHomeBinding
import com.garrilix.feed.helper.WithdrawEntryHelper
import com.garrilix.feed.ui.adapter.RedPaperAdapter
import com.garrilix.feed.viewmodel.FeedHomeViewModel
import com.garrilix.mvvm.base.BaseDbFragment
import com.garrilix.mvvm.ext.setupRecyclerView
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import me.hgj.jetpackmvvm.ext.view.visible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback2
import unnamed.LogUtils
import unnamed.AppConfigHolder
import unnamed.DateUtils
import unnamed.LoginView
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.UiTask
import unnamed.UiThread
import unnamed.UserManager
import unnamed.WechatHelper

class FeedHomeFragment : BaseDbFragment<FeedHomeViewModel, FragmentFeedHomeBinding>(), LoginView, RetryListener {
    private var pendingLoad = false   // 首页数据就绪后再跳转群
    private var returnFromChatGroup = false   // 从群返回
    private var needRefreshOnResume = false  // onResume 重新拉取首页数据
    /**
     * Count of claimed red-envelope withdrawal tasks from the last successful load, passed to the
     * withdraw flow together with totalNum.
     */
    private var claimedNum = 0
    private var backFromChatGroupNum = 0// 上次使用的从群返回频次
    private var groupType = 0
    private var totalNum = 0
    /**
     * Set when a WeChat login is started. It is cleared by the bind event, or by the first resume
     * that follows a pause.
     */
    private var wechatLoginPending = false
    private var kefuUrl: String? = ""
    /**
     * Records the last of onPause, onResume or onStop, so that onResume can tell it directly
     * follows a pause.
     */
    private var lastLifecycleEvent = ""
    private var userMoney: Double? = 0.0
    private var groupName = ""
    private val redPaperAdapter by lazy { RedPaperAdapter() }
    private var mainResult: DDHLMainModel.Result? = null
    private var wechatHelper: WechatHelper? = null
    private var initialized = false
    /**
     * Makes the daily interstitial check run at most once per fragment instance. After an ad is
     * shown, the ad callbacks call jumpToChatGroup again, and this flag sends them straight to the
     * first-entry check.
     */
    private var homeCpChecked = false

    /**
     * The position argument is only logged. If an ad is shown, this returns and the ad's callbacks
     * retry the call.
     */
    private fun jumpToChatGroup(position: Int) {
        LogUtils.d("FeedHomeFragment", "call_position=$position")
        if (!homeCpChecked && shouldShowCpAd()) return
        // Only the very first entry ever opens a group automatically. The flag is cleared after
        // the jump, so later calls do nothing. Coming back reloads the balance, as after a tap.
        if (SpUtils.getBoolean("KEY_IS_FIRST_ENTER", true)) {
            returnFromChatGroup = true
            needRefreshOnResume = true
            ChatGroupJumpHelper.jumpToChatGroup(mActivity, groupType, groupName)
            SpUtils.putBoolean("KEY_IS_FIRST_ENTER", false)
        }
    }

    private fun onHomeDataReady() {
        // With no data loaded yet, the jump is deferred: handleMainResult performs it once the
        // list first arrives.
        if (mViewModel.mainResultData().value?.data == null) pendingLoad = true else jumpToChatGroup(4)
    }

    private fun showFeedHomePopup() {
        // Returns early unless AppState reports that no popup is currently showing.
        if (!AppState.isNoPopupShowing()) return
        BannerAdPresenter(mActivity).apply {
            setAdParams(1, "首页")
            show(mDatabind.ivPopupAnchor, mActivity)
        }
    }

    private fun countBackFromChatGroup() {
        // The frequency defaults to 2 when no result has loaded. For example, with a frequency of
        // 3 and a stored count of 2, this return makes the count 3, ad 10019 shows, and 0 is
        // stored.
        val curBackFromChatGroupNum = mainResult?.cpFrequencyFromGroup ?: 2
        if (curBackFromChatGroupNum > 0) {
            var backFromCount = SpUtils.getInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", 0)
            // backFromChatGroupNum starts at 0, so the first count in each fragment instance
            // discards the stored value and starts from zero.
            if (backFromChatGroupNum != curBackFromChatGroupNum) {
                backFromChatGroupNum = curBackFromChatGroupNum
                backFromCount = 0
            }
            backFromCount++
            LogUtils.d("FeedHomeFragment", "back_from_count=$backFromCount  curBackFromChatGroupNum=$curBackFromChatGroupNum")
            if (backFromCount >= curBackFromChatGroupNum) {
                ADHelper.showAd(mActivity, 10019)
                backFromCount = 0
            }
            SpUtils.putInt("KEY_HOME_BACK_FROM_CHAT_GROUP_COUNT", backFromCount)
        }
    }

    private fun handleMainResult(resource: Resource<DDHLMainModel.Result?>?) {
        mDatabind.mainResult = resource
        // The binding receives every resource, including null or data-less ones, before this early
        // return.
        if (isFragmentDetached || resource == null || resource.data == null) return
        val result = resource.data
        mainResult = result
        when (resource.status) {
            Status.SUCCESS -> {
                mDatabind.gpMain.visible()

                mViewModel.userNameData().value = result?.userName ?: ""
                mViewModel.userMoneyData().value = result?.userMoney.toString()
                mViewModel.kefuEnabledData().value = result?.kefuUrl?.isNotEmpty()
                kefuUrl = result?.kefuUrl
                userMoney = result?.userMoney
                UserManager.getInstance().name = result?.userName
                UserManager.getInstance().avatar = result?.userPic
                claimedNum = result?.hbTxTask?.lqNum ?: 0
                totalNum = result?.hbTxTask?.totalNum ?: 0
                val list = result?.list ?: emptyList()

                // The first group becomes the default target for the automatic jump and for the
                // withdraw flow.
                if (!result?.list.isNullOrEmpty()) {
                    groupType = list[0].type
                    groupName = list[0].name
                }
                // The adapter is filled only once. Later reloads update the name, balance and
                // counters but keep the existing items and their clicked marks.
                if (redPaperAdapter.data.isNotEmpty()) return
                redPaperAdapter.setList(list)
                if (pendingLoad) jumpToChatGroup(1)
            }
            else -> {}
        }
    }

    private fun showWechatLoginIfNeeded(): Boolean {
        LogUtils.d("FeedHomeFragment", "is_need_wechat_login:${AppConfigHolder.appConfig?.isIs_show_wechat_sign_in} ${SpUtils.getBoolean("KEY_IS_FIRST_LOGIN", true)}")
        // Runs at most once per install, because the preference is cleared before the login
        // starts, and only when remote config enables WeChat sign-in.
        if (AppConfigHolder.appConfig?.isIs_show_wechat_sign_in == true && SpUtils.getBoolean("KEY_IS_FIRST_LOGIN", true)) {
            SpUtils.putBoolean("KEY_IS_FIRST_LOGIN", false)
            AppState.setWechatLoginShowing(true)
            wechatLoginPending = true
            // The position string tags the request so that onBindWXEvent can ignore events meant
            // for other screens.
            wechatHelper?.start("${HomeEvents.WECHAT_LOGIN_POSITION}")
            return true
        }
        return false
    }

    private fun shouldShowCpAd(): Boolean {
        homeCpChecked = true
        LogUtils.d("FeedHomeFragment","show_home_cp=${mainResult?.cpadSwitchMrscjrsy}  ${DateUtils.isToday(SpUtils.getLong("DDYL_LAST_MAIN_AD_TIME"))}")
        // Shows at most once per calendar day, and only when the switch equals 1. The timestamp is
        // stored right away, before the ad closes.
        if (mainResult?.cpadSwitchMrscjrsy == 1 && !DateUtils.isToday(SpUtils.getLong("DDYL_LAST_MAIN_AD_TIME"))) {
            showInterstitialAd()
            SpUtils.putLong("DDYL_LAST_MAIN_AD_TIME", System.currentTimeMillis())
            return true
        }
        return false
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.mainResultData().observe(viewLifecycleOwner) { resource -> handleMainResult(resource) }
    }

    override fun initData() {
        mDatabind.setLifecycleOwner(this)
        showFeedHomePopup()
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = ProxyClick()
        // The title bar is hidden only when this class name is the host activity.
        mDatabind.tvTitle.visibility =
            if (TextUtils.equals(mActivity.javaClass.getName(), "com.garrilix.walk.home.activity.HomeActivity")) View.GONE else View.VISIBLE
        val eventBus = EventBus.getDefault()
        if (!eventBus.isRegistered(this)) eventBus.register(this)
        wechatHelper = WechatHelper(mActivity, this)
        StatusBarHelper.setTransparent(mActivity)
        StatusBarHelper.setPadding(mDatabind.flTranslucent, StatusBarHelper.getStatusBarHeight(mActivity))
        // Other hosts defer the first load to onResume or setUserVisibleHint, once the fragment is
        // visible.
        if (mActivity is BaseReplaceFragmentActivity) {
            requestHomeData()
            initOnce()
        }
        initRedPaperList()
        // 拦截点击，不做处理
        mDatabind.btnKefu.setOnClickListener { }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBindWXEvent(event: BindWXEvent?) {
        if (isFragmentDetached || wechatHelper == null) return
        wechatLoginPending = false
        // An empty position falls back to the helper's default position.
        val requestPosition = if (TextUtils.isEmpty(event?.position)) wechatHelper?.defaultPosition() else event?.position
        LogUtils.d("FeedHomeFragment", "wechat_position=$requestPosition")
        if (!TextUtils.equals(requestPosition, "${HomeEvents.WECHAT_LOGIN_POSITION}")) return
        // An authorization code is handed to the helper, and the outcome arrives later through
        // onWechatLoginSuccess or onWechatLoginFail.
        if (!TextUtils.isEmpty(event?.code)) {
            wechatHelper?.handleCode(event?.code)
            return
        }
        // A resultCode of 0 stops here with no jump; any other code continues to the jump path.
        if (event?.resultCode == 0) return
        if (mViewModel.mainResultData().value?.data == null) pendingLoad = true else jumpToChatGroup(5)
    }

    override fun onDestroyView() {
        AppState.setWechatLoginShowing(false)
        val eventBus = EventBus.getDefault()
        if (eventBus.isRegistered(this)) eventBus.unregister(this)
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        lastLifecycleEvent = "onPause"
    }

    override fun onResume() {
        super.onResume()
        if (userVisibleHint && !initialized) {
            requestHomeData()
            initOnce()
        }
        // A resume straight after a pause while a login is still pending means no bind event
        // cleared the flag, so the flow proceeds as if the login had finished.
        if (TextUtils.equals(lastLifecycleEvent, "onPause") && wechatLoginPending) {
            wechatLoginPending = false
            onHomeDataReady()
        }
        lastLifecycleEvent = "onResume"
        // This runs before the reload below, so the frequency comes from the mainResult held from
        // the previous load.
        if (returnFromChatGroup) {
            returnFromChatGroup = false
            countBackFromChatGroup()
        }
        if (needRefreshOnResume) {
            needRefreshOnResume = false
            requestHomeData()
        }
    }

    override fun onStop() {
        super.onStop()
        lastLifecycleEvent = "onStop"
    }

    override fun retry() {
        requestHomeData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the fragment becomes visible while resumed, the data reloads; initOnce has an
        // effect only the first time.
        if (isVisibleToUser && isResumed) {
            requestHomeData()
            initOnce()
        }
        LogUtils.d("FeedHomeFragment", "setUserVisibleHint=$isVisibleToUser")
    }

    override fun onWechatLoginSuccess(bean: WechatBean?) {
        if (isFragmentDetached) return
        UserManager.getInstance().name = bean?.nickname
        UserManager.getInstance().avatar = bean?.headimgurl
        // Turns off the sign-in flag in the in-memory config only.
        AppConfigHolder.appConfig?.isIs_show_wechat_sign_in = false
        mViewModel.userNameData().value = bean?.nickname
        AppState.setWechatLoginShowing(false)
        ToastUtils.showToast("微信登录成功")
        onHomeDataReady()
    }

    override fun onWechatLoginFail(s: String?) {
        if (isFragmentDetached) return
        AppState.setWechatLoginShowing(false)
        UiThread.post(object : UiTask() {
            override fun run() {
                ToastUtils.showToast("微信登录失败")
            }
        })
        if (mViewModel.mainResultData().value?.data == null) pendingLoad = true
        // A failed login still continues to the automatic group jump.
        onHomeDataReady()
    }

    private fun requestHomeData() {
        mViewModel.loadHomeData()
    }

    private fun showInterstitialAd() {
        if (isFragmentDetached) return
        val presenter = InterFullSinglePresenter.get(mActivity)
        // Both the loaded and the closed callbacks call jumpToChatGroup. The first-entry
        // preference is cleared by the first call, so the second call does nothing.
        presenter.show(10016, object : AdCallback2 {
            override fun onAdShow() {}

            override fun onAdLoaded() {
                jumpToChatGroup(3)
            }

            override fun onAdClose() {
                jumpToChatGroup(2)
            }
        }, mActivity)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initRedPaperList() {
        setupRecyclerView(
            mDatabind.rvRedPaper,
            GridLayoutManager(context, 1),
            redPaperAdapter,
            false
        )
        // A tap marks the item as clicked and sets both flags, so the next onResume counts the
        // return and reloads the data.
        redPaperAdapter.setOnItemClickListener { _, _, position ->
            redPaperAdapter.data[position].isClick =
                true
            redPaperAdapter.notifyDataSetChanged()
            returnFromChatGroup = true
            needRefreshOnResume = true
            ChatGroupJumpHelper.jumpToChatGroup(
                mActivity,
                redPaperAdapter.data[position].type,
                redPaperAdapter.data[position].name
            )
        }
    }

    private fun initOnce() {
        if (initialized) return
        initialized = true
        // The ad is loaded only when the flag is explicitly false; a null config or null userData
        // skips it.
        if (AppConfigHolder.appConfig?.userData?.isIs_xryd == false) mViewModel.loadCpAd()
        val showWechat = showWechatLoginIfNeeded()
        // With no login started, the jump is armed right away and waits for the list to load.
        if (!showWechat) pendingLoad = true
    }

    inner class ProxyClick {
        fun toWithDraw() {
            if (redPaperAdapter.data.isEmpty()) return // 数据未加载完，禁用提现
            // The callback sets the flag so that the balance reloads on the next resume.
            WithdrawEntryHelper.instance.goWithdraw(
                mActivity, this@FeedHomeFragment, userMoney ?: 0.0,
                totalNum, claimedNum, groupType, groupName
            ) { needRefreshOnResume = true }
        }

        fun toKefu() {
            WebViewActivity.start(mActivity, kefuUrl, "人工客服", true)
        }

        fun back() {
            mActivity.finish()
        }
    }
}
