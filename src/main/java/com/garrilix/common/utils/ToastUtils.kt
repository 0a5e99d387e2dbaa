package com.garrilix.common.utils

import android.widget.Toast
import com.garrilix.common.app.AppConstants

object ToastUtils {
    @JvmStatic
    fun showToast(message: String?) {
        Toast.makeText(AppConstants.app, message, Toast.LENGTH_SHORT).show()
    }
}
