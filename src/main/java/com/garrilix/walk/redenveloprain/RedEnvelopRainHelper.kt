/*
 * Runs the red-envelope rain as a chain of popups and one launched page, each step started from
 * the previous step's callback. open fetches the home state, stores the fields the sign-up popups
 * read, and branches on its status. When the rain page closes, the state is fetched again. That
 * state drives the red result, then a coin result chosen by money and coin counts, which can loop
 * back to open or lead to withdrawal.
 */
package com.garrilix.walk.redenveloprain

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.RedFallHomeBean
import com.garrilix.common.bean.RedFallPackageBean
import com.garrilix.walk.dialog.RedFallResultDialog
import com.garrilix.walk.reward.fragment.RedRewardResultFragment
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.redenveloprain.fragment.RedEnvelopRainFallingFragment
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.ralrolio.common_business.redenveloprain.dialog.MakePaymentDialog
import com.garrilix.b_withdraw.helper.WithdrawHelper
import com.ralrolio.common_business.redenveloprain.dialog.RedActivityFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedCountConsumeFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedEnvelopRainCheckDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedEnvelopRainFirstDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedEnvelopRainOpenedDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultAdWithdrawDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDiffDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinDiffFirstDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultCoinFinishDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedFallResultContinueDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWaitFirstWithdrawDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWaitWithdrawDialog
import com.ralrolio.common_business.redenveloprain.dialog.RedWithdrawDialog
import unnamed.SpUtils

/**
 * The red-envelope rain's way in and out, over the popups of com.ralrolio.common_business: sign-up (account,
 * confirm) or a new round when today's rounds or the activity are over, the start popup, the rain page, and
 * after it the red it paid with its result page and the result popup for the coins gathered, leading to the
 * withdrawal.
 */
object RedEnvelopRainHelper {
    private val api get() = ApiHelper.getApi(this)

    /** The home page's "red_rain" task. */
    @JvmStatic
    fun open(activity: FragmentActivity) = api.getRedFallHome(ApiCallback({ home ->
        save(home)
        // Status 0 leads to sign-up, 1 goes straight to the start popup, 2 to the rounds-used
        // popup, and any other value to the activity-over popup. In the last two, choosing 1 signs
        // up again with home.withdraw_type.
        when (home.status) {
            0 -> signUp(activity)
            1 -> showStart(activity)
            2 -> popup(activity, RedCountConsumeFinishDialog(activity) { if (it == 1) newRound(activity, home.withdraw_type) })
            else -> popup(activity, RedActivityFinishDialog(activity) { if (it == 1) newRound(activity, home.withdraw_type) })
        }
    }, ToastUtils::showToast))

    /** What the sign-up popups read. */
    private fun save(home: RedFallHomeBean) {
        // These fields are written on every home fetch and sign-up response, overwriting earlier
        // values, so the popups read the latest bean.
        SpUtils.putString("opened_btn_text", home.btn_text)
        SpUtils.putString("opened_bottom_text", home.bottom_text)
        SpUtils.putString("bind_avatar", home.avatar)
        SpUtils.putBoolean("is_first_sign", home.first_sign)
        SpUtils.putInt("red_sign_withdraw_type", home.withdraw_type)
        SpUtils.putString("bind_user_name", home.user_name)
    }

    /**
     * Taps outside the popup are ignored, so it can only be answered through its own buttons. The
     * shown view is returned so a caller can dismiss it.
     */
    private fun popup(activity: FragmentActivity, view: BasePopupView): BasePopupView =
        XPopup.Builder(activity).dismissOnTouchOutside(false).asCustom(view).show()

    /** The account the rain pays to (1 WeChat, 2 Alipay), confirmed, signs the user up. */
    private fun signUp(activity: FragmentActivity) {
        // lateinit lets the callback refer to the popup this same call returns. A click can only
        // arrive after popup() has returned and the variable has been assigned.
        lateinit var opened: BasePopupView
        opened = popup(activity, RedEnvelopRainOpenedDialog(activity) { type ->
            if (type != 0) {
                opened.dismiss()
                RedEnvelopRainCheckDialog.show(activity, type) { if (it == 1) newRound(activity, type) }
            }
        })
    }

