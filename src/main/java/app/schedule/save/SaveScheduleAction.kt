/*
 * Builds, for a schedule task that has just been saved, the Completable that stores an alert for
 * it in the local alerts data source, optionally clearing that task's existing alerts first. The
 * alert is bound to the saved task's id before it is written.
 */
package app.schedule.save

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.scheduling.permanentmap.usecases.SaveScheduleUseCaseImpl
import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty

// kind 0: clears the saved schedule's alerts before saving the new one; kind 1: only saves the alert
class SaveScheduleAction private constructor(
    private val kind: Int,
    private val alert: LocalScheduleAlert?,
    private val useCase: SaveScheduleUseCaseImpl
) : Function1<LocalScheduleTask, Completable> {

    /**
     * The argument order selects the behaviour: use case first gives kind 0, alert first gives
     * kind 1.
     */
    constructor(
        useCase: SaveScheduleUseCaseImpl,
        alert: LocalScheduleAlert?
    ) : this(0, alert, useCase)

    constructor(
        alert: LocalScheduleAlert?,
        useCase: SaveScheduleUseCaseImpl
    ) : this(1, alert, useCase)

    override fun invoke(savedSchedule: LocalScheduleTask): Completable {
        if (this.kind == 0) {
            val scheduleId = savedSchedule.id
            val useCase = this.useCase
            val datsource: ScheduleAlertsLocalDataSource = useCase.alertsDataSource
            // Alerts of the saved schedule are cleared by task id. andThen below subscribes to the
            // save only after the clearing completes, so the new alert is not deleted along with
            // the old ones.
            val clearAlerts = datsource.deleteByTaskId(scheduleId)
            var saveAlerts: Completable = CompletableEmpty.INSTANCE
            if (this.alert != null) {
                // The alert object itself is changed to carry the saved schedule's id before it is
                // saved.
                this.alert.setTaskId(scheduleId)
                saveAlerts = datsource.saveAlert(this.alert)
            }
            val andThen = clearAlerts.andThen(saveAlerts)
            return andThen
        } else {
            if (this.alert != null) {
                val completable = this.alert
                val scheduleId = savedSchedule.id
                completable.setTaskId(scheduleId)
                return this.useCase.alertsDataSource.saveAlert(this.alert)
            }
            // With no alert there is nothing to save, and the returned Completable completes at
            // once.
            return CompletableEmpty.INSTANCE
        }
    }
}
