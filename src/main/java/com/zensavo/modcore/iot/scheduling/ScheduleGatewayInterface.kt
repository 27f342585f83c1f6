package com.zensavo.modcore.iot.scheduling

import com.zensavo.modcore.iot.scheduling.model.Schedule
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Interact with schedules
 */
interface ScheduleGatewayInterface {
    /**
     * Observe schedules
     */
    fun observeSchedules(): Observable<List<Schedule>>

    /**
     * Delete a schedule
     */
    fun deleteSchedule(scheduleId: String, iotId: String): Completable

    /**
     * Save a schedule
     */
    fun saveSchedule(schedule: Schedule): Completable
}
