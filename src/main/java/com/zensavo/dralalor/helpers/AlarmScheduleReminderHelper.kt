/*
 * Schedules and cancels per-day schedule alerts through the system AlarmManager. Scheduling is
 * handed entirely to AlarmUtil. Cancelling rebuilds one broadcast PendingIntent for each day
 * listed in the alert and cancels each one. An alarm is removed only if this intent and request
 * code match the ones it was registered with.
 */
package com.zensavo.dralalor.helpers

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.zensavo.dralalor.components.alarms.AlarmReceiver
import com.zensavo.dralalor.components.alarms.AlarmUtil
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import com.zensavo.dralalor.interfaces.AlarmScheduleReminderInterface

class AlarmScheduleReminderHelper(private val context: Context) : AlarmScheduleReminderInterface {
    fun scheduleReminder(localScheduleAlert: LocalScheduleAlert) {
        AlarmUtil.scheduleAlarms(context, localScheduleAlert)
    }

    fun cancelReminder(alertToRemove: LocalScheduleAlert) {
        val alarmManager: AlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, AlarmReceiver::class.java)
        // Android matches PendingIntents by component, action, data and categories, not by extras,
        // so the request code computed below is what singles out each day's alarm.
        intent.putExtra("argument_alert_type", AlarmUtil.AlarmType.SCHEDULE_ALERT.value)

        // One alarm per scheduled day; its request code is derived from the task id and the day
        alertToRemove.daysOfWeek.split(",").map { it.toInt() }.forEach { dayValue ->
            val requestCode = when (dayValue) {
                // Day values 1 to 6 map to codes 2 to 7, and any other value, such as 0 or 7,
                // falls to 1. For example, task 3 on day 2 gives 3 * 484543 + 3 = 1453632.
                1 -> 2
                2 -> 3
                3 -> 4
                4 -> 5
                5 -> 6
                6 -> 7
                else -> 1
            }
            // FLAG_UPDATE_CURRENT yields the existing matching PendingIntent or creates an equal
            // one. Either way, cancel removes any alarm registered with an equal intent and code.
            val pendingIntent = PendingIntent.getBroadcast(context,
                    (alertToRemove.taskId * 484543) + requestCode,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            alarmManager.cancel(pendingIntent)
        }
    }
}
