/*
 * Maps error-code strings to enum constants. NORMAL is both a listed code and the fallback result.
 */
package com.zensavo.dralalor.iot

enum class SebErrorCode(val value: String) {
    /**
     * Every constant's value equals its name, so a lookup by value and a lookup by name agree
     * here.
     */
    NORMAL("NORMAL"),
    LEFT_SIDE_BRUSH_ERROR("LEFT_SIDE_BRUSH_ERROR"),
    RIGHT_SIDE_BRUSH_ERROR("RIGHT_SIDE_BRUSH_ERROR"),
    MAIN_BRUSH_ERROR("MAIN_BRUSH_ERROR"),
    LEFT_WHEEL_ERROR("LEFT_WHEEL_ERROR"),
    RIGHT_WHEEL_ERROR("RIGHT_WHEEL_ERROR"),
    FAN_MOTOR_ERROR("FAN_MOTOR_ERROR"),
    CLIFF_SENSOR_ERROR("CLIFF_SENSOR_ERROR"),
    OFF_GROUND_ERROR("OFF_GROUND_ERROR"),
    BUMPER_ERROR("BUMPER_ERROR"),
    CHARGING_ERROR("CHARGING_ERROR"),
    WALL_SENSOR_ERROR("WALL_SENSOR_ERROR"),
    DUSTBIN_ERROR("DUSTBIN_ERROR"),
    FRONT_WHEEL_ERROR("FRONT_WHEEL_ERROR"),
    NO_BATTERY_ERROR("NO_BATTERY_ERROR"),
    LOW_BATTERY_ERROR("LOW_BATTERY_ERROR");

    companion object {
        /**
         * Linear scan over values(). Null or unknown input such as "BRUSH_ERROR" returns NORMAL,
         * so callers cannot tell an unknown code from a normal one.
         */
        fun getFromValue(value: String?): SebErrorCode {
            for (errorCode in values()) {
                if (errorCode.value == value) {
                    return errorCode
                }
            }

            // if the error code is not known or if the local attribute is not set
            return NORMAL
        }
    }

}
