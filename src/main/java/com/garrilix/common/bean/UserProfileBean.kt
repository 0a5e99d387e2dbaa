package com.garrilix.common.bean

/** The answering user: [close_red_num] is the red packets left unopened. */
class UserProfileBean {
    var close_red_num = 0
}
