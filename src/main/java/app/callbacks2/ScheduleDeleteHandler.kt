/*
 * Handles the two outcomes of deleting one Tuya schedule by id. Kind 0 receives the current
 * schedule list, removes the matching entry and resends the rest to the device. Kind 1 receives
 * the failure, logs it and reports a false SCHEDULE_DELETE result through the receiver.
 */
package app.callbacks2

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import io.reactivex.Completable
import timber.log.Timber

/**
 * Callbacks of the Tuya schedule deletion, [kind] selects the one that runs.
 */
class ScheduleDeleteHandler : (Any?) -> Any? {
    /**
     * This is 0 or 1, fixed by which constructor runs; only the argument order tells the two
     * constructors apart.
     */
    val kind: Int
    val id: Int
    val receiver: TuyaScheduleActionsReceiver

    constructor(id: Int, receiver: TuyaScheduleActionsReceiver) {
        kind = 1
        this.id = id
        this.receiver = receiver
    }

    constructor(receiver: TuyaScheduleActionsReceiver, id: Int) {
        kind = 0
        this.receiver = receiver
        this.id = id
    }

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val schedules = value as List<LocalScheduleTask>
                // Only the first entry with this id is taken; minus then drops one element equal
                // to it and keeps the others in order.
                val deletedTask = schedules.firstOrNull { it.id == id }

                return if (deletedTask != null) {
                    receiver.tuyaCommandsSender.sendSchedules(
                        commands = schedules - deletedTask
                    )
                } else {
                    Timber.w("Tuya # Schedules # Fail to delete Schedule $id: Schedule doesn't exist")
                    // An unknown id is not an error here: only a warning is logged and an already
                    // completed Completable is returned.
                    Completable.complete()
                }
            }
            else -> {
                val error = value as Throwable
                Timber.e("Tuya # Schedules # Fail to delete Schedule $id: $error")
                receiver.sendResult(
                    false,
                    SchedulesDictionary.Results.SCHEDULE_DELETE.key
                )
                return Unit
            }
        }
    }

}
