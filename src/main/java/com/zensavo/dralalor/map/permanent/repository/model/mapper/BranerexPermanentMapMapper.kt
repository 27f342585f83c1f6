/*
 * Converts map data between the robot SDK datatypes, the Realm cache models and the app's shared
 * map models. SDK data goes in through the toSharedModel extensions and comes out as map infos,
 * rooms, cleaning grids, tile and feature maps, doors and robot poses. Rooms and their statistics
 * go back to SDK types through toBranerexModel. Every point exchanged with the SDK has its x
 * coordinate negated, and negating twice restores it, so the two directions cancel. A room's state
 * is split into an SDK area state, an area type and a custom state kept in the area metadata, and
 * the reverse mapping reads all three.
 */
package com.zensavo.dralalor.map.permanent.repository.model.mapper

import android.content.res.Resources

import cc.branerex.robartsdk2.datatypes.Area
import cc.branerex.robartsdk2.datatypes.AreaState
import cc.branerex.robartsdk2.datatypes.AreaType
import cc.branerex.robartsdk2.datatypes.Areas
import cc.branerex.robartsdk2.datatypes.CleaningGridMap
import cc.branerex.robartsdk2.datatypes.DockingPose
import cc.branerex.robartsdk2.datatypes.FloorType
import cc.branerex.robartsdk2.datatypes.Line
import cc.branerex.robartsdk2.datatypes.MapAndAreaStatistics
import cc.branerex.robartsdk2.datatypes.MapInfo
import cc.branerex.robartsdk2.datatypes.MapInfos
import cc.branerex.robartsdk2.datatypes.Point2D
import cc.branerex.robartsdk2.datatypes.RobPose
import cc.branerex.robartsdk2.datatypes.RoomType
import cc.branerex.robartsdk2.datatypes.TileMap
import cc.branerex.robartsdk2.datatypes.TopoMap
import cc.branerex.robartsdk2.internal.data.FeatureMap

import com.zensavo.aspitefal.R
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.LocalVacuumPower
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.LocalRobotPosition
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheDockingPose
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheLine
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheMapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CachePoint
import com.zensavo.dralalor.map.permanent.repository.model.realmmodel.CacheRoom
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.AreaCustomState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Door
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalFeatureMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line as LocalLine
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalMapInfo
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalTileMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.MapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PMLine
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PermanentGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.BranerexAreaMetadata
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.BranerexMapper

import java.util.Calendar

/**
 * A null mapInfos list yields an empty list instead of null.
 */
internal fun MapInfos.toSharedModel(resources: Resources): List<LocalMapInfo> {
    return mapInfos?.mapIndexed { index, it ->
        // Every map receives its own position, starting from 1, so unnamed floors resolve to
        // distinct default names.
        it.toSharedModel(resources, index + 1)
    }.orEmpty()
}

/**
 * A missing map id becomes -1 and a missing permanent flag becomes false. Missing statistics
 * become a default MapStatistics.
 */
internal fun MapInfo.toSharedModel(resources: Resources, mapCount: Int): LocalMapInfo {
    return LocalMapInfo((mapId ?: -1).toSharedModel(), resolveFloorNameFromMetadata(resources, mapCount), permanentFlag ?: false,
            mapStatistics?.toSharedModel() ?: MapStatistics())
}

/**
 * Resolves floor name, potentially using default name and map count if no name is available.
 *
 * @param resources app resources
 * @param mapCount position of the map among the device's maps, starting from 1, to generate default floor name
 *
 * @return floor name
 */
private fun MapInfo.resolveFloorNameFromMetadata(resources: Resources, mapCount: Int): String {
    val mapMetaData = mapMetaData
    // Whitespace-only metadata counts as missing, so "  " also falls back to the default name.
    return if (mapMetaData == null || mapMetaData.trim().isEmpty()) {
        // mapCount is passed as a string format argument, so the second map receives "2".
        resources.getString(R.string.floor_default_name, mapCount.toString())
    } else {
        mapMetaData
    }
}

/**
 * When lastCleaned is null, the Calendar keeps the current time from getInstance.
 */
