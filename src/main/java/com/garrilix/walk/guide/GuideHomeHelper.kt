package com.garrilix.walk.guide

import android.app.Activity
import com.garrilix.common.bean.walk.HomeGuideEvent
import com.garrilix.common.bean.walk.HomeViewPageEvent
import org.greenrobot.eventbus.EventBus
import unnamed.SpUtils

/** The home page's guide: shown once when it is needed, starting with the page back at its top. */
class GuideHomeHelper private constructor() {
    fun showGuideIfNeeded() {
        if (!isNeedShowHomeGuide()) return
        setNeedShowHomeGuide(false)
        EventBus.getDefault().post(HomeGuideEvent(10000))
    }

    /** Back to the home step page, with its guide to show. */
    fun show() {
        setNeedShowHomeGuide(true)
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
    }

    companion object {
        private val helper = GuideHomeHelper()

        @JvmStatic
        fun getInstance(activity: Activity?) = helper

        @JvmStatic
        fun create(activity: Activity?) = helper

        @JvmStatic
        fun isNeedShowHomeGuide() = SpUtils.getBoolean("KEY_NEED_HOME_GUIDE")

        @JvmStatic
        fun setNeedShowHomeGuide(need: Boolean) = SpUtils.putBoolean("KEY_NEED_HOME_GUIDE", need)
    }
}
