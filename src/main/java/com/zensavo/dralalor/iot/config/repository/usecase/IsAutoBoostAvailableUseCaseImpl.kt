/*
 * Answers auto boost availability by returning the repository's canSetRoomMap result for the
 * appliance unchanged. It adds no logic of its own and suspends only as far as the repository
 * does.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsAutoBoostAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsAutoBoostAvailableUseCase {

    override suspend fun isAutoBoostAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canSetRoomMap(appliance)
}
