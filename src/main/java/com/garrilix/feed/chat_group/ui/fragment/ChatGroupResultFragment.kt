/*
 * Shows the outcome of taking a chat-group red packet: the amount received, the balance and a list
 * of users, plus optional ads and a follow-up dialog. initView reads the result JSON from saved
 * state or arguments into resultBean. bindData, run from initData, copies resultBean's fields into
 * the view model and the views. onSaveInstanceState writes the same key back, so a recreated
 * fragment rebuilds the same screen. The layout's back click and the system back press both end in
 * finishWithResult, which hands the packet amount back to the calling activity. A daily counter in
 * SpUtils caps the splash ads on this page, and onResume plays its sound and schedules its dialog
 * only once per instance.
 */
package com.garrilix.feed.chat_group.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Html
import androidx.activity.addCallback
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.ad.msdk.presenter.BestInterFullSplashAdPresenter
import com.garrilix.common.bean.chat_group.ChatGroupResultBean
import com.garrilix.common.event.HomeEvents
import com.garrilix.feed.R
import com.garrilix.feed.chat_group.ui.adapter.ChatGroupResultAdapter
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupShakeHandsDialog
import com.garrilix.feed.databinding.FragmentChatGroupResultBinding
import com.garrilix.feed.viewmodel.ChatGroupResultViewModel
import com.garrilix.mvvm.base.BaseVmDbFragment
import unnamed.AdConfig
import unnamed.LogUtils
import unnamed.AdRequest
import unnamed.AppConfigHolder
import unnamed.DateUtils
import unnamed.ResourceUtils
import unnamed.SoundManager
import unnamed.SpUtils
import unnamed.SplashAdListener
import unnamed.StatusBarHelper
import java.math.BigDecimal

/**
 * 聊天群 - 领取红包后结果页
 */
class ChatGroupResultFragment : BaseVmDbFragment<ChatGroupResultViewModel, FragmentChatGroupResultBinding>() {

    private var resultBean: ChatGroupResultBean? = null
    private val adapter by lazy { ChatGroupResultAdapter() }
    /**
     * Created once and reused on every finish, so repeated back presses put the same extra into
     * the same Intent.
     */
    private val resultIntent: Intent by lazy { Intent() }
    /**
     * Kept only in memory, so a recreated fragment starts with it false and replays the onResume
     * sound.
     */
    private var hasResumed = false
    /**
     * Built on the first loadSplashAd call and reused by later calls.
     */
    private var splashAdPresenter: BestInterFullSplashAdPresenter? = null

