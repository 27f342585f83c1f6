/*
 * Runs one cleaning-control command for the remote robot screen, choosing by the action's robot
 * action whether to localize, start a cleaning or go to spot cleaning. The work goes through the
 * view model's click dispatcher and event publisher, and exceptions raised inside the block go to
 * the empty handler given to onFailureExceptCancellation.
 */
package com.zensavo.dralalor.home.remote.robotcontrol

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.remote.robotactions.RemoteRobotActions
import com.zensavo.dralalor.home.remote.robotcontrol.RemoteRobotControlContract.RemoteRobotControlEvent
import kotlinx.coroutines.flow.first

/**
 * Executes the available command based on the user action.
 *
 * @see [RemoteRobotControlViewModel.RemoteRobotControlAction.HandleCleaningControlCommand]
 */
internal class CleaningControlCommandHandler(
    private val action: RemoteRobotControlViewModel.RemoteRobotControlAction,
    private val model: RemoteRobotControlViewModel,
) {
    suspend fun execute() {
        runCatching {
            when ((action as RemoteRobotControlViewModel.RemoteRobotControlAction.HandleCleaningControlCommand).remoteRobotAction) {
                RemoteRobotActions.LOCALIZE -> model.remoteRobotControlClickDispatcher.localize()
                // Suspends until the available-status flow emits once, then cleans with that
                // status; an empty flow makes first throw, and the bottom sheet is closed only
                // after clean returns.
                RemoteRobotActions.START -> {
                    model.remoteRobotControlClickDispatcher.clean(
                        model
                            .collectAvailableRobotStatus()
                            .first()
                    )
                    model.publishEvent(
                        RemoteRobotControlEvent.CloseRemoteBottomSheet
                    )
                }
                RemoteRobotActions.SPOT -> {
                    // The spot cleaning event is published before the close event, so observers
                    // receive them in that order.
                    model.publishEvent(
                        RemoteRobotControlEvent.GoToSpotCleaning
                    )
                    model.publishEvent(
                        RemoteRobotControlEvent.CloseRemoteBottomSheet
                    )
                }
            }
        }.onFailureExceptCancellation {
        }
    }
}
