/*
 * Handles a start-cleaning request from the robot commands screen. It first checks the start
 * requirements and publishes an error event if they are not met. If a saved map exists and the
 * robot has a status but is not in a cleaning session, it publishes an event to go to the map
 * instead. Otherwise it starts cleaning directly, using the robot's current vacuum power and
 * cleaning method or defaults when there is no status. Exceptions are caught and logged, not
 * rethrown.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.beans.localenum.LocalCleaningMethod
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.home.robotcommands.RobotCommandsContract.RobotCommandsEvent
import com.zensavo.dralalor.home.startrobotrequirement.StartRobotRequirementState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal class CheckRequirementsAndLaunchCleaningAction(
    private val viewModel: RobotCommandsViewModel,
) {
    suspend operator fun invoke() {
        runCatching {
            // The battery level is skipped here, so a low battery alone does not block this path.
            val requirementState = viewModel.areRequirementsSatisfiedToStartRobot(checkBatteryLevel = false)
            if (requirementState is StartRobotRequirementState.NotSatisfied) {
                viewModel.publishEvent(RobotCommandsEvent.ShowStartCleanError(requirementState))
                return@runCatching
            }
            val currentMapState = viewModel.getCurrentMapStateFlow()
                .first()

            // Only a saved map can redirect to the map screen; every other map state, including
            // null, falls through to direct cleaning.
            when (currentMapState) {
                is CurrentMapState.Available.Unsaved,
                is CurrentMapState.Available.NoMap,
                is CurrentMapState.Available.Error,
                is CurrentMapState.Unavailable,
                is CurrentMapState.WaitingNew,
                null,
                    -> Unit

                is CurrentMapState.Available.Saved -> {
                    val status = viewModel.robotStateDataSource.currentStatus
                    // A null status also falls through to direct cleaning rather than redirecting
                    // to the map.
                    val shouldLaunchCleaningOnMap = status != null &&
                        !status.mode.robotIsInCleaningSession()
                    if (shouldLaunchCleaningOnMap) {
                        viewModel.publishEvent(RobotCommandsEvent.GoToMapLaunchCleaning)
                        return@runCatching
                    }
                }
            }

            // The status is read again here because the saved-map branch may not have read it.
            val statusForCleaningParameters = viewModel.robotStateDataSource.currentStatus
            viewModel.robotActionClean(
                null,
                statusForCleaningParameters?.vacuumPower ?: LocalVacuumPower.DEFAULT,
                statusForCleaningParameters?.cleaningMethod ?: LocalCleaningMethod.UNKNOWN,
                null,
                false,
            )
        }.onFailure {
            Timber.e("RobotCommands # An error occurred while starting cleaning: $it")
        }
    }
}
