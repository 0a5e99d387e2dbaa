/*
 * Builds a minimal popup on BaseCenterPopup and drives it through what the base provides. It shows
 * it with XPopup over HomeActivity, checks the bound help layout and the bottom ad filled into a
 * given container. It also checks that finishing a reward video dismisses the popup and pays
 * REWARD_GOLD. HelpPopup counts its onCreate and onDismiss calls, so the test can assert each ran
 * exactly once.
 */
package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import backend.Backend
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.qcjb.BottomADParam
import com.garrilix.common.network.awaitMain
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.databinding.HelpDialogLayoutBinding
import com.garrilix.walk.home.activity.HomeActivity
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A popup written on the answer popup base, showing the help layout. */
class HelpPopup(activity: Activity) : BaseCenterPopup(activity) {
    /**
     * Incremented after the base class's onCreate and onDismiss, so each count confirms the base
     * lifecycle reached the override.
     */
    var created = 0
    var dismissed = 0

    override fun getImplLayoutId() = R.layout.help_dialog_layout

    override fun onCreate() {
        super.onCreate()
        created++
    }

    override fun onDismiss() {
        super.onDismiss()
        dismissed++
    }
}

@RunWith(RobolectricTestRunner::class)
class PopupBaseTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun popupShowsItsBoundLayoutAndDismissesWhenItsRewardAdCloses() {
        Backend.start()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val popup = HelpPopup(activity)
        XPopup.Builder(activity).asCustom(popup).show()
        idle()
        assertTrue(popup.isShow)
        // The popup is added straight to the activity's decor view, which is why the other tests
        // search the decor view for dialogs.
        assertSame(activity.window.decorView, popup.parent)
        val binding = popup.mDataBind as HelpDialogLayoutBinding
        assertEquals("如何赚钱", binding.tvContent.text.toString())
        assertEquals(1, popup.created)

        val feed = FrameLayout(activity)
        popup.showBottomAd(feed, BottomADParam(true, "help", ""))
        idle()
        // The bottom ad puts one view into the given container, and here that view is a TextView
        // reading "AD".
        assertEquals("AD", (feed.getChildAt(0) as android.widget.TextView).text)

        // Gold is read before the video, so the check is a difference that does not depend on what
        // earlier tests paid.
        val gold = Backend.userGold
        ClickUtils.reset() // the clicks of earlier tests are kept in this static, on a clock that restarts
        popup.showRewardVideo(RewardVideoParam(type = 5000, position = 1))
        awaitMain { popup.isDismiss }
        assertEquals(1, popup.dismissed)
        assertFalse(popup.isAttachedToWindow)
        assertEquals(gold + Backend.REWARD_GOLD, Backend.userGold)
        Backend.stop()
    }
}
