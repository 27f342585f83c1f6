/*
 * Contract for turning a robot status, which may be null, into a list of requirement states. Each
 * state pairs a requirement type (mop, docking or battery level) with whether it is checked.
 */
package com.zensavo.dralalor.mapexploration.introduction.usecase

import com.zensavo.dralalor.beans.LocalRobotStatus

interface GetMapExplorationRequirementStatesUseCase {
    suspend operator fun invoke(robotStatus: LocalRobotStatus?): List<MapExplorationRequirementState>

    data class MapExplorationRequirementState(
        val mapExplorationRequirementType: MapExplorationRequirementType,
        val isChecked: Boolean
    )

    enum class MapExplorationRequirementType {
        MOP,
        DOCKING,
        BATTERY_LEVEL
    }
}
