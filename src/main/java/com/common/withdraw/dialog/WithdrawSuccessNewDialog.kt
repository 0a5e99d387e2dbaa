package com.common.withdraw.dialog

import android.annotation.SuppressLint
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.common.withdraw.R
import com.common.withdraw.databinding.DialogWithdrawSuccessNewBinding
import com.garrilix.common.app.AppConstants
import com.garrilix.common.utils.ScreenUtils
import com.lxj.xpopup.core.CenterPopupView
import unnamed.ResourceUtils
import unnamed.ViewClickAction

/**
 * 提现弹框
 */
@SuppressLint("ViewConstructor")
class WithdrawSuccessNewDialog protected constructor() :
    CenterPopupView(null) {

    private lateinit var resultCallback: ViewClickAction<Int, Unit>
    private var subtitle: String? = null
    private var content: String? = null
    private var money = 0f
    private var type = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_withdraw_success_new
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth(AppConstants.ACTIVITY)
    }

    @SuppressLint("SetTextI18n")
    override fun `ড়`() {
        super.`ড়`()

        if (ቸ != null) {
            val params = ቸ?.window?.attributes
            // dimAmount only takes effect with FLAG_DIM_BEHIND set.
            params!!.dimAmount = 0.7f
            ቸ?.window?.attributes = params
            ቸ?.window?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }

        DataBindingUtil.bind<DialogWithdrawSuccessNewBinding>(ᇡ)?.apply {
            Log.e("dialog_debug", "moneyTv:" + moneyTv)
            moneyTv.text = "+${money}"
            // type 2 picks the zfb icon; any other type, including the default 0, gets wx. The
            // icon sits at the start side.
            payTypeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                if (type == 2) R.mipmap.icon_success_zfb else R.mipmap.icon_success_wx,
                0,
                0,
                0
            )
            // Html.fromHtml turns "<br>" into a line break before content; a null content appears
            // as the text "null".
            val string =
                "收到一个新的" + ResourceUtils.getString(R.string.tixian) + "任务<br>$content"
            taskTv.text = Html.fromHtml(string)
            hintTv.text = subtitle
            closeIv.setOnClickListener { onNegativeClick(it) }
            continueBtn.setOnClickListener {
                onPositiveClick(it)
            }
        }
    }

    override fun Ꭺ() {
        super.Ꭺ()
        val params = popupContentView.layoutParams
        // Height is the screen height plus 100 px (1920 becomes 2020), so the content view extends
        // past the bottom edge.
        params.height = (ScreenUtils.getScreenHeight(AppConstants.ACTIVITY)) + 100
        popupContentView.layoutParams = params
    }

    private fun onPositiveClick(view: View) {
        ሑ()
        // Confirm reports 1 and close reports 0, so the callback can tell them apart.
        resultCallback(1)
    }

    private fun onNegativeClick(view: View) {
        ሑ()
        resultCallback(0)
    }

}
