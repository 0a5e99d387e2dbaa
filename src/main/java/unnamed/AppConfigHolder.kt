package unnamed

import com.garrilix.common.bean.AppConfigBean

/** The app configuration in force: the backend's, or the defaults until it has arrived. */
object AppConfigHolder {
    @JvmField
    var appConfig: AppConfigBean = AppConfigBean()
}
