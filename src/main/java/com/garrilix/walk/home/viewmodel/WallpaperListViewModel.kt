package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import com.garrilix.common.bean.WallpaperListModel
import com.garrilix.common.network.ApiHelper
import com.garrilix.common.network.Resource
import com.garrilix.common.network.mvvm.ApiCallback
import com.garrilix.common.utils.ToastUtils
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The wallpaper list, a page at a time, and the address of the page where a wallpaper is reported. */
class WallpaperListViewModel : BaseViewModel() {
    /** The wallpapers of the last page loaded ([page]; empty past the last one), or the error of a failed load. */
    val wallpapers = MutableLiveData<Resource<List<WallpaperListModel.Result.MyList>>>()

    var page = 0
        private set

    var reportUrl = ""
        private set

    fun loadWallpapers(page: Int) {
        ApiHelper.getApi(this).getWallpaperList(page, ApiCallback({
            this.page = page
            reportUrl = it.report_url.orEmpty()
            wallpapers.value = Resource.success(it.list.orEmpty())
        }, {
            ToastUtils.showToast(it)
            wallpapers.value = Resource.error(it)
        }))
    }
}
