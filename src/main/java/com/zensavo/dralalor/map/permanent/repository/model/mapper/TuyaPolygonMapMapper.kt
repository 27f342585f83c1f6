/*
 * Converts a Tuya map snapshot, its cleaning route and cloud cleaning-history entries into the
 * app's local map, grid and history models. toPolygonGlobalMap turns floor points into room
 * polygons through a concave hull, turns wall and carpet points into lines and carpet cells, then
 * copies per-room Tuya settings onto the rooms. toCleaningGrid turns route points into typed grid
 * points. toCleaningHistoryDetail parses an underscore-separated summary string, builds and
 * rotates both the map and the route by one shared offset, and wraps them in a history detail.
 * toRoom builds a single room from raw points with an id taken from its vertex coordinates.
 */
package com.zensavo.dralalor.map.permanent.repository.model.mapper

import com.zensavo.dralalor.beans.LocalCleaningHistoryDetail
import com.zensavo.dralalor.beans.LocalRobotStatus
import com.zensavo.dralalor.beans.localenum.LocalMopHumidificationLevel
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
import com.zensavo.dralalor.beans.localenum.LocalWorkMode
import com.zensavo.dralalor.beans.localenum.RobotStatusMode
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.TuyaMapVersion
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMap
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMapPointType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaMapPointType.TuyaFloorType
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaPoint
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoomProperties
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.TuyaRoute
import com.zensavo.dralalor.communication.receivers.actions.tuya.maps.model.PointRouteType
import com.zensavo.dralalor.iot.seb.gyro.repository.model.sharedmodel.MapPointType
import com.zensavo.dralalor.iot.tuya.mapper.TuyaRoomPropertiesMapper
import com.zensavo.dralalor.iot.tuya.multimap.data.TuyaMapRemoteDataSourceImpl
import com.zensavo.dralalor.map.common.hull.ConcaveHullHelper
import com.zensavo.dralalor.map.common.hull.bean.HullPoint
import com.zensavo.dralalor.map.common.model.LocalDockingPose
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.manager.MapRotationHelper
import com.zensavo.dralalor.map.permanent.model.task.CleaningTaskType
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Line
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalCleaningGrid
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.random.Random

import timber.log.Timber

