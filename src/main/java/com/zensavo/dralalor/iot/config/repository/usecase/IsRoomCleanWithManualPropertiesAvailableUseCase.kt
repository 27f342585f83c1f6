/*
 * Declares a suspending check of whether room cleaning with manual properties is available for an
 * appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsRoomCleanWithManualPropertiesAvailableUseCase {
    suspend fun isRoomCleanWithManualPropertiesAvailable(appliance: AspiIotAppliance): Boolean
}
