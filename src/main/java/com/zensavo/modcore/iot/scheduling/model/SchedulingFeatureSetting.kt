/*
 * Lists the values a schedule can pick per feature; the prefixes METHOD_, POWER_ and MOTOR_SPEED_
 * follow the three SchedulingFeature entries, while the enum itself holds no link from a value to
 * its feature.
 */
package com.zensavo.modcore.iot.scheduling.model

enum class SchedulingFeatureSetting {
    METHOD_BOOST_FAN,
    METHOD_SILENCE_FAN,
    METHOD_ALLERGEN_FAN,
    METHOD_AUTODAY_FAN,
    METHOD_AUTONIGHT_FAN,
    METHOD_MANUAL_FAN,

    METHOD_AUTODAY_HEAT,
    METHOD_AUTONIGHT_HEAT,
    METHOD_MANUAL_HEAT,

    METHOD_RANDOM,
    METHOD_SMART,
    METHOD_SMALL_ROOM,
    METHOD_WALL_FOLLOW,

    POWER_STRONG,
    POWER_NORMAL,
    POWER_AUTO,
    POWER_SILENT,

    MOTOR_SPEED_OFF,
    MOTOR_SPEED_1,
    MOTOR_SPEED_2,
    MOTOR_SPEED_3,
    MOTOR_SPEED_4,
    MOTOR_SPEED_5,
    MOTOR_SPEED_6,
    MOTOR_SPEED_7,
    MOTOR_SPEED_8,
    MOTOR_SPEED_9,
    MOTOR_SPEED_10,
    MOTOR_SPEED_11,
    MOTOR_SPEED_12;


    companion object {
    }


}