    private fun newRound(activity: FragmentActivity, withdrawType: Int) =
        api.redFallSignUp(withdrawType, ApiCallback({ save(it); showStart(activity) }, ToastUtils::showToast))

    private fun showStart(activity: FragmentActivity) = RedEnvelopRainFirstDialog.show(activity) { startRain(activity) }

    /** The rain page; once it closes, the result of the coins gathered. */
    private fun startRain(activity: FragmentActivity) {
        val registry = activity.activityResultRegistry
        var launcher: androidx.activity.result.ActivityResultLauncher<android.content.Intent>? = null
        // The launcher is registered directly on the registry under a key, which is allowed after
        // the activity has started. Unregistering inside its own callback frees the "red_rain" key
        // for the next run. The page's result code is ignored.
        launcher = registry.register("red_rain", ActivityResultContracts.StartActivityForResult()) {
            launcher?.unregister()
            api.getRedFallHome(ApiCallback({ showResult(activity, it) }, ToastUtils::showToast))
        }
        BaseReplaceFragmentActivity.show(RedEnvelopRainFallingFragment(), activity, launcher)
    }

    /** The red the round brought, then its result page, then the coins' result. */
    private fun showResult(activity: FragmentActivity, home: RedFallHomeBean) {
        // With no red_result, the red steps are skipped and the coin result shows at once.
        val red = home.red_result ?: return showCoins(activity, home)
        RedFallResultDialog.show(activity, RedFallPackageBean(red = red.hongbao_money)) {
            RedRewardResultFragment.start(activity, red, 2)
            showCoins(activity, home)
        }
    }

    private fun showCoins(activity: FragmentActivity, home: RedFallHomeBean) {
        // money arrives as a string, and a value that does not parse counts as 0.0.
        val money = home.money.toDoubleOrNull() ?: 0.0
        // These are the coins still missing for an exchange, never negative. For example,
        // exchange_coin 500 and coin 320 give 180, while coin 600 gives 0.
        val diffCoin = (home.exchange_coin - home.coin).coerceAtLeast(0)
        // Offers another round, showing rounds_left. Choosing 1 restarts the whole flow through
        // open, which fetches the home state again.
        val goOn = { popup(activity, RedFallResultContinueDialog(activity, home.rounds_left) { if (it == 1) open(activity) }) }
        // The cases are tried in order. Money of 100 or more goes to the finish popup even when
        // coins suffice. Failing that, enough coins offer the exchange. Money from 99.99 up to 100
        // shows the coin gap and a wait-to-withdraw step. Anything lower shows the first-gap
        // popup, which can only continue.
        popup(activity, when {
            money >= 100 -> RedFallResultCoinFinishDialog(activity, money.toInt()) { withdraw(activity, home) }
            home.coin >= home.exchange_coin -> RedFallResultCoinDialog(activity, home.coin, home.money) {
                // A nonzero code from the ad withdraw popup moves on to withdrawal, and 0 stops
                // there.
                RedFallResultAdWithdrawDialog.show(activity, home.withdraw_type) { _, code -> if (code != 0) withdraw(activity, home) }
            }
            money >= 99.99 -> RedFallResultCoinDiffDialog(activity, diffCoin, home.money) {
                popup(activity, RedWaitWithdrawDialog(activity, home.money) { if (it == 1) goOn() })
            }
            else -> RedFallResultCoinDiffFirstDialog(activity, diffCoin, home.money, home.money, false) { goOn() }
        })
    }

    /** The money gathered, to the account signed up with: confirmed, then paid out. */
    private fun withdraw(activity: FragmentActivity, home: RedFallHomeBean) {
        // Three confirmations in a row, each needing a 1, come before WithdrawHelper opens the ATM
        // withdrawal. Any other answer ends the chain.
        popup(activity, RedWaitFirstWithdrawDialog(activity, home.money) {
            if (it == 1) popup(activity, RedWithdrawDialog(activity, home.withdraw_type) { ensure ->
                if (ensure == 1) popup(activity, MakePaymentDialog(activity, home.money, home.withdraw_type) {
                    if (it == 1) WithdrawHelper.init().openAtmWithdraw(activity)
                })
            })
        })
    }
}
