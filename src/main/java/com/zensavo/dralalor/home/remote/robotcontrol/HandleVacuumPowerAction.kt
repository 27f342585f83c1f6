/*
 * Sends an analytics event for the selected vacuum power, flagged by whether the first available
 * robot status shows a cleaning session. Errors are caught and logged.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun RemoteRobotControlViewModel.handleVacuumPowerAction(
    action: RemoteRobotControlViewModel.RemoteRobotControlAction
) = runCatching {
    val vacuumPowerAction = action as RemoteRobotControlViewModel.RemoteRobotControlAction.SendVacuumPowerAnalyticsEvent

    val robotStatus = collectAvailableRobotStatus().first()

    val robotIsInCleaningSession = robotStatus.mode.robotIsInCleaningSession()

    // Unlike the other handlers, there is no null check, so whatever the factory returns is passed
    // straight to sendEvent.
    createVacuumPowerEvent(
        power = vacuumPowerAction.vacuumPower,
        isDuringCleaning = robotIsInCleaningSession
    ).let(analyticsDelegate::sendEvent)
}.onFailureExceptCancellation { exception ->
    Timber.e(exception, "handleVacuumPowerAction")
}
