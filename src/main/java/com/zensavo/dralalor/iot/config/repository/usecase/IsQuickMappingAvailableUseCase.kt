/*
 * Declares a suspending check of whether quick mapping is available for an appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsQuickMappingAvailableUseCase {
    suspend fun isQuickMappingAvailable(appliance: AspiIotAppliance): Boolean
}
