package com.garrilix.common.bean.walk

/** A banner ad row of a home list, shown for [position]. */
class HomeBannerInfo {
    var position: String? = null
}
