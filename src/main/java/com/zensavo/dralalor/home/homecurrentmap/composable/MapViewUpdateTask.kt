/*
 * Runnable that pushes a pixelized global map into a map view container, with the steps chosen by
 * an integer mode. Modes 0 and 1 just call showMap, and mode 0 also turns on the cliff filter. Any
 * other mode adds a robot position taken from the map's own points, then updates or replaces the
 * view's data depending on the map id, and finally sets the visibility of the view, the progress
 * layout and the loading animation.
 */
package com.zensavo.dralalor.home.homecurrentmap.composable

import android.view.View

import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.pixelized.widget.PixelizedMapViewContainer
import com.zensavo.aspitefal.R
import com.zensavo.modpairingiotcore.extension.setupAnimation

internal class MapViewUpdateTask(
	private val container: PixelizedMapViewContainer,
	private val map: PixelizedGlobalMap,
    private val mode: Int
) : Runnable {
	override fun run() {
        when (mode) {
            0 -> {
                container.showMap(map)
                container.mapView.applyFilterCliffs = true
            }
            1 -> container.showMap(map)
            else -> {
				val pmv = container.mapView

				// findLast picks the last matching point, so when several robot-position points
				// exist the latest one in the list wins. When none exists, the map is used
				// unchanged.
				val robotPoint = map.map.findLast { it.type.isARobotPositionType() }

				val mapData = robotPoint?.let { map.copy(robotPosition = LocalRobotPosition(map.mapId, robotPoint, 0f, 0L)) } ?: map
				val host = pmv.inputMap

				// The same map id means the view already holds this map, so it is updated in
				// place. A null or different input map makes the view take the new data outright.
				if (host != null && mapData.mapId == host.mapId) {
					pmv.updateMapData(mapData)
				} else {
					pmv.setMapData(mapData, 0.0)
				}

				val uiState = PixelizedMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE

				// Update pixelized map view visibility
				val visibility = PixelizedMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE == uiState
				container.mapView.visibility = if (visibility) View.VISIBLE else View.INVISIBLE

				// Update loading animation and exploration progress visibility
				val explorationProgressLayout = container.explorationProgressLayout
				val loadingAnimation = container.loadingAnimation

				when (uiState) {
					PixelizedMapViewContainer.MapViewContainerState.MAPVIEW_VISIBLE_STATE -> {
						explorationProgressLayout.visibility = View.GONE
						loadingAnimation.cancelAnimation()
					}

					PixelizedMapViewContainer.MapViewContainerState.IN_PROGRESS_VISIBLE_STATE_VISIBLE_STATE -> {
						explorationProgressLayout.visibility = View.VISIBLE
						loadingAnimation.visibility = View.VISIBLE

						if (!loadingAnimation.isAnimating) {
							loadingAnimation.setupAnimation(R.raw.anim_map_loader, -1)
						}
					}

					PixelizedMapViewContainer.MapViewContainerState.IN_PROGRESS_VISIBLE_STATE_INVISIBLE_STATE -> Unit

					PixelizedMapViewContainer.MapViewContainerState.FAIL_VISIBLE_STATE -> {
						explorationProgressLayout.visibility = View.GONE
						loadingAnimation.cancelAnimation()
					}
				}
			}
        }
	}
}
