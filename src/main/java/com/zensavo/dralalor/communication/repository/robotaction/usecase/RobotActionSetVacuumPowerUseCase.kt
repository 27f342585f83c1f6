/*
 * Declares the suspending contract for setting vacuum power from a LocalVacuumPower.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

interface RobotActionSetVacuumPowerUseCase {
    suspend fun setVacuumPower(power: LocalVacuumPower)
}
