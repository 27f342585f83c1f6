/*
 * Converts schedules between the shared Schedule model and the device's IotSchedule form.
 * readSchedules parses one section of the shadow state, and asSebIotSchedules builds the list
 * written to the desired state. featureToString and settingToString give the device names that
 * both directions match against. A setting with no device name makes asSebIotSchedules throw.
 */
package com.zensavo.modiotseb.scheduling

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.zensavo.modcore.extension.formatKey
import com.zensavo.modcore.iot.scheduling.model.Schedule
import com.zensavo.modcore.iot.scheduling.model.SchedulingDay
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.iot.scheduling.utils.ScheduleTimeHelper
import com.zensavo.modcore.model.iot.IotRxShadow
import java.util.Locale

/**
 * Reads state.<shadowKey>.schedules from the shadow JSON. A missing state, key or array gives an
 * empty list.
 */
internal fun IotRxShadow.readSchedules(shadowKey: String): List<IotSchedule> {
    val state = json.asJsonObject["state"] as JsonObject?
    val shadowState = state?.get(shadowKey) as JsonObject?
    val schedules = shadowState?.get("schedules") as JsonArray?
    return schedules?.map {
        Gson().fromJson(it.asJsonObject, IotSchedule::class.java)
    }.orEmpty()
}

/**
 * Maps the schedules to their device form, as sent in the desired state of the shadow.
 */
internal fun List<Schedule>.asSebIotSchedules(): List<IotSchedule> = map { schedule ->
    val startTime = schedule.startTime
    val stopTime = schedule.stopTime

    // a duration only exists when a stop time is set
    val duration = if (stopTime != null) ScheduleTimeHelper.computeDuration(startTime, stopTime) else null

    // Sunday is sent as 7, the other days are shifted down by one
    val days = schedule.daysOfWeek.map {
        // This is the inverse of the day mapping in toSchedules, where device day 7 reads back as
        // day number 1 and any other device day d as d + 1.
        if (it == SchedulingDay.SUN) {
            7
        } else {
            it.dayNumber - 1
        }
    }

    // Example: 7:05 gives "07:05"; ASCII digits are used whatever the default locale.
    val startTimeStr = String.format(Locale.US, "%02d:%02d", startTime.hours, startTime.minutes)

    // Duration in whole minutes. For example, 1 hour 30 minutes gives 90.
    val durationInt: Int? = duration?.let {
        it.hours * 60 + it.minutes
    }?.toInt()


    // Each selected feature and setting pair becomes one entry. The lowercased, formatKey-ed
    // feature name is turned back into an uppercase name in toSchedules and matched against
    // featureToString.
    val features = schedule.selectedSettings.map { (schedulingFeature, setting) ->

        // get Feature text into its IoT representation
        val scheduleFeature = featureToString(schedulingFeature).lowercase(Locale.getDefault()).formatKey()

        // get setting text into its IoT representation
        val keySetting: String = settingToString(setting) ?: throw IllegalStateException("You try to map a Schedule setting [$setting] that does not exist for SEB products!")

        IotScheduleFeature(
                feature = scheduleFeature,
                value = keySetting
        )
    }

    // Any value of schedule.enabled other than true is sent as false.
    IotSchedule(
            id = schedule.id,
            name = schedule.name,
            days = days,
            start = startTimeStr,
            duration = durationInt,
            features = features,
            enabled = schedule.enabled == true
    )
}

/**
 * toSchedules finds a SchedulingFeature by comparing this text with the key rebuilt from the
 * shadow, so each name must be unique.
 */
internal fun featureToString(feature: SchedulingFeature): String {
    return when (feature) {
        SchedulingFeature.METHOD -> "METHOD"
        SchedulingFeature.POWER -> "POWER"
        SchedulingFeature.MOTOR_SPEED -> "MOTOR_SPEED"
    }
}

/**
 * Returns null for the heat methods, and asSebIotSchedules throws on them. toSchedules reverses
 * this mapping by taking the first setting whose enum name starts with the feature's name and
 * whose text equals the stored value.
 */
internal fun settingToString(setting: SchedulingFeatureSetting): String? =
    when (setting) {
        SchedulingFeatureSetting.POWER_AUTO -> "AUTO"
        SchedulingFeatureSetting.POWER_NORMAL -> "NORMAL"
        SchedulingFeatureSetting.POWER_STRONG -> "STRONG"
        SchedulingFeatureSetting.POWER_SILENT -> "SILENT"
        SchedulingFeatureSetting.METHOD_RANDOM -> "AUTO_CLEANING"
        SchedulingFeatureSetting.METHOD_WALL_FOLLOW -> "WALL_FOLLOW"
        SchedulingFeatureSetting.METHOD_SMALL_ROOM -> "SMALL_ROOM"
        SchedulingFeatureSetting.METHOD_SMART -> "SMART_CLEANING"
        SchedulingFeatureSetting.METHOD_AUTODAY_FAN -> "AUTODAY"
        SchedulingFeatureSetting.METHOD_AUTODAY_HEAT -> null
        SchedulingFeatureSetting.METHOD_AUTONIGHT_FAN -> "AUTONIGHT"
        SchedulingFeatureSetting.METHOD_AUTONIGHT_HEAT -> null
        SchedulingFeatureSetting.METHOD_ALLERGEN_FAN -> "ALLERGEN"
        // "SILENT" is also returned for POWER_SILENT, so the reverse lookup matches the feature too.
        SchedulingFeatureSetting.METHOD_SILENCE_FAN -> "SILENT"
        SchedulingFeatureSetting.METHOD_BOOST_FAN -> "BOOST"
        SchedulingFeatureSetting.METHOD_MANUAL_FAN -> "MANUAL"
        SchedulingFeatureSetting.METHOD_MANUAL_HEAT -> null
        SchedulingFeatureSetting.MOTOR_SPEED_OFF -> "OFF"
        SchedulingFeatureSetting.MOTOR_SPEED_1 -> "S1"
        SchedulingFeatureSetting.MOTOR_SPEED_2 -> "S2"
        SchedulingFeatureSetting.MOTOR_SPEED_3 -> "S3"
        SchedulingFeatureSetting.MOTOR_SPEED_4 -> "S4"
        SchedulingFeatureSetting.MOTOR_SPEED_5 -> "S5"
        SchedulingFeatureSetting.MOTOR_SPEED_6 -> "S6"
        SchedulingFeatureSetting.MOTOR_SPEED_7 -> "S7"
        SchedulingFeatureSetting.MOTOR_SPEED_8 -> "S8"
        SchedulingFeatureSetting.MOTOR_SPEED_9 -> "S9"
        SchedulingFeatureSetting.MOTOR_SPEED_10 -> "S10"
        SchedulingFeatureSetting.MOTOR_SPEED_11 -> "S11"
        SchedulingFeatureSetting.MOTOR_SPEED_12 -> "S12"
    }
