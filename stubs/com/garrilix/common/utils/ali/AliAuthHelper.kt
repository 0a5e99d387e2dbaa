// Stand-in for the Alipay auth (the Alipay SDK and its app can't be had here): auth() answers as Alipay
// would, on the main thread, with an auth code made from the auth string; an empty string is refused.
package com.garrilix.common.utils.ali

import android.app.Activity
import android.os.Handler
import android.os.Looper

object AliAuthHelper {
    @JvmStatic
    fun auth(activity: Activity, authStr: String, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        Handler(Looper.getMainLooper()).post {
            if (authStr.isEmpty()) onFail() else onSuccess("ali_code_${authStr.hashCode().toUInt()}")
        }
    }
}