internal fun MapAndAreaStatistics.toSharedModel(): MapStatistics {
    // Area is divided by 10000 with the SDK's numeric type. Assuming the SDK reports square
    // centimetres, 250000 becomes 25 square metres. The reverse mapper below multiplies it back.
    return MapStatistics(areaSize / 10000, cleaningCounter ?: 0, estimatedCleaningTime, averageCleaningTime,
            Calendar.getInstance().also { calendar -> lastCleaned?.let { calendar.time = it } })
}

/**
 * This reverses the SDK statistics mapping. lastCleaned is converted from the Calendar back to its
 * Date.
 */
private fun MapStatistics.toBranerexModel(): MapAndAreaStatistics {
    return MapAndAreaStatistics(
            areaSize = areaSize * 10000,
            averageCleaningTime = averageCleaningTime,
            cleaningCounter = cleaningCounter,
            estimatedCleaningTime = estimatedCleaningTime,
            lastCleaned = lastCleaned.time)
}

/**
 * Inactive areas are removed before numbering, so ordinals stay contiguous: for [A, inactive B,
 * C], A gets 1 and C gets 2. An area whose state is null is kept.
 */
internal fun Areas.toSharedModel(hasMopSensor: Boolean): List<Room> {
    return this.areaList?.filter { it.areaState != AreaState.INACTIVE }
            ?.mapIndexed { index, area ->
                area.toSharedModel(index + 1, hasMopSensor)
            }.orEmpty()
}

/**
 * Vertices are added in SDK order, and each has its x coordinate negated by the Point2D mapper.
 */
internal fun Area.toSharedModel(areaOrdinal: Int, hasMopSensor: Boolean): Room {
    val polygonBuilder = Polygon.Builder()
    for (point in points.orEmpty()) {
        polygonBuilder.addVertex(point.toSharedModel())
    }

    // The metadata holds both the display name and the custom state that separates spot, no-mop
    // and plain cleaning zones.
    val roomMetadata: BranerexAreaMetadata = BranerexAreaMetadata.parseBranerexAreaMetadata(metaData)

    return Room(areaId ?: -1, polygonBuilder.build()).apply {
        statistics = areaStatistics?.toSharedModel()
        name = roomMetadata.areaName
        roomOrdinal = areaOrdinal
        // A null SDK state is treated as UNKNOWN_BY_SDK, which always maps to INACTIVE.
        roomState = (areaState ?: AreaState.UNKNOWN_BY_SDK).toSharedModel(areaType, roomMetadata)
        roomVacuumPower = BranerexMapper.toVacuumPower(cleaningParameterSet)
        roomType = this@toSharedModel.roomType.toSharedModel()
        // Without a mop sensor the floor type is ignored. With a sensor, only a carpet floor
        // forbids mopping.
        mopPermission = if (hasMopSensor) {
            if (this@toSharedModel.floorType == FloorType.CARPET) LocalMopPermission.NOT_ALLOWED else LocalMopPermission.ALLOWED
        } else {
            LocalMopPermission.UNAVAILABLE
        }
        strategyMode = BranerexMapper.mapToLocalStrategyMode(this@toSharedModel.strategyMode)
    }
}

/**
 * A null statistics value is replaced by the SDK form of a default MapStatistics. Points are taken
 * from the start of each polygon side. A null name is stored as an empty string in the metadata.
 */
internal fun Room.toBranerexModel(): Area = Area(
        areaId = roomId,
        areaState = roomState.toBranerexModelState(),
        areaStatistics = statistics.takeIf { it != null }?.toBranerexModel() ?: MapStatistics().toBranerexModel(),
        cleaningParameterSet = BranerexMapper.mapToBranerexVacuumPower(roomVacuumPower),
        strategyMode = BranerexMapper.mapToBranerexStrategyMode(strategyMode),
        floorType = if (mopPermission == LocalMopPermission.NOT_ALLOWED || roomState == RoomState.NO_MOP_ZONE) {
            FloorType.CARPET
        } else {
            FloorType.NONE
        },
        metaData = BranerexAreaMetadata(name ?: "", AreaCustomState.getFromRoomStateValue(roomState)).generateBranerexAreaMetadata(),
        areaType = roomState.toBranerexModelType(),
        roomType = roomType.toBranerexModel(),
        points = ArrayList(polygon.sides.map { it.start.toBranerexModel() }))

