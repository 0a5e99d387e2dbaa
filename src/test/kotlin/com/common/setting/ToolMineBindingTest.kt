/*
 * Inflates the mine-page binding on its own, with no fragment. It checks the default texts and
 * that the record number line starts hidden. It also checks that the included user info block is
 * attached and registered as its own binding.
 */
package com.common.setting

import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.setting.databinding.FragmentToolMineBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolMineBindingTest {
    @Test
    fun recordLineIsHiddenWithoutARecordNumberAndTheUserInfoBlockIsBound() {
        val mine = FragmentToolMineBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()))
        // Idling executes the pending bindings, so the bound texts and visibility are set.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, mine.recordNumberText.visibility)
        assertEquals("APP备案号：", mine.recordNumberText.text.toString())
        assertEquals("充充喜气来已为你守护电池：1天", mine.chargeText.text.toString())

        val userInfo = mine.commonUserInfo
        assertSame(mine.root, userInfo.root.parent)
        assertSame(userInfo, DataBindingUtil.getBinding(userInfo.root))
        // Invalidating the included binding marks the parent as pending too, and the next looper
        // pass executes both.
        userInfo.invalidateAll()
        assertTrue(mine.hasPendingBindings())
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(mine.hasPendingBindings())
    }
}
