/*
 * Pushes a mop humidification level to the robot through the repository, then mirrors the same
 * level in RobotStateManager.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionSetMopHumidificationUseCaseImpl(
    private val robotStateManager: RobotStateManager,
    private val robotActionRepository: RobotActionRepository
) : RobotActionSetMopHumidificationUseCase {

    override suspend fun setMopHumidification(humidificationLevel: LocalMopHumidificationLevel) {
        // This runs before the local update, so an exception thrown here skips
        // updateHumidificationLevel and the stored level changes only after the send returns.
        robotActionRepository.setMopHumidificationLevel(humidificationLevel)
        robotStateManager.updateHumidificationLevel(humidificationLevel)
    }
}
