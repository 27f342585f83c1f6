/*
 * Implements the member-less interface with an empty body; robotStateManager is only a constructor
 * parameter, not a stored property, while robotActionRepository is kept as a private property.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionSetCleaningPropertiesSourceUseCaseImpl(
    robotStateManager: RobotStateManager,
    private val robotActionRepository: RobotActionRepository
) : RobotActionSetCleaningPropertiesSourceUseCase
