/*
 * Compares 24-hour clock times, against another time or the device's current local time; equal
 * times are not after each other.
 */
package com.zensavo.modcore.iot.scheduling.model

import java.util.Calendar
import kotlin.math.sign

/**
 * Represent a time in a 24h-format
 */
data class ScheduleTime(val hours: Int, val minutes: Int) {
    fun isAfter(time: ScheduleTime?): Boolean {
        // A null time counts as earlier.
        if (time == null) {
            return true
        }

        // sign turns the hour gap into -1, 0 or 1; e.g. 14:05 against 9:50 gives 1, so the result
        // is true without checking minutes.
        val hour = (this.hours - time.hours).sign

        if (hour != 0) {
            return hour == 1
        }

        return this.minutes > time.minutes
    }

    fun isAfterNow(): Boolean {
        val rightNow = Calendar.getInstance()

        return this.isAfter(
            ScheduleTime(
                rightNow.get(Calendar.HOUR_OF_DAY),
                rightNow.get(Calendar.MINUTE)
            ))
    }
}
