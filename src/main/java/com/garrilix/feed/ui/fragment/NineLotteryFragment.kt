package com.garrilix.feed.ui.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils

/** The cash payout of a chat group: a nine-grid draw whose amount the backend decides; [setOnFinish] runs on close. */
class NineLotteryFragment : DialogFragment() {
    private var onFinish: (() -> Unit)? = null

    fun setOnFinish(onFinish: () -> Unit) {
        this.onFinish = onFinish
    }

    fun show(manager: FragmentManager) = show(manager, "NineLotteryFragment")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val grid = GridLayout(context).apply { columnCount = 3 }
        val prizes = listOf("0.3元", "0.5元", "1元", "2元", "抽奖", "5元", "0.8元", "10元", "谢谢参与")
        prizes.forEach { prize ->
            grid.addView(TextView(context).apply {
                text = prize
                gravity = Gravity.CENTER
                setPadding(32, 32, 32, 32)
                setBackgroundColor(if (prize == "抽奖") Color.parseColor("#E84A3C") else Color.parseColor("#FFF3E0"))
                if (prize == "抽奖") setOnClickListener { draw(this) }
            })
        }
        return LinearLayout(context).apply {
            gravity = Gravity.CENTER
            addView(grid)
        }
    }

    private fun draw(button: TextView) {
        button.isEnabled = false
        ApiHelper.getApi(this).drawChatGroupLottery(ApiCallback({
            ToastUtils.showToast("恭喜抽中${it.hongbao_money}元，已打款到余额")
            dismissAllowingStateLoss()
        }) {
            ToastUtils.showToast(it)
            button.isEnabled = true
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onFinish?.invoke()
    }

    companion object {
        @JvmStatic
        fun newInstance() = NineLotteryFragment()
    }
}
