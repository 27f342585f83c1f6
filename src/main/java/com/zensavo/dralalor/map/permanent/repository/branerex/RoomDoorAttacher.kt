package com.zensavo.dralalor.map.permanent.repository.branerex

import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Door
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

/**
 * Attach rooms door to the list of room
 *
 * [items] can contain the list of room or the list of mapInfo
 */
class RoomDoorAttacher(private val items: List<Any>, private val caseIndex: Int) : (Any?) -> Any? {
    /**
     * Every element of items is cast to the type expected by the branch, so a list of the other
     * type throws ClassCastException.
     */
    override fun invoke(param: Any?): Any? = when (caseIndex) {
        // Whether the current map id is one of the known maps
        0 -> {
            val currentMapId = param as Long
            items.any { (it as LocalMapInfo).mapId == currentMapId }
        }
        else -> {
            val doors = param as List<Door>
            // A door is added to each room whose id matches either end, so a door between two
            // known rooms appears on both.
            doors.forEach { (from, to, line) ->
                items.filter { (it as Room).roomId == from || it.roomId == to }
                    .forEach {
                        val room = it as Room
                        // This mutates the Room objects in place; the same items list is then
                        // returned.
                        room.doors = room.doors.plus(line)
                    }
            }
            items
        }
    }
}
