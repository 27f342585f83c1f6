package com.zensavo.dralalor.beans.localenum

enum class LocalCleaningPropertiesSource {
    FROM_ROOMS,
    FROM_ROBOT, // coming from the robot
    UNKNOWN
}
