package com.zensavo.dralalor.components.alarms

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.zensavo.dralalor.data.model.LocalScheduleAlert
import java.util.Calendar

/**
 * Utility class containing functions for schedules alarms
 */
object AlarmUtil {
    /** Intent argument used to get the alert type stored in an intent received in alarm receivers */
    const val ARGUMENT_ALERT_TYPE: String = "argument_alert_type"

    /**
     * Enum for each type of alarm in the android app.
     */
    enum class AlarmType(val value: Int) {
        /** Unknown type */
        UNKNOWN(-1),

        /**Schedule alert type */
        SCHEDULE_ALERT(0),

        /** No Go Zone suggestion alarm */
        SUGGESTED_NO_GO_ZONE_AVAILABLE(7);

        companion object
    }

    /**
     * Schedules a weekly repeating alarm for each day of the week of the schedule alert
     */
    @JvmStatic
    fun scheduleAlarms(context: Context, scheduleAlert: LocalScheduleAlert) {
        // Disabled alerts schedule nothing, and their existing alarms are left as they are.
        if (scheduleAlert.isAlertEnabled()) {
            val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(context, AlarmReceiver::class.java).apply {
                putExtra(ARGUMENT_ALERT_TYPE, AlarmType.SCHEDULE_ALERT.value)
            }

            //Loop for all day of the week
            scheduleAlert.getDaysOfWeek().split(",")
                .map { it.toInt() }
                .map { day ->
                    //Set the day of the week to match with the Android calendar
                    when (day) {
                        // Stored days are 0-based from Sunday, while Calendar constants are
                        // 1-based, e.g. 2 becomes TUESDAY (4).
                        0 -> Calendar.SUNDAY
                        1 -> Calendar.MONDAY
                        2 -> Calendar.TUESDAY
                        3 -> Calendar.WEDNESDAY
                        4 -> Calendar.THURSDAY
                        5 -> Calendar.FRIDAY
                        6 -> Calendar.SATURDAY
                        else -> Calendar.SUNDAY
                    }
                }.forEach { day ->
                    val pendingIntent = PendingIntent.getBroadcast(
                        context,
                        day + scheduleAlert.getTaskId() * 484543,
                        intent,
                        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    val cal = Calendar.getInstance()
                    cal.time = scheduleAlert.getLocalDate()
                    val now = Calendar.getInstance()
                    cal.apply {
                        set(Calendar.YEAR, now.get(Calendar.YEAR))
                        set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR))
                        set(Calendar.DAY_OF_WEEK, day)
                        // A time already passed this week moves to next week's same weekday.
                        if (before(now)) {
                            add(Calendar.DAY_OF_YEAR, 7)
                        }

                        // Add pre remind
                        if (scheduleAlert.getPeriodId() == 0) {
                            // Period 0 fires the reminder one day ahead of the scheduled day.
                            add(Calendar.DAY_OF_YEAR, -1)
                        }
                        // Shifting back a day can land in the past again, so it is pushed forward
                        // another week.
                        if (this.before(Calendar.getInstance())) {
                            add(Calendar.DAY_OF_YEAR, 7)
                        }
                    }

                    // Cancelling before setRepeating drops any earlier alarm with the same request
                    // code.
                    alarmMgr.cancel(pendingIntent)
                    // RTC does not wake the device; the alarm fires when it next wakes.
                    alarmMgr.setRepeating(
                        AlarmManager.RTC,
                        cal.timeInMillis,
                        AlarmManager.INTERVAL_DAY * 7,
                        pendingIntent
                    )
                }
        }
    }
}
