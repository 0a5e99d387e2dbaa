/*
 * Runs the ATM withdrawal through HongBaoTxPresenter under Robolectric against Backend flags for
 * WeChat, Alipay and phone binding, the captcha and the balance in cents. Each page is built from
 * the intent its predecessor started, and online gives it an active network with internet
 * capability. withdrawAtAtm reaches AtmWithDrawActivity through InnerSplashActivity, waits for the
 * 50-cent balance to show as 0.50 and taps withdraw. The tests then wait for the Backend flags to
 * change step by step. The last test calls the presenter directly and checks the refusal toast of
 * each step.
 */
package com.garrilix.walk.home.presenter

import android.Manifest
import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.telephony.TelephonyManager
import android.widget.EditText
import android.widget.TextView
import backend.Backend
import java.time.Duration
import com.garrilix.b_withdraw.helper.WithdrawHelper
import com.garrilix.common.network.awaitMain
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.activity.AtmWithDrawActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.InnerSplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import unnamed.LoginView
import unnamed.UserManager

/**
 * The ATM withdrawal (opened as the groups' withdraw entry opens it) walks WeChat bind, captcha,
 * phone check and request; each refusal stops it with the backend's word.
 */
@RunWith(RobolectricTestRunner::class)
class HongBaoTxPresenterTest {
    /**
     * JUnit creates one instance per test, so this home is built fresh for every test, before
     * start runs.
     */
    private val home = online(Robolectric.buildActivity(HomeActivity::class.java).setup().get())

    @Before
    fun start() {
        // Each test starts with nothing bound, the captcha not passed, and 50 cents, which the ATM
        // page shows as 0.50.
        Backend.start()
        Backend.boundWx = false
        Backend.boundAli = false
        Backend.boundPhone = false
        Backend.captchaPassed = false
        Backend.userMoneyCents = 50
    }

    @After
    fun stop() = Backend.stop()

    private fun <T : Activity> next(from: Activity, type: Class<T>): T {
        // Waits for a start, then consumes it and builds the page from that exact intent.
        awaitMain { shadowOf(from).peekNextStartedActivity() != null }
        return online(Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get())
    }

    /** The page's network reports internet access, as a phone's does. */
    private fun <T : Activity> online(page: T): T {
        val manager = page.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        return page
    }

    /** Opens the ATM withdrawal through the splash and taps withdraw. */
    private fun withdrawAtAtm(): AtmWithDrawActivity {
        WithdrawHelper.init().openAtmWithdraw(home)
        // The withdraw entry starts InnerSplashActivity first, and the splash then starts the ATM
        // page.
        val atm = next(next(home, InnerSplashActivity::class.java), AtmWithDrawActivity::class.java)
        awaitMain { atm.findViewById<TextView>(R.id.tvBalance).text == "0.50" }
        atm.findViewById<TextView>(R.id.tvWithdraw).performClick()
        return atm
    }

    private fun paidMoney(page: Activity) = page.window.decorView.findViewById<TextView>(R.id.moneyTv)?.text?.toString()

    @Test
    fun withdrawalBindsChecksThePhoneAndPays() {
        // With the permission granted and a SIM number set, the phone is checked without SMS, so
        // the flow runs through to payment.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(home.application.getSystemService(TelephonyManager::class.java)).setLine1Number("13800138000")
        val atm = withdrawAtAtm()
        awaitMain { Backend.boundWx }
        awaitMain { Backend.captchaPassed }
        awaitMain { Backend.boundPhone }
        // A balance of 0 means the whole 0.50 was paid out, which the page shows as +0.50.
        awaitMain { Backend.userMoneyCents == 0L }
        awaitMain { paidMoney(atm) != null }
        assertEquals("+0.50", paidMoney(atm))
    }

    @Test
    fun withoutASimNumberThePhoneIsCheckedBySms() {
        // No line1 number is set here, so the phone check falls back to the SMS page.
        shadowOf(home.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        val atm = withdrawAtAtm()
        val sms = next(atm, MessageAuthActivity::class.java)
        sms.findViewById<EditText>(R.id.etPhone).setText("13900139000")
        sms.findViewById<TextView>(R.id.tvSendCode).performClick()
        awaitMain { Backend.smsCodes["13900139000"] != null }
        // Picks a code that surely differs from the one sent: 0000, or 9999 when 0000 is the real
        // code.
        sms.findViewById<EditText>(R.id.etCode).setText("0000".takeIf { it != Backend.smsCodes["13900139000"] } ?: "9999")
        sms.findViewById<TextView>(R.id.tvConfirm).performClick()
        awaitMain { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        sms.findViewById<EditText>(R.id.etCode).setText(Backend.smsCodes["13900139000"])
        sms.findViewById<TextView>(R.id.tvConfirm).performClick()
        awaitMain { Backend.boundPhone }
        awaitMain { paidMoney(atm) != null }
    }

    @Test
    fun anAlipayBindKeepsTheUserSignedIn() {
        // Signing in with this code gives the backend user the name checked next.
        WechatLoginPresenter(home, object : LoginView {}).handleWechatCode("wx_code_4119")
        awaitMain { UserManager.getInstance().name == "微信用户4119" }
        val token = UserManager.getInstance().token
        // Under 0.30 the withdrawal goes to Alipay, which is bound first.
        Backend.userMoneyCents = 20
        // The empty callback ignores result codes; only the Backend flags are checked.
        HongBaoTxPresenter(home) {}.loadWithdrawInfo()
        awaitMain { Backend.boundAli && Backend.captchaPassed }
        assertEquals("微信用户4119", Backend.userName)
        // Binding Alipay leaves both the backend user name and the stored token unchanged.
        assertEquals(token, UserManager.getInstance().token)
    }

    @Test
    fun aSecondCaptchaOnThePagePassesToo() {
        Backend.boundWx = true
        val atm = withdrawAtAtm()
        awaitMain { Backend.captchaPassed }

        // The backend asks for the check again: the page's captcha, built for its first challenge, still passes.
        Backend.captchaPassed = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        atm.findViewById<TextView>(R.id.tvWithdraw).performClick()
        awaitMain { Backend.captchaPassed }
    }

    @Test
    fun refusalsStopTheWithdrawal() {
        val codes = mutableListOf<Int>()
        val presenter = HongBaoTxPresenter(home) { codes += it }
        // A guessed answer fails the captcha, which is reported through the callback and a toast.
        presenter.submitCaptchaValidate("guessed", Backend.captchaId)
        awaitMain { codes.isNotEmpty() }
        assertEquals("验证失败，请重新验证!", ShadowToast.getTextOfLatestToast())

        // Each setUp clears one more check, so each submit stops at the next refusal. The captcha
        // fails first, then the phone check, then the balance, with 20 cents against 0.30.
        for ((setUp, refusal) in listOf(
            { Backend.boundWx = true } to "请先完成安全验证",
            { Backend.captchaPassed = true } to "请先验证手机号",
            { Backend.boundPhone = true; Backend.userMoneyCents = 20 } to "余额不足",
        )) {
            setUp()
            presenter.submitWithdraw("0.30", "1")
            awaitMain { ShadowToast.getTextOfLatestToast() == refusal }
        }
        // 0.20 fits the 20-cent balance, yet it is refused for the withdrawal account, and nothing
        // is paid.
        presenter.submitWithdraw("0.20", "2")
        awaitMain { ShadowToast.getTextOfLatestToast() == "请先绑定提现账户" }
        assertEquals(20L, Backend.userMoneyCents)
    }
}
