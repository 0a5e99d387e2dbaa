/*
 * Sends one ad event to the backend with the ad's name, event type and module, plus the SDK's
 * network, slot and eCPM. A success is ignored; a failure is only logged with its code and
 * message.
 */
package unnamed

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo
import com.garrilix.common.network.HttpClient

/** Reports an ad's show (type "1"), click ("2") or completed play ("3") to the backend. */
class AdReporter {
    fun report(info: MediationAdEcpmInfo, adName: String, type: String, moduleType: String) {
        // Missing SDK values are sent as empty strings, so all six keys are present in every
        // report.
        val fields = mapOf(
            "ad_name" to adName,
            "type" to type,
            "module_type" to moduleType,
            "sdk_name" to info.sdkName.orEmpty(),
            "slot_id" to info.slotId.orEmpty(),
            "ecpm" to info.ecpm.orEmpty(),
        )
        HttpClient.enqueue(HttpClient.api.adReport(fields), { _, _, _ -> }, { _, code, msg ->
            LogUtils.i("AdReporter", "report failed: $code $msg")
        })
    }
}
