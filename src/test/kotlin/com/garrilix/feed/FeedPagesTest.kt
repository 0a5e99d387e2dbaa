/*
 * Runs the feed module's red-packet-group screens end to end against Backend: the home tab listing
 * the groups, a group's chat page with its red envelopes, the result page a red opens, the payout
 * lottery and the popups between them. Every activity goes through launch so that stop can tear it
 * down. A group is always reached through openGroup, which waits for its first page data. Backend
 * counters are reset before each test because the amounts asserted depend on how many reds were
 * taken and on the payout fields. Reflection helpers check that closed dialogs and listeners leave
 * nothing held.
 */
package com.garrilix.feed

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.GridView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.network.awaitMain
import com.garrilix.common.utils.ClickUtils
import com.garrilix.feed.chat_group.bean.MessageLeftRedEnvelopeBean
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupRedArrivedDialog
import com.garrilix.feed.databinding.ChatGroupDialogRedArrivedBinding
import com.garrilix.feed.databinding.ChatGroupDialogShakeHandsBinding
import androidx.databinding.DataBindingUtil
import com.garrilix.feed.chat_group.helper.ChatGroupJumpHelper
import com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment
import com.garrilix.feed.chat_group.ui.fragment.ChatGroupResultFragment
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupInputDialog
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupMoneyWithdrawTipDialog
import com.garrilix.common.app.AppConstants
import com.garrilix.feed.chat_group.ui.dialog.ChatGroupShakeHandsDialog
import com.garrilix.feed.ui.adapter.RedPaperAdapter
import com.garrilix.feed.ui.dialog.ADPlanRedPaperDialog
import com.garrilix.feed.ui.dialog.NineLotteryResultDialog
import com.garrilix.feed.ui.dialog.WithdrawRedResultDialog
import com.garrilix.feed.ui.dialog.ZeroRedPaperDialog
import com.garrilix.feed.ui.fragment.FeedHomeFragment
import com.garrilix.feed.ui.fragment.NineLotteryFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import unnamed.AppConfigHolder
import unnamed.ScreenUtils
import unnamed.SpUtils
import unnamed.TextHolder
import java.time.Duration

/** The red-packet groups as the app joins them: the home tab, a group, its result page. */
@RunWith(RobolectricTestRunner::class)
class FeedPagesTest {
    @Before
    fun start() {
        // The amounts asserted below are all relative to these counters, for example the 0.30
        // balance after one red and the 5.20 big red after BIG_RED_EVERY − 1 reds.
        Backend.start()
        Backend.userMoneyCents = 0
        Backend.redsTaken = 0
        Backend.newerRedTaken = false
        Backend.payoutVideos = 0
        Backend.payoutsLeft = 1
        Backend.payoutDraws = 0
        Backend.paidOutCents = 0
        // ClickUtils is reset so that its state from an earlier test does not affect the taps
        // here. theNewcomerRedIsHadOnceAndIsExpiredAfterwards resets it again before its second
        // open.
        ClickUtils.reset()
    }

    /** The activities a test started: destroyed after it, so none stays registered on the EventBus. */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    /**
     * The controller is registered before setup, so it is still destroyed in stop even if setup
     * throws.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { controllers += it }.setup().get()

    @After
    fun stop() {
        // Each started activity is paused, stopped and destroyed in launch order before Backend
        // stops.
        controllers.forEach { it.pause().stop().destroy() }
        Backend.stop()
    }

    /**
     * Depth-first search that returns root when it matches, otherwise the first matching
     * descendant, or null.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Opens group [type] as ChatGroupJumpHelper does and waits for its first page. */
    private fun openGroup(type: Int, name: String): Pair<FragmentActivity, ChatGroupFragment> {
        // jumpToChatGroup only records an intent on the home activity, and the test builds the
        // group's activity from it.
        val home = launch(HomeActivity::class.java)
        ChatGroupJumpHelper.jumpToChatGroup(home, type, name)
        val intent = shadowOf(home).nextStartedActivity
        val activity = launch(BaseReplaceFragmentActivity::class.java, intent)
        val page = activity.supportFragmentManager.fragments.single() as ChatGroupFragment
        // The page is ready once its view model's pageLiveData holds data answered by the backend.
        awaitMain { page.mViewModel.pageLiveData.value?.data != null }
        return activity to page
    }

