package com.garrilix.walk.guide

/** Whether the main page's guide is on screen: the app has no main-page guide beside the home one, so never. */
object GuideMainUtils {
    @JvmStatic
    fun isGuideShowing() = false
}
