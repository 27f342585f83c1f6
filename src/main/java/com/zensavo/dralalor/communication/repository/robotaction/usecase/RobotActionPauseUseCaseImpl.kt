/*
 * Pauses through the repository, which issues stopCleaning, then sets the local mode to PAUSED.
 * Battery status is left unchanged, and a failed call skips the update.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionPauseUseCaseImpl(
    val robotStateManager: RobotStateManager,
    val robotActionRepository: RobotActionRepository): RobotActionPauseUseCase {

    override suspend operator fun invoke() {
        robotActionRepository.pause()
        robotStateManager.updateRobotStatusMode(RobotStatusMode.PAUSED)
    }
}
