/*
 * Directed segment from startPoint to endPoint, compared by value.
 */
package com.zensavo.dralalor.map.common.hull.bean

data class HullSegment(
    val startPoint: HullPoint,
    val endPoint: HullPoint
)
