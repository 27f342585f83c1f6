package com.zensavo.dralalor.map.common.hull

import com.zensavo.dralalor.map.common.hull.bean.HullPoint

object IntersectHelper {

    /**
     * Determine whether test point is on the left side of the segment or on it.
     */
    fun isOnLeftSide(segmentOrigin: HullPoint, segmentEnd: HullPoint, testPoint: HullPoint): Boolean {

        // Using determinant product.

        // value > 0 means test point is left of segment.
        // value = 0 means test point is on segment.
        // value < 0 means test point is right of segment.
        val determinantProd =
            (segmentEnd.x - segmentOrigin.x) * (testPoint.y - segmentOrigin.y) - (testPoint.x - segmentOrigin.x) * (segmentEnd.y - segmentOrigin.y)

        // Equivalent to determinantProd >= 0, so collinear points count as left.
        return determinantProd > 0 || determinantProd >= 0
    }

}
