/*
 * Passes the cleaning method carried by a ChangeCleaningMethodCommand to the view model's click
 * dispatcher in a single suspending call.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation

/**
 * Updates the cleaning method for the next cleaning.
 *
 * @see [RemoteRobotControlViewModel.RemoteRobotControlAction.ChangeCleaningMethodCommand]
 */
internal class CleaningMethodChangeHandler(
    private val model: RemoteRobotControlViewModel,
    private val action: RemoteRobotControlViewModel.RemoteRobotControlAction,
) {
    suspend fun execute() {
        runCatching {
            // An action of another type fails the cast inside runCatching, so both that and any
            // dispatcher exception reach the empty failure handler, not the caller.
            model.remoteRobotControlClickDispatcher.setCleaningMethod(
                (action as RemoteRobotControlViewModel.RemoteRobotControlAction.ChangeCleaningMethodCommand).localCleaningMethod
            )
        }.onFailureExceptCancellation {
        }
    }
}
