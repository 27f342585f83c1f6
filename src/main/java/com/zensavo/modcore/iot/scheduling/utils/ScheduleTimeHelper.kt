/*
 * Computes the hours-and-minutes span between two ScheduleTime values and formats a single
 * ScheduleTime as zero-padded text. computeDuration parses both as clock times on the same day and
 * moves the stop time one day later when it falls before the start, so a span that crosses
 * midnight stays positive.
 */
package com.zensavo.modcore.iot.scheduling.utils

import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object ScheduleTimeHelper {

    /**
     * Computes duration between start schedule time and stop schedule time
     * @param startScheduleTime ScheduleTime
     * @param stopScheduleTime ScheduleTime
     * @return Duration
     */
    fun computeDuration(startScheduleTime: ScheduleTime, stopScheduleTime: ScheduleTime): Duration {
        val timeFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val startTime = timeFormat.parse("${startScheduleTime.hours}:${startScheduleTime.minutes}")
        var stopTime = timeFormat.parse("${stopScheduleTime.hours}:${stopScheduleTime.minutes}")
        // Example: start 22:30 and stop 01:15 parse with stop earlier, so a day is added, giving 2
        // hours 45 minutes.
        if (stopTime.compareTo(startTime) < 0) {
            val date = Calendar.getInstance()
            date.time = stopTime
            date.add(Calendar.DAY_OF_YEAR, 1)
            stopTime = date.time
        }
        val diff = stopTime.time - startTime.time
        // Equal start and stop give 0 hours 0 minutes, not a full day; minutes are what remains
        // after whole hours.
        return Duration(diff / (60 * 60 * 1000) % 24, diff / (60 * 1000) % 60)
    }

    /**
     * Formats time
     * @param time ScheduleTime
     * @return String
     */
    fun formatTime(time: ScheduleTime): String {
        // %02d pads single digits, so 7 hours 5 minutes becomes 07:05.
        return String.format("%02d:%02d", time.hours, time.minutes)
    }

    data class Duration(
            val hours: Long,
            val minutes: Long
    )
}
