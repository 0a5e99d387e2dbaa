package com.garrilix.common.bean.walk

/** One page of the "me" list as the backend sends it; rows left out are null. */
class HomeMePage {
    var banner: HomeBannerInfo? = null
    var image_task: HomeImageTask? = null
    var tasks: HomeTask? = null
    var image_ad_task: HomeImageAdTask? = null
    var features: HomeMeFeatures? = null
    var company: HomeMeCompany? = null
}
