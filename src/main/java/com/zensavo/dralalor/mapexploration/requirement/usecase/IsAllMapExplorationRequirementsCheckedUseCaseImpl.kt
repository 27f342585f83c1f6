/*
 * Reads the data source's current status on each call, builds the requirement states from it, and
 * returns true only when all of them are checked.
 */
package com.zensavo.dralalor.mapexploration.requirement.usecase

import com.zensavo.dralalor.singleton.RobotStateDataSource

class IsAllMapExplorationRequirementsCheckedUseCaseImpl(
    private val robotStateDataSource: RobotStateDataSource,
    private val getMapExplorationRequirementStates: GetMapExplorationRequirementStatesUseCase,
) : IsAllMapExplorationRequirementsCheckedUseCase {

    override fun invoke() = getMapExplorationRequirementStates(robotStateDataSource.currentStatus).isAllRequirementsChecked()
}
