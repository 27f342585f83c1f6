/*
 * Starts a clean through the repository and then records the expected state locally, marking the
 * robot as CLEANING and its battery as UNCONNECTED without waiting for the robot to report either.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalBatteryStatus
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionCleanUseCaseImpl(
    val robotStateManager: RobotStateManager,
    val robotActionRepository: RobotActionRepository): RobotActionCleanUseCase {

    override suspend operator fun invoke(duration: Long?,
                                         power: LocalVacuumPower,
                                         method: LocalCleaningMethod,
                                         zones: List<*>?,
                                         fullCleaning: Boolean) {

        // The state updates run only after this call returns, so if it throws, RobotStateManager
        // keeps its previous mode and battery status.
        robotActionRepository.startCleaning(duration, power, method, zones, fullCleaning)
        robotStateManager.updateRobotStatusMode(RobotStatusMode.CLEANING)
        robotStateManager.updateBatteryStatus(LocalBatteryStatus.UNCONNECTED)
    }
}
