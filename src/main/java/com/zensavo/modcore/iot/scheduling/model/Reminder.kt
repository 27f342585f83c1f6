package com.zensavo.modcore.iot.scheduling.model

/**
 * Reminder of a schedule
 */
data class Reminder(var enabled: Boolean = false, var time: ScheduleTime? = null, var dayBefore: Boolean? = null)
