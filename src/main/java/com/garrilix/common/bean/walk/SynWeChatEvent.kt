package com.garrilix.common.bean.walk

/** The WeChat account was synced ([isSynWeChat]); pages showing the user refresh when next shown. */
class SynWeChatEvent(val isSynWeChat: Boolean = false)
