/*
 * Serves fixed in-memory map data in place of a real permanent map source. Every read goes through
 * createStubFlow, which builds a fresh MutableStateFlow with one entry. That entry maps the
 * current appliance's asset id, or a fixed fallback key when none is current, to two maps from
 * createStubMap with ids 1 and 2. No state is kept between calls, so callers need no setup or call
 * order, and a rename in saveMapName changes only the flow built for that call. The companion's
 * createStubMap lays out one floor plan of walls and rooms, and both maps share it, differing only
 * in id and name.
 */
package com.zensavo.dralalor.map.permanent.repository

import io.reactivex.Completable

import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.singleton.IotAppliancesManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import java.util.Calendar

/**
 * Stubbed implementation of the permanent global map repository.
 */
class PermanentGlobalMapRepositoryStubImpl(val iotAppliancesManager: IotAppliancesManager) :
    PermanentGlobalMapRepository {

    /**
     * Emits the map list filed under the appliance's asset id. Any appliance other than the
     * current one gets an empty list, because the flow holds only the current one's key. A
     * StateFlow never completes, so collectors get one value and then stay suspended.
     */
    override fun observeMap(iotAppliance: AspiIotAppliance): Flow<List<PolygonGlobalMap>> {
        return createStubFlow()
            .map { it[iotAppliance.assetId] ?: emptyList() }
    }

    override suspend fun saveMapName(iotApplianceId: String, mapId: Long, mapName: String) {
        // createStubFlow returns a new flow here, so the renamed copy lives only inside this
        // update. observeMap and the fetch methods build their own flow and still see "Ground
        // Floor" and "First Floor". An iotApplianceId other than the stub key adds an entry with
        // an empty list.
        createStubFlow().update { mapsPerApplianceId ->
            mapsPerApplianceId + (
                iotApplianceId to (mapsPerApplianceId[iotApplianceId] ?: emptyList()).map {
                    // Only the map whose id matches is copied with the new name. With stub ids 1
                    // and 2, mapId 2 renames "First Floor" and leaves map 1 as it was.
                    if (it.mapId == mapId) {
                        it.copy(mapName = mapName)
                    } else it
                }
                )
        }
    }

    override fun getMapIds(iotApplianceId: String): List<PolygonGlobalMap>? {
        // Returns null, not an empty list, when iotApplianceId is not the key that createStubFlow
        // chose.
        return createStubFlow().value[iotApplianceId]
    }

    override fun updateLastSync(timestamp: Long, iotApplianceId: String) {
    }

    override suspend fun fetchMapForAppliance(appliance: AspiIotAppliance): List<PolygonGlobalMap> {
        // first() returns at once because a StateFlow always holds a value.
        return createStubFlow().first()[appliance.assetId] ?: emptyList()
    }

    override fun destroy() {
        // Nothing to do
    }

    /** The stub's maps are rebuilt on each call: nothing is held. */
    override fun unregisterApplication(): Completable = Completable.complete()

    /**
     * The key is read from iotAppliancesManager on every call, so if the current appliance
     * changes, the same maps appear under the new asset id. Each call also runs createStubMap
     * twice, giving new Room objects and a new timestamp.
     */
    fun createStubFlow(): MutableStateFlow<Map<String, List<PolygonGlobalMap>>> {
        val iotApplianceId: String = iotAppliancesManager.getCurrentAppliance()?.assetId ?: "STUB_IOT_APPLIANCE_ID"

        return MutableStateFlow(
            mapOf(
                Pair(
                    iotApplianceId,
                    listOf(
                        createStubMap(1L, iotApplianceId, "Ground Floor"),
                        createStubMap(2L, iotApplianceId, "First Floor")
                    )
                )
            )
        )
    }

    companion object {
        /**
         * Create a simple stub map
         */
        fun createStubMap(mapId: Long, iotApplianceId: String, mapName: String): PolygonGlobalMap {
            // The build time is passed as the map's third constructor value, so maps built at
            // different moments carry different values.
            val currentTime: Long = Calendar.getInstance().timeInMillis

            // Pretty complex map for testing purpose
            val startMapPoint = MapPoint(30.0f, 52.0f)
            // The angle argument is 3 * π / 2 computed in Float, about 4.712.
            val startDockingPose =
                LocalDockingPose(startMapPoint, 3 * Math.PI.toFloat() / 2, true)
            // Seven wall segments. The last three join end to end from (80,0) through (105,0) and
            // (110,5) to (110,60). The first two leave a gap on x = 70 between y = 30 and y = 40.
            val lines = listOf(
                Line(MapPoint(70.0f, 10.0f), MapPoint(70.0f, 30.0f)),
                Line(MapPoint(70.0f, 40.0f), MapPoint(70.0f, 50.0f)),
                Line(MapPoint(70.0f, 60.0f), MapPoint(90.0f, 60.0f)),
                Line(MapPoint(100.0f, 60.0f), MapPoint(110.0f, 60.0f)),
                Line(MapPoint(80.0f, 0.0f), MapPoint(105.0f, 0.0f)),
                Line(MapPoint(105.0f, 0.0f), MapPoint(110.0f, 5.0f)),
                Line(MapPoint(110.0f, 5.0f), MapPoint(110.0f, 60.0f))
            )
            val rooms: MutableList<Room> = ArrayList<Room>()

            // Entrance
            val entranceOutLine: MutableList<MapPoint?> = ArrayList<MapPoint?>()
            // Five vertices, added in order. The outline runs along x = 70 from y = 60 down to y =
            // 10, and the kitchen uses that same edge from y = 10 to 50.
            entranceOutLine.add(MapPoint(80.0f, 0.0f))
            entranceOutLine.add(MapPoint(110.0f, 0.0f))
            entranceOutLine.add(MapPoint(110.0f, 60.0f))
            entranceOutLine.add(MapPoint(70.0f, 60.0f))
            entranceOutLine.add(MapPoint(70.0f, 10.0f))

            // Room ids are set by hand: 1 to 9 for the rooms below and 101 to 103 for the
            // suggested zones, and the list keeps that order.
            val entranceRoom = Room(1, createPolygon(entranceOutLine))
            entranceRoom.roomType = LocalRoomType.HALLWAY
            entranceRoom.name = "Entrance"
            rooms.add(entranceRoom)

            // Room 1
            val room1OutLine: MutableList<MapPoint?> = ArrayList<MapPoint?>()
            room1OutLine.add(MapPoint(0.0f, 10.0f))
            room1OutLine.add(MapPoint(70.0f, 10.0f))
            room1OutLine.add(MapPoint(70.0f, 50.0f))
            room1OutLine.add(MapPoint(0.0f, 50.0f))

            val room1 = Room(2, createPolygon(room1OutLine))
            room1.roomType = LocalRoomType.KITCHEN
            room1.name = "Kitchen"
            rooms.add(room1)

            // Room 2
            val room2OutLine: MutableList<MapPoint?> = ArrayList<MapPoint?>()
            // Six vertices make an L shape. It is 70 wide from y = 50 to 90, then 60 wide from y =
            // 90 to 130, leaving the strip from x = 60 to 70 for the kids room.
            room2OutLine.add(MapPoint(0.0f, 50.0f))
            room2OutLine.add(MapPoint(70.0f, 50.0f))
            room2OutLine.add(MapPoint(70.0f, 90.0f))
            room2OutLine.add(MapPoint(60.0f, 90.0f))
            room2OutLine.add(MapPoint(60.0f, 130.0f))
            room2OutLine.add(MapPoint(0.0f, 130.0f))

            val room2 = Room(3, createPolygon(room2OutLine))
            room2.roomType = LocalRoomType.LIVING
            room2.name = "Living Room"
            rooms.add(room2)

            // Room 3
            val room3OutLine: MutableList<MapPoint?> = ArrayList<MapPoint?>()
            room3OutLine.add(MapPoint(110.0f, 40.0f))
            room3OutLine.add(MapPoint(130.0f, 40.0f))
            room3OutLine.add(MapPoint(130.0f, 60.0f))
            room3OutLine.add(MapPoint(110.0f, 60.0f))

            val room3 = Room(4, createPolygon(room3OutLine))
            room3.roomType = LocalRoomType.LAVATORY
            room3.name = "Lavatory"
            rooms.add(room3)

            // Corridor
            val corridorOutLine: MutableList<MapPoint?> = ArrayList<MapPoint?>()
            corridorOutLine.add(MapPoint(70.0f, 60.0f))
            corridorOutLine.add(MapPoint(110.0f, 60.0f))
            corridorOutLine.add(MapPoint(110.0f, 90.0f))
            corridorOutLine.add(MapPoint(70.0f, 90.0f))

            val corridorRoom = Room(5, createPolygon(corridorOutLine))
            corridorRoom.roomType = LocalRoomType.CORRIDOR
            corridorRoom.name = "Corridor"
            rooms.add(corridorRoom)

            // Kids room
            val kidsRoomOutLine: MutableList<MapPoint?> = ArrayList<MapPoint?>()
            kidsRoomOutLine.add(MapPoint(60.0f, 90.0f))
            kidsRoomOutLine.add(MapPoint(110.0f, 90.0f))
            kidsRoomOutLine.add(MapPoint(110.0f, 130.0f))
            kidsRoomOutLine.add(MapPoint(60.0f, 130.0f))

            val kidsRoom = Room(6, createPolygon(kidsRoomOutLine))
            kidsRoom.roomType = LocalRoomType.KIDS
            kidsRoom.name = "Tommy's Room"
            rooms.add(kidsRoom)

            // Parents room
            val parentsRoomOutline: MutableList<MapPoint?> = ArrayList<MapPoint?>()
            // These vertices start at (110,130) and run down to (110,90), turning the opposite way
            // from the kids room next to it, which starts at its lowest corner.
            parentsRoomOutline.add(MapPoint(110.0f, 130.0f))
            parentsRoomOutline.add(MapPoint(110.0f, 90.0f))
            parentsRoomOutline.add(MapPoint(150.0f, 90.0f))
            parentsRoomOutline.add(MapPoint(150.0f, 130.0f))

            val parentsRoom = Room(7, createPolygon(parentsRoomOutline))
            parentsRoom.roomType = LocalRoomType.SLEEPING
            parentsRoom.name = "Parent's room"
            rooms.add(parentsRoom)

            // Bathroom
            val bathroomOutline: MutableList<MapPoint?> = ArrayList<MapPoint?>()
            // Only three vertices, so the bathroom is a triangle with corners (110,70), (150,90)
            // and (110,90). It is the only named room given RoomState.FORBIDDEN.
            bathroomOutline.add(MapPoint(110.0f, 70.0f))
            bathroomOutline.add(MapPoint(150.0f, 90.0f))
            bathroomOutline.add(MapPoint(110.0f, 90.0f))

            val bathroomRoom = Room(8, createPolygon(bathroomOutline))
            bathroomRoom.roomType = LocalRoomType.BATH
            bathroomRoom.roomState = RoomState.FORBIDDEN
            bathroomRoom.name = "Bathroom"
            rooms.add(bathroomRoom)

            // Forbidden room for test purpose
            val forbiddenRoomOutline: MutableList<MapPoint?> = ArrayList<MapPoint?>()
            forbiddenRoomOutline.add(MapPoint(0f, 100f))
            forbiddenRoomOutline.add(MapPoint(30f, 100f))
            forbiddenRoomOutline.add(MapPoint(30f, 130f))
            forbiddenRoomOutline.add(MapPoint(0f, 130f))

            // Room 9 gets neither a name nor a room type, only RoomState.NO_GO_ZONE. It lies
            // inside the living room, from (0,100) to (30,130).
            val forbiddenRoom = Room(9, createPolygon(forbiddenRoomOutline))
            forbiddenRoom.roomState = RoomState.NO_GO_ZONE
            rooms.add(forbiddenRoom)

            // suggested forbidden zones
            val suggestedForbidden: MutableList<Room> = ArrayList<Room>()
            val polygon1 = createPolygon(
                listOf(
                    MapPoint(80f, 20f),
                    MapPoint(100f, 20f),
                    MapPoint(100f, 35f),
                    MapPoint(80f, 35f)
                )
            )
            val room1Suggested = Room(101, polygon1)
            room1Suggested.roomState = RoomState.SUGGESTED_NO_GO_ZONE

            // Listed from (100,100) toward (70,100), the reverse direction of polygon1 and
            // polygon3. Each suggested zone lies inside one room: polygon1 in the entrance,
            // polygon2 in the kids room and polygon3 in the parents room.
            val polygon2 = createPolygon(
                listOf(
                    MapPoint(100f, 100f),
                    MapPoint(70f, 100f),
                    MapPoint(70f, 120f),
                    MapPoint(100f, 120f)
                )
            )
            val room2Suggested = Room(102, polygon2)
            room2Suggested.roomState = RoomState.SUGGESTED_NO_GO_ZONE

            val polygon3 = createPolygon(
                listOf(
                    MapPoint(120f, 100f),
                    MapPoint(140f, 100f),
                    MapPoint(140f, 130f),
                    MapPoint(120f, 130f)
                )
            )
            val room3Suggested = Room(103, polygon3)
            room3Suggested.roomState = RoomState.SUGGESTED_NO_GO_ZONE
            suggestedForbidden.add(room1Suggested)
            suggestedForbidden.add(room2Suggested)
            suggestedForbidden.add(room3Suggested)
            // The suggested zones join the same rooms list as the real rooms and are told apart
            // only by RoomState.SUGGESTED_NO_GO_ZONE. toMutableList below hands the map a new list
            // rather than this one.
            rooms.addAll(suggestedForbidden)

            // CREATE GLOBAL MAP
            return PolygonGlobalMap(
                iotApplianceId,
                mapId,
                currentTime,
                startDockingPose,
                lines,
                listOf(),
                ArrayList(),
                0f,
                rooms.toMutableList(),
                mapName
            )
        }

        /**
         * Create a polygon from a list of points
         */
        private fun createPolygon(roomVertices: List<MapPoint?>): Polygon {
            val polygonBuilder: Polygon.Builder = Polygon.Builder()
            for (mapPoint in roomVertices) {
                // !! throws NullPointerException on a null entry, so one null vertex fails the
                // whole map build. Points are added in list order, which sets the polygon's vertex
                // order.
                polygonBuilder.addPoint(mapPoint!!)
            }

            return polygonBuilder.build()
        }
    }
}
