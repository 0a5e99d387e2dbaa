/*
 * Asks the app's PackageManager whether another app is installed.
 */
package com.garrilix.common.utils

import android.content.pm.PackageManager
import com.garrilix.common.app.AppConstants

object AppUtils {
    /** Whether the app of [packageName] is installed. */
    @JvmStatic
    fun isInstalled(packageName: String): Boolean = try {
        // A missing package throws NameNotFoundException, so reaching true means it exists.
        AppConstants.app.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
