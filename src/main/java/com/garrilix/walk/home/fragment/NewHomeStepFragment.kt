package com.garrilix.walk.home.fragment

import com.garrilix.b_withdraw.helper.WithdrawHelper
import com.garrilix.common.app.LoginManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.common.network.HttpClient
import com.garrilix.walk.dialog.ChargeRewardHintDialog
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.dialog.RedHomeDialog
import com.garrilix.walk.dialog.WithdrawConditionDialog
import com.garrilix.cddn.ui.fragment.RichManFragment
import unnamed.ActionCallback
import com.garrilix.walk.dialogk.KNewSignInTaskDialog
import com.garrilix.walk.dialogk.NewerSignInDialog
import unnamed.AppConfigHolder
import com.garrilix.walk.home.activity.WallpaperListActivity
import com.garrilix.walk.redenveloprain.RedEnvelopRainHelper
import com.garrilix.walk.home.presenter.StepPresenter
import com.garrilix.walk.home.view.binder.ListTaskBinder
import com.garrilix.common.event.HomeEvents
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.garrilix.walk.utils.GoldToastUtils
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import com.ralrolio.common_business.ninelottery_zfb.ui.ZfbNineLotteryFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdLog
import unnamed.GoldCallback
import unnamed.SpUtils
import unnamed.StepViewListener

/**
 * The home step page (HomeActivity's tab 1): builds the StepPresenter, hosts its page and hears its
 * clicks, rewards and withdrawals. Every task click ends in [openTask].
 */
