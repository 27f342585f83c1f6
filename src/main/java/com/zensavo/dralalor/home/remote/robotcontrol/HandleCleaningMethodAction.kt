/*
 * Sends an analytics event for a chosen cleaning method, tagged with whether the robot is
 * currently cleaning according to the first available status. Errors are caught and logged.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun RemoteRobotControlViewModel.handleCleaningMethodAction(
    action: RemoteRobotControlViewModel.RemoteRobotControlAction
) = runCatching {
    // Any other action subtype fails this cast, and runCatching routes the exception to the
    // logger.
    val cleaningMethodAction = action as RemoteRobotControlViewModel.RemoteRobotControlAction.SendCleaningMethodAnalyticsEvent

    val robotStatus = collectAvailableRobotStatus().first()

    val robotIsInCleaningSession = robotStatus.mode.robotIsInCleaningSession()

    // When no event is built (null), nothing is sent.
    createCleanMethodEvent(
        method = cleaningMethodAction.localCleaningMethod,
        isDuringCleaning = robotIsInCleaningSession
    )?.let(analyticsDelegate::sendEvent)
}.onFailureExceptCancellation { exception ->
    Timber.e(exception, "handleCleaningMethodAction")
}
