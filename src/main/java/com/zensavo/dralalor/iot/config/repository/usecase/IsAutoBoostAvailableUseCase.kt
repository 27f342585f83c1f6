/*
 * Declares a suspending check of whether auto boost is available for an appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsAutoBoostAvailableUseCase {
    suspend fun isAutoBoostAvailable(appliance: AspiIotAppliance): Boolean
}
