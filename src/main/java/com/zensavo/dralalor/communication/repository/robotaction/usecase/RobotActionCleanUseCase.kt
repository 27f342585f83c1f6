/*
 * Contract for starting a clean, called as a function with a duration, power, method, optional
 * zones and a full-cleaning flag.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower

interface RobotActionCleanUseCase {

    suspend operator fun invoke(
        duration: Long?,
        power: LocalVacuumPower,
        method: LocalCleaningMethod,
        zones: List<*>?,
        fullCleaning: Boolean)
}
