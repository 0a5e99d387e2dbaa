/*
 * Opens the wallet from HomeActivity's challenge tab over the Backend test server. It checks each
 * tier's amount, hint and progress bar, and what a click on a tier leads to: the withdraw dialogs,
 * a tip dialog or a toast. start() seeds Backend, and openWallet() walks tab, top bar and withdraw
 * icon, then builds the started wallet activity itself. Every activity built is kept in
 * controllers so stop() can tear them down before Backend stops.
 */
package com.garrilix.answer

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import backend.Backend
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.garrilix.answer.databinding.ItemTxTaskBinding
import com.garrilix.answer.databinding.ItemWalletSpeedBinding
import com.garrilix.answer.mvvm.ui.fragment.AnswerHomeFragment
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.common.network.awaitMain
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.answer.widget.TextProgressBar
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

/** The wallet as the app opens it: from the challenge tab (答题) of HomeActivity, over the backend. */
@RunWith(RobolectricTestRunner::class)
class UserWalletTest {
    /**
     * Each built activity's controller, in the order built, so that stop() can pause, stop and
     * destroy them in reverse.
     */
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun start() {
        Backend.start()
        Backend.answerStatus = 2
        Backend.answerSignedIn = true
        Backend.answerLives = 5
        // Level 60 has passed the 50-level tier but not the 200-level one, which is what the first
        // two rows show.
        Backend.answerLevel = 60
        Backend.sjjsbUntil = 0
        Backend.walletSpeedLeft = Backend.WALLET_SPEED_COUNT
        // Cleared so that no tier starts withdrawn and the first row's withdrawn mark begins GONE.
        Backend.walletWithdrawn.clear()
        Backend.boundAli = true
        Backend.captchaPassed = true
        Backend.boundPhone = true
        SpUtils.putBoolean("KEY_OPEN_ANSWER_MUSIC", false)
        ClickUtils.reset()
    }

    @After
    fun stop() {
        // Reversed, so the wallet activity, built last, goes down before the home activity.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        Backend.stop()
    }

