/*
 * Sends a chosen cleaning method to the robot through the repository, then records the same value
 * in the shared RobotStateManager.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionSetCleaningMethodUseCaseImpl(
    private val robotStateManager: RobotStateManager,
    private val robotActionRepository: RobotActionRepository
) : RobotActionSetCleaningMethodUseCase {

    override suspend fun invoke(cleaningMethod: LocalCleaningMethod) {
        // This call runs first, so if it throws, the state manager keeps its old cleaning method.
        robotActionRepository.setCleaningMethod(cleaningMethod)
        robotStateManager.updateCleaningMethod(cleaningMethod)
    }
}
