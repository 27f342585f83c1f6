/*
 * Wraps another schedule gateway and mirrors its schedules into local records. Each observed
 * schedule list overwrites all local tasks before it is passed on. Each saved schedule then gets
 * its local alert written or deleted once the remote save succeeds. The helpers below turn a
 * Schedule into local records, using the id's hashCode as the shared key and converting weekdays
 * through mapDaysOfWeek.
 */
package com.zensavo.dralalor.scheduling

import com.zensavo.dralalor.beans.branerex_local.LocalScheduleTask
import com.zensavo.dralalor.data.local.ScheduleAlertsLocalDataSource
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.modcore.iot.scheduling.ScheduleGatewayInterface
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Calendar

/**
 * Specific implementation of a Schedule interface for dralalor
 *
 * @property integrationImplementation the wrapped schedule gateway interface
 * @property scheduleAlertsLocalDataSource the local schedule alert data source
 */
class DralalorScheduleGatewayInterface(
    private val integrationImplementation: ScheduleGatewayInterface,
    private val scheduleAlertsLocalDataSource: ScheduleAlertsLocalDataSource
) : ScheduleGatewayInterface {

    override fun observeSchedules(): Observable<List<Schedule>> {
        // If replaceAll fails, the error ends the stream instead of emitting the list.
        return integrationImplementation.observeSchedules()
            .flatMapSingle { schedules ->
                // Keeps the local alerts in line with the received schedules
                scheduleAlertsLocalDataSource.replaceAll(schedules.map { it.toLocalScheduleTask() })
                    .toSingleDefault(schedules)
            }
    }

    override fun saveSchedule(schedule: Schedule): Completable {
        val networkAddCompletable = integrationImplementation.saveSchedule(schedule)
        val alertAddCompletable = if (!schedule.reminder.enabled) {
            scheduleAlertsLocalDataSource.deleteByTaskId(schedule.toLocalScheduleTask().id)
        } else {
            // Built at call time, not on subscription, so its date uses the clock when
            // saveSchedule is called.
            val scheduleAlert = alertFromSchedule(schedule)
            scheduleAlertsLocalDataSource.saveAlert(scheduleAlert)
        }
        // The local step runs only after the remote save completes; a remote error skips it.
        return networkAddCompletable.andThen(alertAddCompletable)
    }

    override fun deleteSchedule(scheduleId: String, productId: String): Completable {
        return integrationImplementation.deleteSchedule(scheduleId, productId)
    }

}

private fun alertFromSchedule(schedule: Schedule): LocalScheduleAlert =
    LocalScheduleAlert().apply {
        // Same hashCode as toLocalScheduleTask's id, so saveSchedule's delete path uses this same
        // key.
        taskId = schedule.id.hashCode()
        setDaysOfWeek(schedule.mapDaysOfWeek())
        // A null dayBefore counts as false, giving 1.
        periodId = if (schedule.reminder.dayBefore == true) 0 else 1
        // Today's date with the reminder's hour and minute; seconds keep the current value, and a
        // null time leaves localDate null.
        localDate = schedule.reminder.time?.let { time ->
            Calendar.getInstance()
                .apply {
                    set(Calendar.HOUR_OF_DAY, time.hours)
                    set(Calendar.MINUTE, time.minutes)
                }.time
        }
        isAlertEnabled = schedule.enabled
    }

@Suppress("MagicNumber")
private fun Schedule.mapDaysOfWeek(): ArrayList<Int> {
    // With no days set, an enabled reminder falls back to today's Calendar weekday, or the
    // previous weekday when dayBefore is true; a disabled reminder yields no days.
    val daysOfWeek = if (daysOfWeek.isEmpty()) {
        if (reminder.enabled) {
            val day = Calendar.getInstance()
                .get(Calendar.DAY_OF_WEEK)
            when (reminder.dayBefore) {
                // On Calendar SUNDAY (1), this wraps to SATURDAY (7).
                true -> listOf(if (day == Calendar.SUNDAY) Calendar.SATURDAY else day - 1)
                else -> listOf(day)
            }
        } else {
            emptyList()
        }
    } else {
        daysOfWeek.map { it.dayNumber }
    }
    // Any value equal to SUN's dayNumber becomes 7 and any other drops by one, so 3 becomes 2.
    return ArrayList(daysOfWeek.map {
        when (it) {
            SchedulingDay.SUN.dayNumber -> 7
            else -> it - 1
        }
    })
}

/**
 * Uses the same day conversion and id hashCode as alertFromSchedule, so a task and its alert share
 * one id.
 */
internal fun Schedule.toLocalScheduleTask() = LocalScheduleTask().apply {
    id = this@toLocalScheduleTask.id.hashCode()
    hour = startTime.hours
    minute = startTime.minutes
    daysOfWeek = this@toLocalScheduleTask.mapDaysOfWeek()
    enabled = this@toLocalScheduleTask.enabled
    reminderEnabled = this@toLocalScheduleTask.reminder.enabled
}
