/*
 * Maps the robot's error bit field to a single named error. Each constant except NORMAL owns one
 * power-of-two bit, and the companion returns the first constant whose bit is set, in declaration
 * order, which is lowest bit first.
 */
package com.zensavo.dralalor.iot.tuya.appliancecapability

/**
 * All the errors which can be exposed from the Tuya WIFI module
 *
 * @param flag : Integer value of the current error
 */
enum class TuyaRobotError(val flag: Int) {
    /**
     * Zero shares no bit with any flags, so this is returned only through the fallback.
     */
    NORMAL(0),
    WHEEL_MOTOR_ERROR(2),
    MAIN_BRUSH_STUCK(4),
    CLIFF_DETECTED(8),
    WHEEL_STUCK(16),
    ROOM_UNREACHABLE(32),
    SIDE_BRUSH_ERROR(64),
    SIDE_BRUSH_STUCK(128),
    DEVICE_TILTED(256),
    FRONT_BUMPER_STUCK(512),
    DUST_BOX_MISSING(1024),
    WATER_TANK_MISSING(2048),
    CLIFF_SENSOR_DIRTY(4096),
    MAIN_BRUSH_ERROR(8192),
    LASER_SENSOR_STUCK(16384),
    SUCTION_MOTOR_ERROR(32768),
    LASER_SENSOR_ERROR(65536),
    DUST_COLLECTOR_BLOCKED(131072),
    WATER_PUMP_ERROR(262144),
    ROBOT_STUCK(524288),
    LASER_COVER_STUCK(1048576),
    DUST_BAG_ERROR(2097152),
    EXIT_DOCK_STATION_ERROR(4194304),
    WATER_TANK_VIBRATION_ERROR(8388608),
    LOCATED_IN_RESTRICTED_AREA(16777216),
    BATTERY_ERROR(33554432),
    WHEEL_SUSPENDED(67108864),
    VIBRATION_MOP_STUCK(134217728),
    FRONT_SENSOR_ERROR(268435456),
    UPDATING(536870912);

    companion object {

        /**
         * Null, zero, or bits matching no constant (such as value 1) give NORMAL. Example: 20 (4 +
         * 16) skips NORMAL and 2, then returns MAIN_BRUSH_STUCK, dropping WHEEL_STUCK.
         */
        fun firstErrorFromFlagsInteger(flags: Int?): TuyaRobotError {
            if (flags != null) {
                val error = values().firstOrNull { value -> value.flag and flags != 0 }
                if (error != null) return error
            }
            return NORMAL
        }
    }
}
