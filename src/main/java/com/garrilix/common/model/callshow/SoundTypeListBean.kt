package com.garrilix.common.model.callshow

/** A page of tones as the backend lists them: result.data holds the page numbers and the rows. */
class SoundTypeListBean {
    class Result(val data: Data? = null) {
        class Data(val current_page: Int = 1, val last_page: Int = 1, val data: List<Data_2> = emptyList()) {
            /** One tone; [isPlay] marks the row whose preview plays. */
            class Data_2(
                val title: String = "",
                val singer: String = "",
                val duration: String = "",
                val listencount: String = "0",
                val imgurl: String = "",
                val audiourl: String = "",
            ) {
                var isPlay = false
            }
        }
    }
}
