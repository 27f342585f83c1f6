/*
 * Answers carpet cleaning preferences availability by returning the repository's canSetPreferences
 * result for the appliance unchanged. The class holds no state of its own, so repeated calls give
 * whatever the repository currently reports.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsCarpetCleaningPreferencesAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsCarpetCleaningPreferencesAvailableUseCase {

    override suspend fun isCarpetCleaningPreferencesAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canSetPreferences(appliance)
}
