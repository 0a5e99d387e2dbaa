/*
 * A single shared helper that opens the ATM withdraw screen. It does this either through a route
 * path or by launching an activity whose class is looked up by name, with a "POSITION" extra of
 * 10. It can also keep the calling activity through the KWeakReference delegate.
 */
package com.garrilix.b_withdraw.helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.garrilix.common.reference.KWeakReference
import com.garrilix.common.utils.RouteUtils

import unnamed.SingletonHolder

class WithdrawHelper private constructor() {


    private var mActivity: Activity? by KWeakReference<Activity>()

    init {
        init()
    }

    fun openAtmWithdraw(
        context: Activity?,
        bundle: Bundle? = null,
        isPlugin: Boolean? = false, //true：路由跳转  false：启动InnerSplashActivity
        ignoreTK: Boolean? = false,
        ignoreAb: Boolean? = true,//是则保存当前activity
        ) {
        // ignoreAb defaults to true, so the caller is stored by default, even when it is null.
        if (ignoreAb == true) {
            mActivity = context
        }
        if (isPlugin == true) {
            RouteUtils.navigate("/b_walk_feed/AtmWithDrawActivity", bundle)
        } else {
            // Class.forName throws if the class isn't present; the catch swallows that and any
            // launch failure, printing only the stack trace.
            try {
                val intentProxy =
                    Intent(context, Class.forName("com.garrilix.walk.home.activity.InnerSplashActivity"))
                intentProxy.putExtra(
                    "POSITION",
                    10
                )
                // Bundle extras are added after POSITION, so a bundle carrying its own POSITION
                // key replaces the 10.
                if (bundle != null) {
                    intentProxy.putExtras(bundle)
                }
                context?.startActivity(intentProxy)

            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The constructor is private, so instances come only from this SingletonHolder companion,
     * given the constructor as its factory.
     */
    companion object : SingletonHolder<WithdrawHelper>(::WithdrawHelper)

    private fun init() {

    }
}
