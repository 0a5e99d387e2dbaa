/*
 * Tests two reward video presenters against the local Backend. A reward is paid through the
 * callback only after an ad shows, never without a network, and a VIP user is paid at once.
 * Network loss is simulated by clearing the shadow's active network, which is restored by putting
 * the saved NetworkInfo back.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import backend.Backend
import com.garrilix.common.app.AppState
import com.garrilix.common.network.awaitMain
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardVideoTest {
    /**
     * Advances the main looper's clock one second, so posted work, delayed steps included, runs.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun rewardPaysOnceAfterTheAdClosesAndNeverWithoutAnAd() {
        Backend.start()
        // Cleared so only this test's reports are counted.
        Backend.adReports.clear()
        ClickUtils.reset() // the clicks of earlier tests are kept in this static, on a clock that restarts
        val activity: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val manager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        // Saved so the network can be restored after it is removed.
        val network = manager.activeNetworkInfo
        var paid = 0
        val callback = object : RewardSingleNewPresenter.RewardCallback {
            override fun success() {
                paid++
            }
        }

        connectivity.setActiveNetworkInfo(null)
        val presenter = RewardSingleNewPresenter.getInstance(activity)
        presenter.showRewardVideo(activity, 0, callback)
        settle()
        assertEquals("no ad loads without a network, so nothing is paid", 0, paid)

        connectivity.setActiveNetworkInfo(network)
        presenter.showRewardVideo(activity, 0, callback)
        settle()
        assertEquals(1, paid)
        awaitMain { Backend.adReports.size >= 2 }
        // Two ad reports arrive, of types 1 and 3, sorted so the check does not depend on arrival
        // order.
        assertEquals(listOf("1", "3"), Backend.adReports.mapNotNull { it["type"] }.sorted())

        AppState.vip = true
        presenter.showRewardVideo(activity, 0, callback)
        // This is checked before settling, so the VIP payment has to happen within the call
        // itself. Settling afterwards must add no ad report.
        assertEquals("a VIP user is paid at once, without an ad", 2, paid)
        settle()
        assertEquals(2, Backend.adReports.size)
        // Reset because AppState is shared with the tests that follow.
        AppState.vip = false
        Backend.stop()
    }

    @Test
    fun theNewUserRedPresenterPaysEachVideoAfterFailedLoads() {
        Backend.start()
        val activity: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val network = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        var paid = 0
        val callback = object : RewardXrhlSinglePresenter.SuccessCallback {
            override fun success() {
                paid++
            }
        }

        connectivity.setActiveNetworkInfo(null)
        val presenter = RewardXrhlSinglePresenter.getInstance(activity)
        // Four failed attempts without a network must not block the payments once the network is
        // back.
        repeat(4) { presenter.showRewardVideo(activity, 0, callback); settle() }
        assertEquals("no ad loads without a network, so nothing is paid", 0, paid)

        connectivity.setActiveNetworkInfo(network)
        presenter.showRewardVideo(activity, 0, callback)
        settle()
        assertEquals(1, paid)
        presenter.showRewardVideo(activity, 0, callback)
        settle()
        assertEquals(2, paid)
        Backend.stop()
    }
}
