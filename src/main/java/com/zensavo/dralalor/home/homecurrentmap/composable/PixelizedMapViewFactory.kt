/*
 * Builds a pixelized map view container for a context, attaches a live robot drawing component to
 * it, and posts a MapViewUpdateTask so that the map data is applied after creation rather than
 * inline.
 */
package com.zensavo.dralalor.home.homecurrentmap.composable

import android.content.Context

import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.pixelized.widget.PixelizedMapViewContainer
import com.zensavo.dralalor.map.polygon.component.PixelizedMapRobotLiveComponent

internal class PixelizedMapViewFactory(
	private val resourcesProvider: RobotShapeResourcesProvider,
	private val mapData: PixelizedGlobalMap,
    private val mode: Int
) : (Context) -> PixelizedMapViewContainer {
	override fun invoke(context: Context): PixelizedMapViewContainer {
        // Mode 0 builds a bare map with no robot or pin and a disabled live component, then posts
        // task mode 1, which shows the map only. Other modes show the robot and pin and post task
        // mode 0, which also enables the cliff filter.
        when (mode) {
            0 -> {
				val pixelizedMapViewContainer = PixelizedMapViewContainer(context, showPinOnRobot = false, showRobot = false)
				val mapRobotLiveComponent = PixelizedMapRobotLiveComponent(context, resourcesProvider).apply {
					isEnabled = false
			}

                pixelizedMapViewContainer.mapView.addDrawingInterface(mapRobotLiveComponent)

				// Update map asynchronously
				pixelizedMapViewContainer.post(MapViewUpdateTask(pixelizedMapViewContainer, mapData, 1))

				return pixelizedMapViewContainer
            }
            else -> {
				val homeMapViewContainer = PixelizedMapViewContainer(
					context = context,
					showPinOnRobot = true,
					showRobot = true
				)

				val mapRobotLiveComponent = PixelizedMapRobotLiveComponent(
					context = context,
					resourcesProvider = resourcesProvider
				)

                homeMapViewContainer.mapView.addDrawingInterface(mapRobotLiveComponent)
				// Update map asynchronously
				homeMapViewContainer.post(MapViewUpdateTask(homeMapViewContainer, mapData, 0))
				return homeMapViewContainer
            }
        }
	}
}
