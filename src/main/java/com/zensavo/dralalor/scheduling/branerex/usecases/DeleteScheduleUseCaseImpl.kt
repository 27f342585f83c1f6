/*
 * Deletes a schedule through the dispatcher, then removes the local alerts stored under that
 * schedule's id.
 */
package com.zensavo.dralalor.scheduling.branerex.usecases

import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource

import io.reactivex.Completable

class DeleteScheduleUseCaseImpl(
    private val schedulesRxActionsDispatcher: SchedulesRxActionsDispatcher,
    private val scheduleAlertsLocalDataSource: ScheduleAlertsLocalDataSource) : DeleteScheduleUseCase {
    override operator fun invoke(scheduleId: Int): Completable {
        // andThen subscribes to the alert deletion only after the dispatcher's deletion completes,
        // so an error there leaves the local alerts in place.
        return schedulesRxActionsDispatcher.deleteSchedule(scheduleId)
                .andThen(scheduleAlertsLocalDataSource.deleteByTaskId(scheduleId))
    }
}
