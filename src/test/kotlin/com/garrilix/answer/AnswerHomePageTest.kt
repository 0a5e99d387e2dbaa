/*
 * Tests the answer tab of HomeActivity against the local Backend, whose challenge fields each test
 * sets before opening the tab. start() gives every test the same base: answerStatus 1, five lives,
 * no money and only task 1 ready. It also mutes the answer music and resets ClickUtils. Helpers
 * find views and popups in the window's view tree, read countdowns as seconds and move the looper
 * clock, so countdowns can be checked a second at a time.
 */
package com.garrilix.answer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.activity.WebActivity
import com.garrilix.answer.mvvm.ui.dialog.AnswerResultDialog
import com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog
import com.garrilix.answer.mvvm.ui.dialog.LimitedActivityDialog
import com.garrilix.answer.mvvm.ui.dialog.SecurityVerificationDialog
import com.garrilix.answer.mvvm.ui.dialog.SelectWithdrawWayDialog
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
import java.time.Duration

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
        // Task 1 starts at 1 and tasks 2 and 3 at 0, and claiming task 1 later moves it to 2.
        Backend.answerTasks.putAll(mapOf(1 to 1, 2 to 0, 3 to 0))
        Backend.answerSignUps = 0
        Backend.sjjsbUntil = 0
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", false)
        // Reset so that no tap in this test is taken as a repeat of an earlier one.
        ClickUtils.reset()
    }

    @After
    fun stop() {
        // Only the HomeActivity controller is torn down here, and activities launched by hand are
        // closed by their tests.
        controller?.pause()?.stop()?.destroy()
        Backend.stop()
    }

    /**
     * Depth-first search of the view tree, root included, returning the first view of the type.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Opens the challenge tab and waits for its home data and broadcast (or what [ready] names). */
    private fun openTab(
        ready: (AnswerHomeFragment) -> Boolean = { it.mDatabind.vfRollingInfo.childCount > 0 },
    ): Pair<HomeActivity, AnswerHomeFragment> {
        // The tab is picked by its 答题 label in home_tabs, and the fragment is taken once the
        // looper has run the switch.
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controller = it }.setup().get()
        val tabBar = home.findViewById<ViewGroup>(com.garrilix.walk.R.id.home_tabs)
        (0 until tabBar.childCount).map { tabBar.getChildAt(it) as TextView }.single { it.text == "答题" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
        awaitMain { ready(page) }
        return home to page
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun <T : View> popup(home: Activity, type: Class<T>): T {
        // Waits until a view of the type is attached under the decor view, which is where these
        // popups show up.
        awaitMain { find(home.window.decorView, type)?.isAttachedToWindow == true }
        // Its bindings (the click handlers and the fields' watchers) are set on the next frame.
        idle()
        return find(home.window.decorView, type)!!
    }

    /** The seconds a "mm:ss" or "HH:mm:ss" countdown shows. */
    private fun seconds(view: TextView) = view.text.split(':').fold(0) { sum, part -> sum * 60 + part.toInt() }

    /** A challenge won at its last level, its prize waiting until [until]. */
    private fun challengeWon(until: Long) {
        // Puts the backend at answerStatus 3 with all CHALLENGE_LEVELS passed, nothing paid and
        // the user signed in.
        Backend.answerStatus = 3
        Backend.challengeLevels = Backend.CHALLENGE_LEVELS
        Backend.challengeWithdrawUntil = until
        Backend.challengePaidCents = 0
        Backend.answerSignedIn = true
    }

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
        // Signing up resets the progress to 0/1000 and moves the backend to status 2, and the time
        // left shown is 23 or 24 hours.
        awaitMain { bar.progressValueText.text.toString() == "0/1000" }
        assertEquals(2, Backend.answerStatus)
        assertEquals(View.VISIBLE, bar.root.visibility)
        assertEquals(View.GONE, page.mDatabind.tvNoticeInfo.visibility)
        assert(Regex("剩余时间:2[34]:\\d\\d:\\d\\d").matches(bar.rentTimeText.text.toString()))

        // The start token lands and, with the challenge under way, opens the challenge screen.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        // Only the started intent is checked, and the challenge screen itself is not launched
        // here.
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(home as Activity).nextStartedActivity.component?.className)
    }

    @Test
    fun takingAReadyTaskPaysItsRedAndTheHomeShowsTheNewMoney() {
        val (home, page) = openTab()
        // The sign-up popup is dismissed by its delayed_icon before the task button is tapped.
        find(home.window.decorView, LimitedActivityDialog::class.java)!!.findViewById<View>(R.id.delayed_icon).performClick()
        idle()
        page.mDatabind.lavTask.performClick()
        val tasks = find(home.window.decorView, GameTaskDialog::class.java)!!
        val list = tasks.findViewById<RecyclerView>(R.id.recycler_view)
        // Two task rows are listed, and row 0 is the sign-in task whose button reads 领取.
        awaitMain { list.childCount == 2 }
        val signInRow = list.getChildAt(0)
        assertEquals("领取", signInRow.findViewById<TextView>(R.id.stv_btn).text.toString())

        // Taps in a test come at one clock time; each is let through as a user's would be.
        ClickUtils.reset()
        signInRow.findViewById<View>(R.id.stv_btn).performClick()
        // Claiming pays 0.30 yuan, which shows in the top bar and a toast, and sets task 1 to 2.
        awaitMain { page.mDatabind.includeHomeTopBar.tvMoneyValue.text.toString() == "¥0.30" }
        assertEquals("恭喜您领了0.30元", ShadowToast.getTextOfLatestToast())
        assertEquals(2, Backend.answerTasks[1])
    }

    @Test
    fun passingTheChallengesLastLevelLeavesItsPrizeWaitingWithTheTimeLeftCountingDown() {
        Backend.answerStatus = 2
        // One level short of CHALLENGE_LEVELS and one life short of five, so one right answer wins
        // and a life countdown runs.
        Backend.challengeLevels = Backend.CHALLENGE_LEVELS - 1
        Backend.answerLives = 4
        Backend.answerSignedIn = true
        val (home, page) = openTab()
        // A life short of full: the lives label counts down to the next one, a second a second.
        val lifeTime = page.mDatabind.includeHomeTopBar.tvTiliName
        // Read as seconds before and after one second of clock, so it must have dropped by exactly
        // one.
        val untilLife = seconds(lifeTime)
        idleFor(1)
        assertEquals(untilLife - 1, seconds(lifeTime))

        ClickUtils.reset()
        page.mDatabind.ivStartUp.performClick()
        // Two seconds of clock for the start token, after which the challenge intent is launched
        // by hand.
        idleFor(2)
        val challenge = Robolectric.buildActivity(AnswerQYActivity::class.java, shadowOf(home as Activity).nextStartedActivity).setup()
        val screen = challenge.get()
        awaitMain { screen.findViewById<TextView>(R.id.tvQuestion)?.text?.toString() == "一（ ）当先" }
        val options = screen.findViewById<LinearLayout>(R.id.llOptions)
        (0 until options.childCount).map { options.getChildAt(it) as TextView }.single { it.text == "马" }.performClick()
        // The answer 马 is tapped by its text, and winning the last level sets status 3 and shows
        // the next button.
        awaitMain { screen.findViewById<View>(R.id.toNextIv).isShown }
        assertEquals(3, Backend.answerStatus)

        // Back on the page, the prize waits: the un-withdrawn sign and the time left to withdraw it.
        challenge.pause().stop().destroy()
        controller!!.pause().resume()
        val countdown = page.mDatabind.tvWithdrawCountdown
        awaitMain { countdown.text.isNotEmpty() }
        assertEquals(View.VISIBLE, page.mDatabind.gpNoWithdraw.visibility)
        val left = seconds(countdown)
        // The time left starts within a minute of CHALLENGE_WITHDRAW_SECONDS and drops by one for
        // each second of clock.
        assert(left in Backend.CHALLENGE_WITHDRAW_SECONDS - 60..Backend.CHALLENGE_WITHDRAW_SECONDS) { countdown.text }
        idleFor(1)
        assertEquals(left - 1, seconds(countdown))

        // A tap on the sign shows the won levels and prize.
        page.mDatabind.lavUnWithdraw.performClick()
        val result = popup(home, AnswerResultDialog::class.java)
        assertEquals("恭喜闯过1000关，可提现1000.00元", result.findViewById<TextView>(R.id.tv_message).text.toString())
    }

    @Test
    fun aWonChallengesPrizeIsPaidToTheWayChosenOnceThePhoneIsChecked() {
        // The prize is open for one hour, nothing is bound, and the 60-cent balance feeds the
        // notice checked at the end.
        challengeWon(System.currentTimeMillis() + 3_600_000)
        Backend.boundPhone = false
        Backend.boundWx = false
        Backend.boundAli = false
        Backend.userMoneyCents = 60
        // The tab is ready once the un-withdrawn sign shows, and the result popup then comes up by
        // itself.
        val (home, page) = openTab { it.mDatabind.gpNoWithdraw.visibility == View.VISIBLE }
        val result = popup(home, AnswerResultDialog::class.java)
        assertEquals("恭喜闯过1000关，可提现1000.00元", result.findViewById<TextView>(R.id.tv_message).text.toString())
        result.findViewById<View>(R.id.tv_action).performClick()

        // No phone bound yet: it is checked with the code the backend texts to it.
        val verify = popup(home, SecurityVerificationDialog::class.java)
        // The code is read from Backend.smsCodes, and clicks are reset before each tap so that
        // neither tap is dropped.
        verify.findViewById<EditText>(R.id.et_phone).setText("13800138000")
        ClickUtils.reset()
        verify.findViewById<View>(R.id.stv_get_code).performClick()
        awaitMain { Backend.smsCodes["13800138000"] != null }
        verify.findViewById<EditText>(R.id.et_code).setText(Backend.smsCodes["13800138000"])
        ClickUtils.reset()
        verify.findViewById<View>(R.id.tv_submit).performClick()

        // Then the way: WeChat, bound through its auth, pays the prize.
        val way = popup(home, SelectWithdrawWayDialog::class.java)
        way.findViewById<View>(R.id.tv_wx).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "绑定微信成功" }
        idle()
        // After binding, the WeChat option's text colour is 0xFFF0393A.
        assertEquals(0xFFF0393A.toInt(), way.findViewById<TextView>(R.id.tv_wx).currentTextColor)
        way.findViewById<View>(R.id.tv_confirm).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "申请提现成功" }
        // The whole CHALLENGE_CENTS is paid, the status moves to 4 and the un-withdrawn sign goes
        // away.
        assertEquals(Backend.CHALLENGE_CENTS, Backend.challengePaidCents)
        assertEquals(4, Backend.answerStatus)
        assertEquals(View.GONE, page.mDatabind.gpNoWithdraw.visibility)

        // The notice now tells what the balance lacks for a withdrawal.
        ClickUtils.reset()
        page.retry()
        // After retry(), a balance of 0.60 with 0.40 still lacking puts the withdrawal threshold
        // at 1.00 yuan.
        awaitMain { page.mDatabind.tvNoticeInfo.text.toString() == "再赚0.40元，即可提现" }
        assertEquals("¥0.60", page.mDatabind.includeHomeTopBar.tvMoneyValue.text.toString())
    }

    @Test
    fun aPrizeLeftUnwithdrawnLapsesWhenItsTimeIsUp() {
        challengeWon(System.currentTimeMillis() + 60_000)
        Backend.boundPhone = true
        Backend.boundWx = true
        val (home, page) = openTab { it.mDatabind.gpNoWithdraw.visibility == View.VISIBLE }
        val result = popup(home, AnswerResultDialog::class.java)
        // Sixty-one seconds of clock pass the one-minute limit, so the page hides the sign on its
        // own countdown.
        idleFor(61)
        assertEquals(View.GONE, page.mDatabind.gpNoWithdraw.visibility)

        // The backend's clock has come to the end too: the prize is no longer paid.
        Backend.challengeWithdrawUntil = System.currentTimeMillis()
        result.findViewById<View>(R.id.tv_action).performClick()
        popup(home, SelectWithdrawWayDialog::class.java).findViewById<View>(R.id.tv_confirm).performClick()
        // The backend refuses with its no-prize message, so nothing is paid and the status stays
        // 3.
        awaitMain { ShadowToast.getTextOfLatestToast() == "暂无可提现的闯关奖金" }
        assertEquals(0L, Backend.challengePaidCents)
        assertEquals(3, Backend.answerStatus)
    }

    @Test
    fun anAccelerationPackCountsTheNextLifeDownInRealTime() {
        Backend.answerStatus = 2
        Backend.answerLives = 4
        Backend.answerSignedIn = true
        // An active pack of SJJSB_SECONDS shows llQy and its own life countdown in includeSjjsb.
        Backend.sjjsbUntil = System.currentTimeMillis() + Backend.SJJSB_SECONDS * 1000L
        val (_, page) = openTab()
        assertEquals(View.VISIBLE, page.mDatabind.includeHomeTopBar.llQy.visibility)
        val packTime = page.mDatabind.includeSjjsb.tvSjjsbTime
        val untilLife = seconds(packTime)
        idleFor(1)
        assertEquals(untilLife - 1, seconds(packTime))
    }

    @Test
    fun aChallengeEndedUnwonOffersToSignUpAgainAndItsRulesAreTheBackendsPage() {
        // One earlier sign-up and 120 passed levels, with answerStatus 1 from start(), bring up a
        // result popup offering another try.
        Backend.answerSignUps = 1
        Backend.challengeLevels = 120
        Backend.answerSignedIn = true
        val (home, page) = openTab()
        val result = popup(home, AnswerResultDialog::class.java)
        assertEquals("已闯120关，报名再次挑战", result.findViewById<TextView>(R.id.tv_message).text.toString())

        page.mDatabind.includeHomeTopBar.stvRule.performClick()
        val rules = shadowOf(home as Activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, rules.component?.className)
        // The rules are the backend's answer_rule page on the local port.
        assertEquals("http://127.0.0.1:${Backend.PORT}/page/answer_rule", rules.getStringExtra("web_url"))

        // The popup's action signs up again: progress returns to 0/1000, the status becomes 2 and
        // the sign-up count rises to 2.
        result.findViewById<View>(R.id.tv_action).performClick()
        awaitMain { page.mDatabind.includePassProgressBar.progressValueText.text.toString() == "0/1000" }
        assertEquals(2, Backend.answerStatus)
        assertEquals(2, Backend.answerSignUps)
    }
}
