/*
 * Reports results of accessory maintenance requests through a TuyaMaintenanceActionsReceiver,
 * using the constructor's key as the result key for every index. A failed fetch of accessory
 * history answers null with sendResult, and a successful one forwards the list. A failed write of
 * a last cleaning or replacement time instead builds an Intent with key as its action, attaches
 * the Throwable as an extra, and publishes it with false.
 */
package app.callbacks2

import android.content.Intent
import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaMaintenanceActionsReceiver
import timber.log.Timber

/** Accessory maintenance callbacks of [TuyaMaintenanceActionsReceiver]; [index] selects which result is handled. */
class TuyaMaintenanceCallback(val receiver: TuyaMaintenanceActionsReceiver, val key: String, val index: Int): Function1<Any?, Unit> {

    override fun invoke(payload: Any?) {
        when (index) {
            // Indexes 0 and 3 follow the same path and differ only in the logged message.
            0 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # Fail to SetAccessoryLastCleaningTime, error=", result))
                val intent = Intent(key)
                AbsActionsReceiver.putThrowableExtra(intent, "com.zensavo.dralalor.service.receiver.error", result)
                receiver.publishResults(intent, key, false)
            }
            1 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # Fail to GetAccessoriesHistory, error=", result))
                receiver.sendResult(null, key)
            }
            // Index 2 accepts a null list, while the else branch casts to a non-null List and
            // throws on null.
            2 -> {
                val result = payload as List<*>?
                receiver.sendResult(result, key)
            }
            3 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # Fail to SetAccessoryLastReplacementTime, error=", result))
                val intent = Intent(key)
                AbsActionsReceiver.putThrowableExtra(intent, "com.zensavo.dralalor.service.receiver.error", result)
                receiver.publishResults(intent, key, false)
            }
            4 -> {
                val result = payload as Throwable
                Timber.e(LogMessages.concat("Tuya # Fail to GetAccessoriesHistory, error=", result))
                receiver.sendResult(null, key)
            }
            else -> {
                val result = payload as List<*>
                receiver.sendResult(result, key)
            }
        }
    }
    
}
