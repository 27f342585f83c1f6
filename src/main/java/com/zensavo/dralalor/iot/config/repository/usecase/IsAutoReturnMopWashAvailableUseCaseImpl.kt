/*
 * Answers auto return mop wash availability by returning the repository's canUpdateFirmware result
 * for the appliance unchanged. Changing which repository check is used changes what every caller
 * of this use case sees.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsAutoReturnMopWashAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsAutoReturnMopWashAvailableUseCase {

    override suspend fun isAutoReturnMopWashAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canUpdateFirmware(appliance)
}
