/*
 * Watches the robot's local status, its maps and the current IoT appliance together, and hands
 * each combined snapshot to the view model's active-mode collector. The three streams are merged
 * with combine, which emits a Triple only once every source has produced a value. The maps stream
 * starts with an empty list, so maps never hold the first emission back. Unavailable status and
 * appliance states are filtered out before combining.
 */
package com.zensavo.dralalor.home.robotactivemode

import com.zensavo.dralalor.singleton.RobotStateManager
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

internal class HandleActionLambda(
    private val viewModel: HomeRobotActiveModeBlockViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Nothing reaches the collector until both a status and an appliance are available. If
            // the appliance never becomes available, no Triple is ever emitted.
            combine(
                // Local robot status
                viewModel.robotStateManager.robotStatusAvailabilityUpdates()
                    .asFlow()
                    .filter { status -> status is RobotStateManager.LocalRobotStatusAvailability.Available }
                    .map { status ->
                        (status as RobotStateManager.LocalRobotStatusAvailability.Available).robotStatus
                    }
                    .distinctUntilChanged(),

                // Current maps list
                viewModel.currentMapsManager.observeMaps()
                    .asFlow()
                    .onStart { emit(listOf()) },

                // IOT appliance
                viewModel.observeCurrentIotAppliance()
                    .filter { applianceAvailability ->
                        applianceAvailability is AspiIotApplianceAvailability.Available
                    }
                    .map { applianceAvailability ->
                        (applianceAvailability as AspiIotApplianceAvailability.Available).iotAppliance
                    })
            { robotStatus, currentMaps, iotAppliance ->
                Triple(robotStatus, currentMaps, iotAppliance)
            }
                .collect(HomeRobotActiveModeBlockViewModel.RobotActiveModeCollector(viewModel))
        } catch (t: Throwable) {
            // After any failure, collection stops and is not restarted; only the message is
            // logged.
            Timber.e("Robot Active Mode Labels # An error occurred while observing robot active mode: $t")
        }
    }
}
