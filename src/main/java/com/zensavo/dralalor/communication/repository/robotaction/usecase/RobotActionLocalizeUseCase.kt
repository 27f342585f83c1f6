/*
 * Contract for asking the robot to localize, called as a function.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

interface RobotActionLocalizeUseCase {

    suspend operator fun invoke()
}
