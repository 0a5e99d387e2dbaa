package com.garrilix.common.bean.walk

/** Asks HomeActivity to show the tab whose id is [page]. */
class HomeViewPageEvent(val page: Int) {
    companion object {
        const val HOME_MAIN_PAGE = 1
        const val HOME_HBQ_PAGE = 21
    }
}
