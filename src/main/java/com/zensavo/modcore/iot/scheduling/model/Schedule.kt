/*
 * Holds one schedule: start time, optional stop time, days, reminder and one chosen setting per
 * feature.
 */
package com.zensavo.modcore.iot.scheduling.model

/**
 * Schedule model used to get, set or update a schedule
 */
data class Schedule(
    val id: String,
    val name: String,
    var enabled: Boolean,
    val startTime: ScheduleTime,
    val stopTime: ScheduleTime?,
    val daysOfWeek: List<SchedulingDay>,
    val reminder: Reminder,
    val selectedSettings: Map<SchedulingFeature, SchedulingFeatureSetting>,
    val selectedProductId: String
) {
    /**
     * Compares only id, so a copy with edited fields still equals the original; hashCode matches
     * this.
     */
    override fun equals(other: Any?): Boolean {
        return other is Schedule && this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
