/*
 * Contract for resuming the robot, called as a function.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

interface RobotActionResumeUseCase {

    suspend operator fun invoke()
}
