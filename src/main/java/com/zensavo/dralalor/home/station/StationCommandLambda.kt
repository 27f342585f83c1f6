/*
 * Sends the station command chosen by a SendCommand action through the matching sender held by the
 * view model. It runs as a suspending block and keeps failures inside it.
 */
package com.zensavo.dralalor.home.station

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel.StationControlBottomSheetModalAction
import kotlinx.coroutines.CoroutineScope

internal class StationCommandLambda(private val action: StationControlBottomSheetModalAction, private val viewModel: StationControlBottomSheetModalViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            // Any action that is not a SendCommand throws here, and runCatching catches the
            // ClassCastException.
            val command = action as StationControlBottomSheetModalAction.SendCommand
            // Each command subtype maps to one view model sender; for example, StopDryMop calls
            // the stop-drying sender.
            when (command) {
                is StationControlBottomSheetModalAction.SendCommand.StartCleanMop -> viewModel.sendStartCleanMopStationCommand.sendStartCleanMopStationCommand()
                is StationControlBottomSheetModalAction.SendCommand.StartDryMop -> viewModel.sendStartDryingMopStationCommand.sendStartDryingMopStationCommand()
                is StationControlBottomSheetModalAction.SendCommand.StopDryMop -> viewModel.sendStopDryingMopStationCommand.sendStopDryingMopStationCommand()
                is StationControlBottomSheetModalAction.SendCommand.StartEmptyDustBox -> viewModel.sendStartEmptyDustBoxStationCommand.startEmptyDustBoxStationCommand()
            }
        }.onFailureExceptCancellation {
        }
    }
}