    /**
     * Unlike popup(), this returns a matching view whether or not it is attached, so the null
     * check in tipFor only passes once the dialog has left the view tree.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    /** Opens the challenge tab, then the wallet from its top bar, and waits for the wallet's tiers. */
    private fun openWallet(): UserWalletFragment {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controllers += it }.setup().get()
        val tabBar = home.findViewById<ViewGroup>(com.garrilix.walk.R.id.home_tabs)
        (0 until tabBar.childCount).map { tabBar.getChildAt(it) as TextView }.single { it.text == "答题" }.performClick()
        // Runs the tab switch's pending work, so the answer home fragment is present before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val page = home.supportFragmentManager.fragments.filterIsInstance<AnswerHomeFragment>().single()
        // Non-empty money text means the top bar has its data, so the withdraw icon click is
        // handled on a loaded page.
        awaitMain { page.mDatabind.includeHomeTopBar.tvMoneyValue.text.isNotEmpty() }
        page.mDatabind.includeHomeTopBar.toTxIv.performClick()
        // Under Robolectric the click only records the intent, and the wallet activity is built
        // from it by hand.
        val intent = shadowOf(home as Activity).nextStartedActivity
        val wallet = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).also { controllers += it }.setup().get()
        val fragment = wallet.supportFragmentManager.fragments.single() as UserWalletFragment
        // Two rule rows means the level tiers have arrived from the backend.
        awaitMain { fragment.mDatabind.ruleList.childCount == 2 }
        return fragment
    }

    private fun <T : View> popup(page: UserWalletFragment, type: Class<T>): T {
        awaitMain { find(page.requireActivity().window.decorView, type)?.isAttachedToWindow == true }
        return find(page.requireActivity().window.decorView, type)!!
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun theWalletListsItsTiersAndALevelTierReachedIsPaidThroughTheWithdrawFlow() {
        // A balance of 300 cents shows as "余额：¥3.00".
        Backend.userMoneyCents = 300
        val wallet = openWallet()
        val rows = wallet.mDatabind
        assertEquals("余额：¥3.00", rows.tvWalletMoney.text.toString())
        val speed = DataBindingUtil.getBinding<ItemWalletSpeedBinding>(rows.speedList.getChildAt(0))!!
        assertEquals("0.30元" to "余额满0.30元可极速提现，今日剩余1次", speed.amountText.text.toString() to speed.hintText.text.toString())
        val tx = (0 until rows.txList.childCount).map { DataBindingUtil.getBinding<ItemTxTaskBinding>(rows.txList.getChildAt(it))!! }
        assertEquals(listOf("1.00元", "5.00元"), tx.map { it.amountText.text.toString() })
        assertEquals("余额满1.00元可直接提现", tx[0].hintText.text.toString())
        // The 极速 and balance tiers' bars: the balance towards each amount, in cents.
        val bars = (rows.speedList.children + rows.txList.children).map { it.findViewById<TextProgressBar>(R.id.taskTargetPb) }
        // Each bar is capped at its target. Against a 300-cent balance that gives 30 of 30, 100 of
        // 100 and 300 of 500.
        assertEquals(listOf(30 to 30, 100 to 100, 300 to 500), bars.map { it.progress to it.max }.toList())
        val level = rows.ruleList.getChildAt(0)
        assertEquals("2.00元", level.text(R.id.tv_cash))
        assertEquals("闯过50关可提现2.00元", level.text(R.id.describe))
        val progress = level.findViewById<TextProgressBar>(R.id.tpb_pass_num)
        // The level bar caps too: 60 levels against 50 shows 50 of 50.
        assertEquals(50 to 50, progress.progress to progress.max)
        assertEquals(View.GONE, level.findViewById<View>(R.id.withdrawn).visibility)

        // The tier goes through the flow: the pay type is chosen (Alipay), then paid in task mode.
        level.performClick()
        popup(wallet, WithdrawSelectPayTypeDialog::class.java).findViewById<View>(R.id.confirm_btn).performClick()
        val success = popup(wallet, WithdrawSuccessNewDialog::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("+2.0", success.text(R.id.money_tv))
        assertEquals("收到一个新的提现任务\n闯过200关可提现10.00元", success.text(R.id.task_tv))
        assertEquals("请至支付宝查看，稍后到账", success.text(R.id.hint_tv))
        // The 2.00 tier took 200 cents off the 300, leaving 100.
        assertEquals(100L, Backend.userMoneyCents)

        // The wallet reloads: the balance left, the tier withdrawn.
        awaitMain { rows.tvWalletMoney.text.toString() == "余额：¥1.00" }
        // The reloaded row now carries the withdrawn mark.
        assertEquals(View.VISIBLE, rows.ruleList.getChildAt(0).findViewById<View>(R.id.withdrawn).visibility)
    }

    @Test
    fun aTierWithNoWithdrawalLeftOrMoreThanTheBalanceShowsItsTipAndATierNotReachedItsRule() {
        // A 50-cent balance and no speed withdrawals left give the four outcomes checked below.
        // The speed tier is covered but has none left, and the 2.00 tier is reached but costs more
        // than the balance. The 1.00 balance tier and the 200-level tier are not reached.
        Backend.userMoneyCents = 50
        Backend.walletSpeedLeft = 0
        val wallet = openWallet()
        val decor = wallet.requireActivity().window.decorView
        // Clicks the row, waits for the tip dialog, and closes it, waiting until it has left the
        // tree. It then returns the limit text read from the detached dialog view.
        fun tipFor(row: View): String {
            row.performClick()
            val tip = popup(wallet, WithdrawTipDialog::class.java)
            shadowOf(Looper.getMainLooper()).idle()
            tip.findViewById<View>(R.id.close_iv).performClick()
            awaitMain { find(decor, WithdrawTipDialog::class.java) == null }
            return tip.text(R.id.limit_tv)
        }
        // The 极速 tier, none left today though the balance holds it; the 2.00 level tier reached, more than the balance.
        assertEquals("可提现次数不足", tipFor(wallet.mDatabind.speedList.getChildAt(0)))
        assertEquals("账户红包余额不足", tipFor(wallet.mDatabind.ruleList.getChildAt(0)))
        // A tier not reached tells what it needs: the balance, or the levels.
        wallet.mDatabind.txList.getChildAt(0).performClick()
        assertEquals("余额满1.00元可直接提现", ShadowToast.getTextOfLatestToast())
        wallet.mDatabind.ruleList.getChildAt(1).performClick()
        assertEquals("闯过200关可提现10.00元", ShadowToast.getTextOfLatestToast())
        assertEquals(null, find(decor, WithdrawSelectPayTypeDialog::class.java))
        // No pay type dialog opened and nothing was paid, so the balance stays at 50 cents.
        assertEquals(50L, Backend.userMoneyCents)
    }
}
