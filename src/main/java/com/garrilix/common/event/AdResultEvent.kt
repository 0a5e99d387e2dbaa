package com.garrilix.common.event

/** Posted when an ad of the challenge has done its work: [adType] the kind of ad, [adId] its position. */
class AdResultEvent(val adType: Int, val adId: Int, val extra: String?)
