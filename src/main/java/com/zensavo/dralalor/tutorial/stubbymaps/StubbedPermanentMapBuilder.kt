/*
 * Builds a fixed PolygonGlobalMap of three rectangular rooms for tutorials, using companion
 * helpers that turn grid coordinates into map points.
 */
package com.zensavo.dralalor.tutorial.stubbymaps

import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

class StubbedPermanentMapBuilder {
    var permanentMap = PolygonGlobalMap("STUB_IOT_APPLIANCE_ID")

    companion object {

        // The arguments are ordered x1, x2, y1, y2. x is scaled by 200, and y is scaled by
        // 133.33333 and then offset by 50, so grid point (0,0) becomes (0,50).
        fun makeLine(x1: Float, x2: Float, y1: Float, y2: Float): Line = Line(MapPoint(x1 * 200f + 0f, y1 * 133.33333f + 50f), MapPoint(x2 * 200f + 0f, y2 * 133.33333f + 50f))

        // Adds the four corners in order around the rectangle. For example, makePolygon(0f, 1f,
        // 0f, 2f) gives (0,50), (200,50), (200,316.67) and (0,316.67).
        fun makePolygon(x1: Float, x2: Float, y1: Float, y2: Float): Polygon {
            val bld = Polygon.Builder()
            val x1adj = x1 * 200f + 0f
            val x2adj = x2 * 200f + 0f
            val y1adj = y1 * 133.33333f + 50f
            val y2adj = y2 * 133.33333f + 50f

            bld.addPoint(MapPoint(x1adj, y1adj))
            bld.addPoint(MapPoint(x2adj, y1adj))
            bld.addPoint(MapPoint(x2adj, y2adj))
            bld.addPoint(MapPoint(x1adj, y2adj))

            return bld.build()
        }
    }

    init {
        // Replaces the map with a copy that holds rooms 1 to 3, whose polygons use the grid ranges
        // given below.
        permanentMap = permanentMap.copy(rooms = mutableListOf<Room>(
                Room(1, makePolygon(0f, 1f, 0f, 2f)),
                Room(2, makePolygon(1f, 2f, 1f, 3f)),
                Room(3, makePolygon(0f, 1f, 2f, 3f))))
    }
}
