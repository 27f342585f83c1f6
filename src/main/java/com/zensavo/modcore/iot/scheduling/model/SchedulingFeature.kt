/*
 * Names the categories that key a schedule's selectedSettings map.
 */
package com.zensavo.modcore.iot.scheduling.model

enum class SchedulingFeature{
    METHOD,
    POWER,
    MOTOR_SPEED;

    companion object {

    }

}
