package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.first

private suspend fun RemoteRobotControlViewModel.handleAction12(action: RemoteRobotControlViewModel.RemoteRobotControlAction) {
    runCatching {
        // Only the first status emission is read, so this suspends until a status is available.
        val isInCleaningSession = collectAvailableRobotStatus().first().mode.robotIsInCleaningSession()
        // A null result means no analytics event is tracked.
        createCleaningControlAction(
            (action as RemoteRobotControlViewModel.RemoteRobotControlAction.SendCleaningControlAnalyticsEvent).remoteRobotAction,
            isInCleaningSession,
        )
            ?.let { analyticsDelegate.track(it) }
    }.onFailureExceptCancellation { e ->
        logError { "Could not execute ${RemoteRobotControlViewModel.RemoteRobotControlAction.SendCleaningControlAnalyticsEvent::class.simpleName} action ($e)" }
    }
}
