/*
 * Turns timestamps and second counts into display strings: formatDate gives the day/month and the
 * 24-hour time of a millisecond timestamp, and formatDuration writes seconds as worded minutes and
 * seconds with Joda-Time's English word-based period format.
 */
package com.zensavo.dralalor.utils

import java.util.Calendar
import java.util.Locale
import org.joda.time.Period
import org.joda.time.format.PeriodFormat

object DateUtils {

    fun formatDate(millis: Long): String {
        val calendar = Calendar.getInstance()
        calendar.setTimeInMillis(millis)

        val date = android.text.format.DateFormat.format("dd/MM", calendar.time)

        val timeCalendar = Calendar.getInstance()
        timeCalendar.setTimeInMillis(millis)
        // Replacing the colon turns a time such as 14:05 into 14h05.
        val time = android.text.format.DateFormat.format("HH:mm", timeCalendar.time).toString().replace(":", "h")

        return "$date - $time"
    }

    fun formatDuration(duration: Long): String {
        val defaultSeconds = duration % 60
        // Minutes are not carried into hours, so 3700 seconds gives 61 minutes and 40 seconds.
        val defaultMinutes = duration / 60
        // A zero duration shows as 1 second instead of an empty period. For example, 125 splits
        // into 2 minutes and 5 seconds.
        val seconds = if (defaultMinutes == 0L && defaultSeconds == 0L) 1L else defaultSeconds

        val formatter = PeriodFormat.wordBased(Locale.ENGLISH).withLocale(Locale.getDefault())

        val period = Period()
            .withSeconds(seconds.toInt())
            .withMinutes(defaultMinutes.toInt())

        return formatter.print(period)
    }

    /**
     * A count of minutes in words, for example 4 gives "4 minutes".
     */
    fun formatMinutes(minutes: Long): String =
        PeriodFormat.wordBased(Locale.ENGLISH).withLocale(Locale.getDefault()).print(Period().withMinutes(minutes.toInt()))
}
