/*
 * Builds the requirement list from the robot status and the robot config. Docking and battery
 * level are always listed, in that order, and mop is appended last only when the config reports a
 * mop. This order differs from the enum's declaration order. A null status or a null field makes a
 * check unchecked.
 */
package com.zensavo.dralalor.mapexploration.requirement.usecase

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.iot.config.usecase.GetRobotConfigUseCase

class GetMapExplorationRequirementStatesUseCaseImpl(
    private val getRobotConfig: GetRobotConfigUseCase,
) : GetMapExplorationRequirementStatesUseCase {

    override fun invoke(robotStatus: LocalRobotStatus?): List<GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState> {
        val requirements = mutableListOf(
            GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState(
                GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType.DOCKING,
                isDockingRequirementChecked(robotStatus)
            ),
            GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState(
                GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType.BATTERY_LEVEL,
                isBatteryLevelRequirementChecked(robotStatus)
            )
        )

        // A null config leaves the mop requirement out entirely.
        if (getRobotConfig()?.isMopEquipped == true) {
            requirements.add(
                GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState(
                    GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementType.MOP,
                    isMopRemovedRequirementChecked(robotStatus)
                )
            )
        }

        return requirements
    }

    private fun isDockingRequirementChecked(robotStatus: LocalRobotStatus?) = robotStatus?.chargingState?.robotIsInItsDockingStation() ?: false

    /**
     * The comparison is strict: a battery level of exactly 50 fails and 51 passes, and a missing
     * level counts as 0.
     */
    private fun isBatteryLevelRequirementChecked(robotStatus: LocalRobotStatus?) = (robotStatus?.batteryLevel ?: 0) > MIN_BATTERY_LEVEL_TO_EXPLORE

    /**
     * Inverts isMopDetected, so this check passes only when detection is explicitly false.
     */
    private fun isMopRemovedRequirementChecked(robotStatus: LocalRobotStatus?) = robotStatus?.isMopDetected?.not() ?: false
}

const val MIN_BATTERY_LEVEL_TO_EXPLORE = 50
