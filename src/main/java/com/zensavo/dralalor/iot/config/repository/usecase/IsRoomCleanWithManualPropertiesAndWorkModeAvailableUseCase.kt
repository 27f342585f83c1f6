/*
 * Declares a suspending check of whether room cleaning with manual properties and work mode is
 * available for an appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsRoomCleanWithManualPropertiesAndWorkModeAvailableUseCase {
    suspend fun isRoomCleanWithManualPropertiesAndWorkModeAvailable(appliance: AspiIotAppliance): Boolean
}
