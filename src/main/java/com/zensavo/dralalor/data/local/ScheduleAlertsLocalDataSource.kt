package com.zensavo.dralalor.data.local

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import io.reactivex.Completable

/**
 * The Completable methods do their work on subscription; getAllAlerts, getAlertByTaskId and
 * markTasksDone run synchronously on the calling thread.
 */
interface ScheduleAlertsLocalDataSource {

    /**
     * Save an alert
     *
     * @param localScheduleAlert the alert to save
     */
    fun saveAlert(localScheduleAlert: LocalScheduleAlert): Completable

    /**
     * Delete all the alerts
     */
    fun deleteAll(): Completable

    /**
     * Delete an alert
     *
     * @param taskId the id of the task whose alert is deleted
     */
    fun deleteByTaskId(taskId: Int): Completable

    /**
     * Synchronize the alerts list with new tasks
     *
     * @param schedules the tasks whose alerts are kept
     */
    fun replaceAll(schedules: List<LocalScheduleTask>): Completable

    /**
     * Releases the alert storage held for this source.
     */
    fun destroy()

    /**
     * Enable or disable an alert
     *
     * @param taskId the id of the task to enable alarm
     * @param enable true to enable alarm, false to disable it
     */
    fun setAlertEnabled(taskId: Int, enable: Boolean): Completable

    /**
     * Get all the alerts from device cache
     */
    fun getAllAlerts(): List<LocalScheduleAlert>

    /**
     * Add reminder status to tasks
     */
    fun markTasksDone(schedules: List<LocalScheduleTask>)

    /**
     * Get an alert
     *
     * @param taskId the id of the task whose alert is returned
     */
    fun getAlertByTaskId(taskId: Int): LocalScheduleAlert?

}
