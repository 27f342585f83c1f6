/*
 * Declares a member-less interface, implemented by RobotActionSetWorkModePropertyUseCaseImpl.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

interface RobotActionSetWorkModePropertyUseCase
