package com.garrilix.walk.home.presenter

import com.garrilix.common.bean.walk.HomeIndexPage
import com.garrilix.common.bean.walk.HomeMainUserInfo
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.network.HttpClient
import com.garrilix.walk.home.view.HomeStepView

/** Loads the older home step page for [view]: the user's header first, then the video, withdraw and task rows. */
class HomePresenter {
    /** The page that shows the answers; null drops them. */
    var view: HomeStepView? = null

    /** [type] 1: a pull to refresh; 2: the first load or a retry. */
    fun loadHome(type: Int) {
        view?.onLoadStart()
        HttpClient.enqueue(HttpClient.api.homeIndex(type), { page, _, _ ->
            view?.renderData(page?.let(::rows))
        }, { _, _, msg -> view?.showLoadError(msg) })
    }

    private fun rows(page: HomeIndexPage): List<Any> =
        listOfNotNull(HomeMainUserInfo(page.user, page.header_tasks), page.video_task, page.atm_task,
            page.task_title?.let(::HomeTaskCategoryTitle)) + page.tasks?.data?.list.orEmpty()
}
