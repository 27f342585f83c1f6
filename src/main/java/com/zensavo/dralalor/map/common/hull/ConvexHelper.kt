/*
 * Builds one monotone chain of a convex hull from sorted points; run on the reversed list, it
 * yields the opposite chain.
 */
package com.zensavo.dralalor.map.common.hull

import com.zensavo.dralalor.map.common.hull.bean.HullPoint

object ConvexHelper {

    fun convexHull(points: List<HullPoint>): ArrayList<HullPoint> {

        val hull: ArrayList<HullPoint> = arrayListOf()

        // Lower Hull
        points.forEach { p ->
            while (hull.count() >= 2) {

                val q = hull[hull.count() - 2]
                val r = hull[hull.count() - 1]

                if (!((p.y - q.y) * (r.x - q.x) - (p.x - q.x) * (r.y - q.y) <= 0)) {
                    break
                }
                hull.removeAt(hull.count() - 1)
            }
            hull.add(p)
        }

        // Drops the chain's last point, which starts the opposite chain.
        hull.removeAt(hull.count() - 1)

        return hull
    }
}
