/*
 * Base dialog fragment for withdrawal dialogs, generic over a WithdrawBaseViewModel subclass and a
 * data binding. onCreateView sets up the window and inflates the binding. onViewCreated then
 * creates the view model and runs initView (EventBus registration, view model init, permission
 * launcher), createObserver and initData in that order, so overrides of these can use mViewModel.
 * The observers turn view model LiveData into UI steps: a pay bind popup, captcha or phone
 * verification preceded by a notice for big withdrawals, and a reward ad whose ContinueEvent with
 * code 999 resumes the withdrawal. After a qualifying resume, network state is observed after a
 * delay.
 */
package com.common.withdraw.tixian

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import com.common.withdraw.R
import com.common.withdraw.dialog.PayBindDialog
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.ContinueEvent
import com.lxj.xpopup.XPopup
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback
import unnamed.AdRequest
import com.garrilix.common.dialog.LoadingDialog

/**
 * 提现相关的dialog基类
 *
 */
abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    /**
     * When true, onDismiss skips DialogFragment's default dismiss handling; it is false here and
     * subclasses may override it.
     */
    open val isShowState: Boolean = false
    /**
     * Assigned in onViewCreated before initView, createObserver and initData run; reading it
     * earlier throws because it is lateinit.
     */
    lateinit var mViewModel: VM
    lateinit var mDatabind: DB
    /**
     * Set in initView and null until then; requestPhonePermission returns without asking while it
     * is null.
     */
    private var permissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * Runs the delayed observeNetworkState; onDestroy clears every pending callback on it.
     */
    private val handler = Handler()
    private var loadingDialog: LoadingDialog? = null
    private var gravity = Gravity.CENTER

    // 是否需要加载（首次可见时）
    private var needLoad = true
    /**
     * Delay in milliseconds between a qualifying resume and the start of network observation; 300
     * by default, and subclasses may override it.
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    private var rewardAdPresenter: BestInterFullRewardAdPresenter? = null
    /**
     * Receives the launcher's result map and moves on to yiDunVerifyPhone whether or not
     * READ_PHONE_STATE was granted.
     */
    private fun onPermissionResult(grantResults: Map<String, Boolean>) {
        // 手机状态权限结果
        mViewModel.yiDunVerifyPhone()
    }

    private fun observeNetworkState() {
        // Skipped when the host activity is gone; needLoad then stays true, so the next qualifying
        // resume schedules this again.
        if (isActivityGone()) return
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) { dispatchNetState(it) }
        // Cleared after the observer is attached, so later resumes stop scheduling this and
        // dispatchNetState starts forwarding. A state delivered during the observe call itself
        // still sees needLoad true and is dropped.
        needLoad = false
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    abstract fun layoutId(): Int

    open fun createObserver() {
        Log.e("ralrolio", "base-createObserver")
        // Each LiveData is observed with the fragment as owner, so the handlers run only while the
        // fragment is at least started.
        mViewModel.payTypeSelectLiveData.observe(this) {
            onPayBindTypeChanged(it)
        }
        mViewModel.captchaLiveData.observe(this) {
            onBigVerifyStatusChanged(it)
        }
        mViewModel.phoneLiveData.observe(this) {
            onBigVerifyPayStatusChanged(it)
        }
        mViewModel.verifyLiveData.observe(this) { verify ->
            ignoreChange(verify)
        }
        mViewModel.videoLiveData.observe(this) {
            onRewardAdTrigger(it)
        }
        mViewModel.withdrawInfoLiveData.observe(this) {
            onWithdrawSuccess(it)
        }
    }

    override fun dismiss() {
        dismissLoadingDialog()
        super.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        // A null event or a null code ends the handler here.
        val code = event?.code ?: return
        // 999 is the code onRewardAdTrigger passes to showRewardAd, so this branch resumes the
        // withdrawal after the reward ad. withdrawSource 0 and 1 pick the two view model calls;
        // any other value does nothing.
        if (code == 999) {
            // 广告激励
            when (mViewModel.withdrawSource) {
                0 -> {
                    mViewModel.verifyAndWithdraw(mViewModel.withdrawInfo)
                }
                1 -> {
                    mViewModel.verifyAndWithdrawBySelectType(mViewModel.withdrawInfo)
                }
            }
        }
    }

    open fun initData() {}

    open fun initView(savedInstanceState: Bundle?) {
        // Guarded because initView runs on every onViewCreated, while onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        mViewModel.init(requireActivity())
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            onPermissionResult(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Runs before inflation; setupWindow returns at once if there is no dialog window yet.
        setupWindow()
        mDatabind = DataBindingUtil.inflate<DB>(inflater, layoutId(), container, false)
        // With the fragment as lifecycle owner, LiveData bound in the layout can update the views.
        mDatabind.lifecycleOwner = this

        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing null removes every pending callback, including a delayed observeNetworkState
        // that has not run yet.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        if (!isShowState) {
            super.onDismiss(dialog)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // View创建后回调，用来初始化
        needLoad = true
        //初始化VM
        mViewModel = createViewModel()
        // Must follow createViewModel because initView calls mViewModel.init.
        initView(savedInstanceState)
        //页面事件监听方法，一般用于ViewModel层转发的事件监听
        createObserver()
        //页面数据初始化方法
        initData()
    }


    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removing this fragment first lets a repeated show on the same instance add it again.
            // Any exception from either transaction is caught and only printed.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    open fun onNetworkStateChanged(netState: NetState) {}

    private fun onVisible() {
        // Inside onResume the fragment lifecycle still reports STARTED, so this passes on a resume
        // while needLoad is true, such as the first resume after a view is created. With the
        // default delay, observeNetworkState runs 300 ms later.
        if (lifecycle.currentState === Lifecycle.State.STARTED && needLoad) {
            handler.postDelayed({ observeNetworkState() }, lazyLoadTime())
        }
    }

    private fun setupWindow() {
        val window = dialog?.window
        // Returns without changes when the fragment has no activity or the dialog has no window.
        if (activity == null || window == null) return
        dialog?.setCanceledOnTouchOutside(true)
        dialog?.setCancelable(true)
        val params = window.attributes
        params.gravity = gravity
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        // Gives a full-screen, transparent window with a 0.82 dim behind it; touches outside the
        // content cancel the dialog.
        window.setDimAmount(0.82f)
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    private fun createViewModel(): VM {
        // Scoped to this fragment, so the view model outlives view recreation and is shared by
        // every later view of this instance.
        return ViewModelProvider(this)[getVmClazz(this)]
    }

    private fun dismissLoadingDialog() {
        loadingDialog?.dismiss()
    }

    private fun dispatchNetState(netState: NetState) {
        // Forwards only after observeNetworkState has cleared needLoad. Once a new view is
        // created, needLoad is true again and states are held back until the next delayed observe.
        if (!needLoad) onNetworkStateChanged(netState)
    }

    /**
     * For a big withdrawal, the first emission shows the type 0 notice, and showVerifyDialog sets
     * captchaActive, so later emissions start the captcha directly. For other withdrawals the
     * captcha starts at once.
     */
    private fun onBigVerifyStatusChanged(needCaptcha: Boolean?) {
        //大额提现时这里标识是识星验证码
        if (mViewModel.withdrawInfo?.isBig == true && !mViewModel.captchaActive) {
            //大额提现且未触发验证时才触发
            showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!, 0)
        } else {
            mViewModel.startCaptchaVerify()
        }
    }

    /**
     * Uses the same gate as the captcha path through the shared captchaActive flag: once either
     * notice has been shown, this goes straight to requestPhonePermission.
     */
    private fun onBigVerifyPayStatusChanged(needPhone: Boolean?) {
        //大额提现时这里标识是手机号验证
        if (mViewModel.withdrawInfo?.isBig == true && !mViewModel.captchaActive) {
            //大额提现且未触发验证时才触发
            showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!, 1)
        } else {
            requestPhonePermission()
        }
    }

    private fun ignoreChange(verify: Boolean?) {
    }

    private fun onRewardAdTrigger(needVideo: Boolean?) {
        // 展示激励广告
        showRewardAd(requireActivity(), 999)
    }

    /**
     * The presenter is fetched once and cached in rewardAdPresenter. Each call builds a new
     * AdRequest configured with the given code and shows it through an AdCallback wrapping that
     * request.
     */
    fun showRewardAd(activity: Activity, code: Int) {
        var presenter = rewardAdPresenter
        if (null == presenter) {
            presenter = BestInterFullRewardAdPresenter.getInstance(activity)
            rewardAdPresenter = presenter
        }
        val adRequest = AdRequest(activity, 5000)
        adRequest.config(code, "", "")
        adRequest.setCallback(null)
        rewardAdPresenter?.showAd(activity, adRequest.adId, AdCallback(adRequest))
    }

    private fun onWithdrawSuccess(withdrawInfo: WithdrawInfoBean?) {
        Log.e("ralrolio", "successDialogType:" + mViewModel.withdrawFlag)
        mViewModel.withdrawFlag
    }


    /**
     * 展示验证弹窗
     * @param verifyContent 验证文本内容
     * @param verifyType 验证类型，0 识星验证 1 手机号验证
     */
    open fun showVerifyDialog(verifyContent: String, verifyType: Int) {
        val verifyDialog = VerifyDialog(activity, true)
        verifyDialog.setCanceledOnTouchOutside(true)
        val verifyView = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        val tvMsg = verifyView.findViewById<TextView>(R.id.tv_msg)
        val verifyBtn = verifyView.findViewById<TextView>(R.id.verify_btn)
        val closeIv = verifyView.findViewById<ImageView>(R.id.closeIv)
        if (!TextUtils.isEmpty(verifyContent)) {
            tvMsg.text = Html.fromHtml(verifyContent)
        }
        // Tapping verify closes the notice and runs the step it stood in front of: type 0 starts
        // the captcha, and any other type starts the phone check.
        verifyBtn.setOnClickListener {
            verifyDialog.dismiss()
            if (verifyType == 0) {
                mViewModel.startCaptchaVerify()
            } else {
                requestPhonePermission()
            }
        }

        closeIv.setOnClickListener {
            verifyDialog.dismiss()
        }
        verifyDialog.setView(verifyView)
        if (!verifyDialog.isShowing) {
            verifyDialog.show()
        }
        // Set even if the dialog was already showing, so from then on both LiveData handlers skip
        // the notice for this view model.
        mViewModel.captchaActive = true
    }

    /**
     * 申请手机状态权限
     */
    private fun requestPhonePermission() {
        val activity = activity ?: return
        val requestPermissions = ArrayList<String>()
        // Only READ_PHONE_STATE is checked. If it is already granted, the list stays empty and the
        // phone check runs without a prompt.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(Manifest.permission.READ_PHONE_STATE)
        }
        if (requestPermissions.size == 0) {
            mViewModel.yiDunVerifyPhone()
        } else {
            val launcher = permissionLauncher ?: return
            launcher.launch(requestPermissions.toTypedArray())
        }
    }

    private fun showPayBindDialog(payType: Int) {
        activity?.let { activity ->
            val builder = XPopup.Builder(activity)
            val payDialog = PayBindDialog(activity, payType, { clickType ->
                when (clickType) {
                    2 -> {
                        mViewModel.startZfbBind()
                    }

                    else -> {
                        mViewModel.startWxBind()
                    }
                }
            })
            builder.asCustom(payDialog)
            payDialog.show()
        }
    }
    private fun onPayBindTypeChanged(bindType: Int) {
        // 绑定支付，显示绑定弹窗
        Log.e("ralrolio", "base-收到事件")
        showPayBindDialog(bindType)
    }


    /**
     * True when there is no activity, the activity is finishing or destroyed, or this fragment is
     * not added or is detached; the checks run in that order and the first match wins.
     */
    open fun isActivityGone(): Boolean {
        val activity: Activity = (activity ?: return true)
        return when {
            activity.isFinishing -> {
                true
            }
            activity.isDestroyed -> {
                true
            }
            !isAdded -> {
                true
            }
            isDetached -> {
                true
            }
            else -> false
        }
    }
}
