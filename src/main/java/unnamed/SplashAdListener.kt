package unnamed

/** Hears the splash ad shown for [request]: it reports the show to the log. */
open class SplashAdListener(private val request: AdRequest) {
    open fun onAdShow() = LogUtils.d("SplashAdListener", "splash shown at ${request.adId}")

    open fun onAdClose() = LogUtils.d("SplashAdListener", "splash closed at ${request.adId}")
}
