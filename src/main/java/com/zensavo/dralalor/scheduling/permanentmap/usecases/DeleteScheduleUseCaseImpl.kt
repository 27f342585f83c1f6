/*
 * Deletes a schedule through the dispatcher and then removes the local alerts stored under the
 * same id as task id. Both steps are returned as one sequential Completable.
 */
package com.zensavo.dralalor.scheduling.permanentmap.usecases

import com.zensavo.dralalor.communication.rx.SchedulesRxActionsDispatcher
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource

import io.reactivex.internal.operators.completable.CompletableAndThenCompletable

class DeleteScheduleUseCaseImpl(
    private val dispatcher: SchedulesRxActionsDispatcher,
    private val alertsDataSource: ScheduleAlertsLocalDataSource,
) : DeleteScheduleUseCase {
    override fun deleteSchedule(id: Int): CompletableAndThenCompletable {
        // andThen subscribes to the alert deletion only after the dispatcher's delete completes;
        // an error from the first step ends the chain before the second runs.
        return dispatcher.deleteSchedule(id).andThen(alertsDataSource.deleteByTaskId(id)) as CompletableAndThenCompletable
    }
}
