/*
 * Inflates three withdrawal data-binding layouts and checks that the generated bindings hold the
 * texts, bold style, sizes and id the layouts set. dp converts dp to pixels the same way the
 * checks expect, so the size checks hold at any test density. The verify layout is inflated as a
 * plain view and bound afterwards, to check that binding an existing view maps contentTv onto
 * tv_msg.
 */
package com.ralrolio.common_business

import android.graphics.Typeface
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.common.withdraw.databinding.DialogWithdrawVerifyBinding
import com.ralrolio.common_business.databinding.DialogRedCoinFinishResultBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RedWithdrawBindingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val inflater = LayoutInflater.from(app)
    /**
     * Rounds to the nearest pixel: at density 1.5, dp(32) is 48 + 0.5 = 48.5, truncated to 48.
     */
    private fun dp(value: Int) = (value * app.resources.displayMetrics.density + 0.5f).toInt()

    @Test
    fun bindingsFillTheirTextsSizesAndStyles() {
        val coin = DialogRedCoinFinishResultBinding.inflate(inflater)
        val success = DialogWithdrawSuccessNewBinding.inflate(inflater)
        // Idling runs anything posted during inflation before any text is read.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(" 元现金", coin.cashTv.text.toString())
        assertEquals("立即提现", coin.withdrawBtn.text.toString())
        // Masking with BOLD checks only the bold bit, whatever other style bits the typeface has.
        assertEquals(Typeface.BOLD, coin.withdrawBtn.typeface.style and Typeface.BOLD)

        assertEquals("请至微信零钱查看，稍后到账", success.hintTv.text.toString())
        assertEquals("收到一个新的提现任务\n再答5题即可提现", success.taskTv.text.toString())
        assertEquals(dp(282), success.bgIv.layoutParams.width)
        assertEquals(0, success.bgIv.layoutParams.height)
        assertEquals(dp(230), success.coinIv.layoutParams.width)
        assertEquals(dp(184), success.coinIv.layoutParams.height)
        assertEquals(dp(32), success.continueBtn.paddingLeft)

        val verifyView = View.inflate(app, com.common.withdraw.R.layout.dialog_withdraw_verify, null)
        val verify = DataBindingUtil.bind<DialogWithdrawVerifyBinding>(verifyView)!!
        assertEquals(com.common.withdraw.R.id.tv_msg, verify.contentTv.id)
    }
}
