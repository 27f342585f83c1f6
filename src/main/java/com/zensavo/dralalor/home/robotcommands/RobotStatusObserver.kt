/*
 * Combines four flows into a RobotControlCardsStatus: distinct Available robot statuses, the
 * permanent-maps flag, the current map state and the appliance's active flag. The result is
 * published into the view model state on every change. Because combine waits until each flow has
 * emitted once, nothing is published until then. Collecting suspends while the flows run; an
 * exception ends it and is only logged.
 */
package com.zensavo.dralalor.home.robotcommands

import com.zensavo.dralalor.LogMessages
import com.zensavo.dralalor.multiproduct.usecase.CurrentIotApplianceState
import com.zensavo.dralalor.singleton.RobotStateManager
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import timber.log.Timber

class RobotStatusObserver(
    private val viewModel: RobotCommandsViewModel
) {
    suspend operator fun invoke() {
        runCatching {
            // Only Available statuses pass, and distinctUntilChanged skips equal consecutive
            // statuses.
            val robotStatusMap = viewModel.robotStateManager.robotStatusAvailabilityUpdates()
                .asFlow()
                .filterIsInstance<RobotStateManager.LocalRobotStatusAvailability.Available>()
                .map { it.robotStatus }
                .distinctUntilChanged()

            val hasPermanentMaps = viewModel.observePermanentMapsUseCase()
                .catch { error ->
                    Timber.e(
                        t = error,
                        message = LogMessages.getHandlingErrorWhileObservingLogMsg("permanent")
                    )
                    // A failure here is logged and replaced by false, which keeps the combine
                    // running but disables exploration.
                    emit(false)
                }

            val defaultMapStateFlow = viewModel.getCurrentMapStateFlow()

            // Non-Available appliance states are dropped, so combine keeps waiting until an
            // Available one arrives.
            val robotIsActiveFlow = viewModel.observeCurrentIotApplianceUseCase()
                .filterIsInstance<CurrentIotApplianceState.Available>()
                .map { it.isRobotActive }

            combine(
                robotStatusMap,
                hasPermanentMaps,
                defaultMapStateFlow,
                robotIsActiveFlow
            ) { robotStatus, isPermanentMapsEmpty, defaultMap, robotIsActive ->
                val robotStatusMode = robotStatus.toRobotStatusMode(robotIsActive)

                // Only the pending-connection-after-waking mode disables the buttons.
                val areButtonsEnabled = robotStatusMode !=
                        RobotStatusMode.PendingConnectionAfterRobotWaking

                // For example, if the permanent-maps value is false, exploration stays disabled
                // even when a map state is present.
                val isStartExplorationEnabled = areButtonsEnabled &&
                        isPermanentMapsEmpty &&
                        defaultMap.isNotNull()

                // This builds on isStartExplorationEnabled, so the default map button can never be
                // enabled while exploration is disabled.
                val isDefaultMapButtonEnabled = isStartExplorationEnabled &&
                        robotStatusMode.shouldEnableDefaultMapButton() &&
                        defaultMap.isNotNull()

                RobotControlCardsStatus(
                    robotStatusMode = robotStatusMode,
                    areButtonsEnabled = areButtonsEnabled,
                    isStartExplorationEnabled = isStartExplorationEnabled,
                    isDefaultMapButtonEnabled = isDefaultMapButtonEnabled
                )

            }.collect { robotControlCardsStatus ->
                viewModel.publishState {
                    // Copies the current state, so fields not listed keep their values; isLoading
                    // is cleared on the first result.
                    copy(
                        isLoading = false,
                        isStartExplorationEnabled = robotControlCardsStatus.isStartExplorationEnabled,
                        isDefaultMapButtonEnabled = robotControlCardsStatus.isDefaultMapButtonEnabled,
                        areRobotControlCardsDisplayed = robotControlCardsStatus.areButtonsEnabled,
                        robotStatusMode = robotControlCardsStatus.robotStatusMode
                    )
                }
            }
        }.onFailure { error ->
            Timber.e("RobotCommands # An error occurred while observing robot status mode: $error")
        }
    }
}
