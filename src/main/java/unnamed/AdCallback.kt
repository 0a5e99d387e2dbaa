package unnamed

import com.garrilix.ad.msdk.presenter.RewardSingleNewPresenter
import com.garrilix.common.event.ContinueEvent
import org.greenrobot.eventbus.EventBus

/**
 * What follows a watched reward video of [request]: a ContinueEvent for its position, and, when the
 * request has a gold callback, the gold from the backend.
 */
class AdCallback(private val request: AdRequest) : RewardSingleNewPresenter.RewardCallback {
    override fun success() {
        EventBus.getDefault().post(ContinueEvent(request.adId, null))
        val callback = request.callback ?: return
        request.requestGold({ bean, tips ->
            callback.onGoldReceived(bean, tips)
            callback.onAdClose(tips)
        }, { msg ->
            callback.onGoldFailed(msg)
            callback.onAdClose(msg)
        })
    }
}
