package com.zensavo.dralalor.home.remote.usecase

import androidx.compose.runtime.internal.StabilityInferred
import com.zensavo.dralalor.iot.config.RobotConfig

@StabilityInferred(parameters = 0)
class GetAvailableVacuumPowersUseCaseImpl : GetAvailableVacuumPowersUseCase {

    /**
     * A null config, or one whose power is not adjustable, gives an empty list.
     */
    override fun getAvailableVacuumPowers(config: RobotConfig?): List<*> {
        return if (config?.isPowerAdjustable == true) {
            // The smart cast to non-null holds because reaching this branch needs
            // config?.isPowerAdjustable to be true.
            config.pairingMethods.toList()
        } else {
            emptyList<Any>()
        }
    }
}
