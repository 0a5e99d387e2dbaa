package com.garrilix.common.bean.walk

/** The footer of the "me" page: the company behind the app. */
class HomeMeCompany {
    var name: String? = null
}
