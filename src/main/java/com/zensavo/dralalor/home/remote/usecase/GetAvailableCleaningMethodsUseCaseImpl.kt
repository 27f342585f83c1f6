/*
 * Derives the cleaning methods to offer from a robot configuration, gated on its deep-mode flag.
 */
package com.zensavo.dralalor.home.remote.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.iot.config.RobotConfig

@StabilityInferred(parameters = 0)
class GetAvailableCleaningMethodsUseCaseImpl : GetAvailableCleaningMethodsUseCase {

    override fun getAvailableCleaningMethods(config: RobotConfig?): List<LocalCleaningMethod> {
        // The "spot spiral" method is never offered
        return if (config?.isDeepModeSupported == true) {
            // Keeps the config's order and drops every SPOT_SPIRAL entry.
            config.methods.filter { cleaningMethod -> cleaningMethod != LocalCleaningMethod.SPOT_SPIRAL }
        } else {
            emptyList()
        }
    }
}
