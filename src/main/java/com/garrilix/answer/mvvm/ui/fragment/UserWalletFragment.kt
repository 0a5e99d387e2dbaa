package com.garrilix.answer.mvvm.ui.fragment

import android.os.Bundle
import android.view.View
import com.common.withdraw.dialog.WithdrawSuccessNewDialog
import com.common.withdraw.dialog.WithdrawTipDialog
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.common.withdraw.tixian.WithdrawInfoBean
import com.garrilix.answer.R
import com.garrilix.answer.databinding.FragmentUserWalletBinding
import com.garrilix.answer.databinding.ItemTxTaskBinding
import com.garrilix.answer.databinding.ItemWalletSpeedBinding
import com.garrilix.answer.databinding.ItemWithdrawTaskBinding
import com.garrilix.answer.widget.TextProgressBar
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import com.lxj.xpopup.XPopup

/**
 * The user's wallet: the balance and the withdrawal tiers the backend lists, the 极速 tiers
 * (ItemWalletSpeedBinding), the balance tiers (ItemTxTaskBinding) and the challenge's level tiers
 * (ItemWithdrawTaskBinding). A tier is withdrawn through the common withdraw flow in task mode to the pay
 * type chosen; asked with too little balance or no withdrawal left it shows WithdrawTipDialog, and its
 * payout WithdrawSuccessNewDialog with the next task.
 */
class UserWalletFragment : WithdrawBaseFragment<WithdrawBaseViewModel, FragmentUserWalletBinding>() {
    private var wallet: AnswerWithdrawBean.Result? = null

    override fun layoutId() = R.layout.fragment_user_wallet

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mViewModel.taskMode = true
    }

    override fun initData() = loadWallet()

    override fun createObserver() {
        super.createObserver()
        mViewModel.withdrawInfoLiveData.observe(this) { info ->
            info ?: return@observe
            XPopup.Builder(mActivity)
                .asCustom(WithdrawSuccessNewDialog(mActivity, info.money.toFloat(), info.pay_type ?: 1, info.tips, info.answerTips) {})
                .show()
            loadWallet()
        }
    }

    private fun loadWallet() {
        ApiHelper.getApi(this).getAnswerWallet(ApiCallback({ result ->
            if (isActivityGone()) return@ApiCallback
            wallet = result
            val yuan = getString(R.string.yuan)
            mDatabind.tvWalletMoney.text = "${getString(R.string.yue)}：¥${result.money}"
            mDatabind.speedList.removeAllViews()
            result.speed_list?.forEach { tier ->
                ItemWalletSpeedBinding.inflate(layoutInflater, mDatabind.speedList, true).apply {
                    executePendingBindings()
                    amountText.text = "${tier.cash}$yuan"
                    hintText.text = tier.describe
                    root.findViewById<TextProgressBar>(R.id.taskTargetPb).showProgress(tier)
                    root.setOnClickListener { withdraw(tier) }
                }
            }
            mDatabind.txList.removeAllViews()
            result.tx_list?.forEach { tier ->
                ItemTxTaskBinding.inflate(layoutInflater, mDatabind.txList, true).apply {
                    executePendingBindings()
                    amountText.text = "${tier.cash}$yuan"
                    hintText.text = tier.describe
                    root.findViewById<TextProgressBar>(R.id.taskTargetPb).showProgress(tier)
                    rootLayout.setOnClickListener { withdraw(tier) }
                }
            }
            mDatabind.ruleList.removeAllViews()
            result.rule_list?.forEach { tier ->
                ItemWithdrawTaskBinding.inflate(layoutInflater, mDatabind.ruleList, true).apply {
                    setRule(tier)
                    executePendingBindings()
                    cashText.text = "${tier.cash}$yuan"
                    passProgress.showProgress(tier)
                    withdrawnText.visibility = if (tier.is_tx) View.VISIBLE else View.GONE
                    root.setOnClickListener { withdraw(tier) }
                }
            }
        }, ToastUtils::showToast))
    }

    /** A tier's bar: what it has of what it needs (levels passed, or the balance towards its amount). */
    private fun TextProgressBar.showProgress(tier: AnswerWithdrawBean.Result.Rule_list) {
        max = tier.need_num
        progress = tier.pass_num
    }

    /** Withdraws [tier] once its levels are passed, a withdrawal is left and the balance holds it. */
    private fun withdraw(tier: AnswerWithdrawBean.Result.Rule_list) {
        val balance = wallet?.money?.toDoubleOrNull() ?: 0.0
        when {
            tier.pass_num < tier.need_num -> ToastUtils.showToast(tier.describe)
            tier.num <= 0 -> showTip(1)
            balance < (tier.cash?.toDoubleOrNull() ?: 0.0) -> showTip(0)
            else -> ApiHelper.getApi(this).getWithdrawInfo(ApiCallback({ state ->
                mViewModel.showDialogMode = true
                mViewModel.verifyAndWithdrawBySelectType(WithdrawInfoBean().apply {
                    task_id = tier.id
                    money = tier.cash
                    pay_type = 2
                }.withState(state))
            }, ToastUtils::showToast))
        }
    }

    /** Type 0: too little balance; 1: no withdrawal left. */
    private fun showTip(type: Int) {
        XPopup.Builder(mActivity).asCustom(WithdrawTipDialog(mActivity, type) {}).show()
    }
}
