package com.zensavo.dralalor.map.polygon.component

import android.content.Context
import android.graphics.Canvas
import com.zensavo.dralalor.iot.config.resourcesprovider.RobotShapeResourcesProvider
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.PixelizedGlobalMap
import com.zensavo.dralalor.map.common.component.MapRobotLiveComponent

/**
 * The robot's live marker on a pixelized map, moved to the robot position each new map carries;
 * a disabled one neither moves nor shows.
 */
class PixelizedMapRobotLiveComponent(
    context: Context,
    resourcesProvider: RobotShapeResourcesProvider
) : MapRobotLiveComponent<PixelizedGlobalMap>(context, resourcesProvider) {

    var isEnabled: Boolean = true

    override fun onMapChanged(inputMap: PixelizedGlobalMap) {
        if (!isEnabled) return
        inputMap.robotPosition?.let { pushPosition(it.position.copy()) }
    }

    override fun draw(canvas: Canvas, x: Float, y: Float, scale: Float, initialScale: Float) {
        if (isEnabled) super.draw(canvas, x, y, scale, initialScale)
    }
}
