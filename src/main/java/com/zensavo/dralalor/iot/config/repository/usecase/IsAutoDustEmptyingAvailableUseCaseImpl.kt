/*
 * Answers auto dust emptying availability by returning the repository's canReturnToDock result for
 * the appliance as is. Any caching, errors or suspension come from the repository, not from this
 * class.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsAutoDustEmptyingAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsAutoDustEmptyingAvailableUseCase {

    override suspend fun isAutoDustEmptyingAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canReturnToDock(appliance)
}
