/*
 * Saves small values in the app's private preferences file "app", using one typed putter and one
 * typed getter per kind of value.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import com.garrilix.common.app.AppConstants

/** The app's saved settings and small values, by key. */
object SpUtils {
    /**
     * Fetched anew on each access from the application context, so it can be used before any
     * activity exists.
     */
    private val prefs: SharedPreferences
        get() = AppConstants.app.getSharedPreferences("app", Context.MODE_PRIVATE)

    /** Saves a Boolean, Int, Long, Float, Double or String (anything else as its text). */
    fun put(key: String, value: Any?) {
        // Doubles, and Floats via the else branch, are stored as text. Read them back with
        // getString and parse them.
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Double -> putDouble(key, value)
            else -> putString(key, value?.toString())
        }
    }

    /**
     * apply() writes to disk in the background; values are visible to reads at once.
     */
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

    fun putDouble(key: String, value: Double) = putString(key, value.toString())

    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean = false): Boolean = prefs.getBoolean(key, default)

    fun getInt(key: String, default: Int = 0): Int = prefs.getInt(key, default)

    fun getLong(key: String, default: Long = 0): Long = prefs.getLong(key, default)

    @JvmStatic
    fun getString(key: String, default: String = ""): String = prefs.getString(key, default) ?: default
}