/**
 * Both NO_GO_ZONE and FORBIDDEN map to BLOCKING. They are distinguished on the way back only by
 * the area type chosen in toBranerexModelType.
 */
private fun RoomState.toBranerexModelState(): AreaState {
    return when (this) {
        RoomState.NO_GO_ZONE -> AreaState.BLOCKING
        RoomState.SUGGESTED_NO_GO_ZONE -> AreaState.PROPOSED_BLOCKING
        RoomState.DECLINED_NO_GO_ZONE -> AreaState.DECLINED_BLOCKING
        RoomState.FORBIDDEN -> AreaState.BLOCKING
        RoomState.INACTIVE -> AreaState.INACTIVE
        // These four states all collapse to CLEAN. On the way back they are told apart only by the
        // area type and the custom state in the metadata.
        RoomState.NO_MOP_ZONE,
        RoomState.CLEANING_ZONE,
        RoomState.TEMPORARY_ZONE,
        RoomState.CLEAN -> AreaState.CLEAN
    }
}

/**
 * FORBIDDEN falls into the else branch and gets ROOM, while NO_GO_ZONE gets TO_BE_CLEANED. That is
 * why BLOCKING reads back as the right one of the two.
 */
private fun RoomState.toBranerexModelType(): AreaType {
    return when (this) {
        RoomState.NO_GO_ZONE,
        RoomState.NO_MOP_ZONE,
        RoomState.CLEANING_ZONE,
        RoomState.TEMPORARY_ZONE -> AreaType.TO_BE_CLEANED
        else -> AreaType.ROOM
    }
}

/**
 * A null areaType takes the else branch, the same as a plain room.
 */
private fun AreaState.toSharedModel(areaType: AreaType?, branerexAreaMetadata: BranerexAreaMetadata): RoomState {
    return when (areaType) {
        AreaType.TO_BE_CLEANED -> when (this) {
            AreaState.BLOCKING -> RoomState.NO_GO_ZONE
            // For example, CLEAN with TO_BE_CLEANED and a SPOT custom state becomes
            // TEMPORARY_ZONE. Any other custom state gives CLEANING_ZONE.
            AreaState.CLEAN -> when (branerexAreaMetadata.areaCustomState) {
                AreaCustomState.SPOT -> RoomState.TEMPORARY_ZONE
                AreaCustomState.NO_MOP -> RoomState.NO_MOP_ZONE
                else -> RoomState.CLEANING_ZONE
            }
            AreaState.PROPOSED_BLOCKING -> RoomState.SUGGESTED_NO_GO_ZONE
            AreaState.DECLINED_BLOCKING -> RoomState.DECLINED_NO_GO_ZONE
            AreaState.INACTIVE,
            AreaState.UNKNOWN_BY_SDK -> RoomState.INACTIVE
        }
        else -> when (this) {
            AreaState.BLOCKING -> RoomState.FORBIDDEN
            AreaState.CLEAN -> RoomState.CLEAN
            // For room-type areas, proposed and declined blocking are not kept and become
            // INACTIVE.
            AreaState.PROPOSED_BLOCKING,
            AreaState.DECLINED_BLOCKING,
            AreaState.INACTIVE,
            AreaState.UNKNOWN_BY_SDK -> RoomState.INACTIVE
        }
    }
}

/**
 * A null room type, or one not listed here, becomes NONE.
 */
private fun RoomType?.toSharedModel(): LocalRoomType {
    return when (this) {
        RoomType.BATH -> LocalRoomType.BATH
        RoomType.CORRIDOR -> LocalRoomType.CORRIDOR
        RoomType.DINING -> LocalRoomType.DINING
        RoomType.HALLWAY -> LocalRoomType.HALLWAY
        RoomType.KIDS -> LocalRoomType.KIDS
        RoomType.KITCHEN -> LocalRoomType.KITCHEN
        RoomType.LAVATORY -> LocalRoomType.LAVATORY
        RoomType.LIVING -> LocalRoomType.LIVING
        RoomType.OFFICE -> LocalRoomType.OFFICE
        RoomType.SLEEPING -> LocalRoomType.SLEEPING
        RoomType.STORAGE -> LocalRoomType.STORAGE
        else -> LocalRoomType.NONE
    }
}

