/*
 * Handles the back-to-base action: it closes the remote bottom sheet, then asks the click
 * dispatcher to send the robot to its dock, logging failures.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import timber.log.Timber
import com.zensavo.dralalor.extension.onFailureExceptCancellation

internal suspend fun RemoteRobotControlViewModel.handleBackToBaseCommand() {
    runCatching {
        publishEvent(RemoteRobotControlContract.RemoteRobotControlEvent.CloseRemoteBottomSheet)
        // Runs after the close event, so the sheet is already closed if this throws.
        remoteRobotControlClickDispatcher.goToDock()
    }.onFailureExceptCancellation { e ->
        Timber.e("Could not execute ${RemoteRobotControlViewModel.RemoteRobotControlAction.SendBackToBaseCommand::class.simpleName} action ($e)")
    }
}
