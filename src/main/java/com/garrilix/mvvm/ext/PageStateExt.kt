package com.garrilix.mvvm.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.PageState

/** Shows a page of rows: a refresh replaces the list, a next page is added; the refresh layout's indicator closes. */
@Suppress("UNCHECKED_CAST")
fun <T> PageState.handlePageState(adapter: BaseQuickAdapter<T, *>, layout: SmartRefreshLayout) {
    when {
        error != null -> if (isRefresh) layout.finishRefresh(false) else layout.finishLoadMore(false)
        isRefresh -> {
            adapter.setList(list as List<T>)
            layout.finishRefresh()
            layout.setNoMoreData(!hasMore)
        }
        else -> {
            adapter.addData(list as List<T>)
            if (hasMore) layout.finishLoadMore() else layout.finishLoadMoreWithNoMoreData()
        }
    }
}
