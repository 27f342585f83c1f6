/*
 * Turns results of an over-the-air update flow into replies sent through StubIotActionsReceiver,
 * with kind choosing how result is read. Kinds 0 and 1 treat result as a Throwable, log it and
 * report a failure. Every other kind treats result as an update status and forwards it as it is.
 */
package stub

import com.zensavo.dralalor.communication.receivers.actions.stub.StubIotActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.IotDictionnary
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatePriority
import com.zensavo.dralalor.iot.otaupdate.model.SharedOtaUpdatingStatus
import timber.log.Timber

class StubOtaUpdateHandler(
    val stubIotActionsReceiver: StubIotActionsReceiver,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val error = result as Throwable
                Timber.e("Stub # OTA Update # error=$error")
                // A failed start is answered with false under the start-update result key.
                stubIotActionsReceiver.sendResult(false, IotDictionnary.Results.START_OTA_UPDATE.key)
            }
            1 -> {
                val error = result as Throwable
                Timber.e("Stub # OTA Update # Fail to get OtaUpdateProgress: $error")
                // A failure to read progress is reported under the status key as an Error status
                // with OPTIONAL priority that carries the throwable.
                stubIotActionsReceiver.sendResult(
                    SharedOtaUpdatingStatus.Error(
                        SharedOtaUpdatePriority.OPTIONAL,
                        error
                    ),
                    IotDictionnary.Results.OTA_UPDATING_STATUS.key
                )
            }
            else -> {
                // A result that is not a SharedOtaUpdatingStatus throws ClassCastException here
                // before anything is sent.
                val status = result as SharedOtaUpdatingStatus
                Timber.d("Stub # OTA Update # update ongoing : $status")
                stubIotActionsReceiver.sendResult(status, IotDictionnary.Results.OTA_UPDATING_STATUS.key)
            }
        }
    }
}
