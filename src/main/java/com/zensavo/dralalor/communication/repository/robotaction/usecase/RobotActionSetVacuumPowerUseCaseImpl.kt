/*
 * Sends a vacuum power level to the robot through the repository, then stores it in
 * RobotStateManager via updateSuctionPower.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.communication.repository.robotaction.repository.RobotActionRepository
import com.zensavo.dralalor.singleton.RobotStateManager

class RobotActionSetVacuumPowerUseCaseImpl(
    private val robotStateManager: RobotStateManager,
    private val robotActionRepository: RobotActionRepository
) : RobotActionSetVacuumPowerUseCase {

    override suspend fun setVacuumPower(power: LocalVacuumPower) {
        // If this call throws, updateSuctionPower is never reached and the stored suction power
        // stays unchanged.
        robotActionRepository.setVacuumPower(power)
        robotStateManager.updateSuctionPower(power)
    }
}
