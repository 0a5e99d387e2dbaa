/*
 * Loads the log-off agreement into a web view and allows the log-off request only while a consent
 * tick in LogOutViewModel is set. The view model and the click proxy are handed to the binding.
 * When the page finishes loading, visibilityData becomes true. A tap on the tick icon toggles
 * enabledData, and the log-off click sends the request only while that flag is true. Any change of
 * loggedOffData shows a toast and finishes the activity.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import android.webkit.WebView
import com.common.setting.R
import com.common.setting.databinding.FragmentLogOutBinding
import com.common.setting.ui.viewmodel.LogOutViewModel
import com.garrilix.common.utils.ToastUtils
import com.garrilix.mvvm.base.BaseDbFragment
import unnamed.WebLoadingListener

/** The account log-off page: the agreement, a consent tick, and the button that logs the account off. */
class ToolLogOutFragment : BaseDbFragment<LogOutViewModel, FragmentLogOutBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setViewModel(mViewModel)
        mDatabind.setProxyClick(ProxyClick())
        mDatabind.titleBar.tvTitle.setText(R.string.setting_log_out)
        mDatabind.titleBar.ivBack.setOnClickListener { mActivity.finish() }
        // The consent row stays hidden until the agreement page reports it has finished loading.
        mDatabind.webView.setWebLoadingListener(object : WebLoadingListener {
            override fun onPageFinished(view: WebView?, url: String?) {
                mViewModel.visibilityData.value = true
            }
        })
        mDatabind.webView.loadUrl(getString(R.string.setting_log_out_agreement_url))
    }

    override fun createObserver() {
        // Observed with the view's lifecycle, so the callback stops with the view. The value
        // itself is ignored: any value set ends the page.
        mViewModel.loggedOffData.observe(viewLifecycleOwner) {
            ToastUtils.showToast(getString(R.string.setting_log_out_done))
            mActivity.finish()
        }
    }

    inner class ProxyClick {
        fun onIconClick() {
            // Null counts as unticked, so null or false becomes true and true becomes false.
            mViewModel.enabledData.value = mViewModel.enabledData.value != true
        }

        fun onLogOutClick() {
            // A click while unticked does nothing and shows nothing.
            if (mViewModel.enabledData.value == true) mViewModel.logOff()
        }
    }
}
