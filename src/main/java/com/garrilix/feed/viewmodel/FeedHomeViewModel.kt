package com.garrilix.feed.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.ad.msdk.presenter.InterFullSinglePresenter
import com.garrilix.common.bean.DDHLMainModel
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.Resource
import com.garrilix.common.network.mvvm.ApiCallback
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The red-packet groups home: its data from the backend, and the name, balance and service the page shows. */
class FeedHomeViewModel : BaseViewModel() {
    private val mainResult = MutableLiveData<Resource<DDHLMainModel.Result?>>()
    private val userName = MutableLiveData<String?>()
    private val userMoney = MutableLiveData<String?>()
    private val kefuEnabled = MutableLiveData<Boolean?>()

    fun mainResultData() = mainResult

    fun userNameData() = userName

    fun userMoneyData() = userMoney

    fun kefuEnabledData() = kefuEnabled

    /** Asks the backend for the home; the page's data stays while the answer is on its way. */
    fun loadHomeData() {
        mainResult.value = Resource.loading(mainResult.value?.data)
        ApiHelper.getApi(this).getFeedHome(ApiCallback({ mainResult.value = Resource.success(it) }) {
            mainResult.value = Resource.error(it, mainResult.value?.data)
        })
    }

    /** Loads the home interstitial ahead of its show. */
    fun loadCpAd() = InterFullSinglePresenter.preload()
}
