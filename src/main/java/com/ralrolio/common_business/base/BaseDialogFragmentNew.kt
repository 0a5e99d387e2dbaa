/*
 * Base dialog fragment that inflates a data-binding layout from layoutId(), obtains a ViewModel of
 * the VM type, then on each new view calls initView, initData and createObserver in that order. On
 * resume it posts a delayed task that subscribes the fragment to NetworkStateManager's network
 * callback. The needLazyLoad flag makes this happen once per view, and onNetworkStateChanged only
 * receives states after it. The window is transparent, full width, dimmed and non-cancelable, and
 * every dismiss path closes the optional loading dialog first.
 */
package com.ralrolio.common_business.base

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.getVmClazz
import me.hgj.jetpackmvvm.network.manager.NetState
import me.hgj.jetpackmvvm.network.manager.NetworkStateManager
import org.greenrobot.eventbus.EventBus
import com.garrilix.common.dialog.LoadingDialog

/**
 * BaseDialogFragment
 */
abstract class BaseDialogFragmentNew<VM : BaseViewModel, DB : ViewDataBinding> : DialogFragment() {

    lateinit var mViewModel: VM

    lateinit var mDatabind: DB

    private  var task: LoadingDialog? = null

    private var dismissing = false

    /**
     * Handler() binds to the creating thread's looper; its pending delayed registration is cleared
     * in onDestroy.
     */
    private val handler = Handler()

    /**
     * Stays true until registerNetObserver subscribes, and is reset in onViewCreated so each new
     * view registers again.
     */
    private var needLazyLoad = true

    private var gravity = Gravity.CENTER;

    private var dismissResult: Any? = null

    /**
     * 布局
     */
    abstract fun layoutId(): Int

    open fun initView(savedInstanceState: Bundle?) {}

    open fun createObserver() {}

    open fun initData() {}

    open fun lazyLoadTime(): Long {
        return 300
    }

    @Suppress("UNCHECKED_CAST")
    private fun createViewModel(): VM {
        // getVmClazz resolves the VM class from this fragment's generic type; scoping to the
        // fragment keeps one instance across view recreation.
        return ViewModelProvider(this).get(getVmClazz(this))
    }

    open fun isHostUnavailable(): Boolean {
        val host = activity
        return host == null || host.isFinishing || host.isDestroyed || !isAdded || isDetached
    }

    /**
     * 页面可见且尚未懒加载时，延迟注册网络状态监听
     */
    private fun onVisible() {
        // Schedules only while the lifecycle still reports STARTED, as it does inside onResume,
        // and only while no subscription exists.
        if (lifecycle.currentState == Lifecycle.State.STARTED && needLazyLoad) {
            handler.postDelayed({ registerNetObserver(this) }, lazyLoadTime())
        }
    }

    /**
     * 网络状态变化回调
     */
    open fun onNetworkStateChanged(netState: NetState) {

    }

    private fun dispatchNetState(fragment: BaseDialogFragmentNew<VM, DB>, netState: NetState) {
        if (!fragment.needLazyLoad) fragment.onNetworkStateChanged(netState)
    }

    private fun registerNetObserver(fragment: BaseDialogFragmentNew<VM, DB>) {
        // If the host went away during the delay, nothing is registered and needLazyLoad stays
        // true, so the next onResume tries again.
        if (fragment.isHostUnavailable()) return
        NetworkStateManager
            .instance
            .mNetworkStateCallback
            .observeInFragment(fragment) { dispatchNetState(fragment, it) }
        // Cleared after subscribing, which stops further scheduling in onVisible and lets
        // dispatchNetState forward states.
        fragment.needLazyLoad = false
    }

    private fun cancelTask() {
        task?.dismiss()
    }

    private fun setupWindow() {
        val dialog = dialog
        val window = dialog?.window
        if (activity == null || window == null) return
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        val params = window.attributes
        params.gravity = gravity
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        window.setDimAmount(0.82F)
        params.width = WindowManager.LayoutParams.MATCH_PARENT
        window.attributes = params
    }

    open fun isDismissing(): Boolean = dismissing

    open fun onDismiss(result: Any? = null) {
        dismissResult = result
        cancelTask()
        try {
            // State-loss dismissal also works after the host saved its state; any exception is
            // printed instead of thrown.
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun dismiss() {
        cancelTask()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The dialog already exists here, so its window is configured before the layout is
        // inflated.
        setupWindow()
        mDatabind = DataBindingUtil.inflate(inflater, layoutId(), container, false);
        mDatabind.lifecycleOwner = this
        return mDatabind.root
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Passes to DialogFragment's dismiss handling only while isDismissing() is false, which a
        // subclass can override.
        if (!isDismissing()) super.onDismiss(dialog)
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        needLazyLoad = true
        mViewModel = createViewModel()

        initView(savedInstanceState);

        initData()

        createObserver()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            // Removes this fragment in its own committed transaction before showing; failures in
            // either step are printed instead of thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