    /**
     * Finds the last MessageLeftRedEnvelopeBean among the adapter's items, checks that its
     * hb_status equals status (1 by default), clicks its row's text and returns the bean for later
     * checks.
     */
    private fun tapRed(page: ChatGroupFragment, status: Int = 1): MessageLeftRedEnvelopeBean {
        val list = page.mDatabind.recyclerView
        val index = list.adapter!!.let { adapter ->
            (0 until adapter.itemCount).last { (page.mDatabind.recyclerView.adapter as me.drakeet.multitype.MultiTypeAdapter).items[it] is MessageLeftRedEnvelopeBean }
        }
        // Until a measure and layout pass has run, the RecyclerView has created no view holders,
        // and findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val red = (list.adapter as me.drakeet.multitype.MultiTypeAdapter).items[index] as MessageLeftRedEnvelopeBean
        assertEquals(status, red.hb_status)
        (list.findViewHolderForAdapterPosition(index) as TextHolder).text.performClick()
        return red
    }

    /** The popup a dialog class keeps (its companion's currentPopup). */
    private fun heldPopup(type: Class<*>): Any? = type.getDeclaredField("currentPopup").apply { isAccessible = true }.get(null)

    /** How many global layout listeners [observer] holds. */
    private fun layoutListeners(observer: ViewTreeObserver): Int =
        ViewTreeObserver::class.java.getDeclaredField("mOnGlobalLayoutListeners").apply { isAccessible = true }.get(observer)
            ?.let { it.javaClass.getDeclaredMethod("size").apply { isAccessible = true }.invoke(it) as Int } ?: 0

