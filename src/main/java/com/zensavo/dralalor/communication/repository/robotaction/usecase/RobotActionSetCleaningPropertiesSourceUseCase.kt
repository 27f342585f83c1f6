/*
 * Declares a member-less interface, implemented by
 * RobotActionSetCleaningPropertiesSourceUseCaseImpl.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

interface RobotActionSetCleaningPropertiesSourceUseCase
