package com.zensavo.dralalor.iot.tuya.appliancecapability

/**
 * All the errors which can be exposed from the Tuya WIFI module
 *
 * @param flag : Integer value of the current error
 */
enum class TuyaRobotError2(val flag: Int) {
    NORMAL(0),
    MOPPING_DISK_DETACHED(2),
    BATTERY_TEMPERATURE_ABNORMAL(4),
    CHARGING_PIECE_ABNORMALITY(8),
    RADAR_TIMEOUT(16),
    MOP_BRACKET_STUCK(32),
    ZONING_REPOSITIONING_FAILED(64),
    CHARGE_BACK_FAILED(128),
    CLEANING_RACK_NOT_INSTALLED(256),
    STATION_CLEAN_WATER_TANK_MISSING(512),
    STATION_DIRTY_WATER_TANK_FULL_OR_MISSING(1024),
    STATION_CLEAN_WATER_TANK_MISSING_OR_EMPTY(2048),
    STATION_WATER_FILTER_MISSING(4096),
    STATION_WATER_LEVEL_TOO_HIGH(8192);

    companion object {

        /**
         * Same rule as TuyaRobotError: the first declared set bit wins, e.g. 48 (16 or 32) gives
         * RADAR_TIMEOUT; null or no known bit gives NORMAL.
         */
        fun firstErrorFromFlagsInteger(flags: Int?): TuyaRobotError2 {
            if (flags != null) {
                // Bits outside the declared flags are ignored, and NORMAL (0) never matches here.
                val error = values().firstOrNull { value -> value.flag and flags != 0 }
                if (error != null) return error
            }
            return NORMAL
        }
    }
}
