/*
 * Declares a suspending check of whether carpet cleaning preferences are available for an
 * appliance.
 */
package com.zensavo.dralalor.iot.config.repository.usecase

import com.zensavo.dralalor.iot.appliance.AspiIotAppliance

interface IsCarpetCleaningPreferencesAvailableUseCase {
    suspend fun isCarpetCleaningPreferencesAvailable(appliance: AspiIotAppliance): Boolean
}
