/*
 * Answers availability of room properties with work mode by returning the repository's
 * canResetFilter result for the appliance unchanged. The answer is exactly what that single
 * repository call reports.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsRoomPropertiesWithWorkModeAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsRoomPropertiesWithWorkModeAvailableUseCase {

    override suspend fun isRoomPropertiesWithWorkModeAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canResetFilter(appliance)
}