fun TuyaMap.toPolygonGlobalMap(iotApplianceId: String): PolygonGlobalMap {
    val rellyRandomSeed = Random(46278).nextInt()
    // Here mapId is still the map's own property; the local Long declared next shadows it for the
    // rest of the function.
    Timber.i("Tuya # TuyaMap # toPolygonGlobalMap (id: $mapId, isStable: ${stabilityState.type}) with seed $rellyRandomSeed STARTED")

    val mapId = mapId.toLong()
    // The timestamp is the moment of conversion, not a time reported by the robot.
    val timestamp = Calendar.getInstance().timeInMillis
    val dockingPose = toDockingPose()

    val carpets: MutableList<MapPoint> = points
        .filter { it.type is TuyaMapPointType.Floor && it.type.floorType == TuyaFloorType.CARPET }
        .map { MapPoint(x = it.xCoordinate, y = it.yCoordinate) }
        .toMutableList()

    // Each wall point becomes a zero-length line whose start and end are the same point.
    val lines: ArrayList<Line> = points
        .filter { it.type == TuyaMapPointType.Wall }
        .map {
            val point = MapPoint(x = it.xCoordinate, y = it.yCoordinate)

            Line(point, point)
        } as ArrayList<Line>

    // Only floor points take part in room building; each roomId group becomes one hull input.
    val groupedRoomMapPoints: Map<Int, List<TuyaPoint.MapPoint>> = points
        .filter { it.type is TuyaMapPointType.Floor }
        .groupBy { it.roomId }

    //========================================CONCAVE_HULL=========================================
    var roomId = 0
    // With fewer than two groups all are kept; otherwise the map version decides a cutoff on the
    // group key, e.g. under FloorMaterialVersion groups keyed 3 and 30 leave only 3.
    val preliminaryRooms: MutableList<Room> =
        if (groupedRoomMapPoints.size < 2) {
            groupedRoomMapPoints.entries
        } else {
            val tuyaMapVersion = TuyaMapVersion.fromVersion(this.version)
            when (tuyaMapVersion) {
                TuyaMapVersion.NormalVersion -> groupedRoomMapPoints.entries
                TuyaMapVersion.FloorMaterialVersion -> groupedRoomMapPoints.entries.filter { e -> e.key < 28 }
                TuyaMapVersion.PartitionVersion -> groupedRoomMapPoints.entries.filter { e -> e.key < 32}
            }
        }.mapNotNull { (key, mapPoint) ->
        roomId++

        val polygonBuilder = Polygon.Builder()

        val convertedMapPoints = ConcaveHullHelper.cosRightAngle

        // The hull works on doubles; the result is turned back into floats below.
        val pointList = mapPoint.map { point ->
            HullPoint(
                x = point.xCoordinate.toDouble(),
                y = point.yCoordinate.toDouble()
            )
        }

        // Null when the hull cannot be computed for these points
        val concavePoints = ConcaveHullHelper.computeConcave(pointList)

        // run yields a Room or null, and mapNotNull drops the null ones, so a group with no hull
        // produces no room.
        concavePoints?.run {
            val vertices = map { point ->
                MapPoint(point.x.toFloat(), point.y.toFloat(), MapPointType.CLEANED)
            }

            vertices.forEach {
                polygonBuilder
                    .addPoint(it)
            }
            // roomId here is the group key, while roomOrdinal is the counter, which advances for
            // dropped groups too: groups A, B (no hull), C give ordinals 1 and 3.
            Room(roomId = key, polygon = polygonBuilder.build(), roomOrdinal = roomId)
        }
    }.toMutableList()

//========================================CONCAVE_HULL=========================================

    // Set the rooms properties
    preliminaryRooms.forEach { room ->
        val tuyaRoomProperties = roomsProperties.firstOrNull { roomProperty ->
            roomProperty.roomId == room.roomId
        }

        // Rooms with no matching properties entry keep the defaults set by Room; if several
        // entries share an id, only the first is used.
        tuyaRoomProperties?.also { tuyaRoomProps ->
            val roomType = when (tuyaRoomProps.roomTypeId) {
                // Id 1 and any id not listed map to NONE.
                1 -> LocalRoomType.NONE
                2 -> LocalRoomType.KITCHEN
                3 -> LocalRoomType.OFFICE
                4 -> LocalRoomType.SLEEPING
                5 -> LocalRoomType.BATH
                6 -> LocalRoomType.CORRIDOR
                7 -> LocalRoomType.LIVING
                8 -> LocalRoomType.DINING
                9 -> LocalRoomType.LAVATORY
                10 -> LocalRoomType.STORAGE
                11 -> LocalRoomType.HALLWAY
                else -> LocalRoomType.NONE
            }
            room.name = tuyaRoomProps.roomName
            room.roomType = roomType
            room.roomVacuumPower = TuyaRoomPropertiesMapper.toLocalVacuumPower(tuyaRoomProps.vacuumPower)

            val mopLevel = when (tuyaRoomProps.mopHumidificationLevel) {
                TuyaRoomProperties.MopHumidificationLevel.OFF -> LocalMopHumidificationLevel.DRY
                TuyaRoomProperties.MopHumidificationLevel.LEVEL_1 -> LocalMopHumidificationLevel.LOW
                TuyaRoomProperties.MopHumidificationLevel.LEVEL_2 -> LocalMopHumidificationLevel.MEDIUM
                TuyaRoomProperties.MopHumidificationLevel.LEVEL_3 -> LocalMopHumidificationLevel.HIGH
                TuyaRoomProperties.MopHumidificationLevel.NOT_SET -> LocalMopHumidificationLevel.UNAVAILABLE
            }
            room.roomMopHumidificationLevel = mopLevel
            // Permission looks at the raw remote value rather than the mapped level, so it can
            // disagree with the level if the enum's values change.
            val mopPermission =
                if (tuyaRoomProps.mopHumidificationLevel.remoteValue == 0) LocalMopPermission.NOT_ALLOWED else LocalMopPermission.ALLOWED
            room.mopPermission = mopPermission
            // cleaningTimes drives both state and strategy: 0 gives FORBIDDEN and NONE, 1 gives
            // CLEAN and NORMAL, 3 gives CLEAN and DEEP, and a negative count gives CLEAN with
            // NONE.
            room.roomState =
                if (tuyaRoomProps.cleaningTimes == 0) RoomState.FORBIDDEN else RoomState.CLEAN
            room.strategyMode = when {
                tuyaRoomProps.cleaningTimes >= 2 -> LocalStrategyMode.DEEP
                tuyaRoomProps.cleaningTimes >= 1 -> LocalStrategyMode.NORMAL
                else -> LocalStrategyMode.NONE
            }
            // The when is exhaustive, so a new WorkMode value must be added here before this
            // compiles.
            room.workMode = when (tuyaRoomProps.workMode) {
                TuyaRoomProperties.WorkMode.SWEEP_ONLY -> LocalWorkMode.ONLY_SWEEP
                TuyaRoomProperties.WorkMode.MOP_ONLY -> LocalWorkMode.ONLY_MOP
                TuyaRoomProperties.WorkMode.SWEEP_AND_MOP -> LocalWorkMode.SWEEP_AND_MOP
                TuyaRoomProperties.WorkMode.SWEEP_THEN_MOP -> LocalWorkMode.SWEEP_THEN_MOP
            }
        }
    }

    // Rooms are copied into a new list, so later edits to preliminaryRooms don't reach the map.
    val permanentGlobalMap = PolygonGlobalMap(
        iotApplianceId = iotApplianceId,
        mapId = mapId,
        timestamp = timestamp,
        dockingPose = dockingPose,
        lines = lines,
        carpets = carpets,
        rooms = preliminaryRooms.toMutableList()
    )

    Timber.i("Tuya # TuyaMap # toPermanentGlobalMap (id: $mapId, isStable: ${stabilityState.type}) with seed $rellyRandomSeed COMPUTED")
    return permanentGlobalMap
}

