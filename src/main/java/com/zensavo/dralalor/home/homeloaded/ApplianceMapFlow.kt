package com.zensavo.dralalor.home.homeloaded

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import com.zensavo.dralalor.singleton.model.AspiIotApplianceAvailability
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf

// Builds the flow of TopView results for an available appliance: the map directly
// when a gyro map preference exists, otherwise derived from robot status and map state.
internal fun applianceMapFlow(
    viewModel: HomeLoadedViewModel,
    applianceAvailability: Any?,
): Flow<Any?> {
    // Throws ClassCastException unless the caller has already filtered to Available emissions.
    val iotAppliance = (applianceAvailability as AspiIotApplianceAvailability.Available).iotAppliance
    val gyroMapRowExists = viewModel.gyroMapPreferencesDatasource.isCompatible(
        iotAppliance.assetId
    )
    // An existing gyro map preference forces ShowMap once, ignoring robot status and map state.
    return if (gyroMapRowExists) {
        flowOf(HomeLoadedViewModel.HomeLoadedActionResult.TopView.ShowMap)
    } else {
        // Emits only after both sources have produced a value, then again on every change of
        // either. A robot without maps gets no map state from its family: Unavailable stands for it,
        // and while its status names no gyro map it shows its picture.
        combine(
            viewModel.observeRobotStatus(),
            if (iotAppliance.robotConfig.isMapSupported) viewModel.observeCurrentMapState() else flowOf(CurrentMapState.Unavailable)
        ) { robotStatus: LocalRobotStatus, mapState: CurrentMapState ->
            if (!iotAppliance.robotConfig.isMapSupported && robotStatus.currentGyroMapId == null) {
                HomeLoadedViewModel.HomeLoadedActionResult.TopView.ShowRobotImage
            } else topViewFor(robotStatus, mapState)
        }
    }
}
