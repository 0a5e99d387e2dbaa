/*
 * Checks the home step tab drawn by HomeStepView. It covers the backend's user and task rows, the
 * pages their entries open, the header sign-in, the video gate on withdrawal, the empty view after
 * a failed load, and the video countdown. openTab builds a HomeActivity, taps the tab titled 步数
 * and idles the main looper. Tests then wait until the recycler view's texts include what Backend
 * was set to. Backend.start is called inside each test rather than in a setup, so one test can
 * open the tab while the backend is down and see the load fail.
 */
package com.garrilix.walk.home.view

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.garrilix.common.app.AppState
import com.garrilix.common.bean.walk.HomeMainUserDataBean
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.network.awaitMain
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import com.garrilix.walk.home.activity.LoginActivity
import com.garrilix.walk.home.activity.WallpaperListActivity
import com.garrilix.walk.plays.activity.CashRedEnvelopeActivity
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The older home step page as the app starts it: HomeActivity's tab 步数 over the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class HomeStepViewTest {
    /**
     * Null until a test builds a home; stop destroys the home only if one was built.
     */
    private var controller: ActivityController<HomeActivity>? = null

    @After
    fun stop() {
        Backend.withdrawVideos = 0
        controller?.destroy()
        Backend.stop()
    }

    private fun openTab(): HomeActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        val tabs = home.findViewById<ViewGroup>(R.id.home_tabs)
        (0 until tabs.childCount).map { tabs.getChildAt(it) as TextView }.single { it.text == "步数" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return home
    }

    /**
     * Flattens every TextView's text under view, depth-first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showsTheBackendsUserAndTasksWhoseEntriesOpenTheirPages() {
        Backend.start()
        Backend.userName = "小明"
        Backend.userGold = 800
        Backend.cashRedTaken = false
        val home = openTab()
        // containsAll waits until the user row and the task rows are all rendered.
        awaitMain { texts(home.findViewById(R.id.recycler_view)).containsAll(listOf("小明", "800金币", "现金提现", "看视频领金币")) }

        home.findViewById<View>(R.id.animationLay).performClick()
        assertEquals(CashRedEnvelopeActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)

        // the header's tasks open their pages
        tapHeaderTask(home, "精美壁纸")
        assertEquals(WallpaperListActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    private fun tapHeaderTask(home: HomeActivity, title: String) {
        val header = home.findViewById<ViewGroup>(R.id.ll_header_tasks)
        (0 until header.childCount).map { header.getChildAt(it) as TextView }.single { it.text == title }.performClick()
    }

    @Test
    fun theHeadersSignInSignsTodayAndThePageShowsTheGold() {
        Backend.start()
        Backend.userGold = 800
        Backend.signedToday = false
        // signDays is set to the size of signWeekGold before the sign-in.
        Backend.signDays = Backend.signWeekGold.size
        val home = openTab()
        awaitMain { texts(home.findViewById(R.id.recycler_view)).contains("800金币") }

        tapHeaderTask(home, "签到")
        awaitMain { home.findViewById<View>(R.id.signInBtn) != null }
        home.findViewById<View>(R.id.signInBtn).performClick()
        // Signing in adds 10 gold, from 800 to 810, shown once the list reloads.
        awaitMain { texts(home.findViewById(R.id.recycler_view)).contains("810金币") }
        assertTrue(Backend.signedToday)
    }

    /**
     * single fails if the text is missing from the list or appears more than once.
     */
    private fun tap(home: HomeActivity, text: String) =
        views(home.findViewById(R.id.recycler_view)).single { it.text.toString() == text }.performClick()

    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theWithdrawRowShowsTheVideosStillToWatchThenOpensTheAtmWithdrawal() {
        Backend.start()
        Backend.withdrawVideos = 1
        Backend.videosWatched = 0
        val home = openTab()
        awaitMain { texts(home.findViewById(R.id.recycler_view)).contains("去提现") }
        // Signed out, the first tap on the withdraw row opens sign-in.
        tap(home, "去提现")
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(LoginActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // Setting a user id counts as signed in, so the next tap reaches the video condition.
        AppState.setUserId("u1")
        awaitMain { texts(home.findViewById(R.id.recycler_view)).contains("去提现") }
        tap(home, "去提现")
        // One video required and none watched gives the remaining count of 1 and progress 0/1.
        awaitMain { home.findViewById<TextView>(R.id.tv_condition)?.text == "再看1个视频可提现" }
        assertEquals("0/1", home.findViewById<TextView>(R.id.tv_progress).text.toString())
        home.findViewById<View>(R.id.btn_close).performClick()

        // Watching one video raises videosWatched to 1, after which the withdraw row starts
        // InnerSplashActivity.
        tap(home, "去完成")
        awaitMain { Backend.videosWatched == 1 }
        tap(home, "去提现")
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(InnerSplashActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedLoadShowsTheEmptyViewWhoseTapLoadsAgain() {
        // Backend is not started yet, so the first load fails and shows the empty view.
        val home = openTab()
        val empty = home.findViewById<View>(R.id.empty_view)
        awaitMain { empty.visibility == View.VISIBLE }

        // Starting the backend before the tap lets the retry load the page and hide the empty
        // view.
        Backend.start()
        empty.performClick()
        awaitMain { empty.visibility == View.GONE && home.findViewById<TextView?>(R.id.tv_gold) != null }
    }

    @Test
    fun aVideoRowWithoutDataLeavesTheVideoCountdownTicking() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        // The view is driven directly: renderData gets a user row and a video-task row parsed from
        // JSON.
        val view = HomeStepView(home, null, null).apply { initView(null) }
        val rows = { video: String -> listOf(HomeMainUserInfo(HomeMainUserDataBean()), Gson().fromJson(video, VideoTaskInfo::class.java)) }
        view.renderData(rows("""{"data":{"remain_time":5}}"""))
        // A video row whose data is null, between two rows with data, must not stop the countdown
        // the first row started.
        view.renderData(rows("""{"data":null}"""))
        // Sleeping 1.2 s of real time and then idling lets at least one tick of the countdown run.
        Thread.sleep(1200)
        shadowOf(Looper.getMainLooper()).idle()
        val next = rows("""{"data":{"remain_time":5}}""")
        view.renderData(next)
        // The countdown writes to the newest row's data, so remain_time dropping below 5 shows
        // that it is still running.
        awaitMain { (next[1] as VideoTaskInfo).data.remain_time < 5 }
        // Ends the view's countdown so it does not outlive the test.
        view.onDestroyView()
    }
}
