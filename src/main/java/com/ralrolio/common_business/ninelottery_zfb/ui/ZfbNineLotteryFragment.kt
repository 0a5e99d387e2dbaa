/*
 * Runs a nine-cell lottery screen. initView requests the lottery data and wires the start,
 * auto-lottery and back controls, and createObserver routes each view-model LiveData to a handler
 * that rebinds the grid, button text and tips. Pressing start calls the view model's lottery, or
 * starts payment when pay_status is 0; onPaySuccess then requests the lottery. When
 * drawingLiveData emits true, the withdraw rules from the latest result go to startWithdraw, and a
 * withdraw success sets withdrawSucceeded, which later decides whether the login-state handler
 * finishes the activity or shows the close dialog. The auto-lottery flag is stored in SpUtils
 * under KEY_AUTO_LOTTERY, defaults to true, and is re-read into autoLottery whenever it may have
 * changed.
 */
package com.ralrolio.common_business.ninelottery_zfb.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Log
import android.view.View
import android.widget.AdapterView
import com.common.withdraw.tixian.WithdrawBaseFragment
import com.common.withdraw.tixian.WithdrawInfoBean
import com.ralrolio.common_business.R
import com.ralrolio.common_business.databinding.FragmentNineLotteryZfbBinding
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryCloseDialog
import com.ralrolio.common_business.ninelottery_zfb.dialog.NineLotteryWithdrawSuccessDialog
import com.ralrolio.common_business.ninelottery_zfb.viewmodel.ZfbNineLotteryViewModel
import com.garrilix.common.app.AppConstants
import com.garrilix.common.app.LoginManager
import com.garrilix.common.bean.ALiPayModel
import com.garrilix.common.bean.ZfbLotteryData
import com.garrilix.common.bean.ZfbNineLotteryBean
import com.garrilix.common.bean.ZfbNineLotteryResultBean
import com.garrilix.common.bean.ZfbWithdrawInfoData
import com.garrilix.common.bean.qcjb.DailyTaskResultBean
import com.garrilix.common.utils.ClickUtils
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.lxj.xpopup.XPopup
import unnamed.Analytics
import unnamed.JsonUtil
import unnamed.ResourceUtils
import unnamed.SingleClick
import unnamed.SpUtils
import unnamed.StatusBarHelper
import unnamed.WithdrawCallback
import unnamed.ZfbLotteryAdapter
import unnamed.AliPayHelper
import unnamed.click

/**
 * Implements WithdrawCallback and passes itself to AliPayHelper in doAlipay, so payment outcomes
 * arrive through showErrorToast, showFailureToast and onPaySuccess.
 */
