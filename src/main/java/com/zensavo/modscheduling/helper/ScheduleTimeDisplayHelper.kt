package com.zensavo.modscheduling.helper

import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.utils.ScheduleTimeHelper
import java.util.Locale
import org.joda.time.Period
import org.joda.time.format.PeriodFormat

object ScheduleTimeDisplayHelper {

    /**
     * Prints the duration between two ScheduleTime
     *
     * @param startScheduleTime Start time of the schedule
     * @param stopScheduleTime End time of the schedule
     *
     * @return the duration between the start and stop time, written out in words
     */
    fun formatDuration(startScheduleTime: ScheduleTime, stopScheduleTime: ScheduleTime): String {
        // The computed duration supplies the minutes and hours; any larger units it may hold are
        // not copied into the period.
        val duration = ScheduleTimeHelper.computeDuration(startScheduleTime, stopScheduleTime)
        // Words are English-based, and the formatter is then switched to the device locale.
        val formatter = PeriodFormat.wordBased(Locale.ENGLISH).withLocale(Locale.getDefault())

        var period = Period()
        // Only minutes and hours are set, so a zero duration prints the formatter's zero wording.
        period = period.withMinutes(duration.minutes.toInt())
        period = period.withHours(duration.hours.toInt())

        return formatter.print(period)
    }
}
