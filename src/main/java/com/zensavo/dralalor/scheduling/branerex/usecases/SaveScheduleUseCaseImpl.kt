/*
 * Saves a schedule through the dispatcher and keeps its local alert in step. For a new schedule,
 * the alert is stored only after creation succeeds, using the id of the returned schedule. For an
 * update, alerts under the schedule's id are deleted and the given alert, if any, is saved in
 * their place. Each step waits for the previous one, so a failed remote step stops the local
 * changes.
 */
package com.zensavo.dralalor.scheduling.branerex.usecases

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert

import io.reactivex.Completable

class SaveScheduleUseCaseImpl(
    private val schedulesRxActionsDispatcher: SchedulesRxActionsDispatcher,
    private val scheduleAlertsLocalDataSource: ScheduleAlertsLocalDataSource) : SaveScheduleUseCase {

    override operator fun invoke(isAnUpdate: Boolean, scheduleTask: LocalScheduleTask,
                                 scheduleAlert: LocalScheduleAlert?): Completable {
        return if (isAnUpdate) {
            // The emitted updated schedule is dropped, since only success is needed before the
            // alerts are replaced.
            schedulesRxActionsDispatcher.updateSchedule(scheduleTask).ignoreElement()
                    .andThen(updateScheduleLocalReminder(scheduleTask.id, scheduleAlert))
        } else {
            schedulesRxActionsDispatcher.createSchedule(scheduleTask)
                    .flatMapCompletable { created -> scheduleAlert?.let { createScheduleLocalReminder(it, created) } ?: Completable.complete() }
        }
    }

    // The reminder takes the id of the schedule the robot created.
    private fun createScheduleLocalReminder(scheduleAlert: LocalScheduleAlert, task: LocalScheduleTask): Completable {
        scheduleAlert.taskId = task.id
        return scheduleAlertsLocalDataSource.saveAlert(scheduleAlert)
    }

    private fun updateScheduleLocalReminder(scheduleId: Int, scheduleAlert: LocalScheduleAlert?): Completable {
        val deleteAlert = scheduleAlertsLocalDataSource.deleteByTaskId(scheduleId)
        // The let block runs when this method is called, so taskId is set and saveAlert is called
        // before subscription.
        val createAlert = scheduleAlert?.let { it.taskId = scheduleId; scheduleAlertsLocalDataSource.saveAlert(it) }
                ?: Completable.complete()
        return deleteAlert.andThen(createAlert)
    }
}
