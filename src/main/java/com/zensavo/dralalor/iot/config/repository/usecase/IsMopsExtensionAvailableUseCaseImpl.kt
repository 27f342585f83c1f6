/*
 * Answers mops extension availability by returning the repository's canLocateRobot result for the
 * appliance unchanged. The class holds no other state and adds no logic.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.iot.config.repository.RobotConfigRepository

class IsMopsExtensionAvailableUseCaseImpl(private val robotConfigRepository: RobotConfigRepository) : IsMopsExtensionAvailableUseCase {

    override suspend fun isMopsExtensionAvailable(appliance: AspiIotAppliance): Boolean = robotConfigRepository.canLocateRobot(appliance)
}
