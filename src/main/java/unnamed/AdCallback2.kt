/*
 * Ad lifecycle callback; onAdLoaded is optional, show and close must be implemented.
 */
package unnamed

interface AdCallback2 {
    fun onAdLoaded() {
    }

    fun onAdShow()
    fun onAdClose()
}
