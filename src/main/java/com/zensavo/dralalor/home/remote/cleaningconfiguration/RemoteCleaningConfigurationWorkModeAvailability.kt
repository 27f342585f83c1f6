package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.extension.onFailureExceptCancellation

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Waits until the robot is ready, then collects the parameters combined with the available robot status.
 */
internal suspend fun RemoteCleaningConfigurationViewModel.observeWorkModeAvailability() = runCatching {
    // Combining starts only after this resumes, so no parameters or status are collected before
    // the robot reports ready.
    waitForRobotReady().await()

    // Collection runs until the scope is cancelled; cancellation propagates instead of being
    // logged.
    combine(
        parametersState,
        collectAvailableRobotStatus(),
    ) { parameters, robotStatus -> workModeAvailabilityChange(parameters, robotStatus, this) }
        .collect(::publishActionResult)
}.onFailureExceptCancellation {
    Timber.e(it, "Error when initializing remote piloting.")
}
