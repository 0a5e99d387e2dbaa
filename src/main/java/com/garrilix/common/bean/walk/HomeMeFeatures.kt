package com.garrilix.common.bean.walk

import java.io.Serializable

/** The "me" page's feature entries. */
class HomeMeFeatures {
    var data: DataBean? = null

    class DataBean {
        var list: List<ListBean>? = null

        class ListBean : Serializable {
            var text: String? = null

            /** Marks the first of the fixed entries that stay on the page, set apart from those above it. */
            var isFirst: Boolean = false
        }
    }
}
