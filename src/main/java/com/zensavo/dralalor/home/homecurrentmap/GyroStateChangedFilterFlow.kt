/*
 * Adapts a stream of nullable pixelized global maps into GyroStateChanged results. It drops null
 * values and maps whose map content is empty, and pairs each kept map with the given robot shape
 * resources provider.
 */
package com.zensavo.dralalor.home.homecurrentmap

import com.zensavo.dralalor.home.homecurrentmap.HomeCurrentMapViewModel.HomeCurrentMapActionResult
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filter empty from PixelizedGlobalMap and return a GyroStateChanged flow
 */
class GyroStateChangedFilterFlow(
    private val source: Flow<PixelizedGlobalMap?>,
    private val provider: RobotShapeResourcesProvider
) : Flow<HomeCurrentMapActionResult.GyroStateChanged> {
    override suspend fun collect(collector: FlowCollector<HomeCurrentMapActionResult.GyroStateChanged>) {
        source.collect { pixelizedMap ->
            pixelizedMap?.takeIf { it.map.isNotEmpty() }?.let {
                // The same provider instance goes into every result, so downstream sees only maps
                // that have content.
                collector.emit(HomeCurrentMapActionResult.GyroStateChanged(it, provider))
            }
        }
    }
}
