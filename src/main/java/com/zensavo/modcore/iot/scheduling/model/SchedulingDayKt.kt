/*
 * Formats a day set as comma-separated short names, Monday first: MONDAY (2) sorts as 0, SUNDAY
 * (1) as -1 shifted to 6.
 */
@file:JvmName("SchedulingDayKt")

package com.zensavo.modcore.iot.scheduling.model

fun Set<SchedulingDay>.sortAndFormat(): String {
    return this
        .sortedBy { ((it.dayNumber - 2) % 7).let { sum -> if (sum < 0) sum + 7 else sum } }
        .joinToString(", ") { it.shortDayDisplayName }
}
