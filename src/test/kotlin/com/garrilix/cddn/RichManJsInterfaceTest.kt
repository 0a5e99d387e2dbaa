package com.garrilix.cddn

import android.Manifest
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.telephony.TelephonyManager
import backend.Backend
import com.garrilix.cddn.interfaces.RichManJsInterface
import com.garrilix.cddn.ui.fragment.RichManFragment
import com.garrilix.common.network.awaitMain
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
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

/** The rich-man page's goWithdraw walks the common withdraw flow and answers the page with the result. */
@RunWith(RobolectricTestRunner::class)
class RichManJsInterfaceTest {
    @Before
    fun start() {
        Backend.start()
        Backend.boundWx = false
        Backend.boundPhone = false
        Backend.captchaPassed = false
        Backend.userMoneyCents = 100
    }

    @After
    fun stop() = Backend.stop()

    @Test
    fun goWithdrawPaysAndAnswersThePage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(RichManFragment(), home)
        val page = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        shadowOf(page.application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(page.application.getSystemService(TelephonyManager::class.java)).setLine1Number("13800138000")
        val manager = page.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, internet)
        shadowOf(Looper.getMainLooper()).idle()
        val web = shadowOf((page.supportFragmentManager.fragments.single() as RichManFragment).webView)
        assertEquals("file:///android_asset/rich_man.html", web.lastLoadedUrl)

        (web.getJavascriptInterface("RichMan") as RichManJsInterface).goWithdraw("""{"money":"0.30","pay_type":1}""")
        awaitMain { web.lastLoadedUrl.startsWith("javascript:withdrawResult(") }
        assertTrue(web.lastLoadedUrl.contains("\"money\":\"0.30\""))
        assertEquals(70L, Backend.userMoneyCents)
    }
}
