/*
 * Reads the robot config once, then maps each list of available action buttons for that config
 * into a CleaningControlButtonsCollected result and publishes it; failures are logged through
 * onFailureExceptCancellation.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import timber.log.Timber
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.map

internal suspend fun RemoteRobotControlViewModel.collectCleaningControlButtons() {
    runCatching {
        val robotConfig = getRobotConfig()

        // Collection lasts until the flow completes or throws; elements that are not
        // RemoteRobotActions are dropped, and hasPermanentMap stays fixed to the config read
        // above.
        observeAvailableRobotActionButtons.observeAvailableRobotActionButtons(robotConfig)
            .map { buttons ->
                RemoteRobotControlViewModel.RemoteRobotControlActionResult.CleaningControlButtonsCollected(
                    buttons = (buttons as List<*>).filterIsInstance<RemoteRobotActions>(),
                    hasPermanentMap = robotConfig.isMapSupported,
                )
            }
            .collect(::publishActionResult)
    }.onFailureExceptCancellation { e ->
        Timber.e("Could not collect remote robot cleaning control buttons ($e)")
    }
}
