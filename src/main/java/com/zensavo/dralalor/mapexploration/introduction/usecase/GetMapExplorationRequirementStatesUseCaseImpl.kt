/*
 * Builds the checklist of conditions the robot must meet before map exploration, each entry
 * pairing a requirement type with whether it currently passes. Docking and battery entries are
 * always present, in that order. A mop entry is appended only when the current appliance's config
 * supports spot cleaning but not manual update.
 */
package com.zensavo.dralalor.mapexploration.introduction.usecase

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType.BATTERY_LEVEL
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType.DOCKING
import com.zensavo.dralalor.mapexploration.introduction.usecase.GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType.MOP
import com.zensavo.dralalor.multiproduct.usecase.GetCurrentIotApplianceUseCase

internal class GetMapExplorationRequirementStatesUseCaseImpl(
    private val getCurrentIotAppliance: GetCurrentIotApplianceUseCase,
    private val getExplorationMinimumBatteryRequirement: GetExplorationMinimumBatteryRequirementUseCase,
) : GetMapExplorationRequirementStatesUseCase {
    override suspend operator fun invoke(robotStatus: LocalRobotStatus?): List<MapExplorationRequirementState> {
        // A null status or charging state counts as not docked.
        val isRobotOnDocking = robotStatus?.chargingState?.robotIsInItsDockingStation() ?: false

        val requirementsState =
            mutableListOf(
                MapExplorationRequirementState(DOCKING, isRobotOnDocking),
                MapExplorationRequirementState(BATTERY_LEVEL, isBatteryLevelRequirementChecked(robotStatus)),
            )

        getCurrentIotAppliance()?.robotConfig?.let { robotConfig ->
            if (robotConfig.isSpotCleaningSupported && !robotConfig.isManualUpdateSupported) {
                // Passes only when the status reports no mop, so a null status or null detection
                // fails, and a detected mop fails too.
                val isMopRequirementChecked = robotStatus?.isMopDetected?.not() ?: false
                requirementsState.add(
                    MapExplorationRequirementState(MOP, isMopRequirementChecked),
                )
            }
        }

        return requirementsState
    }

    private suspend fun isBatteryLevelRequirementChecked(robotStatus: LocalRobotStatus?): Boolean {
        // A missing status or battery level is read as 0, so it fails unless the minimum is 0 or
        // below. For example, a level of 45 against a minimum of 50 fails.
        return (robotStatus?.batteryLevel ?: 0) >=
            getExplorationMinimumBatteryRequirement()
    }
}
