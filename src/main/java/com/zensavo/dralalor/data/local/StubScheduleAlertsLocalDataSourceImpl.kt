/*
 * Implements the alert data source with no storage at all. Every write completes at once without
 * doing anything, reads return an empty list or null, and markTasksDone and destroy do nothing.
 * Callers can therefore run without a Realm file or reminders.
 */
package com.zensavo.dralalor.data.local

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import io.reactivex.Completable

class StubScheduleAlertsLocalDataSourceImpl : ScheduleAlertsLocalDataSource {

    override fun saveAlert(localScheduleAlert: LocalScheduleAlert) = Completable.complete()!!

    override fun setAlertEnabled(taskId: Int, enable: Boolean) = Completable.complete()!!

    override fun deleteAll() = Completable.complete()!!

    override fun deleteByTaskId(taskId: Int) = Completable.complete()!!

    override fun markTasksDone(schedules: List<LocalScheduleTask>) {}

    override fun replaceAll(schedules: List<LocalScheduleTask>) = Completable.complete()!!

    override fun destroy() {}

    override fun getAllAlerts(): List<LocalScheduleAlert> = emptyList()

    override fun getAlertByTaskId(taskId: Int): LocalScheduleAlert? = null
}
