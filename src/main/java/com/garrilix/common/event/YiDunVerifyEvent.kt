package com.garrilix.common.event

/** The outcome of a captcha check. */
class YiDunVerifyEvent(val result: Boolean)
