/*
 * Implements the member-less interface with an empty body; robotStateManager is only a constructor
 * parameter and is not stored, while robotActionRepository is kept privately.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionSetDeepModePropertyUseCaseImpl(
    robotStateManager: RobotStateManager,
    private val robotActionRepository: RobotActionRepository
) : RobotActionSetDeepModePropertyUseCase
