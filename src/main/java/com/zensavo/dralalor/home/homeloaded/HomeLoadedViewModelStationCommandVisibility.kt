package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.extension.onFailureExceptCancellation

internal suspend fun HomeLoadedViewModel.checkStationCommandVisibility() {
    runCatching {
        // Read once before collecting, so later changes to availability are not seen while this
        // observation runs.
        val isStationCommandAvailable = this.isStationCommandAvailable.isStationCommandAvailable()
        // Publishes on every status emission, even when the visibility value is unchanged.
        observeRobotStatus().collect { robotStatus ->
            // Station command CTA visible only when Robot is not in cleaning session
            val isInCleaningSession: Boolean =
                robotStatus.mode.robotIsInCleaningSession(
                    includeError = true,
                    batteryStatus = robotStatus.chargingState,
                )
            // Show Station command CTA if : Station command is available && cleaning session is false
            publishActionResult(
                HomeLoadedViewModel.HomeLoadedActionResult.StationCommandVisibilityChanged(
                    isVisible = isStationCommandAvailable && !isInCleaningSession,
                ),
            )
        }
    }.onFailureExceptCancellation {
        // Ignore this issue on Home Loaded Screen.
    }
}
