/*
 * Sets the click proxy on the binding and fills the version line from the installed package's
 * version name. The back click finishes the activity.
 */
package com.common.setting.ui.fragment

import android.os.Bundle
import com.common.setting.R
import com.common.setting.databinding.FragmentAboutUsBinding
import com.garrilix.mvvm.base.BaseDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The about page: the app's slogan and version. */
class AboutUsFragment : BaseDbFragment<BaseViewModel, FragmentAboutUsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.setProxyClick(ProxyClick())
        // versionName can be null; orEmpty turns null into an empty string, so getString still
        // fills its argument and doesn't show "null".
        val version = mActivity.packageManager.getPackageInfo(mActivity.packageName, 0).versionName.orEmpty()
        mDatabind.aboutusVersion.text = getString(R.string.setting_version, version)
    }

    inner class ProxyClick {
        fun onBackClick() {
            mActivity.finish()
        }
    }
}
