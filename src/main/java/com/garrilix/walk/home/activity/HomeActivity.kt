package com.garrilix.walk.home.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.ccxql.ui.fragment.ToolMainFragment
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.event.HomeEvents
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.TabConfigEvent
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.feed.ui.fragment.FeedHomeFragment
import com.garrilix.walk.R
import com.garrilix.walk.home.fragment.HomeMeFragment
import com.garrilix.walk.home.fragment.HomeStepFragment
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdConfig
import unnamed.AppConfigHolder
import unnamed.SpUtils
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.network.HttpClient
import com.garrilix.common.utils.ToastUtils
import com.garrilix.walk.dialogk.KNewUserRedPacketDialog
import com.garrilix.common.bean.reward.RedRewardResultBean
import com.garrilix.walk.reward.fragment.RedRewardResultFragment

/**
 * The launcher. Hosts the home pages as tabs; a HomeViewPageEvent switches to the tab with the page id
 * it carries.
 */
class HomeActivity : AppCompatActivity() {

    /** A home page: the tab id of the app config (21 is the red-packet groups), its label and its page. */
    class Tab(val id: Int, val title: String, val page: () -> Fragment)

    private val tabs = listOf(
        Tab(1, "首页") { NewHomeStepFragment() },
        Tab(1, "步数") { HomeStepFragment() },
        Tab(3, "充电") { ToolMainFragment() },
        Tab(2, "答题") { AnswerHomeFragment() },
        Tab(21, "红包群") { FeedHomeFragment() },
        Tab(4, "我的") { HomeMeFragment() },
    )
    private var current = -1
    /** Whether the backend's config has answered, as behind a splash: 首页 reads it before it acts on it. */
    private var configAnswered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        tabs.forEachIndexed { index, tab ->
            val label = TextView(this).apply {
                text = tab.title
                gravity = Gravity.CENTER
                setOnClickListener { select(index) }
            }
            bar.addView(label, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
        EventBus.getDefault().register(this)
        loadConfig()
    }

    /** The app config from the backend; a home page pulled to refresh (TabConfigEvent) loads it again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabConfigEvent(event: TabConfigEvent) = loadConfig()

    private fun loadConfig() = ApiHelper.getApi(this).getAppConfig(ApiCallback({
        AppConfigHolder.appConfig = it
        onConfigAnswered()
        showNewUserRed(it)
    }, { onConfigAnswered() }))

    /** The first tab shows once the config has answered, or failed to (an offline start shows its failed load). */
    private fun onConfigAnswered() {
        configAnswered = true
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) showPendingTab()
    }

    /**
     * On the first start, the new-user red when the config's switch is on. Claimed (by a tap or when its
     * countdown ends), the backend pays its money; closed, it is gone for good.
     */
    private fun showNewUserRed(config: AppConfigBean) {
        val user = config.userData ?: return
        if (user.nuserRedSwitch != 1 || SpUtils.getBoolean(KEY_NEW_USER_RED_SHOWN)) return
        SpUtils.putBoolean(KEY_NEW_USER_RED_SHOWN, true)
        lateinit var dialog: KNewUserRedPacketDialog
        val claim = {
            HttpClient.enqueue(HttpClient.api.newUserRed(), { bean, _, _ ->
                ToastUtils.showToast(getString(R.string.new_user_red_claimed, bean?.money.orEmpty()))
                dialog.dismiss()
                EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
                // The newcomer red's result page (source 1).
                RedRewardResultFragment.start(this, RedRewardResultBean(user_money = bean?.user_money, hongbao_money = bean?.money), 1)
            }, { _, _, msg -> ToastUtils.showToast(msg) })
        }
        dialog = KNewUserRedPacketDialog(this, user) { action ->
            if (action != 1) return@KNewUserRedPacketDialog
            // With the config's ad switch on, the red is claimed once its reward video (the dialog's preloaded one) pays.
            if (!user.nuser_ad_switch || !AdConfig.isAdEnabled()) return@KNewUserRedPacketDialog claim()
            RewardXrhlSinglePresenter.getInstance(this).showRewardVideo(this, HomeEvents.NEWBIE_GIFT, object : RewardXrhlSinglePresenter.SuccessCallback {
                override fun success() = claim()
            })
        }
        dialog.show()
    }

    /** Brought back by a sign-in (the launcher is singleTask): its page is built again for the signed-in user. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        current = -1
    }

    override fun onResume() {
        super.onResume()
        showPendingTab()
    }

    private fun showPendingTab() {
        if (configAnswered && pendingTab in tabs.indices && pendingTab != current) select(pendingTab)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun select(index: Int) {
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        for (i in 0 until bar.childCount) {
            (bar.getChildAt(i) as TextView).setTextColor(if (i == index) Color.RED else Color.DKGRAY)
        }
        current = index
        pendingTab = index
        supportFragmentManager.beginTransaction().replace(R.id.home_content, tabs[index].page()).commit()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        val index = tabs.indexOfFirst { it.id == event.page }
        if (index != -1) select(index)
    }

    companion object {
        /** 0 while the home step page may load; the page sets it while a load is under way. */
        @JvmField
        var loadState = 0

        /** The tab index shown when the activity next resumes. */
        @JvmField
        var pendingTab = 0

        private const val KEY_NEW_USER_RED_SHOWN = "KEY_NEW_USER_RED_SHOWN"
    }
}
