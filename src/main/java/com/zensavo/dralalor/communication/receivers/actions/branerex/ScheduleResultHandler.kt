/*
 * Reports the outcome of creating or updating a schedule task to the receiver. Every branch uses
 * the SCHEDULE_CREATE_OR_UPDATE key. Kind 0 logs a failed creation and any kind other than 0 or 1
 * logs a failed update, and both send null. Kind 1, which the secondary constructor selects, gets
 * the refreshed schedule list and sends one entry from it as the created schedule.
 */
package com.zensavo.dralalor.communication.receivers.actions.branerex

import cc.branerex.robartsdk2.datatypes.ScheduledTask
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import timber.log.Timber

class ScheduleResultHandler(val task: ScheduledTask, val receiver: BranerexScheduleActionsReceiver, val kind: Int) : (Any?) -> Any? {
    /**
     * Takes receiver first and fixes kind to 1, the success branch that reads the fetched list.
     */
    constructor(receiver: BranerexScheduleActionsReceiver, task: ScheduledTask) : this(task, receiver, 1)

    override fun invoke(argument: Any?): Any? {
        when (kind) {
            0 -> {
                val it = argument as Throwable
                Timber.e("Branerex # Schedules # Fail to create Schedule $task: $it")
                receiver.sendResult(null, SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
            }
            1 -> {
                val it = argument as List<LocalScheduleTask>
                // The created schedule is the one with the highest id
                val createdSchedule = it.maxByOrNull { it.id }

                if (createdSchedule != null) {
                    Timber.d("Branerex # Schedules # Schedule created with success: $createdSchedule")
                    receiver.sendResult(createdSchedule, SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
                } else {
                    Timber.e("Branerex # Schedules # Fail to create Schedule $task: Can't find the created schedule in fetched schedules list.")
                    receiver.sendResult(null, SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
                }
            }
            else -> {
                val it = argument as Throwable
                Timber.e("Branerex # Schedules # Fail to update Schedule $task: $it")
                receiver.sendResult(null, SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
            }
        }
        return Unit
    }
}
