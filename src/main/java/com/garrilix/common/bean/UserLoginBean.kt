package com.garrilix.common.bean

/** A sign-in's answer: the user's id, backend token and name. */
class UserLoginBean {
    var uid: String? = null
    var token: String? = null
    var nickname: String? = null
}
