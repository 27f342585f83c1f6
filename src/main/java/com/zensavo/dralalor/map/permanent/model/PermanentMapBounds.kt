/*
 * Finds map bounds by feeding the start and end of every room polygon side, and of every line when
 * useTileMap is set, into findMapBoundsFromPoint inherited from AbsMapBounds. Bounds are reset
 * once at construction.
 */
package com.zensavo.dralalor.map.permanent.model

import com.zensavo.dralalor.map.common.model.AbsMapBounds
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

class PermanentMapBounds(private val inputMap: PermanentGlobalMap = PermanentGlobalMap(),
                         private val useTileMap: Boolean = false) : AbsMapBounds() {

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

        // Tile lines only count toward the bounds when the tile map is used
        if (useTileMap) {
            inputMap.lines.forEach { line ->
                findMapBoundsFromPoint(line.start)
                findMapBoundsFromPoint(line.end)
            }
        }
    }

    /**
     * Adds the room to the shared input map, so the caller's map gains it too, then rescans every
     * room without a reset.
     */
    fun addPolygon(room: Room) {
        inputMap.rooms.add(room)

        populateMapBounds()
    }

    override fun scaleFactorMax(): Float {
        return -1f
    }
}
