package com.garrilix.common.bean

/** The outcome of a captcha check. */
class YiDunVerifyBean(var isResult: Boolean = false)
