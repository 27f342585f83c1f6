/*
 * Waits, for each appliance reported by observeCurrentIotAppliance, until the robot state stream
 * reports a status for it, publishing a timeout result whenever 15 seconds pass without one. With
 * no appliance, it sends the user to the splash screen. Any failure other than cancellation is
 * only logged.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.HomeContract.HomeEvent.GoToSplashScreen
import com.zensavo.dralalor.home.HomeViewModel.HomeActionResult.ObserveRobotStatusTimedOut
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.timeout
import timber.log.Timber
import kotlin.time.Duration.Companion.seconds

internal suspend fun HomeViewModel.observeRobotStatusOfAppliance() = runCatching {
    // collectLatest cancels the wait for a previous appliance as soon as a new availability
    // arrives.
    observeCurrentIotAppliance().collectLatest { availability ->
        when (availability) {
            is AspiIotApplianceAvailability.Available -> {
                val assetId = availability.iotAppliance.assetId
                // firstOrNull only suspends until the first matching status; its value is
                // discarded.
                robotStateDataSource.currentRobotState
                    .filter { localRobotStatus -> localRobotStatus.iotApplianceId == assetId }
                    .timeout(15.seconds)
                    // Reports every timeout and keeps waiting for a status of this appliance
                    .retry {
                        publishActionResult(ObserveRobotStatusTimedOut)
                        // Returning true retries without limit.
                        true
                    }
                    .firstOrNull()
            }
            is AspiIotApplianceAvailability.NoAppliance -> publishEvent(GoToSplashScreen)
        }
    }
}.onFailureExceptCancellation { Timber.e(it) }
