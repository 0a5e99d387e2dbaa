package com.garrilix.common.bean.tx

/** The WeChat user a login answered with. */
class WechatBean {
    var nickname: String? = null
    var headimgurl: String? = null
}
