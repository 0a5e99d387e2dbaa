/*
 * Exercises the two nine-grid lottery pages as they open from HomeActivity, with Backend's fields
 * as server state. open builds HomeActivity, lets BaseReplaceFragmentActivity.start hand it the
 * page, then launches the started intent and returns the fragment that activity holds. until
 * advances the main looper in small steps while real time passes, so the grid's animation and
 * background replies can finish. Each test reads the page's bindings, popups found under the decor
 * view by find, or toasts, and checks Backend for what was paid or bound. start and stop reset
 * every shared value a test changes, including AliPayHelper.paid and the user id.
 */
package com.ralrolio.common_business

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import backend.Backend
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.dialog.WithdrawSelectPayTypeDialog
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.app.AppState
import com.garrilix.common.app.LoginManager
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.ralrolio.common_business.databinding.DialogNewTwoWithdrawSuccessCommonBinding
import com.ralrolio.common_business.databinding.DialogNineWithdrawSuccessBinding
import com.ralrolio.common_business.ninelottery.dialog.HomeRandomTxDialog
import com.ralrolio.common_business.ninelottery.dialog.NewTwoWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery.dialog.gold.NineLotteryGoldDialogFragment
import com.ralrolio.common_business.ninelottery.ui.NineLotteryFragment
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryCloseDialog
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery_zfb.ui.ZfbNineLotteryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import unnamed.AliPayHelper
import unnamed.SpUtils
import java.time.Duration

/** The nine-grid lotteries as the app opens them: the cash one and the Alipay-paid one. */
@RunWith(RobolectricTestRunner::class)
class NineLotteryTest {
    private val controllers = mutableListOf<ActivityController<out Activity>>()

    @Before
    fun start() {
        Backend.start()
        // Three draws and a draw count of zero; the tests vary nineDrawCount to get a gold prize
        // or a cash prize.
        Backend.nineDraws = 3
        Backend.nineDrawCount = 0
        Backend.userGold = 0
        Backend.userMoneyCents = 0
        Backend.zfbPaid = false
        Backend.zfbDrawn = false
        Backend.boundWx = false
        Backend.boundAli = false
        Backend.boundPhone = false
        Backend.captchaPassed = false
        Backend.lotteryPrizes.clear()
        ClickUtils.reset()
        // Auto-lottery stays off unless a test switches it on, so a page that loads does not draw
        // by itself.
        SpUtils.putBoolean("KEY_AUTO_LOTTERY", false)
    }

    @After
    fun stop() {
        controllers.forEach { it.pause().stop().destroy() }
        AliPayHelper.paid = false
        AppState.setUserId("")
        Backend.stop()
    }

