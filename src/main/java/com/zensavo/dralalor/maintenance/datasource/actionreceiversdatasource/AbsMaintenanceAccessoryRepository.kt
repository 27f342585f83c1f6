/*
 * Keeps a stored reference total, in minutes, for each accessory's last cleaning and last
 * replacement, which subclasses subtract from the robot's current total. Both methods read the
 * reference from the local data source and keep it while the observed total has not fallen below
 * it. Otherwise they snap the observed total down to a multiple of the step and store that, so
 * reading may write.
 */
package com.zensavo.dralalor.maintenance.datasource.actionreceiversdatasource

import com.zensavo.dralalor.maintenance.data.Maintenance.MaintenanceType

abstract class AbsMaintenanceAccessoryRepository internal constructor(
        private val localAccessoryTimeDataSource: MaintenanceAccessoryTimeLocalDataSource
) : MaintenanceAccessoryRepository {

    /**
     * Example with a 600-minute step: with nothing stored and 1234 observed, it stores and returns
     * 1200. A stored 1200 with 1900 observed is returned unchanged, and a stored 1200 with 500
     * observed stores and returns 0. maintenanceStep must not be zero, because Int % 0 throws
     * ArithmeticException.
     */
    fun getOrUpdateCleaningTime(productAssetId: String,
                                maintenanceType: MaintenanceType,
                                maintenanceStep: Int,
                                observedRobotCleaningTimeMinutes: Int): Int {

        val currentAccessoryCleaningTime = localAccessoryTimeDataSource.getCleaningLapsTime(maintenanceType, productAssetId)

        if (currentAccessoryCleaningTime != null) {

            return if (observedRobotCleaningTimeMinutes < currentAccessoryCleaningTime) {
                (observedRobotCleaningTimeMinutes - (observedRobotCleaningTimeMinutes % maintenanceStep))
                        .coerceAtLeast(0).apply {
                            localAccessoryTimeDataSource.setCleaningLapsTime(productAssetId, maintenanceType, this)
                        }

            } else currentAccessoryCleaningTime

        } else {

            // A negative observed total keeps a negative remainder in Kotlin, so -650 with a step
            // of 600 gives -600, which the coercion raises to 0.
            return (observedRobotCleaningTimeMinutes - (observedRobotCleaningTimeMinutes % maintenanceStep))
                    .coerceAtLeast(0).apply {
                        localAccessoryTimeDataSource.setCleaningLapsTime(productAssetId, maintenanceType, this)
                    }
        }
    }

    /**
     * Follows the same rules as getOrUpdateCleaningTime, applied to the replacing slot.
     */
    fun getOrUpdateReplacingTime(productAssetId: String,
                                 maintenanceType: MaintenanceType,
                                 maintenanceStep: Int,
                                 observedRobotCleaningTimeMinutes: Int): Int {

        val currentAccessoryReplacingTime = localAccessoryTimeDataSource.getReplacingLapsTime(maintenanceType, productAssetId)

        if (currentAccessoryReplacingTime != null) {

            return if (observedRobotCleaningTimeMinutes < currentAccessoryReplacingTime) {
                (observedRobotCleaningTimeMinutes - (observedRobotCleaningTimeMinutes % maintenanceStep))
                        .coerceAtLeast(0).apply {
                            localAccessoryTimeDataSource.setReplacingLapsTime(productAssetId, maintenanceType, this)
                        }

            } else currentAccessoryReplacingTime

        } else {

            return (observedRobotCleaningTimeMinutes - (observedRobotCleaningTimeMinutes % maintenanceStep))
                    .coerceAtLeast(0).apply {
                        localAccessoryTimeDataSource.setReplacingLapsTime(productAssetId, maintenanceType, this)
                    }
        }
    }
}
