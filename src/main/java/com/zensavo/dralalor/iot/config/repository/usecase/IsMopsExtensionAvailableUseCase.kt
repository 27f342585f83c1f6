/*
 * Declares a suspending check of whether mops extension is available for an appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsMopsExtensionAvailableUseCase {
    suspend fun isMopsExtensionAvailable(appliance: AspiIotAppliance): Boolean
}
