/*
 * Sends the robot to its dock, then sets the local state to DOCKING with the battery marked
 * UNCONNECTED. If goToDock throws, neither update happens.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionGoToDockUseCaseImpl(
    val robotStateManager: RobotStateManager,
    val robotActionRepository: RobotActionRepository): RobotActionGoToDockUseCase {

    override suspend operator fun invoke() {

        robotActionRepository.goToDock()
        robotStateManager.updateRobotStatusMode(RobotStatusMode.DOCKING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }
}
