package com.garrilix.walk.home.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.common.app.appViewModel
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.WithdrawResult
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.dialog.NewWithdrawSuccessDialog
import com.garrilix.walk.home.activity.WallpaperListActivity
import com.garrilix.walk.home.presenter.StepPresenter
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
        // Each charging start or stop tells the backend and redraws the battery card.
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
            "power_reward_btn", "yjsd" -> presenter?.requestBatteryReward(key)
            "cash_red" -> startActivity(Intent(activity, CashRedEnvelopeActivity::class.java))
            "pic_guess_idiom" -> BaseReplaceFragmentActivity.start(AnswerPicGuessIdiomFragment(), activity)
            "nine_lottery" -> BaseReplaceFragmentActivity.start(NineLotteryFragment(), activity)
            "zfb_nine_lottery" -> BaseReplaceFragmentActivity.start(ZfbNineLotteryFragment(), activity)
            "wallpaper" -> startActivity(Intent(activity, WallpaperListActivity::class.java))
            else -> AdLog.d("NewHomeStepFragment", "no page for task $key")
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTaskClick(event: EventTaskClick) {
        openTask(event.key)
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

    override fun onFloatingWidgetClick() {
        presenter?.requestPendingGold()
    }

    override fun onLoginRequired() {
        ToastUtils.showToast(getString(R.string.home_login_required))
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

    override fun onWithdrawInfo(info: HomeWithdrawMoneyInfo) {
        ToastUtils.showToast(getString(R.string.home_withdraw_money, info.money))
    }

    override fun onDialogDismissed() {
        presenter?.refreshView()
    }

    override fun onRefreshRequest() {
        presenter?.refreshView()
    }
}
