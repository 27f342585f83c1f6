/*
 * Converts robot SDK data into the app's map model, with the conversion chosen by the caseId given
 * at construction. Case 0 turns an Areas payload into a list of Room objects, and any other case
 * wraps a LocalFeatureMap into a PolygonGlobalMap stamped with the appliance's asset id. Room
 * conversion drops inactive areas and areas with fewer than three usable points, mirrors each x
 * coordinate, and maps the SDK enums for state, room type, floor type and cleaning parameters onto
 * local enums. The appliance's robot config is read on every room conversion, so its flag must
 * already be set when invoke is called.
 */
package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.datatypes.AreaState
import cc.branerex.robartsdk2.datatypes.AreaType
import cc.branerex.robartsdk2.datatypes.Areas
import cc.branerex.robartsdk2.datatypes.FloorType
import cc.branerex.robartsdk2.datatypes.RoomType
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.RoomState
import com.zensavo.dralalor.iot.appliance.AspiIotAppliance
import com.zensavo.dralalor.map.common.model.MapPoint
import com.zensavo.dralalor.map.permanent.repository.model.mapper.toMapStatistics
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.AreaCustomState
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.LocalFeatureMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Polygon
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.PolygonGlobalMap
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.BranerexAreaMetadata
import com.zensavo.dralalor.map.permanent.repository.model.sharedmodel.Room
import com.zensavo.dralalor.utils.BranerexMapper
import kotlin.jvm.functions.Function1
import timber.log.Timber

/**
 * Holds no state apart from its two constructor values, so one instance can be reused across
 * emissions; the caseId fixes which input type invoke expects.
 */
