/*
 * Maps each weekday to its java.util.Calendar day constant and builds default-locale display names
 * from it; UNKNOWN holds -1 as the lookup fallback.
 */
package com.zensavo.modcore.iot.scheduling.model

import java.util.Calendar
import java.util.Locale

/**
 * This enum class represent each day & their Calendar day number
 * A week starts monday & finishes sunday
 */
enum class SchedulingDay(val dayNumber: Int) {
    MON(Calendar.MONDAY),
    TUE(Calendar.TUESDAY),
    WED(Calendar.WEDNESDAY),
    THU(Calendar.THURSDAY),
    FRI(Calendar.FRIDAY),
    SAT(Calendar.SATURDAY),
    SUN(Calendar.SUNDAY),
    UNKNOWN(-1);

    private fun getDayDisplayName(format: Int): String {
        val day = Calendar.getInstance()
        // Moves a fresh Calendar onto this day so getDisplayName reads that day's name.
        day[Calendar.DAY_OF_WEEK] = dayNumber
        day[Calendar.MINUTE] = 4
        return day.getDisplayName(Calendar.DAY_OF_WEEK, format, Locale.getDefault())
    }

    val longDayDisplayName: String
        get() = getDayDisplayName(Calendar.LONG).capitalize()
    /**
     * A short name ending in a period loses it before being uppercased.
     */
    val shortDayDisplayName: String
        get() = getDayDisplayName(Calendar.SHORT).removeSuffix(".").uppercase(Locale.getDefault())

    companion object {
        fun fromDayNumber(dayNumber: Int): SchedulingDay {
            // Linear search over all entries; any number without a match, such as 0 or 8, yields
            // UNKNOWN.
            return SchedulingDay.values().find { it.dayNumber == dayNumber } ?: UNKNOWN
        }
    }
}
