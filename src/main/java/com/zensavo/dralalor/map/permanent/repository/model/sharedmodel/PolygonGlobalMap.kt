/*
 * Holds one polygon map of an appliance: docking pose, lines, carpets, outline, rooms and name,
 * with -1 as the default map id and empty collections by default. As a Parcelable it can be passed
 * between Android components. deepCopy gives an independent copy that can be edited without
 * changing this map, and the room queries read the mutable rooms list each time they are called.
 */
package com.zensavo.dralalor.map.permanent.repository.model.sharedmodel

import android.os.Parcelable
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.interfaces.GlobalMap
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import kotlinx.parcelize.Parcelize

@Parcelize
data class PolygonGlobalMap(
    val iotApplianceId: String,
    val mapId: Long = -1L,
    val timestamp: Long = 0L,
    override val dockingPose: LocalDockingPose = LocalDockingPose(),
    val lines: List<Line> = listOf(),
    val carpets: List<MapPoint> = listOf(),
    val outline: MutableList<MapPoint> = ArrayList(),
    val suggestedOrientation: Float = 0f,
    val rooms: MutableList<Room> = ArrayList(),
    val mapName: String = ""
) : GlobalMap, Parcelable {

    // Copies the pose, lines, outline points and rooms; carpets are shared with the original
    fun deepCopy(): PolygonGlobalMap {
        // Outline and rooms are rebuilt as new mutable lists, so adding or removing items on the
        // copy leaves this map's lists untouched.
        return PolygonGlobalMap(
            iotApplianceId = iotApplianceId,
            mapId = mapId,
            timestamp = timestamp,
            dockingPose = dockingPose.copy(),
            lines = lines.map { line: Line -> Line.copy(line) },
            carpets = carpets,
            outline = outline.map { point: MapPoint -> point.copy() }.toMutableList(),
            suggestedOrientation = suggestedOrientation,
            rooms = rooms.map { room: Room -> room.deepCopy() }.toMutableList(),
            mapName = mapName
        )
    }

    /**
     * Returns a new list of the rooms whose state matches any of the arguments, so calling it with
     * no arguments gives an empty list.
     */
    fun getRoomsByState(vararg inputRoomState: RoomState): ArrayList<Room> {
        return rooms.filterTo(ArrayList()) { it.roomState in inputRoomState }
    }

    fun hasRooms(): Boolean {
        return rooms.isNotEmpty()
    }

    companion object
}
