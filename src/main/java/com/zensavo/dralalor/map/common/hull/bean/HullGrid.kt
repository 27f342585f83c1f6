package com.zensavo.dralalor.map.common.hull.bean

import kotlin.math.floor

/**
 * HullGrid class. Given a list of x,y, split the data up into cells.
 *
 * HullGrid is initialized with a list of x,y data and the cellSize.
 * cellSize determines how small to slice up the data.
 */
class HullGrid(points: List<HullPoint>, val cellSize: Double) {

    /**
     * Maps a cell index, stored as a point of floored coordinates, to the points it holds;
     * insertion order is kept.
     */
    val cells: LinkedHashMap<HullPoint, MutableList<HullPoint>> = LinkedHashMap()

    init {
        points.forEach { point ->
            val cellCoords = cellOf(point)
            cells.getOrPut(cellCoords) { arrayListOf() }
                .add(point)
        }
    }

    fun cellOf(point: HullPoint): HullPoint {
        // With cellSize 10, point (25, -3) falls into cell (2, -1); cellSize must be nonzero.
        return HullPoint(floor(point.x / cellSize), floor(point.y / cellSize))
    }

}
