/*
 * Answers auto mop drying availability by returning the repository's canSetWaterLevel result for
 * the appliance unchanged. The class keeps no state besides the injected repository.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsAutoMopDryingAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsAutoMopDryingAvailableUseCase {

    override suspend fun isAutoMopDryingAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canSetWaterLevel(appliance)
}
