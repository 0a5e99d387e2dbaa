package com.garrilix.walk.home.presenter

import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeMePage
import com.garrilix.common.bean.walk.HomeMeUserInfo
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.walk.home.view.HomeMeView

/**
 * Loads the "me" page for [view]: [refresh] asks for the user, [loadPage] for a page of rows. Once both
 * answers are in, the view gets the user header followed by the page's rows.
 */
class HomeMePresenter(private val owner: Any?) {
    /** The page that shows the answers; null drops them. */
    var view: HomeMeView? = null

    private var userInfo: HomeMeUserInfo? = null
    private var page: HomeMePage? = null

    fun refresh() {
        userInfo = null
        ApiHelper.getApi(owner).getMeUserInfo(ApiCallback({
            userInfo = it
            deliver()
        }, { view?.onLoadFailed(it) }))
    }

    fun loadPage(page: Int) {
        this.page = null
        ApiHelper.getApi(owner).getMePage(page, ApiCallback({
            this.page = it
            deliver()
        }, { view?.onLoadFailed(it) }))
    }

    private fun deliver() {
        val user = userInfo ?: return
        val page = page ?: return
        val rows = mutableListOf<Any>(user)
        listOfNotNull(page.banner, page.image_task).forEach(rows::add)
        page.tasks?.data?.list?.let(rows::addAll)
        page.image_ad_task?.let(rows::add)
        page.features?.data?.list?.let {
            rows.add(HomeMeDivider())
            rows.addAll(it)
        }
        page.company?.let(rows::add)
        view?.onDataLoaded(rows)
    }
}
