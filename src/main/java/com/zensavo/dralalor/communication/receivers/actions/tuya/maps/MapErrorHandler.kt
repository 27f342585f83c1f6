/*
 * Handles a failed map edit by casting its argument to Throwable, logging it with a message picked
 * by caseIndex, and reporting the failure through actionsReceiver.sendResult under results.key.
 * Case 2 reports null, while every other case reports false. The result is always Unit.
 */
package com.zensavo.dralalor.communication.receivers.actions.tuya.maps

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.communication.receivers.dictionary.MapDictionary
import timber.log.Timber

class MapErrorHandler(private val actionsReceiver: TuyaMapsEditionsActionsReceiver, private val results: MapDictionary.Results, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // The cast throws ClassCastException for null or any non-Throwable value, so nothing is
        // logged or sent in that case.
        val error = value as Throwable

        when (caseIndex) {
            0 -> {
                Timber.e(LogMessages.concat("Tuya # Save Map # Failed to saved error=", error))
                actionsReceiver.sendResult(false, results.key)
            }
            1 -> {
                // This failure is logged with Timber.i, not Timber.e like the other branches.
                Timber.i(LogMessages.concat("Tuya # Merge Rooms # Failed to merge error=", error))
                actionsReceiver.sendResult(false, results.key)
            }
            2 -> {
                Timber.e(LogMessages.concat("Tuya # Rename MapName # Failed to rename to error=", error))
                // This branch sends null where the others send false.
                actionsReceiver.sendResult(null, results.key)
            }
            3 -> {
                Timber.e(LogMessages.concat("Tuya # Decline Suggested Map # Issued Error ", error))
                actionsReceiver.sendResult(false, results.key)
            }
            4 -> {
                Timber.e(LogMessages.concat("Tuya # Go To Map Exploration # Issued Error ", error))
                actionsReceiver.sendResult(false, results.key)
            }
            else -> {
                // Any index other than 0 to 4, including a negative one, ends up here.
                Timber.e(LogMessages.concat("Tuya # Split Room # Failed to rename to error=", error))
                actionsReceiver.sendResult(false, results.key)
            }
        }
        return Unit
    }
}
