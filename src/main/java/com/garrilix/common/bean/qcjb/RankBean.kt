package com.garrilix.common.bean.qcjb

/** The challenge ranking. */
class RankBean {
    class Result {
        class RankItemBean(var uname: String? = null, var pic: String? = null)
    }
}
