/*
 * Contract for switching the robot's cleaning method, called as a function.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod

interface RobotActionSetCleaningMethodUseCase {

    suspend operator fun invoke(method: LocalCleaningMethod)
}