class NewHomeStepFragment : Fragment(), StepViewListener, GoldCallback {
    private var presenter: StepPresenter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val presenter = StepPresenter(requireActivity(), this, this, this)
        this.presenter = presenter
        presenter.restoreState(savedInstanceState)
        EventBus.getDefault().register(this)
        return presenter.getContentView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each charging start or stop, and each new battery level, tells the backend and redraws the battery card.
        appViewModel.chargingState.observe(viewLifecycleOwner) {
            presenter?.toggleStatus()
            presenter?.refreshStepView()
        }
    }

    override fun onResume() {
        super.onResume()
        presenter?.refreshAll()
    }

    override fun onPause() {
        presenter?.onPause()
        super.onPause()
    }

    override fun onStop() {
        presenter?.onStop()
        super.onStop()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        presenter?.cancelJob()
        super.onDestroyView()
    }

    /**
     * Opens what a task's [key] names. Each page of the app reached from the home page has its branch
     * here, and the backend's home task list gives its tasks these keys.
     */
    fun openTask(key: String?) {
        val activity = activity ?: return
        when (key) {
            // With no charge gold waiting, the battery card's reward button tells how to earn it.
            "power_reward_btn" -> if (StepPresenter.hasReward()) presenter?.requestBatteryReward(key)
                else ChargeRewardHintDialog.show(activity) {}
            "yjsd" -> presenter?.requestBatteryReward(key)
            KEY_WITHDRAW -> presenter?.requestWithdrawInfo()
            "sign" -> showSignIn(activity) { presenter?.requestSign() }
            else -> openPage(activity, key)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTaskClick(event: EventTaskClick) {
        openTask(event.key)
    }

    /** A payout elsewhere (a gold popup closed, a withdrawal made) asks the home page to show the new figures. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent) {
        if (event.refresh) presenter?.refreshView()
    }

    /** A list task the backend has counted: it opens the page its id names. */
    fun recordTaskClick(task: HomeTask.DataBean.ListBean?) {
        openTask(task?.id)
    }

    /** A withdrawal's outcome: a success is shown, then the page reloads; a failure was toasted already. */
    fun handleWithdrawResult(success: Boolean, res: WithdrawResult?) {
        val activity = activity ?: return
        if (success && res != null) {
            NewWithdrawSuccessDialog.show(activity, res.money.orEmpty(), 0, res.payType) { presenter?.refreshView() }
        }
    }

    override fun onGoldReceived(bean: GoldBean?, tips: String) {
        bean ?: return
        SpUtils.putString("KEY_USER_GOLD", "${bean.user_gold}")
        EventBus.getDefault().post(GoldUpdateEvent())
        presenter?.getStepView()?.onGoldReceived(bean, tips)
    }

    override fun onGoldFailed(msg: String) {
        ToastUtils.showToast(msg)
    }

    override fun onThousandsPassClick() {
        presenter?.requestBaiYuanList()
    }

    /** The floating red packet opens as a red on the home page; opening it takes the gold waiting, and the red goes. */
    override fun onFloatingWidgetClick() {
        val activity = activity ?: return
        RedHomeDialog(activity, ActionCallback<Unit> {
            presenter?.requestPendingGold()
            presenter?.hideProgress()
        }).show()
    }

    override fun onLoginRequired() {
        LoginManager.getInstance().goLogin(activity)
    }

    override fun onGoldAmount(gold: String) {
        GoldToastUtils.show(requireContext(), "+$gold${getString(R.string.jinbi)}")
    }

    override fun onRewardGold(gold: Int, sign: Boolean) {
        GoldToastUtils.show(requireContext(), "+$gold${getString(R.string.jinbi)}")
        presenter?.refreshView()
    }

    override fun onTaskClick(bean: MainHeaderTaskBean) {
        openTask(bean.key)
    }

    /** The withdraw row's answer from the backend, through the withdrawal's gate ([openWithdraw]). */
    override fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {
        openWithdraw(activity ?: return, info)
    }

    override fun onDialogDismissed() {
        presenter?.refreshView()
    }

    override fun onRefreshRequest() {
        presenter?.refreshView()
    }

    companion object {
        /** The key of the withdraw row (AtmTaskBinder) on both home step pages. */
        const val KEY_WITHDRAW = "atm_withdraw"

        /**
         * The withdrawal's gate: while the backend's withdraw info names a condition the user has not met,
         * WithdrawConditionDialog shows it; otherwise the ATM withdrawal page walks the withdrawal chain.
         */
        fun openWithdraw(activity: FragmentActivity, info: HomeWithdrawMoneyInfo) {
            val condition = info.condition ?: return WithdrawHelper.init().openAtmWithdraw(activity)
            WithdrawConditionDialog(activity, condition.type, ActionCallback<Unit> {
                // 去完成 of the videos condition plays a reward video, as the list's video task does.
                if (condition.type == 1) ListTaskBinder.playRewardVideo(activity, HomeEvents.LIST_TASK, 0, "")
            }).setEndTime(condition.end_time)
                .setWatchedCount(condition.watched).setTotalCount(condition.total).setCurrentLevel(condition.level)
                .setTargetLevel(condition.target_level).setUrl(condition.rule_url.orEmpty()).show()
        }

        /**
         * The sign-in week from the backend: a newcomer gets the newcomer dialog, others the task one.
         * Signing today ([sign]) asks the backend, which marks the day and pays its gold; the page then reloads.
         */
        fun showSignIn(activity: FragmentActivity, sign: () -> Unit) {
            HttpClient.enqueue(HttpClient.api.homeSignInfo(), { data, _, _ ->
                if (activity.isFinishing || data == null) return@enqueue
                if (AppConfigHolder.appConfig.userData?.isIs_xryd == true) {
                    NewerSignInDialog.show(activity, data, { sign() }, {})
                } else {
                    KNewSignInTaskDialog.show(activity, data, { sign() }, {})
                }
            }, { _, _, msg -> ToastUtils.showToast(msg) })
        }

        /** Opens the page a home task's [key] names, from either home step page. */
        fun openPage(activity: FragmentActivity, key: String?) {
            when (key) {
                "cash_red" -> activity.startActivity(Intent(activity, CashRedEnvelopeActivity::class.java))
                "pic_guess_idiom" -> BaseReplaceFragmentActivity.start(AnswerPicGuessIdiomFragment(), activity)
                "nine_lottery" -> BaseReplaceFragmentActivity.start(NineLotteryFragment(), activity)
                "zfb_nine_lottery" -> BaseReplaceFragmentActivity.start(ZfbNineLotteryFragment(), activity)
                "wallpaper" -> activity.startActivity(Intent(activity, WallpaperListActivity::class.java))
                "red_rain" -> RedEnvelopRainHelper.open(activity)
                "rich_man" -> BaseReplaceFragmentActivity.start(RichManFragment(), activity)
                else -> AdLog.d("NewHomeStepFragment", "no page for task $key")
            }
        }
    }
}
