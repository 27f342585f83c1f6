/*
 * Switches the active appliance, then restarts a live feed of robot status and map state for the
 * home screen. First the bottom sheet is closed and the switch use case's Rx result is awaited.
 * Failures go to handleException but do not skip the second step. A coroutine on viewModelScope
 * then reduces Connected.WithData robot states to RobotStatus and combines them with the current
 * map state. Each resulting pair is published as CurrentState.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.extension.onFailureExceptCancellation
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class SwitchProductAction(
    private val viewModel: HomeViewModel,
    private val appliance: AspiIotAppliance,
) {
    suspend operator fun invoke() {
        runCatching {
            viewModel.publishActionResult(HomeViewModel.HomeActionResult.BottomSheetStateChanged(HomeContract.HomeBottomSheetState.None))
            viewModel.switchProductUseCase.execute(appliance).await()
        }.onFailureExceptCancellation { viewModel.handleException(it) }
        // invoke returns as soon as this coroutine is launched. Collection keeps running until
        // viewModelScope ends or the flow fails.
        viewModel.viewModelScope.launch(viewModel.dispatcherProvider.default()) {
            // Try to start a new internal listening for robot info
            runCatching {
                viewModel.robotStateManager
                    .observe()
                    .asFlow()
                    .filterIsInstance<RobotState.Connected.WithData>()
                    .map {
                        RobotStatus(
                            cleaningProgram = it.cleaningProgram,
                            isBatteryPluggedIn = it.isBatteryPluggedIn
                        )
                    }
                    .combine(viewModel.observeCurrentMapState()) { robotInfo, mapState ->
                        HomeViewModel.HomeActionResult.CurrentState(
                            robotInfo = robotInfo,
                            mapState = mapState
                        ) as HomeViewModel.HomeActionResult
                    }
                    .collect { currentState ->
                        viewModel.publishActionResult(currentState)
                    }
            }.onFailureExceptCancellation {
                viewModel.handleException(it)
            }
        }
    }
}
