package com.zensavo.dralalor.communication.receivers.actions.stub

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.receivers.actions.AbsActionsReceiver
import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary.Actions.*
import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary.Arguments
import com.zensavo.dralalor.communication.receivers.dictionary.PermanentMapDictionary.Results
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMLine
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import java.util.Calendar

/**
 * Api Permanent Map emulation for testing.
 */
internal class StubPermanentMapActionsReceiver(context: Context) : AbsActionsReceiver(context) {

    /**
     * The current global map
     */
    private val globalMap: PermanentGlobalMap = PermanentGlobalMap()

    /**
     * Only these actions are delivered to the receiver. A branch in handleIntentReceived runs only
     * if its action is listed here.
     */
    override fun registerBroadcastReceiver(receiver: BroadcastReceiver) {
        with(IntentFilter()) {
            addAction(SAVE_MAP.key)
            addAction(CONFIRM_SUGGESTED_NO_GO_ZONE.key)
            addAction(DECLINE_SUGGESTED_NO_GO_ZONE.key)
            addAction(DELETE_MAP.key)
            addAction(ADD_ROOM.key)
            addAction(UPDATE_AREA.key)
            addAction(DELETE_AREA.key)
            addAction(GET_CURRENT_MAP_ID.key)
            addAction(CHECK_ROBOT_POSITION.key)
            addAction(GET_ALL_MAPS.key)
            addAction(GET_GLOBAL_MAP.key)
            addAction(GET_ROOMS.key)
            addAction(SPLIT_MAP.key)
            addAction(MERGE_MAP.key)
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver, this)
        }
    }

    /**
     * Dispatch for every registered action is kept in one when block.
     */
    @Suppress("LongMethod")
    override fun handleIntentReceived(intentReceived: Intent) {
        // Simulate a delay before the response is received
        Handler().postDelayed({
            // This block runs 600 ms later on the looper of the thread that created the Handler.
            // Any state changed here is changed after the broadcast has returned.
            when (intentReceived.action) {
                SAVE_MAP.key ->
                    // Save map
                    publishResults(Results.SAVE_MAP.key, true)
                CONFIRM_SUGGESTED_NO_GO_ZONE.key -> // Resolve suggested area as no go zone
                    robotResolveSuggestedNoGoZone(confirmedAreaId = intentReceived.getIntExtra(Arguments.CONFIRMED_ZONE_ID.key, -1))
                DECLINE_SUGGESTED_NO_GO_ZONE.key -> // Resolve suggested area as declined no go zone
                    robotResolveSuggestedNoGoZone(declinedAreaId = intentReceived.getIntExtra(Arguments.DECLINED_ZONE_ID.key, -1))
                DELETE_MAP.key ->
                    // Delete current map
                    publishResults(Results.DELETE_MAP.key, true)
                ADD_ROOM.key -> // Add room
                    intentReceived.getParcelableExtra<Room>(Arguments.ROOM_OBJECT.key)?.let { robotAddAreaAction(it) }
                UPDATE_AREA.key -> // Update room
                    intentReceived.getParcelableExtra<Room>(Arguments.ROOM_OBJECT.key)?.let { robotUpdateRoomAction(it) }
                DELETE_AREA.key -> // Delete room
                    robotDeleteAreaAction(intentReceived.getIntExtra(Arguments.ROOM_ID.key, -1))
                GET_CURRENT_MAP_ID.key -> // Get current_map_id
                    robotGetCurrentMapIdAction(false)
                CHECK_ROBOT_POSITION.key -> // Get robot position
                    robotGetRobotPositionAction()
                GET_ALL_MAPS.key -> // Get all maps
                    robotGetAllMapsAction()
                GET_GLOBAL_MAP.key -> // Get complete map
                    robotGetGlobalMap()
                GET_ROOMS.key -> // Get rooms map
                    robotGetRoomsAction(false)
                SPLIT_MAP.key -> // Split map
                    publishResults(Results.SPLIT_MAP.key, true)
                MERGE_MAP.key -> // Merge map
                    publishResults(Results.MERGE_MAP.key, true)
            }
        }, 600L)
    }

    /**
     * Stub for addAreaAction
     * @param room [Room] The room added on robot
     */
    private fun robotAddAreaAction(room: Room) {
        // Current first room, is the highest room number
        globalMap.rooms.apply { if (size > 1) sortByDescending { it.roomId } }

        // Increment last Room; the first room of an empty map keeps its own id
        room.roomId = globalMap.rooms.firstOrNull()?.let { it.roomId + 1 } ?: room.roomId

        // Add room to mapRooms
        globalMap.rooms.add(room)

        // Notify result
        publishResults(Results.ADD_AREA.key, true)
    }

    /**
     * Stub for updateRoomAction
     * @param room [Room]
     */
    private fun robotUpdateRoomAction(room: Room) {
        // Get the desired room from Global
        val modifiedRoom = globalMap.rooms.firstOrNull { it.roomId == room.roomId }

        // Remove current object form global if any
        globalMap.rooms.remove(modifiedRoom)

        // Add the new created room to global
        globalMap.rooms.add(room)

        // Notify ok
        publishResults(Results.UPDATE_ROOM.key, true)
    }

    /**
     * Generate fake zones on the map.
     * Will appear as areas marked as suggested no go zone.
     */
    private fun computeSuggestedNoGoZones() {
        // The roomId of 0 is only a placeholder: robotAddAreaAction overwrites it with the highest
        // current id plus one. With rooms 1 to 9 present, the three zones get ids 10, 11 and 12.
        // Each call adds three more zones, so repeated GET_ALL_MAPS requests keep growing the
        // list.
        Room(
            roomId = 0,
            polygon = Polygon.Builder()
                .addVertex(MapPoint(80.0f, 20.0f))
                .addVertex(MapPoint(100.0f, 20.0f))
                .addVertex(MapPoint(100.0f, 35.0f))
                .addVertex(MapPoint(80.0f, 35.0f))
                .build()
        ).apply {
            // The state is set before adding, so the zone is stored already marked as suggested.
            roomState = RoomState.SUGGESTED_NO_GO_ZONE
        }.also {
            robotAddAreaAction(it)
        }

        Room(
            roomId = 0,
            polygon = Polygon.Builder()
                .addVertex(MapPoint(100.0f, 100.0f))
                .addVertex(MapPoint(70.0f, 100.0f))
                .addVertex(MapPoint(70.0f, 120.0f))
                .addVertex(MapPoint(100.0f, 120.0f))
                .build()
        ).apply {
            roomState = RoomState.SUGGESTED_NO_GO_ZONE
        }.also {
            robotAddAreaAction(it)
        }

        Room(
            roomId = 0,
            polygon = Polygon.Builder()
                .addVertex(MapPoint(120.0f, 100.0f))
                .addVertex(MapPoint(140.0f, 100.0f))
                .addVertex(MapPoint(140.0f, 130.0f))
                .addVertex(MapPoint(120.0f, 130.0f))
                .build()
        ).apply {
            roomState = RoomState.SUGGESTED_NO_GO_ZONE
        }.also {
            robotAddAreaAction(it)
        }
    }

    /**
     * Both ids default to -1, so each broadcast resolves only the zone it names. Each id is acted
     * on only when Room.isValid accepts it, and the result is published as true either way.
     */
    private fun robotResolveSuggestedNoGoZone(confirmedAreaId: Int = -1, declinedAreaId: Int = -1) {
        if (Room.isValid(confirmedAreaId)) {
            updateZoneRoomState(confirmedAreaId, RoomState.NO_GO_ZONE)
        }

        if (Room.isValid(declinedAreaId)) {
            updateZoneRoomState(declinedAreaId, RoomState.DECLINED_NO_GO_ZONE)
        }

        publishResults(Results.RESOLVE_SUGGESTED_NO_GO_ZONE.key, true)
    }

    private fun updateZoneRoomState(zoneId: Int, newRoomState: RoomState) {
        val originalRoom = globalMap.rooms.firstOrNull { it.roomId == zoneId }
        // The stored room is replaced by a copy carrying the new state rather than changed in
        // place. The resolved zone therefore moves to the end of the rooms list.
        val modifiedRoom = originalRoom?.copy()?.apply {
            this.roomState = newRoomState
        }

        // When no room matches, originalRoom is null and this remove changes nothing. The null
        // check below then skips the add.
        globalMap.rooms.remove(originalRoom)

        if (modifiedRoom != null) {
            globalMap.rooms.add(modifiedRoom)
        }
    }

    /**
     * Stub for deleteRoomAction
     * @param roomId [Int] Room id we want to delete
     */
    private fun robotDeleteAreaAction(roomId: Int) {
        // Get the desired room from Global
        val deletedRoom = globalMap.rooms.firstOrNull { it.roomId == roomId }

        // Remove deleted room
        globalMap.rooms.remove(deletedRoom)

        // Notify
        publishResults(Results.DELETE_ROOM.key, true)
    }

    /**
     * Stub for getCurrentMapIdAction
     * @param getGlobalMapMode [Boolean] Get complete current map
     */
    private fun robotGetCurrentMapIdAction(getGlobalMapMode: Boolean) {
        // The handler always passes false here, so the map id 1 is published without building the
        // map.
        if (getGlobalMapMode) {
            robotGetGlobalMap()
        } else {
            // Notify
            publishResults(Results.GET_CURRENT_MAP_ID.key, 1)
        }
    }

    /**
     * Stub for getGlobalMapAction
     */
    private fun robotGetGlobalMap() {
        // Update global map
        setupGlobalMap()

        // Get rooms too
        robotGetRoomsAction(true)
    }

    /**
     * Build the walls of the global map
     * @return [List] of [PMLine]
     */
    private fun getMapLines(): List<PMLine> = mutableListOf<PMLine>().apply {
        // "Salon" wall above env.
        this.add(
            PMLine(
                start = MapPoint(70.0f, 10.0f),
                end = MapPoint(70.0f, 30.0f)
            )
        )
        // This continues the x 70 wall after a gap between y 30 and y 40.
        this.add(
            PMLine(
                start = MapPoint(70.0f, 40.0f),
                end = MapPoint(70.0f, 50.0f)
            )
        )
        // "Chambre" wall above env.
        this.add(
            PMLine(
                start = MapPoint(70.0f, 60.0f),
                end = MapPoint(90.0f, 60.0f)
            )
        )
        // This continues the y 60 wall after a gap between x 90 and x 100.
        this.add(
            PMLine(
                start = MapPoint(100.0f, 60.0f),
                end = MapPoint(110.0f, 60.0f)
            )
        )
        // outer wall
        this.add(
            PMLine(
                start = MapPoint(80.0f, 0.0f),
                end = MapPoint(105.0f, 0.0f)
            )
        )
        // This segment is a short diagonal joining the bottom wall to the right wall at (110, 5).
        this.add(
            PMLine(
                start = MapPoint(105.0f, 0.0f),
                end = MapPoint(110.0f, 5.0f)
            )
        )
        // The right wall runs up to y 60 and ends where the y 60 wall segment ends.
        this.add(
            PMLine(
                start = MapPoint(110.0f, 5.0f),
                end = MapPoint(110.0f, 60.0f)
            )
        )
    }

    /**
     * Stub for getAllMapsAction
     */
    private fun robotGetAllMapsAction() {
        // Update global map
        setupGlobalMap()

        // Get rooms too
        if (!globalMap.isValid()) { computeGlobalMapRooms() }

        // Has some suggested areas too
        computeSuggestedNoGoZones()

        // Both entries come from data-class copy(), which is shallow, so the two maps share the
        // same rooms list and lines. The second entry differs only in mapId 2, current false and
        // its floor name.
        publishResults(Results.GET_ALL_MAPS.key, mutableListOf(globalMap.copy(), globalMap.copy(mapId = 2, isCurrent = false, floorName = "Floor with Suggested")))
    }

    /**
     * Emulate an action of getting the robot position on the map.
     */
    private fun robotGetRobotPositionAction() {
        // The robot is reported at (60, 52) with heading 0, using fixed values that do not track
        // the docking pose at (30, 52).
        publishResults(Results.GET_ROBOT_POSITION.key, LocalRobotPosition(1, MapPoint(60.0f, 52.0f), 0.0f, 2000L))
    }

    /**
     * Stub for getGlobalMapRoomsAction
     * @param getGlobalMapMode [Boolean] Get complete current map
     */
    private fun robotGetRoomsAction(getGlobalMapMode: Boolean) {
        // Update global map if not valid
        if (!globalMap.isValid()) {
            // Rooms are regenerated only while the map is not valid. Once valid, edits made
            // through add, update and delete persist across requests.
            computeGlobalMapRooms()
        }

        // In global-map mode the full map is deep-copied. Otherwise only the rooms are copied. In
        // both cases receivers do not get the live objects held in globalMap.
        if (getGlobalMapMode)
            publishResults(Results.GET_GLOBAL_MAP.key, copyGlobalMap(globalMap))
        else
            publishResults(Results.GET_ROOMS.key, copyListOfRooms(globalMap.rooms))
    }

    /**
     * Setup the initial global map attributes
     */
    private fun setupGlobalMap() {
        with (globalMap) {
            // Setup global map attributes
            mapId = 1
            suggestedOrientation = 0.0f
            // Every call restamps the map with the current time and resets the id, orientation,
            // docking pose, lines and floor fields. The rooms are left untouched. The docking
            // heading is 3 × π/2, about 4.71 rad.
            timestamp = Calendar.getInstance().timeInMillis

            // Create docking pose
            dockingPose = LocalDockingPose(MapPoint(30.0f, 52.0f), 3.0f * (Math.PI / 2.0f).toFloat(), true)

            // Create global lines
            lines = getMapLines()

            // Current map?
            isCurrent = true

            // This name distinguishes the current map from the extra entry built in
            // robotGetAllMapsAction.
            floorName = "Ground Floor"
        }
    }

    /**
     * Generate the environment with few rooms
     */
    private fun computeGlobalMapRooms() {
        // This replaces the whole rooms list, dropping any rooms added, updated or resolved since.
        // It is only reached when globalMap.isValid is false.
        globalMap.rooms = mutableListOf<Room>().apply {
            // "Couloir" hallway
            Room(
                roomId = 1,
                polygon = Polygon.Builder()
                    .addVertex(MapPoint(80.0f, 0.0f))
                    .addVertex(MapPoint(110.0f, 0.0f))
                    .addVertex(MapPoint(110.0f, 60.0f))
                    .addVertex(MapPoint(70.0f, 60.0f))
                    .addVertex(MapPoint(70.0f, 10.0f))
                    .build()
            ).apply {
                // The room type is set after construction, so Room's constructor default is
                // overridden here.
                roomType = LocalRoomType.HALLWAY
            }.also {
                add(it)
            }
            // "Salle à manger" kitchen
            Room(
                roomId = 2,
                polygon = Polygon.Builder()
                    .addVertex(MapPoint(0.0f, 10.0f))
                    .addVertex(MapPoint(70.0f, 10.0f))
                    .addVertex(MapPoint(70.0f, 50.0f))
                    .addVertex(MapPoint(0.0f, 50.0f))
                    .build()
            ).apply {
                roomType = LocalRoomType.KITCHEN
            }.also {
                add(it)
            }
            // "Salon" living room
            Room(
                roomId = 3,
                polygon = Polygon.Builder()
                    .addVertex(MapPoint(0.0f, 50.0f))
                    .addVertex(MapPoint(70.0f, 50.0f))
                    .addVertex(MapPoint(70.0f, 90.0f))
                    .addVertex(MapPoint(60.0f, 90.0f))
                    .addVertex(MapPoint(60.0f, 130.0f))
                    .addVertex(MapPoint(0.0f, 130.0f))
                    .build()
            ).apply {
                roomType = LocalRoomType.LIVING
            }.also {
                add(it)
            }
            // "Toilettes" toilets
            Room(
                roomId = 4,
                polygon = Polygon.Builder()
                    .addVertex(MapPoint(110.0f, 40.0f))
                    .addVertex(MapPoint(130.0f, 40.0f))
                    .addVertex(MapPoint(130.0f, 60.0f))
                    .addVertex(MapPoint(110.0f, 60.0f))
                    .build()
            ).apply {
                roomType = LocalRoomType.LAVATORY
            }.also {
                add(it)
            }
            // "Couloir" corridor
            Room(
                roomId = 5,
                polygon = Polygon.Builder()
                    .addVertex(MapPoint(70.0f, 60.0f))
                    .addVertex(MapPoint(110.0f, 60.0f))
                    .addVertex(MapPoint(110.0f, 90.0f))
                    .addVertex(MapPoint(70.0f, 90.0f))
                    .build()
            ).apply {
                roomType = LocalRoomType.CORRIDOR
            }.also {
                add(it)
            }
            // "Enfants" kids room
            Room(
                roomId = 6,
                polygon = Polygon.Builder()
                    .addVertex(MapPoint(60.0f, 90.0f))
                    .addVertex(MapPoint(110.0f, 90.0f))
                    .addVertex(MapPoint(110.0f, 130.0f))
                    .addVertex(MapPoint(60.0f, 130.0f))
                    .build()
            ).apply {
                roomType = LocalRoomType.KIDS
            }.also {
                add(it)
            }
            // "Parentes" parents room
            Room(
                roomId = 7,
                polygon = Polygon.Builder()
                    .addVertex(MapPoint(110.0f, 130.0f))
                    .addVertex(MapPoint(110.0f, 90.0f))
                    .addVertex(MapPoint(150.0f, 90.0f))
                    .addVertex(MapPoint(150.0f, 130.0f))
                    .build()
            ).apply {
                roomType = LocalRoomType.SLEEPING
            }.also {
                add(it)
            }
            // "Salle de bain" bath room
            Room(
                roomId = 8,
                polygon = Polygon.Builder()
                    .addVertex(MapPoint(110.0f, 70.0f))
                    .addVertex(MapPoint(150.0f, 90.0f))
                    .addVertex(MapPoint(110.0f, 90.0f))
                    .build()
            ).apply {
                // The bathroom is a triangle whose hypotenuse runs from (110, 70) to (150, 90). It
                // is the only generated room marked FORBIDDEN.
                roomType = LocalRoomType.BATH
                roomState = RoomState.FORBIDDEN
            }.also {
                add(it)
            }
            // A no go zone
            Room(
                roomId = 9,
                polygon = Polygon.Builder()
                    .addVertex(MapPoint(0.0f, 100.0f))
                    .addVertex(MapPoint(30.0f, 100.0f))
                    .addVertex(MapPoint(30.0f, 130.0f))
                    .addVertex(MapPoint(0.0f, 130.0f))
                    .build()
            ).apply {
                // This zone has a state but no room type and lies inside the living room polygon.
                roomState = RoomState.NO_GO_ZONE
            }.also {
                add(it)
            }
        }
    }

    /**
     * Copy the global to export it the a safe manner
     * @param input [PermanentGlobalMap]
     * @return [PermanentGlobalMap]
     */
    private fun copyGlobalMap(input: PermanentGlobalMap): PermanentGlobalMap {
        // Attributes
        val mapId = input.mapId

        // Docking pose
        val dockingPose = copyDockingPose(input.dockingPose)

        // Lines
        val lines = copyGlobalLines(input.lines)

        // Polygon
        val outline = mutableListOf<MapPoint>().apply {
            // Each outline point is copied so the exported map shares no MapPoint with globalMap.
            input.outline.forEach {
                add(it.copy())
            }
        }

        // Other attributes
        val suggestedOrientation = input.suggestedOrientation
        val timestamp = input.timestamp

        // Rooms list
        val rooms = copyListOfRooms(input.rooms)

        // The arguments are positional and must follow the PermanentGlobalMap constructor order.
        // Note that timestamp comes second, before dockingPose.
        return PermanentGlobalMap(mapId, timestamp, dockingPose, lines, outline, suggestedOrientation, rooms)
    }

    /**
     * Copy the list of global map lines
     * @param input [List] of [PMLine]
     * @return [List] of [PMLine]
     */
    private fun copyGlobalLines(input: List<PMLine>): List<PMLine> = mutableListOf<PMLine>().apply {
        // Copy lines
        input.forEach {
            PMLine(it.start.copy(), it.end.copy()).also {
                add(it)
            }
        }
    }

    /**
     * Copy the docking pose
     *
     * @param input [LocalDockingPose]
     * @return [LocalDockingPose]
     */
    private fun copyDockingPose(input: LocalDockingPose): LocalDockingPose = with(input) {
        // A new vertex point is built, while heading and validity are plain values.
        LocalDockingPose(vertex = vertex.copy(), heading = heading, isValid = isValid)
    }


    /**
     * Copy list of Room
     * @param input [List] of [room]
     * @return [List] of [room]
     */
    private fun copyListOfRooms(input: MutableList<Room>): MutableList<Room> = mutableListOf<Room>().apply {
        // Copy rooms
        input.forEach {
            // The room is rebuilt field by field, with a fresh polygon and statistics copy. The
            // doors list is passed as the same reference.
            with(it) {
                Room(
                    roomId = roomId,
                    polygon = copyPolygon(polygon),
                    isSelected = isSelected,
                    name = name,
                    roomOrdinal = roomOrdinal,
                    roomState = roomState,
                    roomVacuumPower = roomVacuumPower,
                    roomType = roomType,
                    statistics = statistics?.copy(),
                    doors = doors,
                    mopPermission = mopPermission,
                    strategyMode = strategyMode
                ).apply {
                    add(this)
                }
            }
        }
    }

    /**
     * Copy room polygon
     * @param input [Polygon]
     * @return [Polygon]
     */
    private fun copyPolygon(input: Polygon): Polygon = with(Polygon.Builder()) {
        // Copy vertices
        input.sides.forEach {
            // Only the start point of each side is copied. Each vertex is the start of exactly one
            // side of the closed outline, so the rebuilt polygon has the same vertices in the same
            // order.
            addVertex(it.start.copy())
        }

        return build()
    }
}
