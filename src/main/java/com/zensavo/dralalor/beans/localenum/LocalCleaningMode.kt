package com.zensavo.dralalor.beans.localenum

/**
 * Enum representing the different cleaning modes usable with the robot.
 */
enum class LocalCleaningMode {
    CLEANING_MODE_CLEAN_ALL,
    CLEANING_MODE_START_OR_CONTINUE,
    CLEANING_MODE_CLEAN_SPOT,
    CLEANING_MODE_CLEAN_MAP
}
