/*
 * Reports a back-to-base analytics event from the remote control view model. It reads the first
 * available robot status to tag the event as during or before cleaning, and attaches the current
 * appliance id. Exceptions from the body are caught by runCatching and handed to the failure
 * handler, which logs them.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.analytics.dictionary.DralalorCustomEvent
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.first
import timber.log.Timber

internal suspend fun RemoteRobotControlViewModel.handleBackToBaseAction() = runCatching {
    // first() takes one status and stops collecting, so this suspends until a status is emitted.
    val robotStatus = collectAvailableRobotStatus().first()

    val robotIsInCleaningSession = robotStatus.mode.robotIsInCleaningSession()

    // With no current appliance, the id becomes an empty string rather than null.
    val applianceSerialNumber = getCurrentIotAppliance()?.applianceId.orEmpty()
    val context = if (robotIsInCleaningSession) {
        DralalorCustomEvent.RemoteAction.RemoteActionContext.DURING_CLEANING
    } else {
        DralalorCustomEvent.RemoteAction.RemoteActionContext.BEFORE_CLEANING
    }
    val action = DralalorCustomEvent.RemoteAction.ActionBackToBase(
        context = context,
        applianceId = applianceSerialNumber
    )

    analyticsDelegate.sendEvent(action)
}.onFailureExceptCancellation { exception ->
    Timber.e(exception, "handleBackToBaseAction")
}
