/*
 * Converts map data between the local map model, the Branerex SDK types and the cached map
 * records. Room.toBranerexArea flattens a room's outline, state, mop permission and statistics
 * into one SDK Area. The SDK point converters negate X in both directions, so local and robot
 * coordinates stay mirrored. The statistics converters scale area size by 10000 one way and divide
 * by it the other way. CacheGlobalMap.toGlobalMap rebuilds lines, outline and rooms from the cache
 * and drops any room with too few points.
 */
package com.zensavo.dralalor.map.permanent.repository.model.mapper

import cc.branerex.robartsdk2.datatypes.Area
import cc.branerex.robartsdk2.datatypes.AreaState
import cc.branerex.robartsdk2.datatypes.AreaType
import cc.branerex.robartsdk2.datatypes.DockingPose
import cc.branerex.robartsdk2.datatypes.FloorType
import cc.branerex.robartsdk2.datatypes.MapAndAreaStatistics
import cc.branerex.robartsdk2.datatypes.Point2D
import cc.branerex.robartsdk2.datatypes.RoomType
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.AreaCustomState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.MapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.BranerexAreaMetadata
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.BranerexMapper
import java.util.Calendar

/**
 * Builds the Area from several separate mappings (vertices, metadata, state, area type, floor
 * type, room type). The zone kind of a room is therefore spread across the metadata, the state and
 * the area type together.
 */
fun Room.toBranerexArea(): Area {
    // Only the start point of each side is taken, so the vertex list has one point per side.
    val polygonPoints = polygon.sides.map { it.start.toPoint2D() }
    // Temporary and no-mop zones both become AreaState.CLEAN below, so this custom state is the
    // only place where they stay distinct. A null name is sent as an empty string.
    val areaMetadata = if (roomState == RoomState.TEMPORARY_ZONE) {
        BranerexAreaMetadata(name ?: "", AreaCustomState.SPOT)
    } else if (roomState == RoomState.NO_MOP_ZONE) {
        BranerexAreaMetadata(name ?: "", AreaCustomState.NO_MOP)
    } else {
        BranerexAreaMetadata(name ?: "", AreaCustomState.UNKNOWN)
    }

    val id = roomId
    // The when has no else branch, so adding a RoomState value stops compilation until it is
    // mapped here and in the area type mapping below.
    val state = when (roomState) {
        RoomState.CLEAN -> AreaState.CLEAN
        RoomState.FORBIDDEN -> AreaState.BLOCKING
        RoomState.NO_GO_ZONE -> AreaState.BLOCKING
        RoomState.SUGGESTED_NO_GO_ZONE -> AreaState.PROPOSED_BLOCKING
        RoomState.DECLINED_NO_GO_ZONE -> AreaState.DECLINED_BLOCKING
        RoomState.CLEANING_ZONE -> AreaState.CLEAN
        RoomState.NO_MOP_ZONE -> AreaState.CLEAN
        RoomState.TEMPORARY_ZONE -> AreaState.CLEAN
        RoomState.INACTIVE -> AreaState.INACTIVE
    }
    // A room without statistics sends a default MapStatistics(). Area size is multiplied by 10000,
    // and toMapStatistics divides it back, e.g. 12 becomes 120000 and then 12 again.
    val localStatistics = statistics ?: MapStatistics()
    val statistics = MapAndAreaStatistics(
        localStatistics.areaSize * 10000,
        localStatistics.cleaningCounter,
        localStatistics.estimatedCleaningTime,
        localStatistics.averageCleaningTime,
        localStatistics.lastCleaned.time
    )

    val vacuumPower = BranerexMapper.mapToBranerexVacuumPower(roomVacuumPower)
    val strategyMode = BranerexMapper.mapToBranerexStrategyMode(strategyMode)
    // Carpet is the signal for "do not mop": NOT_ALLOWED permission or a NO_MOP_ZONE state gives
    // CARPET, and every other case gives NONE.
    val floorType = if (mopPermission == LocalMopPermission.NOT_ALLOWED || roomState == RoomState.NO_MOP_ZONE) {
        FloorType.CARPET
    } else {
        FloorType.NONE
    }
    val additionalInfos = areaMetadata.generateBranerexAreaMetadata()

    // Combined with the state above, a NO_GO_ZONE is sent as TO_BE_CLEANED with BLOCKING, and a
    // FORBIDDEN room as ROOM with BLOCKING.
    val areaType = when (roomState) {
        RoomState.CLEANING_ZONE -> AreaType.TO_BE_CLEANED
        RoomState.SUGGESTED_NO_GO_ZONE -> AreaType.ROOM
        RoomState.DECLINED_NO_GO_ZONE -> AreaType.ROOM
        RoomState.NO_GO_ZONE -> AreaType.TO_BE_CLEANED
        RoomState.TEMPORARY_ZONE -> AreaType.TO_BE_CLEANED
        RoomState.NO_MOP_ZONE -> AreaType.TO_BE_CLEANED
        RoomState.CLEAN -> AreaType.ROOM
        RoomState.INACTIVE -> AreaType.ROOM
        RoomState.FORBIDDEN -> AreaType.ROOM
    }
    // Any local room type not listed, reached through else, is sent as RoomType.NONE.
    val roomType = when (roomType) {
        LocalRoomType.KITCHEN -> RoomType.KITCHEN
        LocalRoomType.SLEEPING -> RoomType.SLEEPING
        LocalRoomType.HALLWAY -> RoomType.HALLWAY
        LocalRoomType.LIVING -> RoomType.LIVING
        LocalRoomType.OFFICE -> RoomType.OFFICE
        LocalRoomType.DINING -> RoomType.DINING
        LocalRoomType.CORRIDOR -> RoomType.CORRIDOR
        LocalRoomType.KIDS -> RoomType.KIDS
        LocalRoomType.STORAGE -> RoomType.STORAGE
        LocalRoomType.BATH -> RoomType.BATH
        LocalRoomType.LAVATORY -> RoomType.LAVATORY
        else -> RoomType.NONE
    }
    return Area(
        id,
        additionalInfos,
        areaType,
        vacuumPower,
        state,
        floorType,
        null,
        null,
        roomType,
        ArrayList(polygonPoints),
        statistics,
        strategyMode
    )
}

