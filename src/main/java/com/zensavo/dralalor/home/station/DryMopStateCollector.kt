/*
 * Turns each robot status into the dry-mop action's enabled and active flags and publishes them to
 * the view model.
 */
package com.zensavo.dralalor.home.station

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel.StationControlBottomSheetModalActionResult
import kotlinx.coroutines.flow.FlowCollector

internal class DryMopStateCollector(private val viewModel: StationControlBottomSheetModalViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val robotStatus = value as LocalRobotStatus
        // Unlike clean-mop, drying also needs the robot in its docking station, so a detected mop
        // in INACTIVE while off the dock gives enabled false.
        val isActionEnabled = robotStatus.chargingState.robotIsInItsDockingStation() && robotStatus.isMopDetected && (robotStatus.stationMode == LocalStationMode.INACTIVE || robotStatus.stationMode == LocalStationMode.MOP_DRYING)
        // Active depends only on the mode, so MOP_DRYING reports active even when enabled is
        // false.
        val isActionActive = robotStatus.stationMode == LocalStationMode.MOP_DRYING

        viewModel.publishActionResult(
            StationControlBottomSheetModalActionResult.DryMopActionStateChanged(
                isActionEnabled,
                isActionActive,
            ),
        )
    }
}
