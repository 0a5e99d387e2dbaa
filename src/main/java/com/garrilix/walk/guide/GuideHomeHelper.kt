package com.garrilix.walk.guide

import android.app.Activity
import com.garrilix.common.bean.walk.HomeViewPageEvent
import org.greenrobot.eventbus.EventBus

/** The home page's guide: asked for by a page that closes, shown by the home step page. */
class GuideHomeHelper private constructor() {

    /** Back to the home step page, with its guide to show. */
    fun show() {
        setNeedShowHomeGuide(true)
        EventBus.getDefault().post(HomeViewPageEvent(HomeViewPageEvent.HOME_MAIN_PAGE))
    }

    companion object {
        private var needShowHomeGuide = false

        @JvmStatic
        fun create(activity: Activity?) = GuideHomeHelper()

        @JvmStatic
        fun isNeedShowHomeGuide() = needShowHomeGuide

        @JvmStatic
        fun setNeedShowHomeGuide(need: Boolean) {
            needShowHomeGuide = need
        }
    }
}
