/*
 * Chooses the exploration-flow wording from the current robot's technology. BRANEREX and SEB
 * always get the exploration wording. For TUYA, the current appliance's quick-mapping availability
 * decides.
 */
package com.zensavo.dralalor.mapexploration.strings.usecase

import com.zensavo.dralalor.iot.config.RobotTechnology
import com.zensavo.dralalor.iot.config.repository.usecase.IsQuickMappingAvailableUseCase
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase
import com.zensavo.dralalor.mapexploration.strings.ExplorationFlowStrings
import com.zensavo.dralalor.mapexploration.strings.ExplorationFlowStringsCleanImpl
import com.zensavo.dralalor.mapexploration.strings.ExplorationFlowStringsExploreImpl
import com.zensavo.dralalor.singleton.IotAppliancesManager

class GetExplorationFlowStringsUseCaseImpl(
    private val getRobotConfig: GetRobotConfigUseCase,
    private val isQuickMappingAvailable: IsQuickMappingAvailableUseCase,
    private val iotAppliancesManager: IotAppliancesManager,
) : GetExplorationFlowStringsUseCase {
    override suspend operator fun invoke(): ExplorationFlowStrings {
        // Throws IllegalStateException when no robot config is returned, instead of falling back
        // to a default wording.
        val robotConfig = getRobotConfig() ?: error("Robot configuration should not be null.")
        // With no else branch, this when must cover every RobotTechnology value, so a new value
        // will not compile until it is handled here.
        return when (robotConfig.technology) {
            RobotTechnology.BRANEREX, RobotTechnology.SEB -> ExplorationFlowStringsExploreImpl

            RobotTechnology.TUYA -> {
                // A null current appliance falls through to the fallback wording.
                iotAppliancesManager.getCurrentAppliance()?.let { appliance ->
                    if (isQuickMappingAvailable.isQuickMappingAvailable(appliance)) {
                        ExplorationFlowStringsExploreImpl
                    } else {
                        ExplorationFlowStringsCleanImpl
                    }
                } ?: ExplorationFlowStringsCleanImpl
            }
        }
    }
}
