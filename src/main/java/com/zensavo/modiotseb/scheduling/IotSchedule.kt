/*
 * Gson model of one schedule as held in a shadow's schedules array: device day numbers, start as
 * "HH:mm" text, and duration in minutes or null.
 */
package com.zensavo.modiotseb.scheduling

import com.google.gson.annotations.SerializedName

data class IotSchedule(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("days") val days: List<Int>,
    @SerializedName("start") val start: String,
    @SerializedName("duration") val duration: Int?,
    @SerializedName("features") val features: List<IotScheduleFeature>,
    @SerializedName("enabled") val enabled: Boolean
)
