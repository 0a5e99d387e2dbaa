package com.ralrolio.common_business.ninelottery.dialog.gold

import android.os.Bundle
import com.ralrolio.common_business.R
import com.ralrolio.common_business.base.BaseDialogFragmentNew
import com.ralrolio.common_business.databinding.DialogNineLotteryGoldBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResourceUtils

/** The gold a draw won (already in the user's gold): confirm or close tells the listener which. */
class NineLotteryGoldDialogFragment : BaseDialogFragmentNew<BaseViewModel, DialogNineLotteryGoldBinding>() {
    private var gold: String? = null
    private var dismissListener: ((String?, Boolean) -> Unit)? = null

    /** [gold] won, for home page [position]; the other values name the popup's ad. */
    fun setParams(gold: String?, position: Int, isDouble: Boolean, adName: String, did: String) {
        this.gold = gold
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
        dismissListener?.invoke(gold, confirmed)
    }

    companion object {
        @JvmStatic
        fun newInstance() = NineLotteryGoldDialogFragment()
    }
}
