package com.garrilix.walk

import com.garrilix.ad.msdk.presenter.AdPresenter
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.ad.msdk.presenter.RewardXrhlSinglePresenter
import com.garrilix.common.bean.AppConfigBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.SingletonHolder
import com.garrilix.walk.home.activity.HomeActivity
import org.greenrobot.eventbus.EventBus
import unnamed.AppConfigHolder

/**
 * The app as each test starts it: in a fresh process. Robolectric keeps statics from test to test, so what
 * an earlier test left in them (ad presenters with their ads and activity, clicks on a clock that restarts,
 * the config, the tab, subscribers of its activities) is dropped first.
 */
class TestWalkApplication : WalkApplication() {
    override fun onCreate() {
        val instance = SingletonHolder::class.java.getDeclaredField("instance").apply { isAccessible = true }
        listOf(AdPresenter, BestInterFullRewardAdPresenter, RewardSingleNewPresenter, RewardXrhlSinglePresenter)
            .forEach { instance.set(it, null) }
        InterFullSinglePresenter::class.java.getDeclaredField("preloaded").apply { isAccessible = true }.set(null, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        ClickUtils.reset()
        AppConfigHolder.appConfig = AppConfigBean()
        HomeActivity.pendingTab = 0
        HomeActivity.loadState = 0
        super.onCreate()
    }
}
