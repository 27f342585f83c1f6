/*
 * Gives the minimum battery level needed for map exploration. It is 50 when no current appliance
 * exists or when quick mapping is available, and 80 otherwise.
 */
package com.zensavo.dralalor.mapexploration.introduction.usecase

import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.singleton.IotAppliancesManager

internal class GetExplorationMinimumBatteryRequirementUseCaseImpl(
    private val iotAppliancesManager: IotAppliancesManager,
    private val isQuickMappingAvailable: IsQuickMappingAvailableUseCase,
) : GetExplorationMinimumBatteryRequirementUseCase {
    override suspend operator fun invoke(): Int {
        // With no current appliance, it falls back to 50.
        val appliance = iotAppliancesManager.getCurrentAppliance() ?: return 50
        return if (isQuickMappingAvailable.isQuickMappingAvailable(appliance)) 50 else 80
    }
}
