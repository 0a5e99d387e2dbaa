package com.garrilix.walk.guide

import unnamed.AppConfigHolder

/** Whether the main page's guide is on screen (the app has no main-page guide beside the home one, so never), and whether the newcomer guide is due. */
object GuideMainUtils {
    @JvmStatic
    fun isGuideShowing() = false

    /** True while the backend still guides the user as a newcomer. */
    @JvmStatic
    fun isGuideNeeded() = AppConfigHolder.appConfig.userData.isIs_xryd
}
