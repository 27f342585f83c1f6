/*
 * Turns each robot status into the clean-mop action's enabled and active flags and publishes them
 * to the view model.
 */
package com.zensavo.dralalor.home.station

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel.StationControlBottomSheetModalActionResult
import kotlinx.coroutines.flow.FlowCollector

internal class CleanMopStateCollector(private val viewModel: StationControlBottomSheetModalViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val robotStatus = value as LocalRobotStatus
        // Enabled only with a mop detected and the station idle or already cleaning: a detected
        // mop in MOP_CLEANING gives true and true, while DUST_BOX_EMPTYING gives false and false.
        val isActionEnabled = robotStatus.isMopDetected && (robotStatus.stationMode == LocalStationMode.INACTIVE || robotStatus.stationMode == LocalStationMode.MOP_CLEANING)
        val isActionActive = robotStatus.stationMode == LocalStationMode.MOP_CLEANING

        viewModel.publishActionResult(
            StationControlBottomSheetModalActionResult.CleanMopActionStateChanged(
                isActionEnabled,
                isActionActive,
            ),
        )
    }
}
