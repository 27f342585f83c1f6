/*
 * Answers availability of room cleaning with manual properties by returning the repository's
 * canClearMap result for the appliance unchanged. The class keeps no state besides the injected
 * repository.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsRoomCleanWithManualPropertiesAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsRoomCleanWithManualPropertiesAvailableUseCase {

    override suspend fun isRoomCleanWithManualPropertiesAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canClearMap(appliance)
}
