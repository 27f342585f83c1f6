/*
 * Calls the repository's spot action, then updates two fields in RobotStateManager: the status
 * mode becomes CLEANING and the battery status becomes UNCONNECTED.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionStartSpotV1UseCaseImpl(
    private val robotStateManager: RobotStateManager,
    private val robotActionRepository: RobotActionRepository
) : RobotActionStartSpotV1UseCase {

    override suspend fun startSpotV1() {
        // Both state updates come after this call, so they apply only once spot() returns without
        // throwing; an exception leaves status mode and battery status as they were.
        robotActionRepository.spot()
        robotStateManager.updateRobotStatusMode(RobotStatusMode.CLEANING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }
}
