package com.garrilix.common.utils

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object RouteUtils {
    /** Opens the page registered under [path] with [bundle]. */
    @JvmStatic
    fun navigate(path: String, bundle: Bundle?) {
        ARouter.getInstance().build(path).with(bundle).navigation()
    }
}
