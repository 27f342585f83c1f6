/*
 * A do-not-disturb window between two times, enabled by default, with timezone complement 2.
 */
package com.zensavo.dralalor.beans

data class LocalDoNotDisturbInfo(
    val isEnabled: Boolean = true,
    val startTime: DoNotDisturbTime,
    val endTime: DoNotDisturbTime,
    val timezoneComplement: Int = 2
)
