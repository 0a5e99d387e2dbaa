package com.garrilix.common.bean.walk

/** A task shown as a picture. */
class HomeImageTask {
    var image: String? = null
}
