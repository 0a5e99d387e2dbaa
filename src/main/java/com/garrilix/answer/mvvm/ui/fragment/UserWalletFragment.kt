package com.garrilix.answer.mvvm.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.garrilix.answer.R
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.MoneyUtils
import com.garrilix.common.utils.ToastUtils

/** The user's wallet: the balance and gold the backend holds for them. */
class UserWalletFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_user_wallet, container, false)

    override fun onResume() {
        super.onResume()
        ApiHelper.getApi(this).getMeUserInfo(ApiCallback({ info ->
            val root = view ?: return@ApiCallback
            root.findViewById<TextView>(R.id.tvWalletMoney).text =
                "${getString(R.string.yue)}：¥${MoneyUtils.formatMoney(info.data?.money)}"
            root.findViewById<TextView>(R.id.tvWalletGold).text = "${getString(R.string.jinbi)}：${info.data?.gold ?: 0}"
        }, ToastUtils::showToast))
    }
}
