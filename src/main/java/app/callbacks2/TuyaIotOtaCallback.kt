/*
 * Forwards OTA update results to a TuyaIotActionsReceiver. Progress statuses go out on
 * OTA_UPDATING_STATUS, start failures go out as false on START_OTA_UPDATE, and the
 * available-update list, or null on failure, goes out on GET_AVAILABLE_OTA_UPDATES. Failures are
 * logged with Timber before the reply.
 */
package app.callbacks2

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import timber.log.Timber

/** OTA update callbacks of [TuyaIotActionsReceiver]; [index] selects which result is handled. */
class TuyaIotOtaCallback(val receiver: TuyaIotActionsReceiver, val index: Int): Function1<Any?, Unit> {

    /**
     * The index picks both the expected type of payload and the result key; a mismatch between index
     * and payload throws ClassCastException at the cast.
     */
    override fun invoke(payload: Any?) {
        when (index) {
            // Index 0 accepts a null status and forwards it as is, while the else branch casts to
            // the non-null type and throws if the payload is null.
            0 -> {
                val result = payload as SharedOtaUpdatingStatus?
                Timber.d("Tuya # OTA Update # update ongoing : $result")
                receiver.sendResult(result, IotDictionnary.Results.OTA_UPDATING_STATUS.key)
            }
            1 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # OTA Update # Fail to startOtaUpdate: ", result))
                receiver.sendResult(false, IotDictionnary.Results.START_OTA_UPDATE.key)
            }
            // Indexes 2 and 3 share a key: a fetch failure sends null and a success sends the list
            // unchanged.
            2 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # OTA Update # Fail to getApplianceAvailableOtaUpdates: ", result))
                receiver.sendResult(null, IotDictionnary.Results.GET_AVAILABLE_OTA_UPDATES.key)
            }
            3 -> {
                val result = payload as List<*>
                receiver.sendResult(result, IotDictionnary.Results.GET_AVAILABLE_OTA_UPDATES.key)
            }
            else -> {
                val result = payload as SharedOtaUpdatingStatus
                Timber.d("Tuya # OTA Update # update ongoing : $result")
                receiver.sendResult(result, IotDictionnary.Results.OTA_UPDATING_STATUS.key)
            }
        }
    }
    
}
