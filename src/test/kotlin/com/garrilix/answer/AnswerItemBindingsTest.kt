/*
 * Checks how the rolling-broadcast row binding builds its texts from a bean. The message is the
 * name and msg joined by one space, with a fixed placeholder in place of an empty name, and
 * time_msg goes to the time text unchanged.
 */
package com.garrilix.answer

import android.os.Looper
import android.view.LayoutInflater
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AnswerItemBindingsTest {
    private val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun rollingItemFallsBackToAnAnonymousName() {
        val binding = ItemRollingInfoBinding.inflate(inflater)
        binding.broadcastItem = AnswerRollingBean.Result.BroadcastList().apply {
            name = ""
            msg = "提现了0.3元"
            time_msg = "1分钟前"
        }
        // The binding applies a new variable on a pending pass, so the main looper has to run
        // before the text views show the bean.
        idle()
        assertEquals("佚* 提现了0.3元", binding.messageText.text.toString())
        assertEquals("1分钟前", binding.timeText.text.toString())

        // A second bean replaces the first on the same binding, and a non-empty name is used as
        // given.
        binding.broadcastItem = AnswerRollingBean.Result.BroadcastList().apply { name = "张*"; msg = "通关" }
        idle()
        assertEquals("张* 通关", binding.messageText.text.toString())
    }
}
