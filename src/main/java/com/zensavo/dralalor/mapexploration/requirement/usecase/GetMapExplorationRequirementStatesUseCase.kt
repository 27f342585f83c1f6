/*
 * Declares how a robot status, which may be null, becomes a list of requirement states, and adds
 * an extension that reports whether every state is checked.
 */
package com.zensavo.dralalor.mapexploration.requirement.usecase

import com.zensavo.dralalor.beans.LocalRobotStatus

interface GetMapExplorationRequirementStatesUseCase {

    operator fun invoke(robotStatus: LocalRobotStatus?): List<MapExplorationRequirementState>

    data class MapExplorationRequirementState(
        val mapExplorationRequirementType: MapExplorationRequirementType,
        val isChecked: Boolean,
    )

    enum class MapExplorationRequirementType {
        MOP,
        DOCKING,
        BATTERY_LEVEL;

        companion object {

            /**
             * An ordinal outside the enum's range gives null instead of throwing.
             */
            fun fromOrdinal(ordinal: Int) = if (ordinal in values().indices) values()[ordinal] else null
        }
    }
}

/**
 * An empty list yields true.
 */
fun List<GetMapExplorationRequirementStatesUseCase.MapExplorationRequirementState>.isAllRequirementsChecked() = all { it.isChecked }
