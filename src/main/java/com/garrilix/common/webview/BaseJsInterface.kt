package com.garrilix.common.webview

import android.app.Activity

/** The base of a web page's JavaScript bridge: the page it serves lives in [activity]. */
open class BaseJsInterface(protected val activity: Activity)
