/*
 * Axis-aligned rectangle given by its x and y extremes.
 */
package com.zensavo.dralalor.map.common.hull.bean

data class HullBoundingBox(
    val minX: Double,
    val maxX: Double,
    val minY: Double,
    val maxY: Double
)
