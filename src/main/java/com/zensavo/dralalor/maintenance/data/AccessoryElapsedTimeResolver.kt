package com.zensavo.dralalor.maintenance.data

/**
 * Compute the elapsedTime of the given accessory depending the robot datas
 */
sealed class AccessoryElapsedTimeResolver {
    /**
     * Elapsed time is read directly from the robot's reported value.
     */
    data object IotValue: AccessoryElapsedTimeResolver() { val instance get() = this }
    /**
     * Elapsed time is derived from the robot's total cleaning hours.
     */
    data object FromTotalRobotCleaningHours: AccessoryElapsedTimeResolver() { val instance get() = this }
    data object NotAvailable: AccessoryElapsedTimeResolver() { val instance get() = this }
}