    private fun launch(intent: Intent): BaseReplaceFragmentActivity =
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).also { controllers += it }.setup().get()

    /** Opens [page] the way the app does, from the home activity. */
    private fun <T : Fragment> open(page: T): T {
        val home = Robolectric.buildActivity(HomeActivity::class.java).also { controllers += it }.setup().get()
        BaseReplaceFragmentActivity.start(page, home)
        @Suppress("UNCHECKED_CAST")
        return launch(shadowOf(home).nextStartedActivity).supportFragmentManager.fragments.single() as T
    }

    /** Lets time pass on the main thread (the light runs round the grid) until [done]. */
    private fun until(done: () -> Boolean) {
        // A ten-second wall-clock deadline; once it passes, check throws IllegalStateException
        // with "not in time".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "not in time" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The short real sleep gives worker threads time to post replies, which the next idle
            // then runs.
            Thread.sleep(10)
        }
    }

    /** The phone may be read and shows its number, so its check is the one-key one. */
    private fun phoneReadable(page: Fragment) {
        shadowOf(page.requireActivity().application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        // A granted READ_PHONE_STATE and a line-1 number let the page read the phone's number.
        shadowOf(page.requireActivity().getSystemService(TelephonyManager::class.java)).setLine1Number("13800138000")
    }

    private fun <T : View> find(root: View, type: Class<T>): T? {
        // Searches depth-first and counts the root itself, so the first match in child order wins;
        // returns null when nothing matches.
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun aDrawWithDrawsLeftShowsThePrizeTheBackendDecided() {
        val page = open(NineLotteryFragment())
        // "3" is the draw count Backend was given, so this waits for the page to finish loading.
        until { page.mDatabind.tipText.text == "3" }
        page.mDatabind.startIv.performClick()
        until { page.childFragmentManager.fragments.isNotEmpty() }
        val gold = page.childFragmentManager.fragments.single() as NineLotteryGoldDialogFragment
        // At draw count 0 the prize is 50 gold, paid into Backend at once and costing one draw.
        assertEquals("+50金币", gold.mDatabind.tvGold.text.toString())
        assertEquals(50L, Backend.userGold)
        assertEquals("2", page.mDatabind.tipText.text)
    }

    @Test
    fun withNoDrawsLeftTheRewardVideoBuysDrawsBeforeAnyDraw() {
        Backend.nineDraws = 0
        SpUtils.putBoolean("KEY_AUTO_LOTTERY", true)
        val page = open(NineLotteryFragment())
        until { page.mDatabind.tipText.text == "0" }
        // With no draws left and auto on, the page must show its title text and send the start
        // press to the video instead of drawing.
        assertEquals(View.VISIBLE, page.mDatabind.titleText.visibility)
        page.mDatabind.startIv.performClick()
        // The video pays three draws, and the automatic draw takes one of them.
        until { Backend.nineDrawCount == 1 && page.mDatabind.tipText.text == "2" }
        assertEquals(2, Backend.nineDraws)
    }

    @Test
    fun theAutoDrawSwitchedOnBeforeTheLotteryHasLoadedWaitsForIt() {
        Backend.stop()
        val page = open(NineLotteryFragment())
        // With Backend stopped the lottery never loads, so switching auto on may only set the flag
        // and must not draw.
        page.mDatabind.buttonLayout.performClick()
        assertTrue(page.isAutoLottery)
        assertEquals(0, Backend.nineDrawCount)
    }

    @Test
    fun aCashPrizeIsPaidToThePayTypeChosenAfterBindCaptchaAndPhoneCheck() {
        // A draw count of 1 gives a cash prize of 0.30 instead of gold.
        Backend.nineDrawCount = 1
        val page = open(NineLotteryFragment())
        phoneReadable(page)
        until { page.mDatabind.tipText.text == "3" }
        page.mDatabind.startIv.performClick()
        val decor = page.requireActivity().window.decorView
        until { find(decor, HomeRandomTxDialog::class.java) != null }
        val popup = find(decor, HomeRandomTxDialog::class.java)!!
        assertEquals("0.30", popup.findViewById<TextView>(R.id.redNumTv).text)
        popup.findViewById<View>(R.id.openIv).performClick()

        // From 0.3 on the pay type is chosen: WeChat, which is not bound yet.
        until { find(decor, WithdrawSelectPayTypeDialog::class.java) != null }
        val select = find(decor, WithdrawSelectPayTypeDialog::class.java)!!
        // It opens on Alipay alone.
        assertEquals(View.GONE to View.VISIBLE, select.findViewById<View>(R.id.wx_select_iv).visibility to select.findViewById<View>(R.id.zfb_select_iv).visibility)
        // Choosing WeChat while it is unbound must lead to the bind dialog with the failed-payment
        // title.
        select.findViewById<View>(R.id.wx_select_layout).performClick()
        select.findViewById<View>(R.id.confirm_btn).performClick()
        until { find(decor, PayBindDialog::class.java) != null }
        val bind = find(decor, PayBindDialog::class.java)!!
        assertEquals("微信打款失败", bind.findViewById<TextView>(R.id.title_tv).text)
        // Confirming must bind WeChat and, in the same flow, pass the captcha and the phone check
        // before paying.
        bind.findViewById<View>(R.id.confirm_btn).performClick()

        until { find(decor, NewTwoWithdrawSuccessDialog::class.java) != null }
        assertTrue(Backend.boundWx && Backend.captchaPassed && Backend.boundPhone)
        // An empty prize map shows the payout used up the cash prize.
        assertTrue(Backend.lotteryPrizes.isEmpty())
        val success = DataBindingUtil.getBinding<DialogNewTwoWithdrawSuccessCommonBinding>(find(decor, NewTwoWithdrawSuccessDialog::class.java)!!.popupImplView)!!
        // Paid to WeChat: the words name no Alipay.
        assertEquals("0.30元", success.tvAmount.text.toString())
        assertFalse(success.tvTip.text.contains("支付宝"))
    }

    @Test
    fun aRefusedPrizeWithdrawalShowsTheBackendsWordAndPaysNothing() {
        val page = open(NineLotteryFragment())
        until { page.mDatabind.tipText.text == "3" }
        // The prize is put straight into Backend, 30 cents under nine_1, and withDraw is then
        // called directly, without the popups.
        Backend.lotteryPrizes["nine_1"] = 30
        page.mViewModel.nineLotteryMode = true
        // Each step adds one more condition, so each refusal is for the first one still unmet: no
        // bound account, then no captcha, then no phone check, and last an amount above the prize.
        for ((setUp, refusal) in listOf(
            { } to "请先绑定提现账户",
            { Backend.boundWx = true } to "请先完成安全验证",
            { Backend.captchaPassed = true } to "请先验证手机号",
            { Backend.boundPhone = true } to "提现金额超出奖金",
        )) {
            setUp()
            // 0.31 is one cent more than the 30-cent prize, so only the last step is refused for
            // its amount.
            val money = if (refusal == "提现金额超出奖金") "0.31" else "0.30"
            page.mViewModel.withDraw(WithdrawInfoBean().apply { withdraw_id = "nine_1"; this.money = money; pay_type = 1 })
            until { ShadowToast.getTextOfLatestToast() == refusal }
        }
        // After four refusals the prize is untouched and no success popup exists.
        assertEquals(30L, Backend.lotteryPrizes["nine_1"])
        assertNull(find(page.requireActivity().window.decorView, NewTwoWithdrawSuccessDialog::class.java))
    }

    @Test
    fun theAlipayLotteryDrawsNothingUntilPaidThenPaysItsPrizeToTheBoundAlipay() {
        val page = open(ZfbNineLotteryFragment())
        phoneReadable(page)
        // Waits for the pay-to-draw button text, which shows the page has loaded unpaid.
        until { page.mDatabind.btnStartLottery.text == "支付0.10元抽奖" }

        page.mDatabind.startIv.performClick()
        until { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        // Calling lottery directly checks that the view model refuses the draw as well, not only
        // the button.
        page.mViewModel.lottery()
        until { ShadowToast.getTextOfLatestToast() == "请先支付" }
        assertFalse(Backend.zfbPaid || Backend.zfbDrawn)

        // With AliPayHelper.paid set, the next press pays, draws and pays out.
        AliPayHelper.paid = true
        page.mDatabind.startIv.performClick()
        val decor = page.requireActivity().window.decorView
        until { find(decor, NineLotteryWithdrawSuccessDialog::class.java) != null }
        val dialog = find(decor, NineLotteryWithdrawSuccessDialog::class.java)!!
        // The 1.00 prize goes to Alipay, which is bound along the way, and no prize is left
        // behind.
        assertEquals("1.00", DataBindingUtil.getBinding<DialogNineWithdrawSuccessBinding>(dialog.popupImplView)!!.tvMoney.text)
        assertTrue(Backend.boundAli && Backend.lotteryPrizes.isEmpty())
    }

    @Test
    fun backOnTheAlipayLotterySignsInWhenSignedOutAndAsksToStayWhenSignedIn() {
        val page = open(ZfbNineLotteryFragment())
        val activity = page.requireActivity()
        activity.onBackPressedDispatcher.onBackPressed()
        // Signed out, back starts the login page and leaves the lottery open.
        assertEquals(LoginManager.LOGIN_PAGE, shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(activity.isFinishing)

        // Signed in, back shows the stay popup instead, and its left button finishes the activity.
        AppState.setUserId("u1")
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val stay = find(activity.window.decorView, NineLotteryCloseDialog::class.java)!!
        stay.findViewById<View>(R.id.btn_left).performClick()
        assertEquals(true, activity.isFinishing)
    }
}
