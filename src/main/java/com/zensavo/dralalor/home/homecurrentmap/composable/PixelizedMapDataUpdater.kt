/*
 * Map view update callback whose mode decides whether the cliff filter is turned on after the map
 * is shown.
 */
package com.zensavo.dralalor.home.homecurrentmap.composable

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.pixelized.widget.PixelizedMapViewContainer

// Shows the given map data on an existing map view container
internal class PixelizedMapDataUpdater(
	private val mapData: PixelizedGlobalMap,
    private val mode: Int
) : (PixelizedMapViewContainer) -> Unit {
	/**
	 * Mode 0 only shows the map. Every other mode also sets applyFilterCliffs to true afterwards.
	 */
	override fun invoke(pixelizedMapViewContainer: PixelizedMapViewContainer) {
        when (mode) {
            0 -> pixelizedMapViewContainer.showMap(mapData)
            else -> {
                pixelizedMapViewContainer.showMap(mapData)

                pixelizedMapViewContainer.mapView.applyFilterCliffs = true
            }
        }
	}
}