class ZfbNineLotteryFragment : WithdrawBaseFragment<ZfbNineLotteryViewModel, FragmentNineLotteryZfbBinding>(),
    WithdrawCallback {

    /**
     * Rebuilt on every bindLotteryData call and null until the first lottery data arrives, so the
     * safe call in refreshAdapter does nothing before then.
     */
    private var listAdapter: ZfbLotteryAdapter? = null
    /**
     * Cached copy of the KEY_AUTO_LOTTERY preference; other classes can read it, but only
     * loadAutoLotteryFlag writes it.
     */
    var autoLottery: Boolean = false
        private set
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Set by onWithdrawSuccess and never reset; checkLoginState reads it to choose between
     * finishing the activity and showing the close dialog.
     */
    private var withdrawSucceeded = false

    /**
     * Every observer uses the fragment as its lifecycle owner, so it delivers only while the
     * fragment is started and is removed once the fragment is destroyed.
     */
    override fun createObserver() {
        super.createObserver()

        mViewModel.lotteryLiveData.observe(this) { bindLotteryData(it) }

        mViewModel.resultLiveData.observe(this) { handleLotteryResult(it) }

        mViewModel.drawingLiveData.observe(this) { launchWithdraw(it) }

        mViewModel.beanUpdateLiveData.observe(this) { bindLotteryBean(it) }

        mViewModel.refreshLiveData.observe(this) { refreshAdapter(it) }

        mViewModel.autoFlagLiveData.observe(this) { onAutoLotteryFlagChanged(it) }

        (activity as BaseReplaceFragmentActivity).loginStateLiveData.observe(this) { checkLoginState(it) }
        mViewModel.withdrawInfoLiveData.observe(this) { onWithdrawSuccess(it) }
        mViewModel.dailyTaskLiveData.observe(this) { handleTaskResult(it) }
        mViewModel.aliPayLiveData.observe(this) { doAlipay(it) }
    }

    /**
     * Runs on each lottery data emission: rebinds the button area, rebuilds the grid adapter from
     * bean.list, and shows the transaction strip only when czList has entries.
     */
    private fun bindLotteryData(bean: ZfbNineLotteryBean) {
        bindLotteryBean(bean)
        // A non-null list is a precondition; the !! throws before any adapter is built if the list
        // is missing.
        val list = bean.list!!
        initAdapter(list)
        mDatabind.llBusContrActivityList.visibility =
            if (bean.czList.isNullOrEmpty()) View.GONE else View.VISIBLE
        if (!bean.czList.isNullOrEmpty()) {
            mDatabind.transaction.setData(bean.czList)
        }
    }

    /**
     * Puts the start area into its in-progress state; the start image stays disabled until
     * bindLotteryBean re-enables it on the next bean update.
     */
    private fun handleLotteryResult(bean: ZfbNineLotteryResultBean?) {
        mDatabind.startIv.isEnabled = false
        mDatabind.btnStartLottery.text = "抽奖中…"
        mDatabind.tvLotteryTips.visibility = View.GONE
    }

    /**
     * Only true acts. The withdraw uses tixian_gui_ze from the most recent lottery result with
     * present id 1, and that value is null if no result has arrived yet.
     */
    private fun launchWithdraw(isDrawing: Boolean) {
        if (isDrawing) {
            mDatabind.startIv.visibility = View.VISIBLE
            startWithdraw(mViewModel.resultLiveData.value?.tixian_gui_ze, 1)
        }
    }

    private fun refreshAdapter(refresh: Boolean?) {
        listAdapter?.notifyDataSetChanged()
    }

    private fun loadAutoLotteryFlag() {
        autoLottery = SpUtils.getBoolean("KEY_AUTO_LOTTERY", true)
    }

    /**
     * Reads isLoggedIn from the activity instead of the emitted value. If logged in with no
     * withdraw yet, the close dialog is shown; if logged in after a withdraw, loading is cleared
     * and the activity finishes; otherwise the user is sent to login.
     */
    private fun checkLoginState(loggedIn: Boolean?) {
        if ((activity as BaseReplaceFragmentActivity).isLoggedIn) {
            if (!withdrawSucceeded) {
                showCloseDialog()
            } else {
                (activity as BaseReplaceFragmentActivity).setLoading(false)
                activity?.finish()
            }
        } else {
            LoginManager.getInstance().goLogin(activity)
        }
    }

    /**
     * The amount shown comes from the view model's withdrawInfo, which startWithdraw stored before
     * the withdraw began, not from the emitted bean.
     */
    private fun onWithdrawSuccess(bean: WithdrawInfoBean?) {
        withdrawSucceeded = true
        showWithdrawSuccessDialog(mViewModel.withdrawInfo?.money.toString())
    }

    /**
     * Only a value equal to true reloads the flag; false, null or non-Boolean values are ignored.
     */
    private fun onAutoLotteryFlagChanged(flag: Any?) {
        if (flag == true) {
            loadAutoLotteryFlag()
        }
    }

    /**
     * Reloads the preference before choosing the selected or unselected icon, so the icon always
     * matches the stored value.
     */
    private fun refreshAutoLotteryIcon() {
        loadAutoLotteryFlag()
        mDatabind.ivAutoLottery.setImageResource(
            if (autoLottery) R.mipmap.luck_red_icon_select else R.mipmap.luck_red_icon_unselect
        )
    }

    private fun doAlipay(aliPayInfo: ALiPayModel.Result) {
        AliPayHelper(activity, this).pay(aliPayInfo.payInfo)
    }

    /**
     * Neither back press nor an outside touch dismisses it, so the user must pick an option. Index
     * 0 clears loading and view-model state and finishes; any other index repeats the start-button
     * logic, proceeding only when ClickUtils.isFastClick returns true.
     */
    private fun showCloseDialog() {
        val builder = XPopup.Builder(activity)
        builder.dismissOnBackPressed(false)
        builder.dismissOnTouchOutside(false)
        val dialog = NineLotteryCloseDialog(requireActivity(), object : Function1<Int, Unit> {
            override fun invoke(index: Int) {
                if (index == 0) {
                    (activity as BaseReplaceFragmentActivity).setLoading(false)
                    mViewModel.clearState()
                    activity?.finish()
                } else {
                    if (ClickUtils.isFastClick()) {
                        if (!mViewModel.isLotteryRunning && mViewModel.lotteryLiveData.value != null) {
                            val bean = mViewModel.lotteryLiveData.value
                            // Any pay_status other than 0 goes straight to the lottery; 0 logs the
                            // pay-button event and starts payment instead.
                            if (bean?.pay_status != 0) {
                                requestLottery()
                            } else {
                                Analytics.getInstance().onEvent(AppConstants.app, "zfcxj_paybtn_click")
                                mViewModel.pay()
                            }
                        }
                    }
                }
            }
        })
        builder.asCustom(dialog)
        dialog.show()
    }

    /**
     * Dismissible by back press or an outside tap. Its callback locks the start control with the
     * gray image and sets the button text by is_last_one, one text for true and another for false
     * or null.
     */
    private fun showWithdrawSuccessDialog(money: String) {
        val builder = XPopup.Builder(activity)
        builder.dismissOnBackPressed(true)
        builder.dismissOnTouchOutside(true)
        val withdrawSuccessDialog =
            NineLotteryWithdrawSuccessDialog(requireActivity(), money, object : Function0<Unit> {
                override fun invoke() {
                    val isLastOne = mViewModel.lotteryLiveData.value?.is_last_one
                    mDatabind.startIv.isEnabled = false
                    mDatabind.startIv.setImageResource(R.mipmap.circle_lottery_start_gray)
                    mDatabind.tvLotteryTips.visibility = View.GONE
                    mDatabind.btnStartLottery.text = if (isLastOne == true) "已参与" else "明日再来"
                }
            })
        builder.asCustom(withdrawSuccessDialog)
        withdrawSuccessDialog.show()
    }

    /**
     * Returns early when the host activity is destroyed or the result is null. The toast is posted
     * 500 ms later only for a positive finish_num equal to need_num with is_tx false; for example
     * 3 of 3 with is_tx false shows it, while 2 of 3 does not.
     */
    private fun handleTaskResult(result: DailyTaskResultBean.Result?) {
        if (mActivity.isDestroyed) {
            return
        }
        val rs = result ?: return
        val xjdrwtx = rs.xjdrwtx
        if ((xjdrwtx != null) && xjdrwtx.finish_num > 0 && xjdrwtx.finish_num == xjdrwtx.need_num && !xjdrwtx.is_tx) {
            mDatabind.root.postDelayed({
                showTaskCompleteToast()
            }, 500)
        }
    }

    /**
     * 初始化listView适配器
     */
    private fun initAdapter(data: List<ZfbLotteryData>) {
        // The adapter is replaced rather than updated, so notifyDataSetChanged in refreshAdapter
        // acts on the list from the latest bindLotteryData.
        listAdapter = ZfbLotteryAdapter(context, data)
        Log.e(
            "xiaoming",
            "initAdapter--data:" + JsonUtil.toJson(data)
        )
        mDatabind.lvList.adapter = listAdapter
    }

    /**
     * Stores the withdraw info in the view model first so onWithdrawSuccess can later read its
     * money. The data becomes a WithdrawInfoBean through a JSON round trip, and user_money is
     * copied from money before the withdraw starts.
     */
    private fun startWithdraw(withdrawInfo: ZfbWithdrawInfoData?, presentId: Int) {
        mViewModel.setWithdrawInfo(withdrawInfo)
        val txInfo = JsonUtil.fromJson(JsonUtil.toJson(withdrawInfo), WithdrawInfoBean::class.java)
        txInfo?.setUser_money(txInfo.money)
        mViewModel.setWithdrawing(true)
        Log.e(
            "xiaoming",
            "txInfo:" + JsonUtil.toJson(txInfo)
        )
        Log.e(
            "xiaoming", "${ResourceUtils.getString(R.string.tixian)}参数:" + JsonUtil.toJson(txInfo)
        )
        // txInfo must be non-null here; a null withdrawInfo or failed conversion makes the !!
        // throw.
        mViewModel.startWithdraw(requireActivity(), txInfo!!, presentId)
    }

    /**
     * Both the error and failure callbacks show the message as a toast, use an empty string for
     * null, and ignore type.
     */
    override fun showErrorToast(msg: String?, type: Int) {
        ToastUtils.showToast(msg ?: "")
    }

    override fun showFailureToast(msg: String?, type: Int) {
        ToastUtils.showToast(msg ?: "")
    }

    /**
     * Logs the pay event, then requests the lottery only if lottery data has already loaded.
     */
    override fun onPaySuccess(msg: String?, type: Int) {
        Analytics.getInstance().onEvent(AppConstants.app, "zfcxj_pay")
        ToastUtils.showToast("支付成功")
        val bean = mViewModel.lotteryLiveData.value
        if (bean != null) {
            requestLottery()
        }
    }

    /**
     * Stateless helper called from the delayed post in handleTaskResult.
     */
    private companion object {
        fun showTaskCompleteToast() {
            ToastUtils.showToast(
                "恭喜完成${ResourceUtils.getString(R.string.tixian)}任务！\n" +
                        "返回每日任务列表可领取${ResourceUtils.getString(R.string.tixian)}${ResourceUtils.getString(R.string.tixian)}"
            )
        }
    }

    override fun layoutId(): Int {
        return R.layout.fragment_nine_lottery_zfb
    }

    /**
     * Shows loading on the host, logs the view event, makes the status bar light and transparent
     * with padding equal to its height, then requests lottery data with "0" and "1" and syncs the
     * auto-lottery icon.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        (activity as BaseReplaceFragmentActivity).setLoading(true)
        Analytics.getInstance().onEvent(AppConstants.app, "zfcxj_view")
        activity?.let {
            StatusBarHelper.setStatusBarLightMode(it)
            StatusBarHelper.setTransparent(it)
            StatusBarHelper.setPadding(mDatabind.flStatusBar, StatusBarHelper.getStatusBarHeight(activity))
        }
        mViewModel.loadLotteryData("0", "1")
        refreshAutoLotteryIcon()
        mDatabind.lvList.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                Log.e(
                    "xiaoming",
                    "点击position:$position"
                )
                if (!ClickUtils.isFastClick() || mViewModel.isLotteryRunning) {
                    return
                }
            }
        }
        // Ignored while a lottery runs or before data loads; otherwise the same pay_status rule as
        // the close dialog chooses between lottery and payment.
        mDatabind.startIv.click(block = {
            if (!mViewModel.isLotteryRunning && mViewModel.lotteryLiveData.value != null) {
                val bean = mViewModel.lotteryLiveData.value
                if (bean?.pay_status != 0) {
                    requestLottery()
                } else {
                    Analytics.getInstance().onEvent(AppConstants.app, "zfcxj_paybtn_click")
                    mViewModel.pay()
                }
            }
        })
        // Writes the inverse of the cached flag, and refreshAutoLotteryIcon then re-reads it, so
        // autoLottery and the icon both follow the new stored value.
        mDatabind.autoLotteryLayout.setOnClickListener(object : View.OnClickListener {
            @SingleClick
            override fun onClick(v: View?) {
                SpUtils.put("KEY_AUTO_LOTTERY", !autoLottery)
                refreshAutoLotteryIcon()
                Log.e("666666", "isAutoLottery:$autoLottery")
                Log.e(
                    "666666",
                    "isLotteryRunning:" + mViewModel.isLotteryRunning
                )
                if (autoLottery && !mViewModel.isLotteryRunning) {
                    loadAutoLotteryFlag()
                }
            }
        })
        // Back finishes the activity directly, without going through the close dialog.
        mDatabind.backIv.click {
            activity?.finish()
        }
    }

    /**
     * pay_status 0 shows the tips and uses zf_text as the button text; any other value hides the
     * tips and uses the fixed start label. It also re-enables the start image that
     * handleLotteryResult disabled, and renders guize_text as HTML.
     */
    private fun bindLotteryBean(bean: ZfbNineLotteryBean) {
        mDatabind.tvLotteryTips.text = bean.btn_jb_text
        mDatabind.lotteryRuleText.text = Html.fromHtml(bean.guize_text)
        mDatabind.startIv.isEnabled = true
        mDatabind.tvLotteryTips.visibility = if (bean.pay_status == 0) View.VISIBLE else View.GONE
        mDatabind.btnStartLottery.text = if (bean.pay_status == 0) bean.zf_text else "开始抽奖"
    }

    private fun requestLottery() {
        mViewModel.lottery()
    }

    /**
     * Clears view-model state on destruction, the same cleanup the close dialog's exit option
     * performs.
     */
    override fun onDestroy() {
        super.onDestroy()
        mViewModel.clearState()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
