/*
 * Declares a suspending check of whether auto dust emptying is available for an appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsAutoDustEmptyingAvailableUseCase {
    suspend fun isAutoDustEmptyingAvailable(appliance: AspiIotAppliance): Boolean
}
