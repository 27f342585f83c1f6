/*
 * Contract for pausing the robot, called as a function.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

interface RobotActionPauseUseCase {

    suspend operator fun invoke()
}
