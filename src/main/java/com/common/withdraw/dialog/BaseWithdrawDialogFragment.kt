/*
 * A base dialog fragment that drives the withdrawal flow: it shows a full-screen, transparent
 * dialog that cannot be cancelled, and turns the view model's LiveData events into UI steps. The
 * steps are a pay-bind popup, a verify dialog, a captcha, a phone-permission request or a reward
 * ad. onCreateView sets up the window and inflates the binding. onViewCreated then creates the
 * view model, runs initView (EventBus registration, vm init, permission launcher), createObserver
 * and initData, in that order. onResume posts a delayed lazy load that subscribes to network
 * state, and needLazyLoad gates it. A ContinueEvent with code 999, the same tag the video event
 * passes to showRewardAd, resumes the withdrawal that matches withdrawSource.
 */
package com.common.withdraw.dialog

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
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
import com.common.withdraw.tixian.WithdrawBaseViewModel
import com.garrilix.ad.msdk.presenter.BestInterFullRewardAdPresenter
import com.garrilix.common.dialog.VerifyDialog
import com.garrilix.common.event.ContinueEvent
import com.lxj.xpopup.XPopup

import java.util.ArrayList

import unnamed.AdCallback
import unnamed.AdRequest
import com.garrilix.common.dialog.LoadingDialog

