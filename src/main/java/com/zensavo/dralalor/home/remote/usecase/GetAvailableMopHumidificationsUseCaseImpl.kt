/*
 * Returns a robot configuration's supported features as the mop humidification options.
 */
package com.zensavo.dralalor.home.remote.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.zensavo.dralalor.iot.config.RobotConfig

@StabilityInferred(parameters = 0)
class GetAvailableMopHumidificationsUseCaseImpl : GetAvailableMopHumidificationsUseCase {

    override fun getAvailableMopHumidifications(config: RobotConfig?): List<*> {
        // A null config or a null supportedFeatures both fall back to an empty list.
        return config?.supportedFeatures?.toList() ?: emptyList<Any>()
    }
}
