package app.callbacks2

import cc.branerex.robartsdk2.datatypes.ScheduledTask
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.BranerexScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.actions.branerex.ScheduleUpdateCommandSubmitter
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaScheduleActionsReceiver
import com.zensavo.dralalor.utils.BranerexMapper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Updates the enable state of a schedule, on a Tuya ([kind] 0) or a Branerex robot.
 */
class ScheduleUpdateFunction : (Any?) -> Any? {
    val kind: Int
    val id: Int
    val receiver: AbsActionsReceiver
    val enabled: Boolean

    /**
     * Argument order selects the platform: id first builds the Branerex path, receiver first the
     * Tuya path.
     */
    constructor(id: Int, receiver: BranerexScheduleActionsReceiver, enabled: Boolean) {
        kind = 1
        this.id = id
        this.receiver = receiver
        this.enabled = enabled
    }

    constructor(receiver: TuyaScheduleActionsReceiver, id: Int, enabled: Boolean) {
        kind = 0
        this.receiver = receiver
        this.id = id
        this.enabled = enabled
    }

    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val schedules = value as List<LocalScheduleTask>

                val task = schedules.firstOrNull { it.id == id }

                return if (task != null) {
                    // The flag is changed in place on the fetched list, and the whole list is sent
                    // back to the robot.
                    task.enabled = enabled

                    (receiver as TuyaScheduleActionsReceiver).tuyaCommandsSender
                        .sendSchedules(schedules)
                        .toSingleDefault(task)
                } else {
                    Single
                        .error<LocalScheduleTask>(IllegalArgumentException("The schedule $id doesn't exist."))
                }
            }
            else -> {
                val schedules = value as List<ScheduledTask>

                // The Branerex task id is nullable, so a task without an id never matches.
                val rTask = schedules.firstOrNull {
                    val taskId: Int? = it.id
                    taskId == id
                }
                if (rTask != null) {
                    // The task goes through the local model to change the flag and is then
                    // converted back, so the command carries all other fields unchanged.
                    val localTask = BranerexMapper.toLocalScheduleTask(rTask)
                    localTask.enabled = enabled
                    val branerexTask = BranerexMapper.toScheduledTask(localTask)

                    Completable.create(
                        ScheduleUpdateCommandSubmitter(branerexTask)
                    ) // Send the update schedule task command
                        .toSingleDefault(localTask) // Emit the updated schedule task as an DralaLor Task
                } else {
                    Single.error<LocalScheduleTask>(IllegalArgumentException("The schedule to update doesn't exist"))
                }
            }
        }
    }

}