/**
 * Any local type not listed, such as NONE, is sent as RoomType.NONE.
 */
private fun LocalRoomType.toBranerexModel(): RoomType {
    return when (this) {
        LocalRoomType.BATH -> RoomType.BATH
        LocalRoomType.CORRIDOR -> RoomType.CORRIDOR
        LocalRoomType.DINING -> RoomType.DINING
        LocalRoomType.HALLWAY -> RoomType.HALLWAY
        LocalRoomType.KIDS -> RoomType.KIDS
        LocalRoomType.KITCHEN -> RoomType.KITCHEN
        LocalRoomType.LAVATORY -> RoomType.LAVATORY
        LocalRoomType.LIVING -> RoomType.LIVING
        LocalRoomType.OFFICE -> RoomType.OFFICE
        LocalRoomType.SLEEPING -> RoomType.SLEEPING
        LocalRoomType.STORAGE -> RoomType.STORAGE
        else -> RoomType.NONE
    }
}

/**
 * Cells are read row by row, so the flat index equals y * sizeX + x. Each cell equal to 1 becomes
 * a point relative to the grid origin. With resolution 0.5, the cell at x=3, y=2 becomes (-1.5,
 * 1.0) after the x coordinate is negated.
 */
internal fun CleaningGridMap.toSharedModel(): PMCleaningGrid {
    val width = resolution ?: 0f
    val pivot = lowerLeft

    val points = arrayListOf<MapPoint>()
    var mapPointIndex = 0
    for (y in 0 until (sizeY ?: 0)) {
        for (x in 0 until (sizeX ?: 0)) {
            // When cleaned is null the comparison is never true, so the grid has no points. The
            // index still advances for every cell to stay aligned with x and y.
            if (cleaned?.get(mapPointIndex) == 1) {
                val rx = invertXPosition(MapPoint(x * width, y * width))
                points.add(rx)
            }
            mapPointIndex++
        }
    }

    // The lowerLeft pivot is stored separately, with its own x coordinate negated.
    return PMCleaningGrid((mapId ?: -1).toSharedModel(), width, pivot.toSharedModel(), points, timestamp ?: 0L)
}

/**
 * A null point maps to the origin.
 */
private fun Point2D?.toSharedModel(): MapPoint {
    return MapPoint(invertXPosition(this?.x ?: 0f), this?.y ?: 0f)
}

/**
 * Negating x again undoes the negation applied when reading, so a point read and written back
 * keeps its SDK x value.
 */
internal fun MapPoint.toBranerexModel(): Point2D {
    return Point2D(invertXPosition(x), y)
}

/**
 * A missing pose becomes an invalid pose at the origin with heading 0.
 */
private fun DockingPose?.toSharedModel(): LocalDockingPose {
    return LocalDockingPose(this?.vertex.toSharedModel(), this?.heading ?: 0f, this?.valid ?: false)
}

/**
 * Null lines or outline give empty lists. A missing suggested orientation gives heading 0, and a
 * missing timestamp gives 0.
 */
internal fun TileMap.toSharedModel(): LocalTileMap {
    return LocalTileMap(
            mapId.toSharedModel(),
            dockingPose.toSharedModel(),
            lines.orEmpty().map { it.toSharedModel() },
            suggestedOrientation?.heading ?: 0f,
            outline.orEmpty().map { it.toSharedModel() },
            timeStamp ?: 0L
    )
}

/**
 * Each topology edge becomes a Door between the two area ids it links. A missing end becomes -1,
 * and a missing line becomes a line at the origin.
 */
internal fun TopoMap.toSharedModel(): List<Door> {
    return edges.orEmpty().map {
        Door(it.from ?: -1, it.to ?: -1, it.line.toSharedModel())
    }
}

internal fun FeatureMap.toSharedModel(): LocalFeatureMap {
    return LocalFeatureMap(
            (mapId ?: -1).toSharedModel(),
            dockingPose.toSharedModel(),
            lines.orEmpty().map { it.toSharedModel() },
            timestamp ?: 0L)
}

