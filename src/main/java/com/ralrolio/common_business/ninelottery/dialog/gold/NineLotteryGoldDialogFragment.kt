package com.ralrolio.common_business.ninelottery.dialog.gold

import android.os.Bundle
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.ralrolio.common_business.R
import com.ralrolio.common_business.base.BaseDialogFragmentNew
import com.ralrolio.common_business.databinding.DialogNineLotteryGoldBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import org.greenrobot.eventbus.EventBus
import unnamed.ResourceUtils

/** The gold a draw won (already in the user's gold): confirm or close tells the listener which, and the home page reloads. */
class NineLotteryGoldDialogFragment : BaseDialogFragmentNew<BaseViewModel, DialogNineLotteryGoldBinding>() {
    private var gold: String? = null
    private var position = RefreshHomeEvent.POSITION_NINE_LOTTERY
    private var dismissListener: ((String?, Boolean) -> Unit)? = null

    /** [gold] won, for home page [position]; the other values name the popup's ad. */
    fun setParams(gold: String?, position: Int, isDouble: Boolean, adName: String, did: String) {
        this.gold = gold
        this.position = position
    }

    fun setDismissListener(listener: (String?, Boolean) -> Unit) {
        dismissListener = listener
    }

    override fun layoutId() = R.layout.dialog_nine_lottery_gold

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.tvGold.text = "+$gold${ResourceUtils.getString(R.string.jinbi)}"
        mDatabind.btnConfirm.setOnClickListener { close(true) }
        mDatabind.ivClose.setOnClickListener { close(false) }
    }

    private fun close(confirmed: Boolean) {
        onDismiss(confirmed)
        EventBus.getDefault().post(RefreshHomeEvent(true, position))
        dismissListener?.invoke(gold, confirmed)
    }

    companion object {
        @JvmStatic
        fun newInstance() = NineLotteryGoldDialogFragment()
    }
}