    private fun initRecyclerView() {
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            // With no item animator, list updates from setList appear without change animations.
            itemAnimator = null
            adapter = this@ChatGroupResultFragment.adapter
        }
    }

    private fun parseResultData(savedInstanceState: Bundle?) {
        // A saved state takes precedence. Arguments are read only when savedInstanceState is null,
        // since a missing key in a present bundle yields "" rather than null, so
        // onSaveInstanceState writes the key.
        val resultDataJson = savedInstanceState?.getString("chat_group_take_red_result", "")
            ?: arguments?.getString("chat_group_take_red_result", "")
        LogUtils.d("ChatGroupResultFragment", "pass_data:${resultDataJson}")
        try {
            // Gson returns null for an empty string, and a parse failure is caught below, so
            // resultBean can stay null; every later read uses safe calls or defaults.
            resultBean = Gson().fromJson(resultDataJson, ChatGroupResultBean::class.java)
        } catch (e: Throwable) {
            LogUtils.d("ChatGroupResultFragment", "analyze_json_error")
            e.printStackTrace()
        }
    }

    private fun finishWithResult() {
        // The extra carries hongbao_money as received, which is null when resultBean is null;
        // RESULT_OK is set either way.
        activity?.setResult(
            Activity.RESULT_OK, resultIntent.putExtra(
                "chat_group_get_money",
                resultBean?.hongbao_money
            )
        )
        activity?.finish()
    }

    private fun initStatusBar() {
        StatusBarHelper.setTransparent(activity)
        StatusBarHelper.setHeight(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
    }

    /** 开屏互插广告统一请求方法 */
    private fun loadSplashAd(activity: Activity, smallScene: Int) {
        if (splashAdPresenter == null) {
            splashAdPresenter = BestInterFullSplashAdPresenter.create(activity)
        }
        val adRequest = AdRequest(activity, 5000).apply {
            config(smallScene, "", "")
            setCallback(null)
        }
        splashAdPresenter?.show(
            activity,
            adRequest.adId,
            mDatabind.splashContainer,
            SplashAdListener(adRequest)
        )
    }

    /**
     * 显示互插开屏广告（按日限次）
     */
    private fun showSplashAdIfNeeded() {
        // 跨日 开屏次数归零
        if (!DateUtils.hasRecord(62)) {
            // On a new day the counter restarts at 0 and today's date is stored under the page
            // key.
            SpUtils.putInt("cur_splash_mix_times", 0)
            SpUtils.putString(
                "KEY_ENTER_CHAT_GROUP_RESULT",
                DateUtils.getCurrentDate()
            )
        }

        val showCount = SpUtils.getInt("cur_splash_mix_times", 0)
        // With no config the limit is 0, so no splash ad shows. For example, with limit 2 and
        // stored count 1, the count becomes 2 and an ad loads; on the next entry 2 < 2 fails.
        val limit = AppConfigHolder.appConfig?.splash_interfull_mix_ad_times ?: 0
        if (showCount < limit) {
            // The count rises before the ad request, so it counts attempts whether or not the ad
            // actually shows.
            SpUtils.putInt("cur_splash_mix_times", showCount + 1)
            loadSplashAd(requireActivity(), HomeEvents.CHAT_GROUP_RESULT_SPLASH)
        }
    }

    /**
     * 新人红包才加载 banner 广告
     */
    private fun loadBannerAd() {
        ADHelper.loadBanner(
            mActivity, mDatabind.bannerContainer,
            AdConfig(scenesName = "聊天群结果页")
        )
    }

    @SuppressLint("SetTextI18n")
    private fun bindData() {
        val viewModel = mViewModel
        viewModel.isNewerRed.value = resultBean?.is_newer_red

        viewModel.userMoney = resultBean?.user_money ?: "0.00"
        // BigDecimal rewrites the string in plain notation: "1E+1" becomes "10", while "1.50"
        // stays "1.50". A missing amount becomes "0.00".
        viewModel.hongbaoMoney = BigDecimal(resultBean?.hongbao_money ?: "0.00").toPlainString()
        viewModel.hbTitle = resultBean?.hb_title ?: ""

        // The small tags render + and 元 at reduced size around the amount.
        mDatabind.tvAmount.text = Html.fromHtml(
            "<small><small>+</small></small>${viewModel.hongbaoMoney}<small><small>元</small></small>"
        )

        // tv_balance
        mDatabind.tvBalance.text = "当前${ResourceUtils.getString(R.string.hongbao)}${
            ResourceUtils.getString(
                R.string.yue
            )
        }:${viewModel.userMoney}${ResourceUtils.getString(R.string.yuan)}"

        viewModel.masterName = "${resultBean?.hongbao_master_name ?: "红包助手"}的红包"

        viewModel.masterAvatar = resultBean?.hongbao_master_touxiang.toString()

        if (resultBean?.group_type == 4) {
            // Only group_type 4 gets the larger 24sp title; other types keep the layout's size.
            mDatabind.tvTitle.textSize = 24f
        }

        adapter.setList(resultBean?.user_list)
    }

    inner class BackClickHandler {
        fun onBackClick() {
            LogUtils.d("ChatGroupResultFragment", "click_back")
            finishWithResult()
        }
    }

    private fun showShakeHandsDialog() {
        ChatGroupShakeHandsDialog.show(
            mActivity
        ) {

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {
    }

    override fun initData() {
        mDatabind.click = BackClickHandler()
        mDatabind.viewModel = mViewModel
        bindData()
    }

    override fun initView(savedInstanceState: Bundle?) {
        parseResultData(savedInstanceState)
        initStatusBar()
        initRecyclerView()
        // The banner loads only when the flag is exactly true; null or false skips it.
        if (mViewModel.isNewerRed.value == true) {
            loadBannerAd()
        }
        // Tied to viewLifecycleOwner, so the callback is removed with the view and does not pile
        // up across view recreations.
        mActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            LogUtils.d("ChatGroupResultFragment", "navigation_bar_back")
            finishWithResult()
        }

        showSplashAdIfNeeded()
    }

    override fun layoutId(): Int = R.layout.fragment_chat_group_result

    override fun onSaveInstanceState(outState: Bundle) {
        // Gson writes a null resultBean as "null", which fromJson reads back as null.
        outState.putString("chat_group_take_red_result", Gson().toJson(resultBean))
        super.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        StatusBarHelper.setStatusBarLightMode(activity)
        // The guard makes the sound and the dialog check run on the first resume only, not after
        // returning from other screens.
        if (!hasResumed) {
            hasResumed = true
            SoundManager.playEffect(SoundManager.coinResultType)
            // The dialog needs isNewerRed to be explicitly false (null skips it) and an amount of
            // at least 5. For example, "5.00" parses to 5.0 and shows the dialog after 800 ms,
            // while "4.99" does not.
            if (mViewModel.isNewerRed.value == false && (mViewModel.hongbaoMoney?.toFloat() ?: 0f) >= 5.0f) {
                mDatabind.root.postDelayed({
                    showShakeHandsDialog()
                }, 800)
            }
        }
    }
}