/**
 * A null line gives a line whose two endpoints are both at the origin.
 */
private fun Line?.toSharedModel(): LocalLine {
    return LocalLine(this?.startPoint.toSharedModel(), this?.endPoint.toSharedModel())
}

/**
 * A missing vertex component becomes 0 before x is negated. The timestamp is always set to 0.
 */
internal fun RobPose.toSharedModel(): LocalRobotPosition {
    return LocalRobotPosition((mapId ?: -1).toSharedModel(), invertXPosition(MapPoint(pose?.vertex?.x ?: 0f, pose?.vertex?.y ?: 0f)),
            pose?.heading ?: 0f, 0L)
}

/**
 * This mutates the given point and returns the same instance, so callers pass a freshly built
 * MapPoint.
 */
private fun invertXPosition(pointToInvert: MapPoint): MapPoint {
    pointToInvert.x = invertXPosition(pointToInvert.x)
    return pointToInvert
}

/**
 * Cache coordinates are copied as stored, without the x negation applied to SDK data. A null cache
 * entry gives null.
 */
internal fun CacheGlobalMap?.toSharedModel(): PermanentGlobalMap? {
    return if (this != null) {
        PermanentGlobalMap(
                this.mapId,
                this.timestamp,
                this.dockingPose.toSharedModel(),
                this.tileMap.map { it.toSharedModel() },
                this.outline.map { it.toSharedModel() }.toMutableList(),
                this.suggestedOrientation,
                this.rooms.mapNotNull { it.toSharedModel() }.toMutableList(),
                floorName = this.mapName
        )
    } else {
        null
    }
}

private fun CacheDockingPose.toSharedModel(): LocalDockingPose {
    return LocalDockingPose(this.vertex.toSharedModel(), this.heading, this.valid)
}

private fun CacheLine.toSharedModel(): PMLine {
    return PMLine(this.start.toSharedModel(), this.end.toSharedModel())
}

private fun CachePoint.toSharedModel(): MapPoint {
    return MapPoint(this.x, this.y)
}

/**
 * Stored enum values are matched by their value field. An unknown room state falls back to CLEAN
 * and an unknown mop permission falls back to UNAVAILABLE.
 */
fun CacheRoom?.toSharedModel(): Room? {
    return if (this != null) {
        Room(
                this.roomId,
                Polygon.Builder().also { polygonBuilder ->
                    this.points.map { it.toSharedModel() }.forEach { polygonBuilder.addVertex(it) }
                }.build()
        ).also {
            it.name = this.metadata
            it.roomType = LocalRoomType.fromValue(this.roomType)
            it.roomOrdinal = this.roomOrdinal
            it.roomState = RoomState.values().firstOrNull { state -> state.value == this.areaState } ?: RoomState.CLEAN
            it.roomVacuumPower = LocalVacuumPower.fromValue(this.areaSuctionSystem)
            it.mopPermission = LocalMopPermission.values().firstOrNull { permission -> permission.value == this.mopPermission }
                    ?: LocalMopPermission.UNAVAILABLE
            // Cached statistics are copied without the 10000 scaling that the SDK statistics
            // mapper applies.
            it.statistics = this.mapStatistics?.toSharedModel()
            // Each cached door becomes a line from its start point to its end point.
            it.doors = this.doors.map { LocalLine(it.start.toSharedModel(), it.end.toSharedModel()) }.toList()
        }
    } else {
        null
    }
}

/**
 * The statistics are copied field by field, without unit conversion.
 */
private fun CacheMapStatistics.toSharedModel(): MapStatistics {
    return MapStatistics(
            this.areaSize, this.cleaningCounter,
            this.estimatedCleaningTime, this.averageCleaningTime,
            this.lastCleaned
    )
}

/**
 * Negation is its own inverse, which is what lets the read and write paths share this function.
 */
private fun invertXPosition(x: Float): Float = -1 * x
/**
 * toInt keeps only the low 32 bits, so an id outside the Int range does not survive the
 * conversion.
 */
fun Long.toBranerexModel(): Int = toInt()
/**
 * Widening from Int to Long is lossless, so an id converted here and back keeps its value.
 */
fun Int.toSharedModel(): Long = toLong()
