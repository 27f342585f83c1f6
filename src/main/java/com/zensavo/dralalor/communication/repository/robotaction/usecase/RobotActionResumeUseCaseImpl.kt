/*
 * Forwards resume to the repository, which calls startOrContinueCleaning. No local mode is set
 * here, because no RobotStateManager is held.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository

class RobotActionResumeUseCaseImpl(
    val robotActionRepository: RobotActionRepository): RobotActionResumeUseCase {

    override suspend operator fun invoke() {
        robotActionRepository.resume()
    }
}
