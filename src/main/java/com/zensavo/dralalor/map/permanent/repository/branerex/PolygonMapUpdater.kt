/*
 * Returns copies of one PolygonGlobalMap: case 0 replaces its rooms, and any other case takes the
 * id and geometry from a tile map.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalTileMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * Attach the list of [Room] to the [PolygonGlobalMap.rooms] field
 * Reattach also the property of the [LocalTileMap] to the [PolygonGlobalMap]
 */
class PolygonMapUpdater(private val globalMap: PolygonGlobalMap, private val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        // PolygonGlobalMap
        0 -> {
            val rooms = p1 as List<Room>
            // Copies the rooms into a new mutable list rather than keeping the caller's list.
            globalMap.copy(rooms = rooms.toMutableList())
        }
        else -> {
            val tileMap = p1 as LocalTileMap
            // Only these six fields come from the tile map; rooms and the rest keep their
            // globalMap values.
            globalMap.copy(
                mapId = tileMap.mapId,
                outline = tileMap.outline.toMutableList(),
                timestamp = tileMap.timestamp,
                dockingPose = tileMap.dockingPose,
                lines = tileMap.lines,
                suggestedOrientation = tileMap.suggestedOrientation
            )
        }
    }
}
