package com.zensavo.dralalor.map.polygon.model

import com.zensavo.dralalor.map.common.model.AbsMapBounds
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap

/**
 * Bounds of a polygon map: its rooms' sides, plus its tile map lines when [useTileMap] is set.
 */
class PolygonMapBounds(private val inputMap: PolygonGlobalMap, private val useTileMap: Boolean = false) : AbsMapBounds() {

    init {
        resetMapBounds()
    }

    override fun populateMapBounds() {
        inputMap.rooms.forEach { room ->
            room.polygon.sides.forEach {
                findMapBoundsFromPoint(it.start)
                findMapBoundsFromPoint(it.end)
            }
        }
        if (useTileMap) {
            inputMap.lines.forEach { line ->
                findMapBoundsFromPoint(line.start)
                findMapBoundsFromPoint(line.end)
            }
        }
    }
}
