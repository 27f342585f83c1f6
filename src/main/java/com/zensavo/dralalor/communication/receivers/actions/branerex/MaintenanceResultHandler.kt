/*
 * Turns a callback argument into a result that the receiver sends under resultKey, with kind
 * choosing the branch. Kinds 0 and 1 treat the argument as an error from setting an accessory time
 * and report false. Kind 2 reports null after a failed history fetch.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import timber.log.Timber

class MaintenanceResultHandler(val receiver: BranerexMaintenanceActionsReceiver, val resultKey: String, val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (kind) {
            0 -> {
                val it = argument as Throwable
                Timber.e("Branerex # Fail to SetAccessoryLastCleaningTime, error=$it")
                receiver.sendResult(false, resultKey)
            }
            1 -> {
                val it = argument as Throwable
                Timber.e("Branerex # Fail to SetAccessoryLastReplacementTime, error=$it")
                receiver.sendResult(false, resultKey)
            }
            2 -> {
                val it = argument as Throwable
                Timber.e("Branerex # Fail to GetAccessoriesHistory, error=$it")
                receiver.sendResult(null, resultKey)
            }
            else -> {
                // Any kind other than 0 to 2 is the success path and forwards the argument
                // unchanged, including null.
                val it = argument
                receiver.sendResult(it, resultKey)
            }
        }
    }
}
