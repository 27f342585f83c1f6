package com.zensavo.dralalor.map.permanent.widget

import com.zensavo.dralalor.map.common.interfaces.MapWidgetDrawingInterface

/**
 * Used to wrap a drawing component to be added as suggestion to the map widget
 *
 * @property drawingComponent the interface that handles the drawing component
 */
data class PolygonDrawingComponentWrapper(
    val drawingComponent: MapWidgetDrawingInterface<*>
)
