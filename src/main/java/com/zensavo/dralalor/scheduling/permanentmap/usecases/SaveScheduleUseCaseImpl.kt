package com.zensavo.dralalor.scheduling.permanentmap.usecases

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
            // An update keeps the existing scheduleTaskId, so the alert is saved over the one of
            // that id.
            true -> SingleFlatMapCompletable(dispatcher.updateSchedule(scheduleTask)) {
                alert?.let { alertsDataSource.saveAlert(it) } ?: Completable.complete()
            }
            else -> SingleFlatMapCompletable(dispatcher.createSchedule(scheduleTask)) { response ->
                // Save the scheduleTaskId associated to the schedule alert
                response.id.takeIf { it != LocalScheduleTask.INVALID_ID }?.let {
                    alert?.let { created -> alertsDataSource.saveAlert(created.apply { taskId = it }) } ?: Completable.complete()
                } ?: Completable.error(IllegalStateException("The scheduleTaskId was not received from server"))
            }
        }
}
