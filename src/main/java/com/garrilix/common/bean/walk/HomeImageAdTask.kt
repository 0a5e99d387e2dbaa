package com.garrilix.common.bean.walk

/** A feed ad row of a home list. */
class HomeImageAdTask {
    var module_type: String? = null
    var did: String? = null
}
