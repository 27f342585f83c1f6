package com.zensavo.dralalor.map.common.model

import kotlin.math.min

/**
 * Bounds start at zero on every side, so the origin is always inside the area even if no point
 * reaches it.
 */
abstract class AbsMapBounds {
    var minX = 0
    var maxX = 0
    var minY = 0
    var maxY = 0

    /**
     * Percentage of the fitted scale removed as a margin around the map.
     */
    var padding = 5

    /**
     * Increase bounded area according to the given point
     */
    fun include(currentPoint: MapPoint) {
        // Coordinates are truncated toward zero when stored, so a point at -3.7 sets minX to -3,
        // slightly inside the true edge.
        if (currentPoint.x < minX) {
            minX = currentPoint.x.toInt()
        }

        if (currentPoint.x > maxX) {
            maxX = currentPoint.x.toInt()
        }

        if (currentPoint.y < minY) {
            minY = currentPoint.y.toInt()
        }

        if (currentPoint.y > maxY) {
            maxY = currentPoint.y.toInt()
        }
    }

    private val mapWidth get() = maxX - minX
    private val mapHeight get() = maxY - minY

    /**
     * We get the minimum scale of the displayed map, so the lower proportion between widget size and room size.
     * The padding is applied as a percentage of the computed scale.
     *
     * @param widgetWidth the widget width to check the ratio
     * @param widgetHeight the widget height to check the ratio
     * @return the global scale applied to the map
     */
    fun computeScale(widgetWidth: Int, widgetHeight: Int): Float {
        // Zero width or height divides by zero and yields infinity, or NaN when the widget side is
        // also zero, so callers should include at least two distinct points first.
        val calculatedScale = min(widgetWidth.toFloat() / mapWidth, widgetHeight.toFloat() / mapHeight)
        // With padding 5 a fitted scale of 2.0 becomes 1.9.
        val scaleWithPadding = calculatedScale - calculatedScale * padding / 100

        // Retrieve closest value between calculated and predefined scale.
        // If existing, this value should be seen as 'the max scale authorized'.
        val maxScale = getMaxScale()
        return if (maxScale > 0) min(maxScale, scaleWithPadding)
        else scaleWithPadding
    }

    /**
     * A value of zero or less disables the cap in computeScale.
     */
    open fun getMaxScale(): Float = scaleFactorMax()

    open fun scaleFactorMax(): Float = 0f

    /** The subclasses' name of [padding]. */
    var marginPercent: Int
        get() = padding
        set(value) { padding = value }

    /** The subclasses' name of [include]. */
    fun findMapBoundsFromPoint(currentPoint: MapPoint) = include(currentPoint)

    /** Includes the points of the subclass's map. */
    open fun populateMapBounds() {}

    /** Starts again from bounds at zero on every side, then includes the map's points. */
    fun resetMapBounds() {
        minX = 0
        maxX = 0
        minY = 0
        maxY = 0
        populateMapBounds()
    }

    /**
     * The mapWidth parameter here is the view width and shadows the private property. Example:
     * view 1000, bounds -100..300, scale 2 gives (1000 - 800) / 2 + 200 = 300.
     */
    fun computeOffsetX(scale: Float, mapWidth: Int): Int {
        // We place the map in the middle of the View X axis (mapView.width / 2)
        // and we make sure that this point is also centered in the map by first retrieving this point,
        // then applying the zoom and ensuring that this point will be at the center
        return ((mapWidth - (maxX - minX) * scale) / 2 - minX * scale).toInt()
    }

    fun computeOffsetY(scale: Float, mapHeight: Int): Int {
        // Same process applies to Y axis
        return ((mapHeight - (maxY - minY) * scale) / 2 - minY * scale).toInt()
    }
}
