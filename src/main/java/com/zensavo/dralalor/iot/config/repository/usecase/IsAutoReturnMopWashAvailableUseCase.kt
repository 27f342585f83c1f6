/*
 * Declares a suspending check of whether auto return mop wash is available for an appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsAutoReturnMopWashAvailableUseCase {
    suspend fun isAutoReturnMopWashAvailable(appliance: AspiIotAppliance): Boolean
}
