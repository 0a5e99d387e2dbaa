package com.garrilix.common.bean

import java.io.Serializable

/** The wallpapers: one page of them and the address of the page where a wallpaper is reported. */
class WallpaperListModel {
    class Result {
        var list: ArrayList<MyList>? = null
        var report_url: String? = null

        /** A wallpaper: its image; [isDownload] once saved, [isShowAllScreen] while shown full screen. */
        class MyList : Serializable {
            var id: String = ""
            var img: String = ""
            var isDownload: Boolean = false
            var isShowAllScreen: Boolean = false
        }
    }
}
