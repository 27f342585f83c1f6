/*
 * Contract for deciding whether the robot may start, with an optional battery check.
 */
package com.zensavo.dralalor.home.startrobotrequirement

interface AreRequirementsSatisfiedToStartRobotUseCase {
    suspend operator fun invoke(checkBatteryLevel: Boolean): StartRobotRequirementState
}
