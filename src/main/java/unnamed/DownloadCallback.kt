package unnamed

/** How a download ended. */
interface DownloadCallback {
    fun onSuccess()

    fun onError()
}
