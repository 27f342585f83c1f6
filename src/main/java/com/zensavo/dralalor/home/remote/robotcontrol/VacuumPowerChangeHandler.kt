/*
 * Passes the vacuum power carried by a ChangeVacuumPower action to the view model's click
 * dispatcher in a single suspending call.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation

/**
 * Updates the vacuum power for the next cleaning.
 *
 * @see [RemoteRobotControlViewModel.RemoteRobotControlAction.ChangeVacuumPower]
 */
internal class VacuumPowerChangeHandler(
    private val model: RemoteRobotControlViewModel,
    private val action: RemoteRobotControlViewModel.RemoteRobotControlAction,
) {
    suspend fun execute() {
        runCatching {
            // A mismatched action type fails the cast within runCatching, so it and any dispatcher
            // exception end in the empty failure handler.
            model.remoteRobotControlClickDispatcher.setVacuumPower(
                (action as RemoteRobotControlViewModel.RemoteRobotControlAction.ChangeVacuumPower).vacuumPower
            )
        }.onFailureExceptCancellation {
        }
    }
}
