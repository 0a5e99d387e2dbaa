package com.common.ct.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.mvvm.ApiCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The search page: the hot terms, the tones found for a keyword, and the search field's state. */
class SearchSoundViewModel : BaseViewModel() {
    val hotResults = MutableLiveData<List<String>>()
    val searchResults = MutableLiveData<List<SoundTypeListBean.Result.Data.Data_2>>()
    val showClearIcon = MutableLiveData(false)
    /** True while the field is empty: the hot terms show in place of the results. */
    val showEmptyHint = MutableLiveData(true)
    val searchFocused = MutableLiveData(true)
    val searchKeyword = MutableLiveData("")

    fun loadData() {
        ApiHelper.getApi(this).getSoundHot(ApiCallback({ hotResults.value = it }))
    }

    fun search(keyword: String) {
        ApiHelper.getApi(this).searchSound(keyword, ApiCallback({ searchResults.value = it.data?.data.orEmpty() }))
    }
}
