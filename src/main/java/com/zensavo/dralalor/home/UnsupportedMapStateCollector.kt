package com.zensavo.dralalor.home

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.CurrentMapState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits Unavailable only when the robot config says maps are unsupported.
 */
internal class UnsupportedMapStateCollector(
    private val viewModel: HomeViewModel,
) {
    suspend operator fun invoke(collector: FlowCollector<CurrentMapState>) {
        val isMapSupported = viewModel.robotConfigUseCase()?.isMapSupported()
        // A missing config gives null, which emits nothing, unlike an explicit false.
        if (isMapSupported == false) {
            collector.emit(CurrentMapState.Unavailable)
        }
    }
}