/**
 * The dock takes the charger point's position with a fixed heading of 0 and is always marked
 * valid.
 */
fun TuyaMap.toDockingPose() = LocalDockingPose(
    vertex = MapPoint(x = chargeHandlePoint.xCoordinate, y = chargeHandlePoint.yCoordinate),
    heading = 0f,
    isValid = true
)

/**
 * Returns null when there is no route.
 */
fun TuyaRoute?.toCleaningGrid(): LocalCleaningGrid? {
    // A null receiver gives a null grid, which the history mapping passes on as a map without a
    // route.
    if (this == null) return null

    val relatedGlobalMapId = relatedTuyaMapId.toLong()

    // Empty for Tuya robot
    val orientation = 0f

    // The grid's docking pose is fixed at the origin rather than taken from the map.
    val dockingPose = MapPoint(0F, 0F)

    // Only AnnexedPoint entries are kept; other route point kinds are silently dropped.
    val pointList = routePoints.filterIsInstance<TuyaPoint.AnnexedPoint>().map { tuyaRoutePoint ->
        val mapPointType = when (tuyaRoutePoint.type) {
            // Recharge and transition moves carry no cleaning, so both map to UNKNOWN.
            PointRouteType.RECHARGE -> MapPointType.UNKNOWN
            PointRouteType.CLEAN -> MapPointType.CLEANED
            PointRouteType.MOPPING -> MapPointType.CLEANED_AND_MOPPED
            PointRouteType.TRANSITION -> MapPointType.UNKNOWN
        }

        MapPoint(
            tuyaRoutePoint.xCoordinate,
            tuyaRoutePoint.yCoordinate,
            mapPointType
        )
    }
    // Like the map timestamp, this is the time of conversion.
    val cleaningTimestamp = Calendar.getInstance().timeInMillis
    val gridPointShape = LocalCleaningGrid.CleaningGridPointShape.CIRCLE

    return LocalCleaningGrid(
        relatedGlobalMapId,
        orientation,
        dockingPose,
        pointList,
        cleaningTimestamp,
        gridPointShape
    )
}

