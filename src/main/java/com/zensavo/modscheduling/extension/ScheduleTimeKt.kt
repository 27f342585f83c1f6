/*
 * Turns a nullable ScheduleTime into a locale-aware short time string, or into a default resource
 * string when it is null.
 */
package com.zensavo.modscheduling.extension

import android.content.Context

import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.ScheduleTime
import com.zensavo.modcore.iot.scheduling.utils.ScheduleTimeHelper

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun ScheduleTime?.formatScheduleTime(context: Context): String {
    val timeFormatHHmm = "HH:mm"
    val formattedTime =
            if (this != null) {
                val format: DateFormat = SimpleDateFormat(timeFormatHHmm, Locale.getDefault())
                // Expects the helper's text to match HH:mm, parses it into a Date, then reformats
                // it in the default locale's short style, so 14:30 may show as 2:30 PM.
                val date: Date = format.parse(ScheduleTimeHelper.formatTime(this))
                DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault()).format(date)
            } else {
                context.getString(R.string.scheduling_configuration_generic_timer_default_value)
            }
    return formattedTime
}