    /** Waits for [done] while the main thread's clock runs (the lottery's light steps each 80 ms). */
    private fun awaitClock(done: () -> Boolean) = awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() }

    /**
     * Polls the activities started for a result until one whose fragment extra names
     * ChatGroupResultFragment turns up, then launches it. Intents for other fragments are consumed
     * and skipped along the way.
     */
    private fun resultPage(from: Activity): Pair<Intent, FragmentActivity> {
        var started: Intent? = null
        awaitMain {
            started = shadowOf(from).nextStartedActivityForResult?.intent
            started?.getStringExtra("fragment") == ChatGroupResultFragment::class.java.name
        }
        return started!! to launch(BaseReplaceFragmentActivity::class.java, started)
    }

    @Test
    fun tab21ShowsTheGroupsSignsInWithWechatOpensTheFirstGroupAndZeroGoldWithdrawShowsTheZeroDialogThenTheReturnShowsTheNewBalance() {
        // Both first-run flags are set so that the home page runs as on a first visit.
        SpUtils.putBoolean("KEY_IS_FIRST_ENTER", true)
        SpUtils.putBoolean("KEY_IS_FIRST_LOGIN", true)
        val home = launch(HomeActivity::class.java)
        // The 红包群 tab can be tapped only once the app config listing tab id 21 has arrived.
        awaitMain { AppConfigHolder.appConfig.tab_list?.any { it.id == 21 } == true }
        val tabBar = home.findViewById<ViewGroup>(com.garrilix.walk.R.id.home_tabs)
        (0 until tabBar.childCount).map { tabBar.getChildAt(it) as TextView }.single { it.text == "红包群" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.fragments.single() as FeedHomeFragment
        val groups = page.mDatabind.rvRedPaper
        awaitMain { (groups.adapter?.itemCount ?: 0) == 3 }
        assertEquals(View.GONE, page.mDatabind.tvTitle.visibility)

        // The first visit signs in with WeChat once (the app's sign-in), then opens the first group by itself.
        awaitMain { shadowOf(home).peekNextStartedActivity() != null }
        assertTrue(LoginManager.getInstance().isLoggedIn())
        // nextStartedActivity consumes the intent that peekNextStartedActivity waited for, and its
        // arguments ask for group type 1.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(ChatGroupFragment::class.java.name, started.getStringExtra("fragment"))
        assertEquals(1, started.getBundleExtra("arguments")!!.getInt("chat_group_type"))
        assertEquals("红包余额:0.0元", page.mDatabind.tvMoney.text.toString())

        page.mDatabind.tvWithdraw.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With a balance of 0, the withdraw tap shows ZeroRedPaperDialog.
        assertNotNull(find(home.window.decorView, ZeroRedPaperDialog::class.java))

        // The newcomer red taken in the group that opened by itself shows on the way back.
        Backend.userMoneyCents = 100
        Backend.redsTaken = 1
        // controllers.first() is the home activity. Pausing and resuming it makes the page show
        // the new balance, where 100 cents reads as 1.0元.
        controllers.first().pause().resume()
        awaitMain { page.mDatabind.tvMoney.text.toString() == "红包余额:1.0元" }
        page.mDatabind.tvWithdraw.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With a non-zero balance, the same tap shows ADPlanRedPaperDialog instead.
        assertNotNull(find(home.window.decorView, ADPlanRedPaperDialog::class.java))
    }

    @Test
    fun aGroupRowBoundAgainToAGroupWithoutWordsShowsNone() {
        val list = RecyclerView(RuntimeEnvironment.getApplication()).apply { layoutManager = LinearLayoutManager(context) }
        val adapter = RedPaperAdapter().also { list.adapter = it }
        adapter.setList(listOf(DDHLMainModel.Result.MyList().apply { content = "每隔几秒发一个红包" }, DDHLMainModel.Result.MyList()))
        val row = adapter.createViewHolder(list, adapter.getItemViewType(0))
        // The same holder is bound to a row with content and then to a row without it. The text
        // must therefore be cleared rather than left over from the first bind.
        adapter.bindViewHolder(row, 0)
        adapter.bindViewHolder(row, 1)
        assertEquals("", row.getView<TextView>(R.id.tvContent).text.toString())
    }

    @Test
    fun aGroupShowsItsMessagesAndARedOpensTheResultPageWithTheAmountFromTheBackend() {
        // Group type 2 shows its member count, 500, in the title and three messages in its list.
        val (activity, page) = openGroup(2, "红包福利群")
        assertEquals("红包福利群(500)", page.mDatabind.titleText.text.toString())
        assertEquals(3, page.mDatabind.recyclerView.adapter!!.itemCount)

        tapRed(page)
        val (intent, result) = resultPage(activity)
        assertEquals(ChatGroupResultFragment::class.java.name, intent.getStringExtra("fragment"))
        val resultPage = result.supportFragmentManager.fragments.single() as ChatGroupResultFragment
        // Backend pays 0.30 for this red, and the balance started at 0, so the balance equals the
        // amount.
        assertEquals("+0.30元", resultPage.mDatabind.tvAmount.text.toString())
        assertEquals("当前红包余额:0.30元", resultPage.mDatabind.tvBalance.text.toString())

        resultPage.mDatabind.tvBack.performClick()
        // tvBack finishes the page with RESULT_OK and hands back the amount as a string extra.
        assertEquals(Activity.RESULT_OK, shadowOf(result).resultCode)
        assertEquals("0.30", shadowOf(result).resultIntent.getStringExtra("chat_group_get_money"))

        // Back in the group, the amount arrives in the balance with the coins' popup.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, shadowOf(result).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
        val arrived = find(activity.window.decorView, ChatGroupRedArrivedDialog::class.java)!!
        val binding = DataBindingUtil.getBinding<ChatGroupDialogRedArrivedBinding>(arrived.popupImplView)!!
        assertEquals("+0.30元", binding.tvAmount.text.toString())
        // It closes when its coins have flown, and is not kept after.
        awaitClock { !arrived.isAttachedToWindow }
        assertNull(heldPopup(ChatGroupRedArrivedDialog::class.java))
    }

    @Test
    fun aGroupAndItsResultPageKeepTheirDataWhenRecreated() {
        val (activity, page) = openGroup(2, "红包福利群")
        tapRed(page)
        resultPage(activity)
        // controllers.last() is the result page. recreate destroys and rebuilds it, and the
        // rebuilt fragment must still show the amount.
        val result = controllers.last().recreate().get() as FragmentActivity
        val resultPage = result.supportFragmentManager.fragments.filterIsInstance<ChatGroupResultFragment>().single()
        assertEquals("+0.30元", resultPage.mDatabind.tvAmount.text.toString())

        // controllers[1] is the group's activity: openGroup launched the home activity first, then
        // the group, and resultPage launched the result page third.
        val group = (controllers[1].recreate().get() as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ChatGroupFragment>().single()
        awaitMain { group.mDatabind.titleText.text.toString() == "红包福利群(500)" }
    }

    @Test
    fun theInputDialogLeavesNoLayoutListenerOnceClosed() {
        val (activity, page) = openGroup(2, "红包福利群")
        val observer = activity.window.decorView.viewTreeObserver
        // The listeners are counted before the dialog opens, so those the page added itself are
        // not included.
        val before = layoutListeners(observer)
        page.mDatabind.bottomBar.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        find(activity.window.decorView, ChatGroupInputDialog::class.java)?.dismiss()
        assertEquals(before, layoutListeners(observer))
    }

    @Test
    fun aBigRedShowsShakeHands() {
        // The backend is one red short of BIG_RED_EVERY, so the red tapped here is the big one
        // worth 5.20.
        Backend.redsTaken = Backend.BIG_RED_EVERY - 1
        val (activity, page) = openGroup(2, "红包福利群")
        tapRed(page)
        val (_, result) = resultPage(activity)
        val resultPage = result.supportFragmentManager.fragments.single() as ChatGroupResultFragment
        assertEquals("+5.20元", resultPage.mDatabind.tvAmount.text.toString())
        // Shake hands shows its animation, a shape drawn for a moment, then closes.
        var shake: ChatGroupShakeHandsDialog? = null
        awaitClock { find(result.window.decorView, ChatGroupShakeHandsDialog::class.java)?.also { shake = it } != null }
        // The time the dialog appears on the looper clock that awaitClock moves on. The dialog
        // must stay at least as long as its animation lasts.
        val shown = SystemClock.uptimeMillis()
        val animation = DataBindingUtil.getBinding<ChatGroupDialogShakeHandsBinding>(shake!!.popupImplView)!!.lottieView
        awaitClock { !shake!!.isAttachedToWindow }
        assertNull(heldPopup(ChatGroupShakeHandsDialog::class.java))
        assertTrue(animation.composition!!.layers.isNotEmpty())
        assertTrue(SystemClock.uptimeMillis() - shown >= animation.duration)
    }

    @Test
    fun theVideosWatchedOpenThePayoutLotteryWhoseBlankDrawsAgainAfterAVideoAndWhoseWinIsPaid() {
        // All PAYOUT_VIDEOS have been watched, so the bar shows 3/3 and tapping it opens the
        // lottery rather than the tip.
        Backend.payoutVideos = Backend.PAYOUT_VIDEOS
        val (activity, page) = openGroup(2, "红包福利群")
        val progress = page.mDatabind.includeMoneyWithdrawProgress
        assertEquals("3/3", progress.progressText.text.toString())
        progress.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val lottery = activity.supportFragmentManager.fragments.filterIsInstance<NineLotteryFragment>().single()
        val grid = lottery.requireView().findViewById<GridView>(R.id.prize_grid)
        // The grid is filled once the lottery's nine prizes have arrived.
        awaitMain { grid.adapter?.count == 9 }

        // It takes the app's dialog width, and its results show over it.
        assertEquals(ScreenUtils.dp2px(AppConstants.DIALOG_WIDTH), lottery.requireDialog().window!!.attributes.width)
        // The first draw ends in NineLotteryResultDialog, and its continue draws again until a
        // WithdrawRedResultDialog pays 30 cents. Both dialogs live in the lottery dialog's own
        // decor view, not the activity's.
        grid.performItemClick(null, 4, 4)
        val decor = lottery.requireDialog().window!!.decorView
        awaitClock { find(decor, NineLotteryResultDialog::class.java) != null }
        find(decor, NineLotteryResultDialog::class.java)!!.findViewById<View>(R.id.tv_continue).performClick()
        awaitClock { find(decor, WithdrawRedResultDialog::class.java) != null }
        val win = find(decor, WithdrawRedResultDialog::class.java)!!
        assertEquals("0.30", win.findViewById<TextView>(R.id.tv_amount).text.toString())
        assertEquals(30L, Backend.paidOutCents)

        // Closing goes back to the group, whose payout for today is then done.
        win.findViewById<View>(R.id.continue_tv).performClick()
        // With payoutsLeft at 1, closing removes the lottery fragment and hides the progress bar.
        awaitMain { activity.supportFragmentManager.fragments.none { it is NineLotteryFragment } && progress.root.visibility == View.GONE }
    }

    @Test
    fun shortOfTheVideosThePayoutBarTellsHowManyAreLeft() {
        // One of three videos has been watched, so the bar shows 1/3 and the tip says two more are
        // needed.
        Backend.payoutVideos = 1
        val (activity, page) = openGroup(2, "红包福利群")
        val progress = page.mDatabind.includeMoneyWithdrawProgress
        assertEquals("1/3", progress.progressText.text.toString())
        progress.root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val tip = find(activity.window.decorView, ChatGroupMoneyWithdrawTipDialog::class.java)!!
        assertEquals("再看2个视频，直接打款", tip.findViewById<TextView>(R.id.tvWatchVideo).text.toString())
        assertTrue(activity.supportFragmentManager.fragments.none { it is NineLotteryFragment })

        // A continue listener given runs on continue, and the tip is not kept after.
        var continued = false
        // The tip is shown directly here so that a continue listener can be passed in.
        ChatGroupMoneyWithdrawTipDialog.show(activity, 2, 1) { continued = true }
        shadowOf(Looper.getMainLooper()).idle()
        find(activity.window.decorView, ChatGroupMoneyWithdrawTipDialog::class.java)!!.findViewById<View>(R.id.tvContinue).performClick()
        assertTrue(continued)
        assertNull(heldPopup(ChatGroupMoneyWithdrawTipDialog::class.java))
    }

    @Test
    fun theNewcomerRedIsHadOnceAndIsExpiredAfterwards() {
        // Type 1 is the newcomer group, whose red pays 1.00.
        val (activity, page) = openGroup(1, "新人福利群")
        tapRed(page)
        val (_, result) = resultPage(activity)
        val resultPage = result.supportFragmentManager.fragments.single() as ChatGroupResultFragment
        assertEquals("+1.00元", resultPage.mDatabind.tvAmount.text.toString())

        ClickUtils.reset()
        val (_, again) = openGroup(1, "新人福利群")
        val red = tapRed(again)
        // On the second visit the red is still at status 1 when tapped, and it turns to 3 once the
        // backend answers.
        awaitMain { red.hb_status == 3 }
    }

    @Test
    fun randomMessagesComeEveryAdMsgRateSeconds() {
        val (_, page) = openGroup(2, "红包福利群")
        val adapter = page.mDatabind.recyclerView.adapter!!
        // Back on screen, the page starts the wait for the next random message again.
        controllers.last().pause().resume()
        // Just under 5 s of looper time, plus 300 ms of real time for other threads to post, must
        // not yet bring a new message. Another 200 ms passes 5 s, and the fourth item arrives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_900))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, adapter.itemCount)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        awaitMain { adapter.itemCount == 4 }
    }
}