class AreasToRoomsMapper(
    private val appliance: AspiIotAppliance,
    private val caseId: Int
    ) : Function1<Any?, Any> {
    override operator fun invoke(it: Any?): Any {
        // The input is cast without a check, so an input that does not match the caseId throws
        // ClassCastException, for example a LocalFeatureMap passed with caseId 0.
        return when (caseId) {
            0 -> branerexAreasToRoomsMapper(it as Areas)
            else -> updateDSXMap(it as LocalFeatureMap)
        }
    }
    /**
     * Returns an empty list when the area list is null; inactive areas are dropped before indexing, so
     * roomOrdinal counts only kept areas.
     */
    private fun branerexAreasToRoomsMapper(areas: Areas): List<Room> {
        // Mop permission depends on the mop sensor's flag (the twin mapper's hasMopSensor, which
        // RobotConfigImpl sets as isSpotCleaningSupported from AC_MOP_SENSOR); without it every room
        // gets UNAVAILABLE regardless of floor type.
        val isSeparateBySqmAreas =  appliance.robotConfig.isSpotCleaningSupported
        // Areas with a null state pass this filter and are treated as UNKNOWN_BY_SDK below. Areas
        // whose polygon is rejected return null and are dropped by mapIndexedNotNull but still use
        // up an index, so ordinals can skip: kept areas with 4, 2 and 5 points give two rooms with
        // ordinals 1 and 3.
        return areas.areaList
            ?.filter { branerexArea -> branerexArea.areaState != AreaState.INACTIVE }
            ?.mapIndexedNotNull { index, branerexArea ->

                val points = branerexArea.points?.mapNotNull { mapPoint ->
                    val newX = mapPoint.x
                    val newY = mapPoint.y
                    if (newX != null && newY != null) {
                        MapPoint(newX, newY)
                    } else {
                        null
                    }
                } ?: emptyList()

                // At least three vertices are needed to form a polygon; with fewer, the area
                // yields null and produces no room.
                points
                    .takeIf { it.size > 2 }
                    ?.let { mapPoints ->
                        val polygonBuilder = Polygon.Builder()
                        mapPoints.forEach { point ->
                            polygonBuilder.addPoint(MapPoint(-1 * point.x, point.y))
                        }

                        // Non-JSON metadata, null included, is taken as the plain room name.
                        val branerexAreaMetadata = BranerexAreaMetadata.parseBranerexAreaMetadata(branerexArea.metaData)

                        // A missing area id becomes -1, so several rooms can end up sharing that
                        // id.
                        val roomId = branerexArea.areaId ?: -1
                        Room(roomId = roomId, polygon = polygonBuilder.build()).apply {
                            statistics = branerexArea.areaStatistics?.toMapStatistics()
                            name = branerexAreaMetadata.areaName
                            roomOrdinal = index + 1
                            // A null state becomes UNKNOWN_BY_SDK, which ends as INACTIVE in both
                            // branches. Neither when expression has an else, so adding an
                            // AreaState value stops compilation until it is mapped here.
                            roomState = (branerexArea.areaState ?: AreaState.UNKNOWN_BY_SDK)
                                .let {
                                    // Zones (sent as TO_BE_CLEANED) and rooms map the same SDK
                                    // state to different RoomState families.
                                    if (branerexArea.areaType == AreaType.TO_BE_CLEANED) {
                                        when (it) {
                                            AreaState.BLOCKING -> RoomState.NO_GO_ZONE
                                            AreaState.CLEAN ->
                                                when (branerexAreaMetadata.areaCustomState) {
                                                    AreaCustomState.SPOT -> RoomState.TEMPORARY_ZONE
                                                    AreaCustomState.NO_MOP -> RoomState.NO_MOP_ZONE
                                                    else -> RoomState.CLEANING_ZONE
                                                }

                                            AreaState.PROPOSED_BLOCKING -> RoomState.SUGGESTED_NO_GO_ZONE
                                            AreaState.DECLINED_BLOCKING -> RoomState.DECLINED_NO_GO_ZONE
                                            AreaState.INACTIVE -> RoomState.INACTIVE
                                            AreaState.UNKNOWN_BY_SDK -> RoomState.INACTIVE
                                        }
                                    } else {
                                        when (it) {
                                            AreaState.BLOCKING -> RoomState.FORBIDDEN
                                            AreaState.CLEAN -> RoomState.CLEAN
                                            // Suggested or declined blocking only has meaning for
                                            // zones; rooms treat it as inactive.
                                            AreaState.PROPOSED_BLOCKING -> RoomState.INACTIVE
                                            AreaState.DECLINED_BLOCKING -> RoomState.INACTIVE
                                            AreaState.INACTIVE -> RoomState.INACTIVE
                                            AreaState.UNKNOWN_BY_SDK -> RoomState.INACTIVE
                                        }
                                    }
                                }
                            roomVacuumPower = BranerexMapper.toVacuumPower(branerexArea.cleaningParameterSet)
                            roomType =
                                when (branerexArea.roomType) {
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

                            mopPermission =
                                if (isSeparateBySqmAreas) {
                                    // With the flag set, only CARPET forbids mopping; any other
                                    // floor type, null included, allows it.
                                    if (branerexArea.floorType == FloorType.CARPET) {
                                        LocalMopPermission.NOT_ALLOWED
                                    } else {
                                        LocalMopPermission.ALLOWED
                                    }
                                } else {
                                    LocalMopPermission.UNAVAILABLE
                                }
                            strategyMode = BranerexMapper.mapToLocalStrategyMode(branerexArea.strategyMode)
                        }
                    }
            }
            ?: emptyList()
    }

    /**
     * Keeps the map id, timestamp, docking pose and lines from the feature map, adds the
     * appliance's asset id, and always sets the suggested orientation to 0.
     */
    private fun updateDSXMap(localMap: LocalFeatureMap): PolygonGlobalMap {
        Timber.d("Branerex # ObserveMapState # Observe temporary map # mapid: ${localMap.mapId}, lines size: ${localMap.lines.size}")

        return PolygonGlobalMap(
            iotApplianceId = appliance.assetId,
            mapId = localMap.mapId,
            timestamp = localMap.timestamp,
            dockingPose = localMap.dockingPose,
            lines = localMap.lines,
            suggestedOrientation = 0f
        )
    }
}
