/*
 * Declares a member-less interface, implemented by RobotActionSetDeepModePropertyUseCaseImpl.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

interface RobotActionSetDeepModePropertyUseCase
