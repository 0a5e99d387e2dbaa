package unnamed

import androidx.lifecycle.MutableLiveData

/** App-wide ad requests: true asks the page below for its interstitial. */
object AdManager {
    private val adLiveData = MutableLiveData<Boolean>()

    @JvmStatic
    fun getAdLiveData(): MutableLiveData<Boolean> = adLiveData
}
