/*
 * Sends an analytics event for a cleaning control action, tagged with whether the robot is in a
 * cleaning session, and logs any failure.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import timber.log.Timber
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.first

internal suspend fun RemoteRobotControlViewModel.handleCleaningControlAction(action: RemoteRobotControlViewModel.RemoteRobotControlAction) {
    runCatching {
        // Takes only the first emitted status, so the flag reflects the status at call time.
        val isInCleaningSession = collectAvailableRobotStatus().first().mode.robotIsInCleaningSession()
        // The cast throws for any other action type, which ends in the log; a null event sends
        // nothing.
        createRemoteActionEvent(
            (action as RemoteRobotControlViewModel.RemoteRobotControlAction.SendCleaningControlAnalyticsEvent).remoteRobotAction,
            isInCleaningSession,
        )
            ?.let { analyticsDelegate.sendEvent(it) }
    }.onFailureExceptCancellation { e ->
        Timber.e("Could not execute ${RemoteRobotControlViewModel.RemoteRobotControlAction.SendCleaningControlAnalyticsEvent::class.simpleName} action ($e)")
    }
}
