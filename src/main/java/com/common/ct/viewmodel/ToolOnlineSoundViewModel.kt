package com.common.ct.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.PageState

/** The online tones of a charging event (or of a category), a page at a time. */
open class ToolOnlineSoundViewModel : BaseViewModel() {
    val pages = MutableLiveData<PageState>()
    private var page = 1

    /** A refresh asks for the first page, otherwise for the one after the last shown. */
    fun fetchSounds(isRefresh: Boolean, id: String, pagesize: String) {
        val next = if (isRefresh) 1 else page + 1
        ApiHelper.getApi(this).getSoundList(id, next, pagesize, ApiCallback({
            val data = it.data
            page = data?.current_page ?: next
            pages.value = PageState(isRefresh, data?.data.orEmpty(), page < (data?.last_page ?: page))
        }, { pages.value = PageState(isRefresh, error = it) }))
    }
}
