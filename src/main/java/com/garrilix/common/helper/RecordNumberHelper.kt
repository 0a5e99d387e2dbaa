package com.garrilix.common.helper

import com.garrilix.common.R
import com.garrilix.common.app.AppConstants

/** The app's ICP record number, from the `record_number` setting in res/values/config.xml. */
object RecordNumberHelper {
    /** The record number, or "" when the app has none (pages then hide their record line). */
    @JvmStatic
    fun getRecordNumber(): String? = AppConstants.app.getString(R.string.record_number)
}
