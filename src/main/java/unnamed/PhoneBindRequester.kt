package unnamed

import com.garrilix.common.network.ApiHelper
import com.garrilix.walk.home.model.BaseRequester

/** Binds the phone a one-key check gave, with the carrier's token for it. */
class PhoneBindRequester(callback: DataCallback<Any>) : BaseRequester(callback, 4) {
    fun request(token: String, phone: String?, authToken: String?) =
        ApiHelper.getApi(this).authPhone(token, phone.orEmpty(), authToken.orEmpty(), answer())
}
