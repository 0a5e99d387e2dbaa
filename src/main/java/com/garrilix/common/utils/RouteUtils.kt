package com.garrilix.common.utils

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object RouteUtils {
    /** Opens the page registered under [path] with [bundle]; the app has no route interceptors. */
    @JvmStatic
    fun navigate(path: String, bundle: Bundle?) {
        ARouter.getInstance().build(path).with(bundle).greenChannel().navigation()
    }
}
