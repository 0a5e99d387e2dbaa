/*
 * Displays a reward result page. The result bean arrives as Gson JSON in the fragment arguments,
 * or in the saved state after recreation, and is parsed back. Its balance, amount, master title,
 * avatar and user list then go into the view model, the data binding and the list adapter. A
 * banner ad fills the ad container. On resume, a full-screen result ad is shown at most once when
 * the config switch for the source type is on, and the flag recording this is saved with the
 * state. The finish button and the back press share one handler, which closes the hosting activity
 * and first shows a home guide for source types 1 and 2.
 */
package com.garrilix.walk.reward.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.garrilix.ad.msdk.helper.ADHelper
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.mvvm.base.BaseVmDbFragment
import com.garrilix.walk.R
import com.garrilix.walk.databinding.FragmentRedRewardResultBinding
import com.garrilix.walk.guide.GuideHomeHelper
import com.garrilix.walk.reward.adapter.RedRewardResultAdapter
import com.garrilix.walk.reward.viewmodel.RedRewardResultViewModel
import unnamed.AdLog
import unnamed.AdPositionParams
import unnamed.AppConfigHolder
import unnamed.ResourceUtils
import unnamed.RewardResultNavigator
import unnamed.ScreenUtils
import unnamed.StatusBarHelper
import java.math.BigDecimal

class RedRewardResultFragment : BaseVmDbFragment<RedRewardResultViewModel, FragmentRedRewardResultBinding>() {

    private var resultBean: RedRewardResultBean? = null
    /**
     * 来源类型：1 新人红包，2 金币红包
     */
    private var from_type: Int? = -1

    companion object {
        private val TAG: String = RedRewardResultFragment::class.java.simpleName
        private val GSON = Gson()

        /** Opens the result page of [red], taken from [fromType] (1 newcomer red, 2 gold red). */
        fun start(activity: Activity?, red: RedRewardResultBean, fromType: Int) =
            BaseReplaceFragmentActivity.start(RedRewardResultFragment().apply {
                // These keys match the ones read in readArguments and written in
                // onSaveInstanceState. The bean travels as a JSON string.
                arguments = bundleOf("reward_take_red_result" to GSON.toJson(red), "from_type_reward_result" to fromType)
            }, activity)
    }

    override fun layoutId(): Int = R.layout.fragment_red_reward_result

    override fun initView(savedInstanceState: Bundle?) {
        readArguments(savedInstanceState)
        setupStatusBar()
        setupRecyclerView()
        loadBannerAd()
    }

    private fun readArguments(savedInstanceState: Bundle?) {
        val args = arguments
        // Saved state wins. When savedInstanceState exists, its value (or the default) is used and
        // the arguments are never read. The elvis falls back to the arguments only when there is
        // no saved state.
        val resultJson = savedInstanceState?.getString("reward_take_red_result", "")
            ?: args?.getString("reward_take_red_result", "")
        shownSplashAdForResult = savedInstanceState?.getBoolean("shown_splash_ad_for_result", false)
            ?: args?.getBoolean("shown_splash_ad_for_result", false)
        from_type = savedInstanceState?.getInt("from_type_reward_result", -1)
            ?: args?.getInt("from_type_reward_result", -1)

        AdLog.d(RedRewardResultFragment.TAG,"pass_data:$resultJson")
        // A parse failure is only logged. resultBean then stays null, and showResultData falls
        // back to its defaults.
        try {
            this.resultBean = Gson().fromJson(resultJson, RedRewardResultBean::class.java)
        }catch (error: Throwable) {
            AdLog.d(TAG,"analyze_json_error")
            error.printStackTrace()
        }
    }

    private fun setupStatusBar() {
        StatusBarHelper.setTransparent(activity)
        val statusBarHeight = StatusBarHelper.getStatusBarHeight(activity)
        StatusBarHelper.setHeight(mDatabind.flStatusBar, statusBarHeight)
    }

