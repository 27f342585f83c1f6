/*
 * Emits CurrentMapState.Unavailable to the collector only when the robot config reports maps as
 * unsupported. Otherwise it emits nothing.
 */
package com.zensavo.dralalor.home

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.FlowCollector

internal class UnsupportedMapStateCollector(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<CurrentMapState>) {
        val isMapSupported = viewModel.getRobotConfig().isMapSupported
        // Comparing with false lets only an explicit false emit.
        if (isMapSupported == false) {
            collector.emit(CurrentMapState.Unavailable)
        }
    }
}
