/*
 * Handles creating and updating one Tuya schedule by rewriting the whole schedule list on the
 * device. Kind 0 appends the task to the current list and sends it. Kind 2 finds the stored entry
 * with the task's id, copies the task's fields onto it and sends the list, or fails with an
 * IllegalArgumentException if no entry matches. Kind 1 and any other value log the creation or
 * update failure and report a null SCHEDULE_CREATE_OR_UPDATE result.
 */
package app.callbacks2

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import io.reactivex.Completable
import timber.log.Timber

/**
 * Callbacks of the Tuya schedule creation and update, [kind] selects the one that runs.
 */
class ScheduleUpsertHandler(val receiver: TuyaScheduleActionsReceiver, val task: LocalScheduleTask, val kind: Int) : (Any?) -> Any? {

    /**
     * This takes the same fields as the primary constructor with the first two arguments swapped;
     * kind is still passed explicitly.
     */
    constructor(task: LocalScheduleTask, receiver: TuyaScheduleActionsReceiver, kind: Int) : this(receiver, task, kind)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val schedules = value as List<LocalScheduleTask>
                // The task goes to the end of the list with no id check against the entries
                // already there.
                return receiver.tuyaCommandsSender.sendSchedules(
                    commands = schedules + task
                )
            }
            1 -> {
                val error = value as Throwable
                Timber.e("Tuya # Schedules # Fail to create Schedule $task: $error")
                receiver.sendResult(null, SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)
                return Unit
            }
            2 -> {
                val schedules = value as List<LocalScheduleTask>
                val storedTask = schedules.firstOrNull { it.id == task.id }

                return if (storedTask != null) {
                    // The stored object is changed in place rather than replaced, so the list sent
                    // below carries the new values at the same position.
                    storedTask.enabled = task.enabled
                    storedTask.id = task.id
                    storedTask.localTask = task.localTask
                    storedTask.daysOfWeek = task.daysOfWeek
                    storedTask.minute = task.minute
                    storedTask.hour = task.hour
                    storedTask.reminderEnabled = task.reminderEnabled

                    receiver.tuyaCommandsSender.sendSchedules(
                        commands = schedules
                    )
                } else {
                    Completable.error(IllegalArgumentException("The schedule ${task.id} doesn't exist."))
                }
            }
            else -> {
                val error = value as Throwable
                Timber.e("Tuya # Schedules # Fail to update Schedule ${task.id}: $error")
                receiver.sendResult(null, SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key)

                return Unit
            }
        }
    }

}
