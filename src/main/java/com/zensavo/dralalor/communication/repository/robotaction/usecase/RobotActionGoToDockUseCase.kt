/*
 * Contract for sending the robot to its dock, called as a function.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

interface RobotActionGoToDockUseCase {

    suspend operator fun invoke()
}
