/*
 * Sends an analytics event for the selected mop humidification level, marked as during or outside
 * a cleaning session using the first available robot status. Errors are caught and logged.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun RemoteRobotControlViewModel.handleMopHumidificationAction(
    action: RemoteRobotControlViewModel.RemoteRobotControlAction
) = runCatching {
    // Passing any other action subtype throws here, and the exception ends up in the logger.
    val mopHumidificationAction = action as RemoteRobotControlViewModel.RemoteRobotControlAction.SendMopHumidificationAnalyticsEvent

    val robotStatus = collectAvailableRobotStatus().first()

    val robotIsInCleaningSession = robotStatus.mode.robotIsInCleaningSession()

    // A null event skips sending entirely.
    createMopHumidificationEvent(
        level = mopHumidificationAction.mopHumidification,
        isDuringCleaning = robotIsInCleaningSession
    )?.let(analyticsDelegate::sendEvent)
}.onFailureExceptCancellation { exception ->
    Timber.e(exception, "handleMopHumidificationAction")
}