import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseWithdrawDialogFragment<VM : WithdrawBaseViewModel, DB : ViewDataBinding> : DialogFragment() {
    /**
     * Assigned in onCreateView and read by the inherited code from then on.
     */
    lateinit var mDatabind: DB
    /**
     * Assigned in onViewCreated, so initView, createObserver and initData can rely on it, but
     * nothing earlier can.
     */
    lateinit var mViewModel: VM
    /**
     * Carries the delayed lazy load; its pending callbacks are cleared in onDestroy.
     */
    private val handler = Handler()
    /**
     * Only dismissed when this dialog closes through dismiss or dismissWithResult.
     */
    private var dismissListener: LoadingDialog? = null
    private var dismissResult: Any? = null
    private var gravity  = Gravity.CENTER
    /**
     * True until a lazy load has registered the network observer, and set back to true for every
     * new view in onViewCreated.
     */
    private var needLazyLoad = true
    private fun onVisible() {
        // The fragment's lifecycle has not reached RESUMED while onResume is still running, so
        // STARTED is the state checked here.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needLazyLoad) { // 页面在前台
            // With the default lazyLoadTime the load runs 300 ms after the resume.
            handler.postDelayed({ lazyLoadData() }, lazyLoadTime())
        }
    }
    private fun lazyLoadData() {
        // needLazyLoad stays true here, so the next onResume tries again.
        if (isActivityGone()) return
        NetworkStateManager.instance.mNetworkStateCallback.observeInFragment(this) {
            // Any callback that arrives before needLazyLoad is cleared below is dropped.
            if (needLazyLoad) return@observeInFragment
            //注册监听
            onNetworkStateChanged(it)
        }
        //执行懒加载
        needLazyLoad = false
    }

    /**
     * 设置 Dialog 显示的位置（重力）
     */
    private fun setupDialogWindow(){
        val window = dialog?.window
        // Nothing is configured when there is no activity or no dialog window yet.
        if(activity == null || window == null) return
        // With both calls the user cannot close it by touching outside or pressing back, so it
        // closes only through code that dismisses it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val layoutParams = window.attributes
        layoutParams.gravity = gravity
        window.requestFeature(Window.FEATURE_NO_TITLE)  //去除标题栏
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)  //去除黑色背景
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))  //设置背景透明
        window.decorView.setBackgroundColor(android.graphics.Color.TRANSPARENT)  //背景透明
        window.setDimAmount(0.82f) // 0 完全透明 1 完全不透明
        // The window fills the screen, and the gravity field decides where the content sits.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        // The attributes are assigned back so that the edited gravity, width and height take
        // effect.
        window.attributes = layoutParams
    }

    /**
     * Only the LoadingDialog is dismissed; dismissResult is not passed anywhere.
     */
    private fun notifyDismissListener() {
        dismissListener?.dismiss()
    }

    fun setOnDismissListener(dismissListener: LoadingDialog) {
        this.dismissListener = dismissListener
    }

    /**
     * 是否拦截Dismiss
     */
    open val interceptDismiss = false

    /**
     * The layout resource that onCreateView inflates through DataBindingUtil.
     */
    abstract fun layoutId(): Int

    /**
     * 创建LiveData观察者
     */
    open fun createObserver() {
        // Subclasses that override this should call super, or these event-to-UI mappings are lost.
        Log.e("devuser","base-createObserver")
        mViewModel.payTypeSelectLiveData.observe(this) {
            Log.e("devuser","base-收到事件")
            showPayBindDialog(it)
        }
        mViewModel.captchaLiveData.observe(this) {
            // A large withdrawal first shows the VerifyDialog, whose button then starts the
            // captcha; otherwise the captcha starts at once. bigVerifyContent must be non-null
            // when isBig is true.
            if(mViewModel.withdrawInfo?.isBig == true){
                showVerifyDialog(mViewModel.withdrawInfo?.bigVerifyContent!!)
            }else{
                mViewModel.startCaptchaVerify()
            }
        }
        mViewModel.phoneLiveData.observe(this) {
            // The permission step ends in yiDunVerifyPhone, whether the permission was already
            // granted or the user answers the request.
            requestPhonePermission()
        }
        mViewModel.verifyLiveData.observe(this) { }
        mViewModel.videoLiveData.observe(this) {
            // The tag 999 is the value onContinueEvent checks for.
            showRewardAd(requireActivity(),999)
        }
        mViewModel.withdrawInfoLiveData.observe(this){
            Log.e("devuser","successDialogType:${mViewModel.withdrawFlag}")
            when(mViewModel.withdrawFlag){
                else -> {

                }
            }
        }
    }

    /**
     * 权限请求
     */
    private var permissionLauncher : ActivityResultLauncher<Array<String>>? = null
    /**
     * 广告请求
     */
    fun showRewardAd(activity: Activity,tag:Int){
        // Fetched on the first call and reused after that.
        if(adPresenter == null) {
            adPresenter = BestInterFullRewardAdPresenter.getInstance(activity)
        }
        val adRequest = AdRequest(activity, 5000)
        adRequest.config(tag, "", "")
        adRequest.setCallback(null)
        // The ad is requested with the adId that AdRequest holds and a callback that wraps the
        // same request.
        adPresenter?.showAd(activity, adRequest.adId, AdCallback(adRequest))
    }

    private var adPresenter : BestInterFullRewardAdPresenter? = null
    /**
     * The LoadingDialog is dismissed before the dialog itself.
     */
    override fun dismiss() {
        notifyDismissListener()
        super.dismiss()
    }

    /**
     * Scoped to this fragment, with the VM class that getVmClazz resolves from this fragment's
     * type.
     */
    private fun createViewModel(): VM =
        ViewModelProvider(this).get(getVmClazz(this))

    open fun initData() {}

    private fun requestPhonePermission() {
        // Returns without verifying when the fragment has no activity.
        val activity = this.activity ?: return
        val requestPhonePermission: ArrayList<String> = arrayListOf()
        if (ContextCompat.checkSelfPermission(
                activity,
                Manifest.permission.READ_PHONE_STATE,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            requestPhonePermission.add(Manifest.permission.READ_PHONE_STATE)
        }
        // The permission is already granted, so verification runs at once; otherwise the launcher
        // asks and its callback verifies. If initView has not run, the launcher is null and
        // nothing happens.
        if (requestPhonePermission.size == 0) {
            mViewModel.yiDunVerifyPhone()
        } else {
            permissionLauncher?.launch(requestPhonePermission.toTypedArray())
        }
    }

    open fun initView(savedInstanceState: Bundle?) {
        // initView runs for each new view, so the check avoids a second registration;
        // onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Runs before the launcher is registered and before any observer exists.
        mViewModel.init(requireActivity())
        permissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions(),
        ) {
            // Runs whatever the user answers. yiDunVerifyPhone has to cope with a denied
            // permission.
            mViewModel.yiDunVerifyPhone()
        }
    }

    private fun showPayBindDialog(payType : Int){
        val activity = this.activity
        if(activity == null) return
        // The popup is built only when an activity is present.
        XPopup.Builder(activity)
            .asCustom(  PayBindDialog(activity,payType,{
                // it is the payType that was passed to PayBindDialog: 2 starts startZfbBind and
                // any other value starts startWxBind.
                if(it==2){
                    mViewModel.startZfbBind()
                }else{
                    mViewModel.startWxBind()
                }
            })
        ).show()
    }

    /**
     * Delivered on the main thread. Events with any code other than 999, or a withdrawSource other
     * than 0 or 1, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueEvent(event: ContinueEvent?) {
        if (event?.code == 999){
            when(mViewModel.withdrawSource) {
                0 -> {
                    mViewModel.verifyAndWithdraw(mViewModel.withdrawInfo)
                }

                1 -> {
                    mViewModel.verifyAndWithdrawBySelectType(mViewModel.withdrawInfo)
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.DialogFragmentStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Runs before inflation, while the dialog window already exists.
        setupDialogWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        // Lets binding expressions in the layout observe LiveData for this fragment.
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes a pending lazy load so it cannot run after the fragment is destroyed.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When interceptDismiss is true, super is skipped, so DialogFragment's own handling of
        // this dismiss does not happen.
        if (this.interceptDismiss) return
        super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needLazyLoad = true
        // The view model must exist before initView and createObserver use it.
        mViewModel = createViewModel()
        initView(savedInstanceState)
        createObserver()
        initData()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // The fragment is first removed from the manager so that showing an instance already
            // added does not fail. Any exception is printed and the dialog is then not shown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 延时加载毫秒
     */
    open fun lazyLoadTime(): Long {
        return 300
    }

    /**
     * 懒加载监听方法
     */
    open fun onNetworkStateChanged(netState: NetState) {}

    /**
     * True when there is no activity, when the activity is finishing or destroyed, or when the
     * fragment is not added or is detached.
     */
    open fun isActivityGone() = activity == null ||
            activity?.run { isFinishing || isDestroyed } == true ||
            !isAdded ||
            isDetached

    open fun showVerifyDialog(verifyContent: String) {
        val vdialog = VerifyDialog(activity, true)
         vdialog.setCanceledOnTouchOutside(true)
        val verifyView = View.inflate(activity, R.layout.dialog_withdraw_verify, null)
        // The binding returned here is discarded, and the views below are found by id.
        DataBindingUtil.bind<ViewDataBinding>(verifyView)
        val tv_msg : TextView = verifyView.findViewById(R.id.tv_msg)
        val verify_btn : TextView = verifyView.findViewById(R.id.verify_btn)
        val closeIv : ImageView = verifyView.findViewById(R.id.closeIv)
        // verifyContent is rendered as HTML markup.
        tv_msg.text = Html.fromHtml(verifyContent)
        verify_btn.setOnClickListener {
            vdialog.dismiss()
            //二次验证
            mViewModel.startCaptchaVerify()
        }
        closeIv.setOnClickListener {
            vdialog.dismiss()
        }
        vdialog.setView(verifyView)
        // A new VerifyDialog is built on each call.
        if(vdialog.isShowing.not()) vdialog.show()
    }

    /**
     * 弹窗消失带上结果
     */
    open fun dismissWithResult(data: Any? = null) {
        // The result is stored before the dialog closes.
        this.dismissResult = data
        notifyDismissListener()
        try {
            // Allowing state loss avoids failing after the state has been saved, and other
            // exceptions are only printed.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
