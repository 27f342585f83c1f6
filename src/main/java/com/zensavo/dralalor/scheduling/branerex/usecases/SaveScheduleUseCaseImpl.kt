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
            schedulesRxActionsDispatcher.updateSchedule(scheduleTask)
                    .andThen(updateScheduleLocalReminder(scheduleTask.id, scheduleAlert))
        } else {
            schedulesRxActionsDispatcher.createSchedule(scheduleTask)
                    .andThen(scheduleAlert?.let { createScheduleLocalReminder(it) } ?: Completable.complete())
        }
    }

    // The newly created schedule is taken to be the one with the highest id.
    private fun createScheduleLocalReminder(scheduleAlert: LocalScheduleAlert): Completable {
        return schedulesRxActionsDispatcher.getScheduleList()
                .map {
                    val list = it.toMutableList()
                    // Sorting by id puts the highest id last, e.g. ids 3, 7, 5 give 7.
                    if (list.size > 1) {
                        list.sortBy { task -> task.id }
                    }
                    // An empty list fails the whole save, though the schedule was already created.
                    list.lastOrNull() ?: throw IllegalStateException("Can't find the last created schedule.")
                }
                .flatMapCompletable { task ->
                    scheduleAlert.taskId = task.id
                    scheduleAlertsLocalDataSource.createLocalNotification(scheduleAlert)
                }
    }

    private fun updateScheduleLocalReminder(scheduleId: Int, scheduleAlert: LocalScheduleAlert?): Completable {
        // The old alert is always cleared first, so a null alert on update removes the reminder.
        val deleteAlert = scheduleAlertsLocalDataSource.deleteLocalNotification(scheduleId)
        val createAlert = scheduleAlert?.let { scheduleAlertsLocalDataSource.createLocalNotification(it) }
                ?: Completable.complete()
        return deleteAlert.andThen(createAlert)
    }
}
