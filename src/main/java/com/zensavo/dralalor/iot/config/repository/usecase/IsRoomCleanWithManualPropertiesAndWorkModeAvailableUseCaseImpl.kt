/*
 * Answers availability of room cleaning with manual properties and work mode by returning the
 * repository's canSetSuction result for the appliance unchanged. Suspension and errors come from
 * the repository call alone.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase {

    override suspend fun isRoomCleanWithManualPropertiesAndWorkModeAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canSetSuction(appliance)
}
