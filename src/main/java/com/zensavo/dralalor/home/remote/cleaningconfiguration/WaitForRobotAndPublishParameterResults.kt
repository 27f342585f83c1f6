package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Waits for the robot to be ready, then collects parameter updates and publishes action results.
 * Failures other than cancellation are logged.
 */
internal suspend fun waitForRobotAndPublishParameterResults(
    viewModel: RemoteCleaningConfigurationViewModel,
) {
    runCatching {
        // Collection starts only after the robot is ready. If waiting fails, nothing is collected
        // and the failure is logged.
        viewModel.waitForRobotReady().await()
        UseRoomPropertiesAvailabilityFlow(viewModel.parametersState, viewModel)
            .collect(viewModel::publishActionResult)
    }.onFailureExceptCancellation { Timber.e(it) }
}
