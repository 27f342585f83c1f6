package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import kotlinx.coroutines.flow.map

private suspend fun RemoteRobotControlViewModel.handleAction1() {
    // Any failure ends collection and is logged; cancellation is rethrown, not logged.
    runCatching {
        val robotConfig = getRobotConfig()

        // The config is read once, before collecting, so every emitted button list reuses the same
        // map flag; a null config counts as no map support.
        observeAvailableRobotActionButtons(robotConfig)
            .map { buttons ->
                RemoteRobotControlViewModel.RemoteRobotControlActionResult.CleaningControlButtonsCollected(
                    buttons = buttons,
                    isMapAvailable = robotConfig?.isMapSupported == true,
                )
            }
            .collect(::publishActionResult)
    }.onFailureExceptCancellation { e ->
        logError { "Could not collect remote robot cleaning control buttons ($e)" }
    }
}
