/*
 * Turns each robot status into the empty-dust-box action's enabled and active flags and publishes
 * them to the view model.
 */
package com.zensavo.dralalor.home.station

import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalStationMode
import com.zensavo.dralalor.home.station.StationControlBottomSheetModalViewModel.StationControlBottomSheetModalActionResult
import kotlinx.coroutines.flow.FlowCollector

internal class EmptyDustBoxStateCollector(private val viewModel: StationControlBottomSheetModalViewModel) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val robotStatus = value as LocalRobotStatus
        // Only the station mode matters here, with no mop or docking check: INACTIVE gives enabled
        // true and active false, while MOP_DRYING gives both false.
        val isActionEnabled = robotStatus.stationMode == LocalStationMode.INACTIVE || robotStatus.stationMode == LocalStationMode.DUST_BOX_EMPTYING
        val isActionActive = robotStatus.stationMode == LocalStationMode.DUST_BOX_EMPTYING

        viewModel.publishActionResult(
            StationControlBottomSheetModalActionResult.EmptyDustBoxActionStateChanged(
                isActionEnabled,
                isActionActive,
            ),
        )
    }
}
