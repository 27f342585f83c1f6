/*
 * Stops robot actions by resetting the action repository and then setting the shared robot status
 * mode to STOPPED, with both calls made in that order inside one suspend call.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionStopUseCaseImpl(
    private val robotStateManager: RobotStateManager,
    private val robotActionRepository: RobotActionRepository
) : RobotActionStopUseCase {

    override suspend fun stop() {
        robotActionRepository.reset()
        robotStateManager.updateRobotStatusMode(RobotStatusMode.STOPPED)
    }
}
