package com.garrilix.common.bean.walk

/** WeChat's answer to a login or bind asked at [position]: its auth [code], or [resultCode] 0 when refused. */
class BindWXEvent(val position: String? = null, val code: String? = null, val resultCode: Int = 0)
