package com.zensavo.dralalor.scheduling.permanentmap.usecases

import app.schedule.save.SaveScheduleAction
import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert

import io.reactivex.Completable
import io.reactivex.internal.operators.single.SingleFlatMapCompletable

class SaveScheduleUseCaseImpl(
    private val dispatcher: SchedulesRxActionsDispatcher,
    internal val alertsDataSource: ScheduleAlertsLocalDataSource,
) : SaveScheduleUseCase {

    override fun saveSchedule(isUpdate: Boolean, scheduleTask: LocalScheduleTask, alert: LocalScheduleAlert?): SingleFlatMapCompletable<*> =
        when (isUpdate) {
            // The alert stored for the schedule the robot answers goes (with its days' alarms), and the
            // screen's one, if any, is saved under that schedule's id (a Tuya schedule's id follows its settings).
            true -> SingleFlatMapCompletable(dispatcher.updateSchedule(scheduleTask)) { SaveScheduleAction(this, alert).invoke(it) }
            else -> SingleFlatMapCompletable(dispatcher.createSchedule(scheduleTask)) { response ->
                // Save the scheduleTaskId associated to the schedule alert
                response.id.takeIf { it != LocalScheduleTask.INVALID_ID }?.let {
                    alert?.let { created -> alertsDataSource.saveAlert(created.apply { taskId = it }) } ?: Completable.complete()
                } ?: Completable.error(IllegalStateException("The scheduleTaskId was not received from server"))
            }
        }
}
