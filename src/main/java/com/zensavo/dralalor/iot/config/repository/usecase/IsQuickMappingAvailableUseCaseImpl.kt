package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

/**
 * Answers quick mapping availability from the repository's isBranerexOnly check, not a firmware
 * check.
 */
class IsQuickMappingAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsQuickMappingAvailableUseCase {

    /**
     * The debug bypass flag is not consulted here; only isBranerexOnly decides.
     */
    override suspend fun isQuickMappingAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.isBranerexOnly(appliance)
}