/**
 * Returns null when the entry has no cleaning data or when its map cannot be converted.
 */
fun TuyaMapRemoteDataSourceImpl.CloudCleaningHistoryBeanValidity.Valid.toCleaningHistoryDetail(iotApplianceId: String): LocalCleaningHistoryDetail? {
    val parentIotApplianceId = iotApplianceId

    // A null summary yields null; a summary with fewer than eight parts throws an index error
    // here, outside the try below.
    val cleaningDataParts = cleaningData?.split("_") ?: return null

    // Fields that are not kept are still parsed, so a malformed entry throws
    cleaningDataParts[0].toInt()
    val endTime = Calendar.getInstance()

    // Parts 1 and 2 are joined into one 14-digit string for the pattern; a parse failure throws
    // rather than returning null.
    endTime.time = SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(cleaningDataParts[1] + cleaningDataParts[2])

    cleaningDataParts[2].toInt()
    // Area and rate come from parts 3 and 4 as given, with no unit conversion.
    val areaCleaned = cleaningDataParts[3].toLong()
    val cleanedRate = cleaningDataParts[4].toFloat()
    cleaningDataParts[5].toInt()
    cleaningDataParts[6].toInt()
    cleaningDataParts[7].toInt()
    val mapData: LocalCleaningHistoryDetail.MapData
    // Only failures while building or rotating the map are caught; each turns the whole entry into
    // null.
    try {
        val tuyaPolygonGlobalMap = tuyaMap.toPolygonGlobalMap(parentIotApplianceId)
        // The map and its route are rotated by the offset derived from the map's id, appliance id
        // and suggested orientation before they are stored, so the route stays on the rooms.
        val rotation = MapRotationHelper.getRotationOffset(
            tuyaPolygonGlobalMap.mapId,
            tuyaPolygonGlobalMap.iotApplianceId,
            tuyaPolygonGlobalMap.suggestedOrientation.toDouble()
        )
        // The grid is rotated with recenter = false, so it is only turned by the map's offset and
        // stays aligned with the rotated rooms.
        mapData = LocalCleaningHistoryDetail.MapData.WithGlobalMap(
            MapRotationHelper.rotateGlobalMap(tuyaPolygonGlobalMap, rotation),
            tuyaMap.route.toCleaningGrid()?.let { MapRotationHelper.rotateCleaningGrid(it, rotation, recenter = false) }
        )
    } catch (exception: Exception) {
        // The end time is logged to identify which history entry was dropped.
        Timber.e("Invalid map received for the cleaning history entry that ended at ${endTime.timeInMillis} with exception $exception")
        return null
    }
    // The end status, task type, source and validMap flag are fixed values, not read from the
    // summary string.
    val robotEndStatus = LocalRobotStatus(parentIotApplianceId, RobotStatusMode.CLEANING)
    val taskType = CleaningTaskType.CLEAN_MAP
    val cleaningSource = LocalCleaningHistoryDetail.CleaningSource.UNKNOWN
    val validMap = false

    val cleaningHistoryDetail = LocalCleaningHistoryDetail(
        endTime.timeInMillis,
        areaCleaned,
        cleanedRate,
        robotEndStatus,
        mapData,
        taskType,
        cleaningSource,
        validMap
    )

    return cleaningHistoryDetail
}

fun List<TuyaPoint.AnnexedPoint>.toRoom(): Room {
    val polygonBuilder = Polygon.Builder()
    this.forEach { point ->
        polygonBuilder.addPoint(MapPoint(point.xCoordinate, point.yCoordinate))
    }

    val polygon = polygonBuilder.build()
    // The id is the sum of x plus y over each side's start point, truncated: sides starting at
    // (1.5, 2) and (3, 4.2) give 10.7, so 10. Equal point sets give equal ids, and different
    // shapes can collide.
    val hashCode = polygon.sides.map { it.start }.fold(0f) { sum, vertex -> sum + vertex.x + vertex.y }.toInt()

    return Room(roomId = hashCode, polygon = polygon)
}
