/*
 * Waits for the robot status to become available, then compares its battery level with the
 * threshold for the configured technology.
 */
package com.zensavo.dralalor.home.startrobotrequirement.checkbatterylevel

import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.asFlow

class IsBatteryLevelEnoughToStartCleanUseCaseImpl(
    private val robotStateDataSource: RobotStateManager,
    private val getBatteryLevelThresholdToStartClean: GetBatteryLevelThresholdToStartCleanUseCase
) :
    IsBatteryLevelEnoughToStartCleanUseCase {

    override suspend fun isBatteryLevelEnough(): Boolean {
        // Suspends until the first Available update and skips other states; if the stream ends
        // without one, first() throws.
        val robotStatus = robotStateDataSource.robotStatusAvailabilityUpdates()
            .asFlow()
            .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
            .first()
            .robotStatus
        val batteryLevel = robotStatus.batteryLevel

        // Inclusive: with threshold 30, a level of 30 passes and 29 fails.
        return batteryLevel >= getBatteryLevelThresholdToStartClean.invoke()
    }
}
