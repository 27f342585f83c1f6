/*
 * Declares a suspending check of whether room properties with work mode are available for an
 * appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsRoomPropertiesWithWorkModeAvailableUseCase {
    suspend fun isRoomPropertiesWithWorkModeAvailable(appliance: AspiIotAppliance): Boolean
}
