package com.zensavo.dralalor.map.permanent.repository.branerex

import cc.branerex.robartsdk2.datatypes.AreaState
import cc.branerex.robartsdk2.datatypes.AreaType
import cc.branerex.robartsdk2.datatypes.Areas
import cc.branerex.robartsdk2.datatypes.FloorType
import cc.branerex.robartsdk2.datatypes.RoomType
import cc.branerex.robartsdk2.datatypes.StrategyMode
import com.zensavo.dralalor.beans.localenum.LocalMopPermission
import com.zensavo.dralalor.beans.localenum.LocalRoomType
import com.zensavo.dralalor.beans.localenum.LocalStrategyMode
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
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * caseId 0 turns SDK Areas into a List of Room; any other value turns a LocalFeatureMap into a
 * PolygonGlobalMap.
 */
class AreasToRoomsMapper(
    private val appliance: AspiIotAppliance,
    private val caseId: Int
    ) : Function1<Any?, Any> {
    override operator fun invoke(it: Any?): Any {
        return when (caseId) {
            0 -> branerexAreasToRoomsMapper(it as Areas)
            else -> updateDSXMap(it as LocalFeatureMap)
        }
    }
    /**
     * Returns an empty list when areas.e is null; inactive areas are dropped before indexing, so
     * roomOrdinal counts only kept areas.
     */
    private fun branerexAreasToRoomsMapper(areas: Areas): List<Room> {
        // Mop permission depends on this flag; without mop support every room gets UNAVAILABLE
        // regardless of floor type.
        val isSeparateBySqmAreas =  appliance.robotConfig.isMopAvailable()
        return areas.e
            ?.filter { branerexArea -> branerexArea.h != AreaState.INACTIVE }
            ?.mapIndexedNotNull { index, branerexArea ->

                val points = branerexArea.m?.mapNotNull { mapPoint ->
                    val newX = mapPoint.d
                    // Points with a missing coordinate are skipped rather than failing the whole
                    // area.
                    val newY = mapPoint.e
                    if (newX != null && newY != null) {
                        MapPoint(newX, newY)
                    } else {
                        null
                    }
                } ?: emptyList()

                // At least three points are needed for a polygon; smaller areas yield null and are
                // left out by mapIndexedNotNull.
                points
                    .takeIf { it.size > 2 }
                    ?.let { mapPoints ->
                        val polygonBuilder = Polygon.Builder()
                        // X is negated to mirror the SDK coordinates, e.g. (120, 40) becomes
                        // (-120, 40).
                        mapPoints.forEach { point ->
                            polygonBuilder.addPoint(MapPoint(-1 * point.x, point.y))
                        }

                        // Null metadata becomes an empty string, which fails JSON parsing and
                        // lands in the catch with an empty name.
                        val metaData = branerexArea.e ?: ""
                        val branerexAreaMetadata =
                            try {
                                // optString returns an empty string for absent keys, so a missing
                                // customState falls back to UNKNOWN.
                                val json = JSONObject(metaData)
                                val name = json.optString("name")
                                val stateAsSting = json.optString("customState")
                                val customState =
                                    (AreaCustomState.values()
                                        .firstOrNull { state -> state.value == stateAsSting }
                                            ?: AreaCustomState.UNKNOWN)

                                BranerexAreaMetadata(name = name, areaCustomState = customState)
                            } catch (e: JSONException) {
                                // Non-JSON metadata is taken as the plain room name.
                                BranerexAreaMetadata(name = metaData, areaCustomState = AreaCustomState.UNKNOWN)
                            }

                        // -1 marks an area the SDK gave no id.
                        val roomId = branerexArea.d ?: -1
                        Room(id = roomId, polygon = polygonBuilder.build()).apply {
                            statistics = branerexArea.n?.toMapStatistics()
                            name = branerexAreaMetadata.name
                            // Ordinals are 1-based; an area skipped for too few points still uses
                            // up its index, leaving a gap.
                            roomOrdinal = index + 1
                            roomState = (branerexArea.h ?: AreaState.UNKNOWN_BY_SDK)
                                .let {
                                    // ROOM areas and other area types map the same SDK state to
                                    // different RoomState families.
                                    if (branerexArea.f == AreaType.ROOM) {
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
                                            // rooms; other area types treat it as inactive.
                                            AreaState.PROPOSED_BLOCKING -> RoomState.INACTIVE
                                            AreaState.DECLINED_BLOCKING -> RoomState.INACTIVE
                                            AreaState.INACTIVE -> RoomState.INACTIVE
                                            AreaState.UNKNOWN_BY_SDK -> RoomState.INACTIVE
                                        }
                                    }
                                }
                            vacuumPower = BranerexMapper.mapVacuumPower(branerexArea.g)
                            roomType =
                                when (branerexArea.l) {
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
                                    // With mop support, only carpet forbids mopping; every other
                                    // floor type, including null, allows it.
                                    if (branerexArea.i == FloorType.CARPET) {
                                        LocalMopPermission.NOT_ALLOWED
                                    } else {
                                        LocalMopPermission.ALLOWED
                                    }
                                } else {
                                    LocalMopPermission.UNAVAILABLE
                                }
                            strategyMode =
                                when (branerexArea.o) {
                                    StrategyMode.NORMAL -> LocalStrategyMode.NORMAL
                                    StrategyMode.DEEP -> LocalStrategyMode.DEEP
                                    StrategyMode.NONE -> LocalStrategyMode.NONE
                                    else -> LocalStrategyMode.UNKNOWN
                                }
                        }
                    }
            }
            ?: emptyList()
    }

    /**
     * Rotation is always 0 here; lines are passed through as the draw order.
     */
    private fun updateDSXMap(localMap: LocalFeatureMap): PolygonGlobalMap {
        Timber.a.b("Branerex # ObserveMapState # Observe temporary map # mapid: ${localMap.mapId}, lines size: ${localMap.lines.size}")

        return PolygonGlobalMap(
            assetId = appliance.assetId,
            mapId = localMap.mapId,
            timestamp = localMap.timestamp,
            dockingPose = localMap.dockingPose,
            order = localMap.lines,
            rotation = 0f
        )
    }
}
