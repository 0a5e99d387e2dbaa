package com.garrilix.cddn.withdraw

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.dialog.PayBindDialog
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.common.bean.tx.NWithdrawInfoBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.lxj.xpopup.XPopup
import unnamed.JsonUtil
import unnamed.SingletonHolder

/**
 * A web page's withdrawals: the backend's bind and check state for the page's amount and pay type,
 * walked through the common withdraw flow (WithdrawBaseViewModel) of the attached page, an unbound pay
 * type first asking to bind (PayBindDialog). The result is true with the payout as JSON (money, pay type and
 * the backend's tips), or false with the reason.
 */
class WithdrawHelper private constructor() {
    private var viewModel: WithdrawBaseViewModel? = null
    private var result: ((Boolean, String?) -> Unit)? = null

    fun attach(activity: FragmentActivity, fragment: Fragment) {
        viewModel = ViewModelProvider(fragment).get(WithdrawBaseViewModel::class.java).apply {
            init(activity)
            bindCheckPending = true
            payTypeSelectLiveData.observe(fragment) { payType ->
                XPopup.Builder(activity).asCustom(PayBindDialog(activity, payType, { if (it == 2) startZfbBind() else startWxBind() }) {
                    result?.invoke(false, "请先绑定提现账户")
                }).show()
            }
            captchaLiveData.observe(fragment) { startCaptchaVerify() }
            phoneLiveData.observe(fragment) { yiDunVerifyPhone() }
            withdrawInfoLiveData.observe(fragment) { result?.invoke(true, JsonUtil.toJson(it)) }
            callback = { code, msg -> if (code == 0) result?.invoke(false, msg?.toString()) }
        }
    }

    fun withdraw(activity: FragmentActivity, fragment: Fragment, info: NWithdrawInfoBean, result: (Boolean, String?) -> Unit) {
        val vm = viewModel ?: return
        this.result = result
        ApiHelper.getApi(this).getWithdrawInfo(ApiCallback({ state ->
            val bean = WithdrawInfoBean().apply {
                money = info.money
                pay_type = info.pay_type
                withdraw_id = info.withdraw_id
            }.withState(state)
            vm.verifyAndWithdraw(bean)
        }) { result(false, it) })
    }

    companion object : SingletonHolder<WithdrawHelper>(::WithdrawHelper)
}
