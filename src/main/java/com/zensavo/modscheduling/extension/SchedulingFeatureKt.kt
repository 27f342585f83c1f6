/*
 * Maps each of the three SchedulingFeature values to the type id string the API uses.
 */
package com.zensavo.modscheduling.extension

import com.zensavo.modcore.iot.scheduling.model.SchedulingFeature

fun SchedulingFeature.toApiName() = when(this) {
    SchedulingFeature.METHOD -> "METHOD"
    SchedulingFeature.POWER -> "POWER"
    SchedulingFeature.MOTOR_SPEED -> "MOTOR_SPEED"
}
