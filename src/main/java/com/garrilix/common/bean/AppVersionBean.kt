package com.garrilix.common.bean

/** The newest version of the app the backend offers. */
class AppVersionBean(val version_name: String? = null)
