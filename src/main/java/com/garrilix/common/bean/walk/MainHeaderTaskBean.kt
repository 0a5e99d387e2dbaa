package com.garrilix.common.bean.walk

/** A task of the home page's header; [key] names the page a click opens, [times] counts down in seconds. */
class MainHeaderTaskBean {
    var key: String? = null
    var title: String? = null
    var icon: String? = null
    var times = 0
}
