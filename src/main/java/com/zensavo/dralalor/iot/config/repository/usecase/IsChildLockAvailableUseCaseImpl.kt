/*
 * Answers child lock availability by returning the repository's canSetSchedule result for the
 * appliance unchanged. Exceptions and suspension pass through from the repository call.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsChildLockAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsChildLockAvailableUseCase {

    override suspend fun isChildLockAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canSetSchedule(appliance)
}