// The X axis is mirrored between the robot frame and the local map frame
fun MapPoint.toPoint2D(): Point2D {
    // Calling this and then Point2D.toMapPoint returns the original value, e.g. x = 3 becomes -3
    // and then 3 again.
    return Point2D(x * -1, y)
}

/**
 * Returns null when the pose is null or its vertex cannot be converted. A missing heading defaults
 * to 0f and a missing valid flag defaults to false.
 */
fun DockingPose?.toLocalDockingPose(): LocalDockingPose? {
    return this?.let { pose ->
        pose.vertex?.toMapPoint()?.let { mapPoint ->
            LocalDockingPose(mapPoint, pose.heading ?: 0f, pose.valid ?: false)
        }
    }
}

/**
 * Either coordinate being null gives null instead of a point at zero.
 */
fun Point2D.toMapPoint(): MapPoint? {
    val latitudeX = x ?: return null
    val latitudeY = y ?: return null
    return MapPoint(latitudeX * -1, latitudeY)
}

/**
 * Copies x and y unchanged, unlike the SDK converters, which negate x.
 */
fun CachePoint.toMapPoint(): MapPoint {
    return MapPoint(x, y)
}

/**
 * Divides area size by 10000 to undo the scaling in toBranerexArea. A null counter becomes 0. A
 * null lastCleaned leaves the Calendar at the current time.
 */
fun MapAndAreaStatistics.toMapStatistics() = MapStatistics(
    areaSize / 10000,
    cleaningCounter ?: 0,
    estimatedCleaningTime,
    averageCleaningTime,
    Calendar.getInstance().also {
        lastCleaned?.let { timestamp ->
            it.time = timestamp
        }
    }
)

/**
 * A null cache gives null. The timestamp is widened to Long and the heading and orientation become
 * Float.
 */
fun CacheGlobalMap?.toGlobalMap(): PolygonGlobalMap? {
    return this?.let { globalMap ->
        PolygonGlobalMap(
            mapId = globalMap.mapId,
            mapName = globalMap.mapName,
            iotApplianceId = globalMap.iotApplianceId,
            timestamp = globalMap.timestamp.toLong(),
            dockingPose = globalMap.dockingPose.let { dockingPose ->
                LocalDockingPose(
                    dockingPose.vertex.toMapPoint(),
                    dockingPose.heading.toFloat(),
                    dockingPose.valid
                )
            },
            lines = globalMap.tileMap.map { line ->
                Line(line.start.toMapPoint(), line.end.toMapPoint())
            },
            outline = globalMap.outline.map { mapPoint ->
                mapPoint.toMapPoint()
            }.toMutableList(),
            suggestedOrientation = globalMap.suggestedOrientation.toFloat(),
            rooms = globalMap.rooms.mapNotNull { cacheRoom ->
                cacheRoom?.let { room ->
                    val points = room.points.map { cachePoint ->
                        cachePoint.toMapPoint()
                    }
                    // Rooms with two or fewer points cannot enclose an area, so they are dropped
                    // by returning null to mapNotNull, as null room entries are.
                    if (points.size <= 2) {
                        return@mapNotNull null
                    } else {
                        Room(room.roomId, Polygon.Builder().apply {
                            points.forEach {
                                addPoint(it)
                            }
                        }.build()).apply {
                            name = room.metadata
                            roomType = LocalRoomType.fromValue(room.roomType)
                            roomOrdinal = room.roomOrdinal
                            // A stored state that matches no RoomState value falls back to CLEAN,
                            // and an unmatched mop permission falls back to UNAVAILABLE.
                            roomState =
                                RoomState.values().firstOrNull { it.value == room.areaState }
                                    ?: RoomState.CLEAN
                            roomVacuumPower = LocalVacuumPower.fromValue(room.areaSuctionSystem)
                            roomMopHumidificationLevel =
                                LocalMopHumidificationLevel.fromValue(room.mopHumidificationLevel)
                            mopPermission = LocalMopPermission.values()
                                .firstOrNull { it.value == room.mopPermission }
                                ?: LocalMopPermission.UNAVAILABLE
                            // Null cached statistics stay null here, and toBranerexArea later
                            // replaces them with a default MapStatistics.
                            statistics = room.mapStatistics?.let { mapStatistics ->
                                MapStatistics(
                                    mapStatistics.areaSize,
                                    mapStatistics.cleaningCounter,
                                    mapStatistics.estimatedCleaningTime,
                                    mapStatistics.averageCleaningTime,
                                    mapStatistics.lastCleaned
                                )
                            }
                            // Door endpoints use the cache converter, so like the other cached
                            // points they are not mirrored.
                            doors = room.doors.map { cacheDoor ->
                                Line(cacheDoor.start.toMapPoint(), cacheDoor.end.toMapPoint())
                            }.toList()
                        }
                    }
                }
            }.toMutableList()
        )
    }
}
