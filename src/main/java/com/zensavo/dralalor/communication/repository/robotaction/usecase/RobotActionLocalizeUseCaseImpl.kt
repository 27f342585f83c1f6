/*
 * Forwards a localize request to the repository with no local state change, unlike the clean, dock
 * and pause use cases.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository

class RobotActionLocalizeUseCaseImpl(
    val robotActionRepository: RobotActionRepository): RobotActionLocalizeUseCase {

    override suspend operator fun invoke() {
        robotActionRepository.localize()
    }
}
