/*
 * Plays the picture-guess idiom game inside BaseReplaceFragmentActivity under Robolectric.
 * Question number, red-paper count, money and gold are set on Backend, and tool counts and flags
 * are kept in SpUtils. open builds a HomeActivity, starts the game from it, builds the host from
 * the started intent and waits for the view model's first question. Answers are entered by calling
 * the answer adapter's click listener on tile positions. Results are read from the slot adapter's
 * states, the view model, SpUtils and dialogs found in the window, and timed behaviour is driven
 * by stepping the main looper's clock.
 */
package com.garrilix.walk.home.fragment

import android.content.Context
import android.os.Looper
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.garrilix.common.network.awaitMain
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.dialog.PicGuessIdiomFinishDialog
import com.garrilix.walk.dialog.PicGuessIdiomNextDialog
import com.garrilix.walk.dialog.PicGuessIdiomRedDialog
import com.garrilix.walk.dialog.PicGuessIdiomTipsDialog
import com.garrilix.walk.dialog.RewardAccountDialog
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.adapter.PicGuessIdiomAdapter
import com.garrilix.walk.home.adapter.PicGuessIdiomAnswerAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.SpUtils
import java.time.Duration

/** The picture-guess game as the app opens it: BaseReplaceFragmentActivity over the backend. */
@RunWith(RobolectricTestRunner::class)
class AnswerPicGuessIdiomTest {
    private lateinit var page: AnswerPicGuessIdiomFragment
    /**
     * Every activity built is kept here so stop can pause, stop and destroy it, ending its timers
     * before the next test.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    @Before
    fun start() {
        Backend.start()
        Backend.picQuestion = 0
        Backend.picRedNum = 0
        Backend.userMoneyCents = 0
        Backend.userGold = 0
        // Music stays off during play, and ClickUtils.reset clears its state between tests.
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", false)
        ClickUtils.reset()
    }

    @After
    fun stop() {
        controllers.forEach { it.pause().stop().destroy() }
        Backend.stop()
    }

    /**
     * Advances the main looper by one simulated second, running everything posted within that
     * delay.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    /** Opens the game the way a page does and waits for its first question. */
    private fun open() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controllers += it }.setup().get()
        BaseReplaceFragmentActivity.start(AnswerPicGuessIdiomFragment(), home)
        val intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).also { controllers += it }.setup().get()
        // single fails if the host holds no game fragment or more than one.
        page = activity.supportFragmentManager.fragments.filterIsInstance<AnswerPicGuessIdiomFragment>().single()
        awaitMain { page.mViewModel.picGuessResult.value != null }
        settle()
    }

    private val slots get() = page.mDatabind.rvIdiom.adapter as PicGuessIdiomAdapter
    private val tiles get() = page.mDatabind.rvAnswer.adapter as PicGuessIdiomAnswerAdapter

    /** Taps the first usable tile of each character. */
    private fun tap(chars: List<String>) = chars.forEach { char ->
        val position = tiles.data.indices.first { tiles.data[it].text == char && tiles.data[it].isOption }
        // The adapter's listener is called with the tile's position, as a tap on that item would
        // call it.
        tiles.getOnItemClickListener()!!.onItemClick(tiles, page.mDatabind.rvAnswer, position)
    }

    private fun answer() = page.mViewModel.picGuessResult.value!!.qestion.rightStr

    /**
     * Dialogs are found as views in the activity's window, so a popup counts as shown only while
     * it is attached there.
     */
    private fun <T : View> popup(type: Class<T>): T? = find(page.requireActivity().window.decorView, type)

    /**
     * Searches depth-first, root included, and returns the first view that is an instance of type,
     * or null.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun aRightAnswerPlaysTheNextQuestion() {
        open()
        assertEquals("画蛇添足", answer())
        assertEquals("第1题", page.mDatabind.tvProgress.text.toString())
        tap(answer().map(Char::toString))
        // All four slots in state 2 mark a correct answer; the wrong answer below gives state 3 on
        // each slot.
        assertEquals(listOf(2, 2, 2, 2), slots.data.map { it.state })
        // the backend's judgement arrives in real time: step the clock until the popup is up
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); popup(PicGuessIdiomNextDialog::class.java) != null }
        // Question id 2, Backend.picQuestion 1 and empty slots together show that the answer was
        // recorded and the next question was loaded.
        awaitMain { page.mViewModel.picGuessResult.value!!.qestion.id == 2 }
        assertEquals(1, Backend.picQuestion)
        assertEquals("守株待兔", answer())
        assertEquals(listOf("", "", "", ""), slots.data.map { it.text })
    }

    @Test
    fun aWrongAnswerTakesTheErrorPath() {
        open()
        tap(listOf("对", "牛", "弹", "琴"))
        assertEquals(listOf(3, 3, 3, 3), slots.data.map { it.state })
        assertTrue("every tile is usable again", tiles.data.all { it.isOption })
        val vibrator = page.requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // In a vibration pattern, index 1 is the first vibrate duration after the initial delay,
        // so the error path vibrates for 500 ms.
        assertEquals(500L, shadowOf(vibrator).pattern[1])
        settle()
        assertNull(popup(PicGuessIdiomNextDialog::class.java))
        assertEquals(0, Backend.picQuestion)
        // Once the clock has run, the slots return to the first slot in state 1 and the rest in
        // state 0, with no next dialog and no question counted.
        assertEquals(listOf(1, 0, 0, 0), slots.data.map { it.state })
    }

    @Test
    fun aTipWithNoFreeCountPlaysAVideoThenGivesTheTip() {
        // A save time of now marks today's reset as done, so the zero free tips and one ad tip
        // stored next survive the load.
        SpUtils.putLong("PIC_GUESS_IDIOM_SAVE_TIME", System.currentTimeMillis())
        SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_FREE", 0)
        SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_AD", 1)
        open()
        assertEquals("看视频得提示", page.mDatabind.tvTip.text.toString())
        page.mDatabind.tvTip.performClick()
        settle()
        // Watching the video moves one tip from the ad count to the free count, and the second tap
        // spends it.
        assertEquals(1, SpUtils.getInt("PIC_GUESS_IDIOM_TIPS_FREE"))
        assertEquals(0, SpUtils.getInt("PIC_GUESS_IDIOM_TIPS_AD"))
        page.mDatabind.tvTip.performClick()
        val tips = popup(PicGuessIdiomTipsDialog::class.java)!!
        // The first question's answer is 画蛇添足, so its first and fourth characters fill the tips
        // dialog's first and fourth titles.
        assertEquals("画", tips.findViewById<TextView>(R.id.tvTitle1).text.toString())
        assertEquals("足", tips.findViewById<TextView>(R.id.tvTitle4).text.toString())
        assertEquals(0, SpUtils.getInt("PIC_GUESS_IDIOM_TIPS_FREE"))
    }

    @Test
    fun theStageRedPaperOpensRewardAccountDialog() {
        Backend.picRedNum = 1
        open()
        assertEquals("红包×1", page.mDatabind.tvRedNum.text.toString())
        // The popup plays and closes within one step of the clock: what it showed is read as it leaves the window.
        val shown = mutableListOf<String>()
        (page.requireActivity().window.decorView as ViewGroup).setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) {}
            override fun onChildViewRemoved(parent: View, child: View) {
                // Reading the texts at removal captures them just before the dialog leaves the
                // window. Setting this listener replaces any listener the decor view had.
                if (child is RewardAccountDialog) shown += listOf(R.id.tv_exp, R.id.tv_red).map { child.findViewById<TextView>(it).text.toString() }
            }
        })
        page.mDatabind.redPaper4.performClick()
        // Steps of 10 ms keep the clock close to the tap while waiting for the removal.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); shown.isNotEmpty() }
        assertEquals(listOf("+${Backend.PIC_RED_EXP}", "+0.3元"), shown)
        assertEquals(View.GONE, page.mDatabind.includeRewardTopBar.root.visibility)
        // 0.3 yuan is 30 cents on Backend. The stored flag and the disabled paper both mark this
        // red paper as taken.
        assertEquals(30L, Backend.userMoneyCents)
        assertTrue(SpUtils.getBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_4"))
        assertFalse(page.mDatabind.redPaper4.isEnabled)
        assertEquals("¥0.3", page.mDatabind.includeRewardTopBar.tvMoney.text.toString())
    }

    @Test
    fun theLastQuestionFinishes() {
        // With seven questions already answered, the question played here is the last one.
        Backend.picQuestion = 7
        open()
        tap(answer().map(Char::toString))
        lateinit var red: PicGuessIdiomRedDialog
        // The red dialog is kept once seen because it may leave the window later; the finish
        // dialog then appears as well.
        awaitMain { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); popup(PicGuessIdiomRedDialog::class.java)?.also { red = it } != null }
        awaitMain { popup(PicGuessIdiomFinishDialog::class.java) != null }
        red.findViewById<View>(R.id.tvOnly).performClick()
        // tvOnly pays PIC_ONLY_GOLD and leaves the red count at 0.
        awaitMain { Backend.userGold == Backend.PIC_ONLY_GOLD }
        assertEquals(0, Backend.picRedNum)
        popup(PicGuessIdiomFinishDialog::class.java)!!.findViewById<View>(R.id.ivConfirm).performClick()
        assertTrue(SpUtils.getBoolean("PIC_GUESS_IDIOM_FINISH_ALL"))
        assertTrue(page.requireActivity().isFinishing)
    }

    @Test
    fun toolCountsAndRedPapersResetOnTheFirstLoadOfADayOnly() {
        // A save time one day (86,400,000 ms) earlier makes the first load a new day's load. It
        // resets free tips to 1 and ad removals to 2, and enables the opened red paper again.
        SpUtils.putLong("PIC_GUESS_IDIOM_SAVE_TIME", System.currentTimeMillis() - 86_400_000)
        SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_FREE", 0)
        SpUtils.putBoolean("IS_OPEN_PIC_GUESS_IDIOM_RED_PAPER_1", true)
        open()
        assertEquals(1, SpUtils.getInt("PIC_GUESS_IDIOM_TIPS_FREE"))
        assertEquals(2, SpUtils.getInt("PIC_GUESS_IDIOM_REMOVE_AD"))
        assertTrue(page.mDatabind.redPaper1.isEnabled)

        SpUtils.putInt("PIC_GUESS_IDIOM_TIPS_FREE", 0)
        var loads = 0
        // observeForever delivers the current result at once (loads is 1), so 2 means the reload
        // has posted.
        page.mViewModel.picGuessResult.observeForever { loads++ }
        page.mViewModel.loadData()
        awaitMain { loads == 2 }
        assertEquals("the same day keeps the counts", 0, SpUtils.getInt("PIC_GUESS_IDIOM_TIPS_FREE"))
    }
}
