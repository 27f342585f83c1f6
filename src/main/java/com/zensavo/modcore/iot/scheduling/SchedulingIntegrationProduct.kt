package com.zensavo.modcore.iot.scheduling

/**
 * This system-agnostic class specifies the necessary product data the Schedule system needs.
 */
data class SchedulingIntegrationProduct(
    val iotId: String,
    val iotThingType: String?,
    val iotThingName: String?,
    val nickname: String,
    val applianceId: String,
    // Note: those values are always the same
    val showStopTime: Boolean = false,
    val showReminder: Boolean = true,
    val isRecurrenceNoRepeatAvailable: Boolean = true
)
