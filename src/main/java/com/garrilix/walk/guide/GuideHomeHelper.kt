package com.garrilix.walk.guide

import android.app.Activity
import com.garrilix.common.bean.walk.HomeGuideEvent
import org.greenrobot.eventbus.EventBus
import unnamed.SpUtils

/** The home page's guide: shown once when it is needed, starting with the page back at its top. */
class GuideHomeHelper private constructor() {
    fun showGuideIfNeeded() {
        if (!isNeedShowHomeGuide()) return
        setNeedShowHomeGuide(false)
        EventBus.getDefault().post(HomeGuideEvent(10000))
    }

    companion object {
        private val helper = GuideHomeHelper()

        @JvmStatic
        fun getInstance(activity: Activity?) = helper

        @JvmStatic
        fun isNeedShowHomeGuide() = SpUtils.getBoolean("KEY_NEED_HOME_GUIDE")

        @JvmStatic
        fun setNeedShowHomeGuide(need: Boolean) = SpUtils.putBoolean("KEY_NEED_HOME_GUIDE", need)
    }
}
