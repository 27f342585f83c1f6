/*
 * Orders points by x, largest first; equal x values compare as equal.
 */
package com.zensavo.dralalor.map.common.hull

import com.zensavo.dralalor.map.common.hull.bean.HullPoint

class DescendingXComparator : Comparator<HullPoint> {
    override fun compare(p1: HullPoint, p2: HullPoint): Int =
        compareValues(p2.x, p1.x)
}
