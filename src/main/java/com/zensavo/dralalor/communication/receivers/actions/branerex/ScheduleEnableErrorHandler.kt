/*
 * Logs a failed schedule enable or disable request with the requested state and schedule ID, then
 * sends null under the caller-chosen result key so listeners of that key learn the update failed.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import timber.log.Timber

class ScheduleEnableErrorHandler(
        private val enabled: Boolean,
        private val scheduleId: Int,
        private val receiver: BranerexScheduleActionsReceiver,
        private val resultKey: String
) : ((Throwable) -> Unit) {

    override fun invoke(throwable: Throwable) {
        Timber.e("Branerex # Schedules # Fail to update Schedule enable state ($enabled) for ID $scheduleId: $throwable")
        receiver.sendResult(
                value = null,
                key = resultKey
        )
    }

}
