/*
 * Helpers that turn scheduling feature settings into icons, labels and lookups. findSettingById
 * maps API ids back to SchedulingFeatureSetting values, and getMotorSpeedRange uses it to turn the
 * MOTOR_SPEED entries of an appliance classification list into a (min, max) pair.
 * getSilentOrBoostLabel labels that min and max, and getSpeedIconRes compares against a given
 * medium setting.
 */
package com.zensavo.modscheduling.extension

import androidx.annotation.DrawableRes
import androidx.annotation.Nullable
import androidx.annotation.StringRes
import com.zensavo.aspitefal.R
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature
import com.zensavo.modcore.iot.scheduling.model.SchedulingFeatureSetting
import com.zensavo.modcore.model.appliance.ApplianceClassificationModel

@DrawableRes
fun SchedulingFeatureSetting?.getSpeedIconRes(mediumSpeed: SchedulingFeatureSetting?): Int {
     // Medium icon only when this equals mediumSpeed; anything else gets the fan icon, but two
     // nulls also count as equal and give the medium icon.
     return when(this) {
        mediumSpeed -> R.drawable.ic_speed_medium
        else -> R.drawable.ic_fan
     }
}

/**
 * Linear search over all enum values: each value is mapped to its API id and compared with id, so
 * AC_MOTOR_SPEED_3 yields MOTOR_SPEED_3 and an unmatched id yields null.
 */
fun SchedulingFeatureSetting.Companion.findSettingById(id: String): SchedulingFeatureSetting? {
    return SchedulingFeatureSetting.values().firstOrNull { setting ->
        when (setting) {
            SchedulingFeatureSetting.METHOD_AUTODAY_FAN -> "AC_METHOD_AUTODAY_FAN"
            SchedulingFeatureSetting.METHOD_AUTODAY_HEAT -> "AC_METHOD_AUTODAY_HEAT"
            SchedulingFeatureSetting.METHOD_AUTONIGHT_FAN -> "AC_METHOD_AUTONIGHT_FAN"
            SchedulingFeatureSetting.METHOD_AUTONIGHT_HEAT -> "AC_METHOD_AUTONIGHT_HEAT"
            SchedulingFeatureSetting.METHOD_MANUAL_FAN -> "AC_METHOD_MANUAL_FAN"
            SchedulingFeatureSetting.METHOD_MANUAL_HEAT -> "AC_METHOD_MANUAL_HEAT"
            SchedulingFeatureSetting.METHOD_BOOST_FAN -> "AC_METHOD_BOOST_FAN"
            // The API id spells this one AC_METHOD_SILENT_FAN, not SILENCE.
            SchedulingFeatureSetting.METHOD_SILENCE_FAN -> "AC_METHOD_SILENT_FAN"
            SchedulingFeatureSetting.METHOD_ALLERGEN_FAN -> "AC_METHOD_ALLERGEN_FAN"
            SchedulingFeatureSetting.METHOD_RANDOM -> "AC_METHOD_RANDOM"
            SchedulingFeatureSetting.METHOD_SMALL_ROOM -> "AC_METHOD_SMALL_ROOM"
            SchedulingFeatureSetting.METHOD_SMART -> "AC_METHOD_SMART"
            SchedulingFeatureSetting.METHOD_WALL_FOLLOW -> "AC_METHOD_WALL_FOLLOW"
            SchedulingFeatureSetting.POWER_AUTO -> "AC_POWER_AUTO"
            SchedulingFeatureSetting.POWER_STRONG -> "AC_POWER_STRONG"
            SchedulingFeatureSetting.POWER_SILENT -> "AC_POWER_SILENT"
            SchedulingFeatureSetting.POWER_NORMAL -> "AC_POWER_NORMAL"
            SchedulingFeatureSetting.MOTOR_SPEED_OFF -> "AC_MOTOR_SPEED_OFF"
            SchedulingFeatureSetting.MOTOR_SPEED_1 -> "AC_MOTOR_SPEED_1"
            SchedulingFeatureSetting.MOTOR_SPEED_2 -> "AC_MOTOR_SPEED_2"
            SchedulingFeatureSetting.MOTOR_SPEED_3 -> "AC_MOTOR_SPEED_3"
            SchedulingFeatureSetting.MOTOR_SPEED_4 -> "AC_MOTOR_SPEED_4"
            SchedulingFeatureSetting.MOTOR_SPEED_5 -> "AC_MOTOR_SPEED_5"
            SchedulingFeatureSetting.MOTOR_SPEED_6 -> "AC_MOTOR_SPEED_6"
            SchedulingFeatureSetting.MOTOR_SPEED_7 -> "AC_MOTOR_SPEED_7"
            SchedulingFeatureSetting.MOTOR_SPEED_8 -> "AC_MOTOR_SPEED_8"
            SchedulingFeatureSetting.MOTOR_SPEED_9 -> "AC_MOTOR_SPEED_9"
            SchedulingFeatureSetting.MOTOR_SPEED_10 -> "AC_MOTOR_SPEED_10"
            SchedulingFeatureSetting.MOTOR_SPEED_11 -> "AC_MOTOR_SPEED_11"
            SchedulingFeatureSetting.MOTOR_SPEED_12 -> "AC_MOTOR_SPEED_12"
        } == id
    }
}

/**
 * Uses list order: the first and last MOTOR_SPEED entries become min and max. Returns null when
 * there are no such entries or either id is unknown; a single entry yields the same setting twice.
 */
fun List<ApplianceClassificationModel>.getMotorSpeedRange(): Pair<SchedulingFeatureSetting, SchedulingFeatureSetting>? {
    return this.filter {
        it.typeId == SchedulingFeature.MOTOR_SPEED.toApiName()
    }.takeUnless { motorSpeeds ->
        motorSpeeds.isEmpty()
    }?.let { motorSpeeds ->
        SchedulingFeatureSetting.findSettingById(motorSpeeds.first().id) to
                SchedulingFeatureSetting.findSettingById(motorSpeeds.last().id)
    }?.takeIf { (first, second) ->
        first != null && second != null
    }?.let { (first, second) ->
        first!! to second!!
    }
}

@StringRes
@Nullable
fun SchedulingFeatureSetting?.getSilentOrBoostLabel(
        min: SchedulingFeatureSetting?,
        max: SchedulingFeatureSetting?
): Int? {
    // Branches are checked in order, so when min equals max the silent label wins, and a null
    // receiver matches a null min.
    return when(this) {
        min -> R.string.scheduling_motorspeed_silent
        max -> R.string.scheduling_motorspeed_boost
        else -> null
    }
}
