/*
 * Starts only once the robot-ready signal has finished, then pairs each parameter state with the
 * latest available robot status and turns that pair into a deep mode result for the view model to
 * publish. The checked state comes from the parameters when they are Available, and from the robot
 * otherwise. The enabled state follows the view model's property-block decision.
 */
package com.zensavo.dralalor.home.remote.cleaningconfiguration

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.rx2.await
import timber.log.Timber

/**
 * Waits for the robot to be ready, then collects parameter updates and publishes deep mode availability.
 * Failures other than cancellation are logged.
 */
internal suspend fun waitForRobotAndPublishDeepModeAvailability(
    viewModel: RemoteCleaningConfigurationViewModel,
) {
    runCatching {
        // If the ready signal errors, the await throws, collection never starts, and the error
        // reaches the logging handler below.
        viewModel.waitForRobotReady().await()
        viewModel.parametersState
            .combine(viewModel.collectAvailableRobotStatus()) { parameters, robotStatus ->
                Timber.d("RemoteControlConsultationViewModel # Collecting deep mode availability with parameters: $parameters")
                // Because combine re-emits whenever either flow emits, a robot status change can
                // flip the checked state while the parameters stay Unavailable.
                val isDeepModeEnabled: Boolean = when (val deepModeAvailability = parameters.deepModeAvailability) {
                    is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.DeepModeAvailability.Unavailable ->
                        robotStatus.isDeepModeEnabled

                    is RemoteCleaningConfigurationContract.RemoteCleaningConfigurationParameters.DeepModeAvailability.Available ->
                        deepModeAvailability.isEnabled
                }
                val isPropertyBlockNeeded = viewModel.shouldEnablePropertyBlock(parameters.customizedCleaningAvailability)
                Timber.d("RemoteControlConsultationViewModel # Deep Mode # IsEnabled = $isPropertyBlockNeeded")
                // isChecked carries the deep mode state, while isEnabled carries the
                // property-block decision rather than the deep mode flag.
                RemoteCleaningConfigurationViewModel.RemoteCleaningConfigurationActionResult.DeepModeAvailabilityChanged.Available(
                    isChecked = isDeepModeEnabled,
                    isEnabled = isPropertyBlockNeeded,
                )
            }
            .collect(viewModel::publishActionResult)
    }.onFailureExceptCancellation { Timber.e(it) }
}
