package com.garrilix.walk.home.viewmodel

import androidx.lifecycle.MutableLiveData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.SpUtils

/** The wallpapers shown full screen: which of them are saved on the phone, and whether they fill the screen. */
class WallpaperDetailViewModel : BaseViewModel() {
    /** The ids of the wallpapers saved so far. */
    val downloadedList = MutableLiveData<List<String>>()

    /** Set when none is saved: the wallpapers show as they came. */
    val refreshLiveData = MutableLiveData<Boolean>()

    /** True while the wallpapers fill the screen: the title bar hides. */
    val showAllScreen = MutableLiveData(false)

    fun loadWallpapers() {
        val ids = downloadedIds()
        if (ids.isEmpty()) refreshLiveData.value = true else downloadedList.value = ids
    }

    /** Remembers that wallpaper [id] is saved. */
    fun markDownloaded(id: String) {
        SpUtils.putString(DOWNLOADED_IDS, (downloadedIds() + id).distinct().joinToString(","))
    }

    private fun downloadedIds() = SpUtils.getString(DOWNLOADED_IDS).split(',').filter { it.isNotEmpty() }

    companion object {
        private const val DOWNLOADED_IDS = "WALLPAPER_DOWNLOADED_IDS"
    }
}
