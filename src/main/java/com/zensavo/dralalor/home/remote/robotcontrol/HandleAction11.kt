package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation

private suspend fun RemoteRobotControlViewModel.handleAction11() {
    runCatching {
        // The sheet is closed before the dock command is sent, so it closes even if goToDock
        // fails.
        publishEvent(RemoteRobotControlContract.RemoteRobotControlEvent.CloseRemoteBottomSheet)
        remoteRobotControlClickDispatcher.goToDock()
    }.onFailureExceptCancellation { e ->
        logError { "Could not execute ${RemoteRobotControlViewModel.RemoteRobotControlAction.GoToDock::class.simpleName} action ($e)" }
    }
}