    private fun setupRecyclerView() {
        mDatabind.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            itemAnimator = null
            adapter = mAdapter
        }
    }

    /**
     * Created once, on first use in setupRecyclerView. Later filled by showResultData through
     * setList.
     */
    private val mAdapter by lazy { RedRewardResultAdapter() }

    private fun loadBannerAd() {
        ADHelper.showAd(
            mActivity,
            mDatabind.adContainer,
            AdPositionParams().apply {
                position = "${ResourceUtils.getString(R.string.hongbao)}奖励结果页"
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showResultData() {
        // A missing balance becomes "0.00", so the balance line always shows a number.
        mViewModel.userMoney = this.resultBean?.user_money?:"0.00"
        mDatabind.tvCurrentBalance.text = "当前${ResourceUtils.getString(R.string.hongbao)+ResourceUtils.getString(R.string.yue)}:${mViewModel.userMoney}${ResourceUtils.getString(R.string.yuan)}"

        try {
            val resultMoneyDecimal = resultBean?.hongbao_money?:"0.00"
            // BigDecimal throws on non-numeric text, and the empty catch then leaves hongbaoMoney
            // and tvResultMoney unchanged. "1.50" stays "1.50", while "1E+2" becomes "100". The
            // displayed text below is built from the raw value, not this plain form.
            val resultMoneyPlain = BigDecimal(resultMoneyDecimal).toPlainString()
            mViewModel.hongbaoMoney = resultMoneyPlain
            val amountRawText = mActivity?.getString(
                R.string.red_reward_result_money,
                resultBean?.hongbao_money?:"0.00",
                ResourceUtils.getString(R.string.yuan)
            )
            // The format string's result is parsed as HTML, so any markup in it is rendered as
            // styled text.
            mDatabind.tvResultMoney.text = Html.fromHtml(amountRawText)
        }catch (error: Throwable) {
        }

        // Uses the master name, or the hongbao string plus a fixed suffix when the name is null.
        // The connector and the hongbao string are appended in both cases.
        mViewModel.masterTitle = (this.resultBean?.hongbao_master_name?:"${ResourceUtils.getString(R.string.hongbao)}助手")+"的"+ResourceUtils.getString(R.string.hongbao)
        mViewModel.masterAvatar = this.resultBean?.hongbao_master_touxiang.toString()
        mAdapter.setList(this.resultBean?.user_list)
    }

    inner class FinishClickHandler{
        fun onFinishClick(){
            val clickName = "finish_$TAG"
            // The body runs only when isFastClick returns true for this page-specific key with an
            // 800 ms window.
            if(ClickUtils.isFastClick(clickName, 800)) {
                AdLog.d(TAG,"click_finish")
                val fromType = from_type
                // The guide is started before finishPage closes the activity.
                if (fromType == 1 || fromType == 2){
                    GuideHomeHelper.create(mActivity).show()
                }
                finishPage()
            }
        }
    }

    override fun initData() {
        mDatabind.click = FinishClickHandler()
        mDatabind.vm = mViewModel
        // The back press is routed through the same handler, so it is throttled too. A second back
        // press within 800 ms does nothing, because this callback consumes the press.
        mActivity?.onBackPressedDispatcher?.addCallback {
            AdLog.d(TAG,"navigation_bar_back")
            mDatabind.click?.onFinishClick()
        }
        showResultData()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun createObserver() {

    }

    private var shownSplashAdForResult: Boolean? = false
    override fun onResume() {
        super.onResume()
        val switchConfig = AppConfigHolder.appConfig
        // The newcomer switch is a string compared with "1", and the gold switch is an integer
        // compared with 1. A null config makes both checks false.
        val isShowNewerSplashAdForResult = (from_type == 1 && TextUtils.equals("1",switchConfig?.newer_result_splash_ad_switch))
        val isShowGoldSplashAdForResult = (from_type == 2 && switchConfig?.show_splash_gold_result == 1)
        if(isShowNewerSplashAdForResult || isShowGoldSplashAdForResult){
            // The flag is set before navigating, so later resumes, including the return from the
            // ad, do not show it again.
            if(shownSplashAdForResult == false){
                shownSplashAdForResult = true
                val posId = when(from_type) {
                    1 -> "新人${ResourceUtils.getString(R.string.hongbao)}结果页"
                    2 -> "${ResourceUtils.getString(R.string.jinbi)}${ResourceUtils.getString(R.string.hongbao)}结果页"
                    else -> ""
                }
                RewardResultNavigator.show(mActivity, posId)
            }
            // The status bar style is reapplied on every resume, whether or not an ad was shown.
            ScreenUtils.applyStatusBarStyle(requireActivity())
        }else{
            ScreenUtils.applyStatusBarStyle(requireActivity())
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Writing under the same keys lets readArguments prefer these values after recreation. A
        // null bean is serialized by Gson as "null".
        outState.putString("reward_take_red_result", GSON.toJson(resultBean))
        outState.putBoolean("shown_splash_ad_for_result", shownSplashAdForResult ?: false)
        outState.putInt("from_type_reward_result", from_type ?: -1)
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun finishPage(){
        // Closes the whole hosting activity rather than removing just this fragment.
        val activity = activity
        activity?.finish()
    }

}
