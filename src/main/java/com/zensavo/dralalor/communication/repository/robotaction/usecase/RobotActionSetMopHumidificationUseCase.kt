/*
 * Declares the suspending contract for changing the mop humidification level, implemented by
 * RobotActionSetMopHumidificationUseCaseImpl.
 */
package com.zensavo.dralalor.communication.repository.robotaction.usecase

import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel

interface RobotActionSetMopHumidificationUseCase {
    suspend fun setMopHumidification(humidificationLevel: LocalMopHumidificationLevel)
}
