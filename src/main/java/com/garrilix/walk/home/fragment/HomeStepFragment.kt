package com.garrilix.walk.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.walk.EventTaskClick
import com.garrilix.common.bean.walk.GoldUpdateEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.bean.walk.MainHeaderTaskBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.event.SignEvent
import com.garrilix.common.network.HttpClient
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.R
import com.garrilix.walk.dialog.RedHomeDialog
import com.garrilix.walk.home.presenter.HomePresenter
import com.garrilix.walk.home.view.HomeStepView
import com.garrilix.walk.utils.GoldToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ActionCallback
import unnamed.HomeView
import unnamed.SpUtils
import unnamed.UserManager

/**
 * The older home step page (HomeActivity's tab "步数"): hosts a HomeStepView over its HomePresenter, loads
 * it when shown and hears its rewards and clicks.
 */
class HomeStepFragment : Fragment(), HomeView {
    private var presenter: HomePresenter? = null
    private var stepView: HomeStepView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val presenter = HomePresenter()
        val stepView = HomeStepView(requireActivity(), presenter, this)
        presenter.view = stepView
        stepView.initView(savedInstanceState)
        this.presenter = presenter
        this.stepView = stepView
        EventBus.getDefault().register(this)
        return stepView.rootView
    }

    override fun onResume() {
        super.onResume()
        stepView?.onResume()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        presenter?.view = null
        stepView?.onDestroyView()
        stepView = null
        super.onDestroyView()
    }

    /** A payout elsewhere asks the home page to show the new figures. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshHomeEvent(event: RefreshHomeEvent) {
        if (event.refresh) stepView?.reloadData()
    }

    /** A row's click: the withdraw row goes through the withdrawal's gate with the backend's withdraw info, others open their pages. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventTaskClick(event: EventTaskClick) {
        val activity = activity ?: return
        if (event.key != NewHomeStepFragment.KEY_WITHDRAW) return NewHomeStepFragment.openPage(activity, event.key)
        // As on the home page, a withdrawal pays the signed-in user's accounts: signed out, the sign-in page comes first.
        if (!LoginManager.getInstance().isLoggedIn()) return LoginManager.getInstance().goLogin(activity)
        HttpClient.enqueue(HttpClient.api.homeWithdrawInfo(), { info, _, _ ->
            if (info != null && !activity.isFinishing) NewHomeStepFragment.openWithdraw(activity, info)
        }, { _, _, msg -> ToastUtils.showToast(msg) })
    }

    /** The user's gold, saved and announced: the header shows it. */
    override fun showGold(gold: String) {
        SpUtils.putString("KEY_USER_GOLD", gold)
        EventBus.getDefault().post(GoldUpdateEvent())
    }

    /** The page shows its own loading bar. */
    override fun showLoading() = Unit

    override fun addGold(gold: Int, sign: Boolean) {
        GoldToastUtils.show(requireContext(), "+$gold${getString(R.string.jinbi)}")
    }

    /** The tools are the charging tool's tab. */
    override fun onToolClicked() = EventBus.getDefault().post(HomeViewPageEvent(3))

    /** A header task opens the page its key names; signing in is told to the page (SignEvent), which reloads. */
    override fun onTaskClicked(bean: MainHeaderTaskBean) = when (bean.key) {
        "sign" -> NewHomeStepFragment.showSignIn(requireActivity()) {
            HttpClient.enqueue(HttpClient.api.homeSign(), { _, _, _ ->
                EventBus.getDefault().post(SignEvent(true))
                stepView?.reloadData()
            }, { _, _, msg -> ToastUtils.showToast(msg) })
        }
        else -> NewHomeStepFragment.openPage(requireActivity(), bean.key)
    }

    /** The user header's entry leads to the "me" tab. */
    override fun onHeaderActionClicked() = EventBus.getDefault().post(HomeViewPageEvent(4))

    /** The floating red opens as a red on the home page; its confirm takes the gold waiting, then the page reloads. */
    override fun onFloatClick() {
        val activity = activity ?: return
        RedHomeDialog(activity, ActionCallback<Unit> {
            HttpClient.enqueue(HttpClient.api.homePendingGold(UserManager.getInstance().getUid()), { bean, _, _ ->
                bean ?: return@enqueue
                addGold(bean.gold.toInt(), false)
                showGold("${bean.user_gold}")
                stepView?.reloadData()
            }, { _, _, msg -> ToastUtils.showToast(msg) })
        }).show()
    }
}
