package app.callbacks2

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.receivers.actions.tuya.TuyaScheduleActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.SchedulesDictionary
import com.zensavo.dralalor.iot.tuya.mapper.TuyaScheduleMapper

/**
 * Gives the schedule its id and reports it as the result of the creation or update.
 */
class ScheduleIdAssigner(
    val task: LocalScheduleTask,
    val receiver: TuyaScheduleActionsReceiver,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        // The id is the hash of the lowercased command string minus its first two characters, so
        // two tasks with identical settings get the same id and any setting change produces a new
        // id.
        val scheduleId = TuyaScheduleMapper.buildScheduleDps(task).drop(2).lowercase().hashCode()
        task.id = scheduleId

        // Return as SUCCESS
        receiver.sendResult(
            task,
            SchedulesDictionary.Results.SCHEDULE_CREATE_OR_UPDATE.key
        )
    }
}
