/*
 * Drives RichManJsInterface the way the rich-man page's JavaScript would, inside a
 * BaseReplaceFragmentActivity started from HomeActivity, against the in-process Backend. Each
 * interface call answers asynchronously, so every step waits with awaitMain until a dialog appears
 * in the window or the WebView's last loaded URL changes. The Backend state set before each test
 * is what the assertions rely on: no account bound and a balance of 100 cents, so one 0.30
 * withdrawal leaves 70.
 */
package com.garrilix.cddn

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.Backend
import com.common.withdraw.dialog.PayBindDialog
import com.garrilix.cddn.interfaces.RichManJsInterface
import com.garrilix.cddn.ui.dialog.RichWithdrawRedDialog
import com.garrilix.cddn.ui.fragment.RichManFragment
import com.garrilix.common.network.awaitMain
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.R
import com.garrilix.walk.home.activity.HomeActivity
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

/** The rich-man page's goWithdraw walks the common withdraw flow, asking to bind first, and answers the page with the payout. */
@RunWith(RobolectricTestRunner::class)
class RichManJsInterfaceTest {
    @Before
    fun start() {
        Backend.start()
        // Every bind flag and the captcha flag are cleared so that goWithdraw meets an unbound
        // account and shows PayBindDialog before paying.
        Backend.boundWx = false
        Backend.boundAli = false
        Backend.boundPhone = false
        Backend.captchaPassed = false
        // 100 cents is the starting balance: paying out 0.30 leaves 70, as asserted after the
        // first withdrawal.
        Backend.userMoneyCents = 100
    }

    @After
    fun stop() = Backend.stop()

    /**
     * Depth-first search of the view tree. It returns root itself when root is of type, otherwise
     * the first match among the children in order, or null when there is none.
     */
    private fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }

    @Test
    fun goWithdrawForAnUnboundAccountAsksToBindThenAnswersThePayout() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(RichManFragment(), home)
        // Robolectric only records the intent HomeActivity asked to start, so the page's activity
        // is built by hand from that intent.
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(page.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(page.application.getSystemService(TelephonyManager::class.java)).setLine1Number("13800138000")
        val manager = page.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        // A single idle runs the fragment's start-up work so the WebView has loaded its asset page
        // before its URL is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf((page.supportFragmentManager.fragments.single() as RichManFragment).webView)
        assertEquals("file:///android_asset/rich_man.html", web.lastLoadedUrl)

        (web.getJavascriptInterface("RichMan") as RichManJsInterface).goWithdraw("""{"money":"0.30","pay_type":1}""")
        // The bind prompt is shown only after the backend answers on another thread, so the decor
        // view is polled until it appears.
        awaitMain { find(page.window.decorView, PayBindDialog::class.java) != null }
        val bind = find(page.window.decorView, PayBindDialog::class.java)!!
        assertEquals("微信打款失败", bind.findViewById<TextView>(R.id.title_tv).text)
        assertEquals(false, Backend.boundWx)
        // Confirming the prompt continues the withdrawal for pay_type 1. The answer reaches the
        // page as a javascript:withdrawResult(...) URL, and 100 − 30 cents leaves 70.
        bind.findViewById<View>(R.id.confirm_btn).performClick()
        awaitMain { web.lastLoadedUrl.startsWith("javascript:withdrawResult(") }
        // Each fragment is checked on its own, so the order of keys in the JSON handed to
        // withdrawResult does not matter.
        for (part in listOf("\"money\":\"0.30\"", "\"pay_type\":1", "\"tips\":\"已打款至微信零钱\"")) assertTrue(part, web.lastLoadedUrl.contains(part))
        assertEquals(70L, Backend.userMoneyCents)

        // The bind prompt's cancel answers the page with the refusal.
        (web.getJavascriptInterface("RichMan") as RichManJsInterface).goWithdraw("""{"money":"0.30","pay_type":2}""")
        awaitMain { find(page.window.decorView, PayBindDialog::class.java) != null }
        find(page.window.decorView, PayBindDialog::class.java)!!.findViewById<View>(R.id.cancel_btn).performClick()
        // Cancelling answers with the refusal text only, and no second payout is taken: the
        // balance stays at 70.
        awaitMain { web.lastLoadedUrl == "javascript:withdrawResult('请先绑定提现账户')" }
        assertEquals(70L, Backend.userMoneyCents)

        // The page's red packet shows the prices the page gives.
        (web.getJavascriptInterface("RichMan") as RichManJsInterface).showWithdrawRedDialog("0.30", "明日再来可领0.50元", 0.3f, 0.1f)
        // The dialog gets 0.3f and 0.1f as floats and prints them as 0.3 and 0.1 in its price
        // line.
        awaitMain { find(page.window.decorView, RichWithdrawRedDialog::class.java) != null }
        assertEquals("提现价0.3元  特权价0.1元",
            find(page.window.decorView, RichWithdrawRedDialog::class.java)!!.findViewById<TextView>(R.id.tvPrice).text.toString())
    }
}
