package com.garrilix.answer

import android.os.Looper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import com.garrilix.answer.databinding.ItemRollingInfoBinding
import com.garrilix.answer.databinding.ItemTxTaskBinding
import com.garrilix.answer.databinding.ItemWithdrawTaskBinding
import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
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
        idle()
        assertEquals("佚* 提现了0.3元", binding.messageText.text.toString())
        assertEquals("1分钟前", binding.timeText.text.toString())

        binding.broadcastItem = AnswerRollingBean.Result.BroadcastList().apply { name = "张*"; msg = "通关" }
        idle()
        assertEquals("张* 通关", binding.messageText.text.toString())
    }

    @Test
    fun withdrawAndTxItemsShowTheirTexts() {
        val withdraw: ItemWithdrawTaskBinding = DataBindingUtil.inflate(inflater, R.layout.item_withdraw_task, null, false)
        withdraw.setVariable(BR.rule, AnswerWithdrawBean.Result.Rule_list().apply { describe = "通过50关" })
        idle()
        assertEquals("已提现", withdraw.withdrawnText.text.toString())
        assertEquals("通过50关", withdraw.describeText.text.toString())

        val tx = ItemTxTaskBinding.inflate(inflater)
        idle()
        assertEquals("余额满x元可直接提现", tx.hintText.text.toString())
        assertEquals("0.0元", tx.amountText.text.toString())
    }
}
