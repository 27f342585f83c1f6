/*
 * Declares a suspending check of whether auto mop drying is available for an appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsAutoMopDryingAvailableUseCase {
    suspend fun isAutoMopDryingAvailable(appliance: AspiIotAppliance): Boolean
}
