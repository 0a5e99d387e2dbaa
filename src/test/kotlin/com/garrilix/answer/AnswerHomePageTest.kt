package com.garrilix.answer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.common.network.awaitMain
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.SpUtils

/** The challenge page as the app joins it: HomeActivity's "答题" tab over the backend. */
@RunWith(RobolectricTestRunner::class)
class AnswerHomePageTest {
    private var controller: ActivityController<HomeActivity>? = null

    @Before
    fun start() {
        Backend.start()
        Backend.answerStatus = 1
        Backend.answerLives = 5
        Backend.answerLevel = 0
        Backend.userMoneyCents = 0
        Backend.answerTasks.putAll(mapOf(1 to 1, 2 to 0, 3 to 0))
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", false)
        ClickUtils.reset()
    }

    @After
    fun stop() {
        controller?.pause()?.stop()?.destroy()
        Backend.stop()
    }

    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Opens the challenge tab and waits for its home data and broadcast. */
    private fun openTab(): Pair<HomeActivity, AnswerHomeFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        val tabBar = home.findViewById<ViewGroup>(com.garrilix.walk.R.id.home_tabs)
        (0 until tabBar.childCount).map { tabBar.getChildAt(it) as TextView }.single { it.text == "答题" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
        awaitMain { page.mDatabind.vfRollingInfo.childCount > 0 }
        return home to page
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun theTabShowsLivesMoneyAndBroadcastThenSigningUpStartsTheChallenge() {
        val (home, page) = openTab()
        val top = page.mDatabind.includeHomeTopBar
        assertEquals("5", top.tvTiliValue.text.toString())
        assertEquals("已满", top.tvTiliName.text.toString())
        assertEquals("¥0.00", top.tvMoneyValue.text.toString())
        // Three broadcasts, two a page.
        assertEquals(2, page.mDatabind.vfRollingInfo.childCount)
        assertEquals("报名闯关，最高可得1000元", page.mDatabind.tvNoticeInfo.text.toString())
        assertEquals(View.GONE, page.mDatabind.includePassProgressBar.root.visibility)

        // Not signed up: the sign-up popup is up; signing up starts the challenge.
        val signUp = find(home.window.decorView, LimitedActivityDialog::class.java)!!
        signUp.findViewById<View>(R.id.animated_image).performClick()
        val bar = page.mDatabind.includePassProgressBar
        awaitMain { bar.progressValueText.text.toString() == "0/1000" }
        assertEquals(2, Backend.answerStatus)
        assertEquals(View.VISIBLE, bar.root.visibility)
        assertEquals(View.GONE, page.mDatabind.tvNoticeInfo.visibility)
        assert(Regex("剩余时间:2[34]:\\d\\d:\\d\\d").matches(bar.rentTimeText.text.toString()))

        // The start token lands and, with the challenge under way, opens the challenge screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(home as Activity).nextStartedActivity.component?.className)
    }

    @Test
    fun takingAReadyTaskPaysItsRedAndTheHomeShowsTheNewMoney() {
        val (home, page) = openTab()
        find(home.window.decorView, LimitedActivityDialog::class.java)!!.findViewById<View>(R.id.delayed_icon).performClick()
        idle()
        page.mDatabind.lavTask.performClick()
        val tasks = find(home.window.decorView, GameTaskDialog::class.java)!!
        val list = tasks.findViewById<RecyclerView>(R.id.recycler_view)
        awaitMain { list.childCount == 2 }
        val signInRow = list.getChildAt(0)
        assertEquals("领取", signInRow.findViewById<TextView>(R.id.stv_btn).text.toString())

        // Taps in a test come at one clock time; each is let through as a user's would be.
        ClickUtils.reset()
        signInRow.findViewById<View>(R.id.stv_btn).performClick()
        awaitMain { page.mDatabind.includeHomeTopBar.tvMoneyValue.text.toString() == "¥0.30" }
        assertEquals("恭喜您领了0.30元", ShadowToast.getTextOfLatestToast())
        assertEquals(2, Backend.answerTasks[1])
    }
}
